/*
 * Shows a list of preferred solutions, each row holding a nested list of its apps. On view
 * creation it asks the activity-scoped HomeViewModel to load the solutions, observes the resulting
 * LiveData, and pushes each delivered list into the outer adapter. Each outer row builds its own
 * inner app adapter when bound. Tapping an app forwards the tap to its row, and the row's click
 * handler opens the plan's web page.
 */
package com.telvonex.android.tjmhjygd.app.main.main.newhome

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvonex.android.tjmhjygd.R
import com.telvonex.android.tjmhjygd.app.main.base.BaseFragment
import com.telvonex.android.tjmhjygd.app.main.config.Constant
import com.telvonex.android.tjmhjygd.app.main.network.bean.App
import com.telvonex.android.tjmhjygd.app.main.network.bean.PreferredSolution
import com.telvonex.android.tjmhjygd.app.main.viewmodels.HomeViewModel
import com.telvonex.android.tjmhjygd.app.main.web.navigateToWeb
import com.telvonex.android.tjmhjygd.databinding.FragmentPreferredSolutionBinding
import com.hl.arch.adapters.BaseAbstractAdapter
import com.hl.arch.mvvm.vm.createViewModelLazy
import com.hl.arch.utils.getPxByRes
import com.hl.uikit.onClick
import com.hl.uikit.recyclerview.decoration.RecyclerViewDividerDecoration
import com.hl.utils.GlideUtil
import com.hl.utils.onceLastObserve
import com.hl.utils.setItemDecoration

class PreferredSolutionFragment : BaseFragment<FragmentPreferredSolutionBinding>() {

    // Shared with the host activity
    private val homeViewModel: HomeViewModel by createViewModelLazy(
        HomeViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Assigned only in initPreferredSolutionRecyclerview; the LiveData observer writes into it, so
     * any data delivery must happen after that call.
     */
    private lateinit var preferredSolutionAdapter: BaseAbstractAdapter<PreferredSolution>

    override fun FragmentPreferredSolutionBinding.onViewCreated(savedInstanceState: Bundle?) {
        // 首选方案
        homeViewModel.getHomePreferredSolution()
        homeViewModel.preferredSolutionListLiveData.onceLastObserve(this@PreferredSolutionFragment) {
            // A null response or null list becomes an empty list, so the adapter is cleared rather
            // than keeping stale rows.
            val solutionList = it?.list?.toMutableList()?: mutableListOf()
            preferredSolutionAdapter.updateData(solutionList)
        }
        initPreferredSolutionRecyclerview(this)
    }

    override fun isActivityMainPage(): Boolean = false

    /**
     * 初始化首选方案列表
     */
    private fun initPreferredSolutionRecyclerview(binding: FragmentPreferredSolutionBinding) {
        preferredSolutionAdapter = object : BaseAbstractAdapter<PreferredSolution>(mutableListOf()) {
            override val itemLayout = R.layout.item_preferred_solution

            // The click listener is set here, using the itemData passed at init, rather than on
            // every bind.
            override fun onItemInit(holder: ViewHolder, position: Int, itemData: PreferredSolution?) {
                itemData ?: return
                // Builds a relative H5 path from the plan's uuid, which Constant.getH5Url then
                // turns into the full URL to open.
                val appUrl = "/cloudMarket/info?uuid=${itemData.planUuid}&dataType=10239004"
                holder.itemView.onClick {
                    navigateToWeb(Constant.getH5Url(this@PreferredSolutionFragment.context!!, appUrl))
                }
            }

            // The row's name and app list are filled here, on each bind.
            override fun onItemBind(holder: ViewHolder, itemData: PreferredSolution?) {
                itemData ?: return
                holder.getView<TextView>(R.id.item_name)?.text = itemData.planName

                val appRecyclerView = holder.getView<RecyclerView>(R.id.preferred_solution_app_recycler_view)
                appRecyclerView?.let {
                    // Each bind creates a fresh inner adapter from this row's appList, so recycled
                    // rows never show a previous plan's apps.
                    initPreferredSolutionAppRecyclerView(holder.itemView,it, itemData.appList)
                }
            }
        }
        binding.preferredSolutionRecyclerview.adapter = preferredSolutionAdapter

        // Spaces outer rows using the dp_11 dimension resource.
        binding.preferredSolutionRecyclerview.setItemDecoration(RecyclerViewDividerDecoration().apply { dividerSpace = getPxByRes(R.dimen.dp_11) })
    }

    /**
     * 初始化首选方案下的app
     */
    private fun initPreferredSolutionAppRecyclerView(recyclerView1Item: View,recyclerView: RecyclerView, appList: List<App>?) {
        // A null appList gives an empty inner list; the list is copied into a mutable list for the
        // adapter.
        val preferredSolutionAppAdapter = object : BaseAbstractAdapter<App>(appList?.toMutableList() ?: mutableListOf()) {
            override val itemLayout = R.layout.item_preferred_solution_app

            override fun onItemInit(holder: ViewHolder, position: Int, itemData: App?) {
                // Forwarding to the outer row's performClick makes a tap on an app open the same
                // plan page as a tap on the row itself.
                holder.itemView.onClick {
                    // click recyclerView item
                    recyclerView1Item.performClick()
                }
            }

            override fun onItemBind(holder: ViewHolder, itemData: App?) {
                itemData ?: return
                holder.getView<ImageView>(R.id.app_icon)?.apply {
                    GlideUtil.load(context, itemData.appUrl, this)
                }
                holder.getView<TextView>(R.id.app_name)?.text = itemData.appName
            }
        }
        recyclerView.adapter = preferredSolutionAppAdapter

        // Spaces app items using the dp_10 dimension, resolved through the inner RecyclerView.
        recyclerView.setItemDecoration(RecyclerViewDividerDecoration().apply { dividerSpace = recyclerView.getPxByRes(R.dimen.dp_10) })
    }
}
