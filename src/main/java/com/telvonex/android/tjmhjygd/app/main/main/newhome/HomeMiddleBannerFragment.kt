/*
 * Shows an auto-rotating banner in the middle of the home screen, using the activity-scoped
 * HomeViewModel so fragments of the same activity share its data. On view creation it asks the
 * view model for the middle banner list, then observes the LiveData and passes each delivered list
 * to the banner. The page indicator is set up and shown only when there is more than one item.
 * initMiddleBanner sets up the banner's adapter, lifecycle binding, loop timing, rounded corners
 * and a click handler that opens the item's link in a web page.
 */
package com.telvonex.android.tjmhjygd.app.main.main.newhome

import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.telvonex.android.tjmhjygd.app.main.base.BaseFragment
import com.telvonex.android.tjmhjygd.app.main.main.newhome.banner.CommonBannerAdapter
import com.telvonex.android.tjmhjygd.app.main.network.bean.BannerData
import com.telvonex.android.tjmhjygd.app.main.viewmodels.HomeViewModel
import com.telvonex.android.tjmhjygd.app.main.web.navigateToWeb
import com.telvonex.android.tjmhjygd.databinding.FragmentHomeMiddleBannerBinding
import com.hl.arch.mvvm.vm.activityViewModels
import com.hl.uikit.visible
import com.hl.utils.dp
import com.hl.utils.dpInt
import com.hl.utils.onceLastObserve
import com.hl.utils.banner.AdsIndicator
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.Indicator
import com.youth.banner.listener.OnBannerListener

class HomeMiddleBannerFragment : BaseFragment<FragmentHomeMiddleBannerBinding>() {
    private val homeViewModel: HomeViewModel by activityViewModels()

    private val commonBannerAdapter by lazy { CommonBannerAdapter(arrayListOf()) }

    override fun FragmentHomeMiddleBannerBinding.onViewCreated(savedInstanceState: Bundle?) {
        homeViewModel.getMiddleBannerList()

        onceLastObserve(homeViewModel.middleBannerListLiveData, this@HomeMiddleBannerFragment) {
            // A null delivery becomes an empty list, so setDatas still runs instead of the update
            // being dropped.
            val list = it?.toMutableList() ?: mutableListOf()
            middleBanner.apply {
                setDatas(list)
                // With zero or one item the indicator is neither configured nor made visible here.
                if(list.size > 1 ){
                    initBannerIndicator(middleBannerIndicator)
                    middleBannerIndicator.visible()
                }
            }
        }

        initMiddleBanner(this)
    }

    private fun initMiddleBanner(binding: FragmentHomeMiddleBannerBinding){
        binding.middleBanner.apply {
            val viewPager = binding.middleBanner.viewPager2
            // The cast relies on ViewPager2 keeping its internal RecyclerView as child 0.
            val pagerRecyclerView =viewPager.getChildAt(0) as RecyclerView  //关闭 ViewPager2 内部 RecyclerView 的嵌套滑动
            pagerRecyclerView.isNestedScrollingEnabled=false

            initTopBanner(commonBannerAdapter){ banner, _ ->
                val jumpUrl = banner.getJumpUrl(this@HomeMiddleBannerFragment.context!!)
                // A blank jump URL makes the click do nothing.
                if (jumpUrl.isNotBlank()) {
                    navigateToWeb(jumpUrl)
                }
            }
        }
    }

    private fun Banner<BannerData, CommonBannerAdapter>.initTopBanner(adAdapter: CommonBannerAdapter, listener: OnBannerListener<BannerData>) {
        // Loop time is in milliseconds, so pages advance every 3 seconds; the corner radius is 4dp
        // converted to pixels.
        setAdapter(adAdapter)
            .addBannerLifecycleObserver(viewLifecycleOwner)//添加生命周期观察者
            .setLoopTime(3000)
            .setBannerRound(4f.dp)
            .setOnBannerListener(listener)
    }

    fun Banner<BannerData, CommonBannerAdapter>.initBannerIndicator(
        indicator: Indicator?
    ) {
        val defaultHeight = 2.dpInt
        val defaultNormalWidth = 10.dpInt
        val defaultSelectWidth = 10.dpInt
        val defaultSpace = 4.dpInt
        // Margins run left, top, right, bottom: 68dp above the indicator and 8dp below it.
        val bannerMargins = IndicatorConfig.Margins(0, 68.dpInt, 0, 8.dpInt)


        val myIndicator = indicator ?: AdsIndicator(context)
        // The second argument is true only when the indicator was created here; a passed-in one,
        // such as middleBannerIndicator from the binding, is already in the layout.
        setIndicator(myIndicator, indicator == null)
            .setIndicatorRadius(1.dpInt)
            .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
            .setIndicatorNormalColor(Color.parseColor("#909DB6"))
            .setIndicatorSelectedColor(Color.parseColor("#3D80FC"))
            .setIndicatorHeight(defaultHeight)
            .setIndicatorWidth(defaultNormalWidth, defaultSelectWidth)
            .setIndicatorSpace(defaultSpace)
            .setIndicatorMargins(bannerMargins)
    }

    override fun isActivityMainPage() = false
}
