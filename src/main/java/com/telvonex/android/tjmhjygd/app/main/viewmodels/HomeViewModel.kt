/*
 * Fetches the data for a home screen and exposes each result through its own LiveData for the UI
 * to observe. Each getX method passes a request to the inherited serviceLaunch and, in its
 * onSuccess callback, writes the response into the matching LiveData with setSafeValue.
 * reFreshHomeData starts seven of these loads in one pass. The jump-link load is left out of it
 * because it needs a parameter from the caller. The holders share no other state, so the loads can
 * be called in any order.
 */
package com.telvonex.android.tjmhjygd.app.main.viewmodels

import androidx.lifecycle.MutableLiveData
import com.telvonex.android.tjmhjygd.app.main.base.BaseViewModel
import com.telvonex.android.tjmhjygd.app.main.network.bean.BannerData
import com.telvonex.android.tjmhjygd.app.main.network.bean.BannerPosition
import com.telvonex.android.tjmhjygd.app.main.network.bean.HomeNotice
import com.telvonex.android.tjmhjygd.app.main.network.bean.HomeTodoCount
import com.telvonex.android.tjmhjygd.app.main.network.bean.HomeTodoCountParam
import com.telvonex.android.tjmhjygd.app.main.network.bean.InformationRecommend
import com.telvonex.android.tjmhjygd.app.main.network.bean.PreferredSolutionList
import com.telvonex.android.tjmhjygd.app.main.user.UserMgr
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLib
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLink
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLinkParam
import com.elvishew.xlog.XLog
import com.hl.utils.setSafeValue

class HomeViewModel:BaseViewModel()  {

    /**
     * Each holder is created lazily on first access, whether that is an observer or a write. It
     * holds no value until a load succeeds.
     */
    val preferredSolutionListLiveData by lazy { MutableLiveData<PreferredSolutionList>() }

    val businessListLiveData by lazy {
        MutableLiveData<List<AppLib>>()
    }
    /**
     * Unlike the other holders, this one is typed nullable because the jump-link response can be
     * null and is published as it is.
     */
    val businessListJumpLink by lazy {
        MutableLiveData<AppLink?>()
    }

    val informationRecommendListLiveData by lazy {
        MutableLiveData<List<InformationRecommend>>()
    }
    //消息通知数据列表
    val noticeListLiveData by lazy {
        MutableLiveData<List<HomeNotice>>()
    }

    //待办统计liveData
    val homeTodoCountLiveData by lazy {
        MutableLiveData<HomeTodoCount>()
    }

    /**********************************************更新banner区域liveData********************************************************/

    //更新顶部 liveData
    val topBannerListLiveData by lazy {
        MutableLiveData<List<BannerData>>()
    }
    //更新中部banner区域 liveData
    val middleBannerListLiveData by lazy {
        MutableLiveData<List<BannerData>>()
    }

    /**
     * The top and middle banners call the same endpoint and differ only in the position's
     * bannerNo, so each writes to its own holder.
     */
    fun getTopBannerList(){
        serviceLaunch(reqBlock = {
            it.getBannerList(BannerPosition.HOME_TOP.bannerNo)
        },
            onSuccess = {
                topBannerListLiveData.setSafeValue(it)
            })
    }
    fun getHomeNotice(){
        serviceLaunch(reqBlock = {
            it.getHomeNotice()
        },
            onSuccess = {
                noticeListLiveData.setSafeValue(it)
            })
    }

    fun getHomeBusiness(){
        serviceLaunch(reqBlock = {
            it.getHomeBusiness()
        },
            onSuccess = {
                businessListLiveData.setSafeValue(it)
            })
    }

    fun getHomeTodoCount(){
        // The user id is read when this method runs, not when the request completes, and is sent
        // wrapped in HomeTodoCountParam.
        val userId = UserMgr.getInstance().userId
        XLog.e("查询待办统计的 UUid == " + userId)
        serviceLaunch(reqBlock = {
            it.getHomeTodoCount(HomeTodoCountParam(userId))
        },
            onSuccess = {
                homeTodoCountLiveData.setSafeValue(it)
            })
    }

    fun getMiddleBannerList(){
        serviceLaunch(reqBlock = {
            it.getBannerList(BannerPosition.HOME_MIDDLE.bannerNo)
        },
            onSuccess = {
                middleBannerListLiveData.setSafeValue(it)
            })
    }

    fun getHomePreferredSolution(){
        serviceLaunch(reqBlock = {
            it.getHomePreferredSolution()
        }, onSuccess = {
            preferredSolutionListLiveData.setSafeValue(it)
        })
    }

    fun getHomeInformationRecommend(){
        serviceLaunch(reqBlock = {
            it.getHomeInformationRecommend()
        },
            onSuccess = {
                informationRecommendListLiveData.setSafeValue(it)
            })
    }

    fun getHomeBusinessJumpLink(param: AppLinkParam){
        // On success, the requested appUuid is copied onto the returned link before it is
        // published. If the response is null, that step is skipped and null is still posted.
        serviceLaunch(reqBlock = {
            it.getHomeBusinessJumpLink(param)
        },
            onSuccess = {
                it?.appUuid = param.appUuid
                businessListJumpLink.setSafeValue(it)
            })
    }

    /*************************************************刷新数据*****************************************************/
    fun reFreshHomeData(){
        // This only starts the loads and does not wait for them, so when each holder updates
        // depends on serviceLaunch. The business jump link is not refreshed here.
        getTopBannerList()
        getHomeNotice()
        getHomeBusiness()
        getHomeTodoCount()
        getMiddleBannerList()
        getHomePreferredSolution()
        getHomeInformationRecommend()
    }
}
