/*
 * Shows the home screen's to-do summary counts and opens the full to-do list page when tapped. It
 * asks the activity-scoped HomeViewModel to load the counts, then observes its LiveData and fills
 * in the total, today and overdue figures.
 */
package com.telvonex.android.tjmhjygd.app.main.main.newhome

import android.os.Bundle
import com.telvonex.android.tjmhjygd.app.main.base.BaseFragment
import com.telvonex.android.tjmhjygd.app.main.config.Constant
import com.telvonex.android.tjmhjygd.app.main.user.UserMgr
import com.telvonex.android.tjmhjygd.app.main.viewmodels.HomeViewModel
import com.telvonex.android.tjmhjygd.app.main.web.navigateToWeb
import com.telvonex.android.tjmhjygd.databinding.FragmentHomeTodoBinding
import com.hl.arch.mvvm.vm.activityViewModels
import com.hl.uikit.onClick
import com.hl.utils.onceLastObserve
import com.prirevio.statistics.SCDataManagerUtils

class HomeTodoFragment : BaseFragment<FragmentHomeTodoBinding>() {
    private val homeViewModel: HomeViewModel by activityViewModels()

    override fun FragmentHomeTodoBinding.onViewCreated(savedInstanceState: Bundle?) {
        homeViewModel.getHomeTodoCount()
        onceLastObserve(homeViewModel.homeTodoCountLiveData, this@HomeTodoFragment){
            // Any missing value shows as "0"; only the total goes through toString, and the other
            // two are assigned as they are.
            todoCount.text = it?.todoCount?.toString() ?: "0"
            todayTodoCount.text = it?.todayTodoCount ?: "0"
            overdueCount.text = it?.overdueCount ?: "0"
        }

        homeTodoRootLayout.onClick {
            val userId = UserMgr.getInstance().userId
            // The list page URL carries the current user id as busUserUuid; the tap is tracked
            // before navigating.
            val todoListUrl = Constant.getH5Url(context!!,"/home/upcoming?busUserUuid=$userId")
            SCDataManagerUtils.trackCustomScData("平台","首页","待办列表")
            navigateToWeb(todoListUrl)
        }
    }

    override fun isActivityMainPage() = false
}
