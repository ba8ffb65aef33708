/*
 * Shows home-page notices in a flipper view, fed by a HomeViewModel scoped to the host activity.
 * On view creation it requests the notices and observes the list. Each emission builds a fresh
 * adapter over the list, attaches it to the flipper, and starts flipping only when there are two
 * or more entries. Tapping an item with a non-blank uuid, or the more icon, opens a web page whose
 * URL comes from Constant.getH5Url.
 */
package com.telvonex.android.tjmhjygd.app.main.main.newhome

import android.os.Bundle
import android.widget.TextView
import com.telvonex.android.tjmhjygd.R
import com.telvonex.android.tjmhjygd.app.main.base.BaseFragment
import com.telvonex.android.tjmhjygd.app.main.config.Constant
import com.telvonex.android.tjmhjygd.app.main.network.bean.HomeNotice
import com.telvonex.android.tjmhjygd.app.main.viewmodels.HomeViewModel
import com.telvonex.android.tjmhjygd.app.main.web.navigateToWeb
import com.telvonex.android.tjmhjygd.databinding.FragmentHomeNoticeBinding
import com.hl.arch.adapters.BaseAbstractAdapter
import com.hl.arch.mvvm.vm.createViewModelLazy
import com.hl.uikit.onClick
import com.hl.uikit.visibleOrGone
import com.hl.utils.onceLastObserve

class NoticeFragment : BaseFragment<FragmentHomeNoticeBinding>() {

    // Shared with the host activity
    private val homeViewModel: HomeViewModel by createViewModelLazy(
        HomeViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    private lateinit var noticeAdapter: BaseAbstractAdapter<HomeNotice>

    override fun isActivityMainPage(): Boolean {
        return false
    }

    override fun FragmentHomeNoticeBinding.onViewCreated(savedInstanceState: Bundle?) {
        homeViewModel.getHomeNotice()

        homeViewModel.noticeListLiveData.onceLastObserve(this@NoticeFragment) { list ->
            val tempList = list?.toMutableList() ?: mutableListOf()
            // Show a placeholder entry when there are no notices
            if (tempList.isEmpty()) {
                // A null or empty list becomes a single placeholder entry, so the flipper always
                // has something to show but does not start flipping.
                tempList.add(HomeNotice(noticeTitle = "暂无通知公告"))
            }


            // Runs on every emission, replacing the previous adapter.
            initFlipperView(tempList)

            flipperNotice.adapter = noticeAdapter
            flipperNotice.orientation = 1
            // Only flip when there is more than one notice
            if (tempList.size > 1) {
                flipperNotice.startFlipping()
            }
        }

        this.ivMore.onClick {
            // context!! throws if the fragment is detached when the icon is tapped.
            this@NoticeFragment.navigateToWeb(
                Constant.getH5Url(context!!, "/home/notice")
            )
        }
    }

    private fun initFlipperView(noticeList: List<HomeNotice>?) {

        noticeAdapter = object : BaseAbstractAdapter<HomeNotice>(noticeList) {
            override val itemLayout = R.layout.layout_home_notice

            override fun onItemInit(
                viewHolder: ViewHolder,
                position: Int,
                itemData: HomeNotice?,
            ) {
                itemData ?: return

                viewHolder.itemView.onClick {
                    // Items whose noticeUuid is blank do nothing when tapped.
                    if (itemData.noticeUuid.isNotBlank()) {
                        this@NoticeFragment.navigateToWeb(
                            Constant.getH5Url(
                                this@NoticeFragment.context!!,
                                "/home/notice/info?id=${itemData.noticeUuid}"
                            )
                        )
                    }
                }
            }

            override fun onItemBind(viewHolder: ViewHolder, itemData: HomeNotice?) {
                itemData ?: return

                viewHolder.getView<TextView>(R.id.tvContent)?.text = itemData.noticeTitle
                viewHolder.getView<TextView>(R.id.tvTime)?.text = itemData.publishTime

                // The top badge is shown only when topFlag equals 1 and is set to gone for any
                // other value.
                viewHolder.getView<TextView>(R.id.ivTopFlag)?.visibleOrGone(itemData.topFlag == 1)

            }
        }
    }

}
