/*
 * Shows a list of recommended information items and a "browse more" link to a web page. On view
 * creation it asks the shared HomeViewModel to load the list and observes its LiveData. Each
 * delivered list replaces the adapter's contents. The adapter picks a different item provider for
 * each item according to its informationShowType.
 */
package com.telvonex.android.tjmhjygd.app.main.main.newhome

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.telvonex.android.tjmhjygd.R
import com.telvonex.android.tjmhjygd.app.main.base.BaseFragment
import com.telvonex.android.tjmhjygd.app.main.config.Constant
import com.telvonex.android.tjmhjygd.app.main.main.newhome.informationItemProvider.BigImageInformationItemProvider
import com.telvonex.android.tjmhjygd.app.main.main.newhome.informationItemProvider.MultiImageInformationItemProvider
import com.telvonex.android.tjmhjygd.app.main.main.newhome.informationItemProvider.SingleImageInformationItemProvider
import com.telvonex.android.tjmhjygd.app.main.main.newhome.informationItemProvider.TextInformationItemProvider
import com.telvonex.android.tjmhjygd.app.main.network.bean.InformationRecommend
import com.telvonex.android.tjmhjygd.app.main.network.bean.InformationShowType
import com.telvonex.android.tjmhjygd.app.main.viewmodels.HomeViewModel
import com.telvonex.android.tjmhjygd.app.main.web.navigateToWeb
import com.telvonex.android.tjmhjygd.databinding.FragmentInformationRecommendBinding
import com.hl.arch.adapters.BaseMultiAdapter
import com.hl.arch.adapters.itemprovider.BaseItemProvider
import com.hl.arch.mvvm.vm.activityViewModels
import com.hl.uikit.onClick
import com.hl.utils.onceLastObserve

class InformationRecommendFragment : BaseFragment<FragmentInformationRecommendBinding>() {

    override fun isActivityMainPage(): Boolean {
        return false
    }

    private val homeViewModel: HomeViewModel by activityViewModels()
    private lateinit var infoAdapter: BaseMultiAdapter<InformationRecommend>

    /**
     * Requests the data before the adapter exists. The observer callback writes into infoAdapter,
     * which only initRecycle assigns.
     */
    override fun FragmentInformationRecommendBinding.onViewCreated(savedInstanceState: Bundle?) {
        homeViewModel.getHomeInformationRecommend()
        onceLastObserve(homeViewModel.informationRecommendListLiveData, this@InformationRecommendFragment) {
            // A null list becomes an empty one, so a null emission clears the list.
            val newDataList = it?.toMutableList()?: mutableListOf()
            infoAdapter.updateData(newDataList)
        }
        browseMore.onClick {
            // Opens the news page: the "/home/news" path is passed to Constant.getH5Url to build
            // the web URL.
            this@InformationRecommendFragment.navigateToWeb(Constant.getH5Url(context!!, "/home/news"))
        }
        initRecycle()
    }

    private fun initRecycle() {
        // The adapter starts empty and is filled only through updateData from the observer.
        infoAdapter = object : BaseMultiAdapter<InformationRecommend>(mutableListOf<InformationRecommend>()) {
            override fun registerItemProvider(
                position: Int,
                itemData: InformationRecommend
            ): BaseItemProvider<InformationRecommend> {
                // The choice depends only on the item's show type. The when covers the four
                // InformationShowType values with no else branch, so a new enum value must get a
                // provider here.
                return when (itemData.informationShowType) {
                    InformationShowType.TEXT -> TextInformationItemProvider()
                    InformationShowType.BIG_IMAGE -> BigImageInformationItemProvider()
                    InformationShowType.SINGLE_IMAGE -> SingleImageInformationItemProvider()
                    InformationShowType.MULTI_IMAGE -> MultiImageInformationItemProvider()
                }
            }
        }
        // The RecyclerView is looked up from the fragment's root view, so this must run after the
        // view is created.
        view!!.findViewById<RecyclerView>(R.id.rvInfo).adapter = infoAdapter
    }
}
