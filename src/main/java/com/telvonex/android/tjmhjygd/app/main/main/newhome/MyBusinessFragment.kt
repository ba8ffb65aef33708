/*
 * Shows the user's business apps as a five-column grid on the home page. The list ends with a
 * "more" entry. The shared HomeViewModel loads the app libraries, and the observer keeps up to
 * nine apps from the first library and appends the synthetic "more" item. Tapping "more" switches
 * MainActivity to the workspace tab. Tapping a regular app asks the view model for a jump link. A
 * second observer receives that link, records a statistics event with the app name and then
 * navigates. So a tap and its navigation are joined only through businessListJumpLink.
 */
package com.telvonex.android.tjmhjygd.app.main.main.newhome

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvonex.android.tjmhjygd.R
import com.telvonex.android.tjmhjygd.app.main.base.BaseFragment
import com.telvonex.android.tjmhjygd.app.main.main.MainActivity
import com.telvonex.android.tjmhjygd.app.main.viewmodels.HomeViewModel
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLib
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLinkParam
import com.telvonex.android.tjmhjygd.databinding.FragmentMyBusinessBinding
import com.hl.arch.adapters.BaseAbstractAdapter
import com.hl.arch.mvvm.vm.activityViewModels
import com.hl.uikit.gone
import com.hl.uikit.onClick
import com.hl.utils.GlideUtil
import com.hl.utils.onceLastObserve
import com.prirevio.framework.utils.ListUtils
import com.prirevio.framework.utils.StringUtils
import com.prirevio.statistics.SCDataManagerUtils

class MyBusinessFragment : BaseFragment<FragmentMyBusinessBinding>() {

    override fun isActivityMainPage(): Boolean {
        return false
    }

    internal val homeViewModel: HomeViewModel by activityViewModels()
    private lateinit var businessAdapter: BaseAbstractAdapter<AppLib.App>

    override fun FragmentMyBusinessBinding.onViewCreated(savedInstanceState: Bundle?) {
        homeViewModel.getHomeBusiness()
        // Only the first AppLib in the list is used. A null or empty list, or a first library with
        // no apps, leaves just the "more" entry.
        onceLastObserve(homeViewModel.businessListLiveData, this@MyBusinessFragment) {
            val newDataList = mutableListOf<AppLib.App>()
            if (ListUtils.isNotEmpty(it)) {
                val firstAppLib = it!!.first()
                if (firstAppLib != null && ListUtils.isNotEmpty(firstAppLib.appList)) {
                    newDataList.addAll(firstAppLib.appList!!)
                }
            }
            // An entry with uuid "-1" is the trailing "more" item that opens the workspace tab
            val more = AppLib.App().apply {
                appUuid = "-1"
                appName = "更多"
            }
            // The list is capped at nine apps plus "more". For example, 12 apps give 9 + 1 = 10
            // cells, filling two rows of five, while 3 apps give 4 cells.
            newDataList.take(9).toMutableList().let { result ->
                result.add(more)
                businessAdapter.updateData(result)
            }
        }
        // A null link does nothing. Otherwise the event is tracked before toJump navigates with
        // the fragment's context.
        onceLastObserve(homeViewModel.businessListJumpLink, this@MyBusinessFragment) {
            it?.let { link ->
                SCDataManagerUtils.trackCustomScData("平台", "首页", link.appName.toString())
            }
            it?.toJump(requireContext())
        }
        initRecycleView()
    }

    private fun initRecycleView() {
        businessAdapter = object : BaseAbstractAdapter<AppLib.App>(mutableListOf<AppLib.App>()) {
            override val itemLayout: Int = R.layout.layout_adapter_item_work_space_app_normal

            // The click listener is attached in onItemInit and captures this itemData, so it reads
            // the item given at init time.
            override fun onItemInit(
                viewHolder: ViewHolder,
                position: Int,
                itemData: AppLib.App?
            ) {
                if (itemData == null) {
                    return
                }
                viewHolder.itemView.onClick {
                    // The "-1" uuid is how the appended "more" entry is told apart from real apps.
                    if (StringUtils.equalsStr(itemData.appUuid, "-1")) {
                        (activity as MainActivity).chooseTab(R.id.llWorkSpace)
                    } else {
                        // Navigation is not started here. The request's result comes back through
                        // businessListJumpLink.
                        homeViewModel.getHomeBusinessJumpLink(AppLinkParam().apply {
                            appUuid = itemData.appUuid
                            operateType = "1"
                        })
                    }
                }
            }

            override fun onItemBind(viewHolder: ViewHolder, itemData: AppLib.App?) {
                if (itemData == null) {
                    return
                }
                viewHolder.getView<TextView>(R.id.adapter_item_work_space_app_name)
                    ?.let {
                        it.text = itemData.appName
                    }
                viewHolder.getView<TextView>(R.id.adapter_item_work_space_app_new)
                    ?.let {
                        // The "new" badge view is hidden for every item.
                        it.gone()
                    }
                viewHolder.getView<ImageView>(R.id.adapter_item_work_space_app_icon)
                    ?.let {
                        // The "more" entry shows a bundled icon. Real apps load appIcon through
                        // GlideUtil.
                        if (StringUtils.equalsStr(itemData.appUuid, "-1")) {
                            GlideUtil.load(it.context, R.mipmap.icon_home_more_business, it)
                        } else {
                            GlideUtil.load(it.context, itemData.appIcon, it)
                        }
                    }
            }

        }
        view!!.findViewById<RecyclerView>(R.id.rvBusiness).apply {
            // Five columns, matching the ten-item maximum of two full rows.
            layoutManager = GridLayoutManager(context, 5)
            adapter = businessAdapter
        }


    }
}
