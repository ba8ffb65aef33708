/*
 * Builds the home screen: a collapsing title bar, a top banner whose first item is rebuilt as a
 * greeting card with date, lunar date and location weather, and sections shown according to user
 * permissions. onCreate registers for EventBus and starts the location permission flow,
 * onViewCreated sets up the title, banner, refresh and sections, and onDestroy unregisters. A
 * granted location fix goes through reqLocation to getWeatherInfo, which stores the result in
 * locateCity and writes it into the first banner item held by commonBannerAdapter. That adapter's
 * data list and locateCity are the state shared between the banner observer and the weather
 * callback. A REFRESH_USER_INFO event reloads home data and the title.
 */
package com.telvonex.android.tjmhjygd.app.main.main.newhome

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.FragmentContainerView
import com.amap.api.location.AMapLocation
import com.telvonex.android.tjmhjygd.R
import com.telvonex.android.tjmhjygd.app.main.base.BaseFragment
import com.telvonex.android.tjmhjygd.app.main.main.MainActivity
import com.telvonex.android.tjmhjygd.app.main.main.newhome.banner.CommonBannerAdapter
import com.telvonex.android.tjmhjygd.app.main.network.bean.BannerData
import com.telvonex.android.tjmhjygd.app.main.network.bean.HomeTopFirstBannerData
import com.telvonex.android.tjmhjygd.app.main.network.bean.LocateCity
import com.telvonex.android.tjmhjygd.app.main.service.LocationService
import com.telvonex.android.tjmhjygd.app.main.user.UserMgr
import com.telvonex.android.tjmhjygd.app.main.user.UserPermissionCode
import com.telvonex.android.tjmhjygd.app.main.viewmodels.HomeViewModel
import com.telvonex.android.tjmhjygd.app.main.viewmodels.WeatherViewModel
import com.telvonex.android.tjmhjygd.app.main.web.navigateToWeb
import com.telvonex.android.tjmhjygd.common.model.EventBusTag
import com.telvonex.android.tjmhjygd.common.model.EventMessage
import com.telvonex.android.tjmhjygd.databinding.FragmentNewHomeBinding
import com.gyf.immersionbar.ktx.statusBarHeight
import com.hl.arch.mvvm.vm.createViewModelLazy
import com.hl.arch.utils.getColorByRes
import com.hl.uikit.UIKitCollapsingToolbarLayout
import com.hl.uikit.onClick
import com.hl.uikit.visibleOrGone
import com.hl.utils.GlideUtil
import com.hl.utils.NetworkUtil
import com.hl.utils.activityResult.ActivityResultHelper
import com.hl.utils.banner.AdsIndicator
import com.hl.utils.date.toFormatString
import com.hl.utils.dpInt
import com.hl.utils.location.GpsUtil
import com.hl.utils.nowDayOfWeekString
import com.hl.utils.onceLastObserve
import com.hl.utils.setColor
import com.hl.utils.toLunarString
import com.lxj.xpopup.XPopup
import com.permissionx.guolindev.PermissionX
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.Indicator
import com.youth.banner.listener.OnBannerListener
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 新首页Fragment页面
 */
class NewHomeFragment : BaseFragment<FragmentNewHomeBinding>() {

    /**
     * Remembers the last scrim state so onResume can reapply the matching status bar font after
     * the page is shown again.
     */
    private var toolbarIsCollapseFlag = false

    /**
     * 设置工具栏是否折叠，并更新状态栏字体颜色
     */
    private fun setToolbarIsCollapseFlag(flag: Boolean) {
        toolbarIsCollapseFlag = flag
        // The safe calls make this a no-op while immersionBar is null; otherwise true gives dark
        // status bar text and false gives light text.
        this.immersionBar?.statusBarDarkFont(flag)?.init()
    }

    /**
     * 首页ViewModel（与Activity共享）
     */
    private val homeViewModel: HomeViewModel by createViewModelLazy(
        HomeViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * 天气信息
     */
    private val weatherViewModel: WeatherViewModel by createViewModelLazy(
        WeatherViewModel::class,
        { this.viewModelStore },
        null
    )

    /**
     * 当前定位城市
     */
    private var locateCity = LocateCity()

    /**
     * ActivityResultLauncher辅助类
     */
    private val activityResultHelper = ActivityResultHelper(this)

    /**
     * 生命周期回调
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts for the whole fragment lifetime, not just the view's, so
        // onReceiveEvent may run while no view exists.
        EventBus.getDefault().register(this)
        // Starts before any view exists; only the permission check and popup need a context at
        // this point.
        startReqLocationPermissions()
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so no event is delivered to a fragment that is being
        // torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the stored flag so the status bar font matches whether the toolbar was
        // collapsed or expanded when the page was left.
        setToolbarIsCollapseFlag(toolbarIsCollapseFlag)
    }

    override fun FragmentNewHomeBinding.onViewCreated(savedInstanceState: Bundle?) {
        // Names the receiver so it can be passed to helpers and captured inside the observer and
        // refresh lambdas.
        val binding = this
        // 标题工具栏
        initTitleLayout(binding)

        // 请求顶部Banner数据
        homeViewModel.getTopBannerList()
        // A null list becomes empty, so the banner receives no items and no first card is built.
        homeViewModel.topBannerListLiveData.onceLastObserve(this@NewHomeFragment) {
            //将顶部第一项替换为个性化首页的数据内容
            val temList: List<BannerData> = it?.toMutableList() ?: mutableListOf()
            // For three banners, index 0 is replaced by a HomeTopFirstBannerData and indexes 1 and
            // 2 pass through unchanged.
            val newList: List<BannerData> = temList.mapIndexed { index, bannerData ->
                if (index == 0) {
                    val firstData = HomeTopFirstBannerData()
                    // Copies the server item's fields first, so the card keeps that item's image
                    // and jump data before the personal fields are added.
                    firstData.convertFromBannerData(bannerData)
                    //标题
                    val title = getWelcomeTitle()
                    firstData.bannerTitle = title
                    //当前的定位城市信息
                    firstData.locateCity = locateCity
                    //时间
                    val date = Date().toFormatString("M月d日")
                    // For example, 5 March is formatted as "3月5日".
                    firstData.nowDate = date
                    //星期
                    val dayOfWeek = nowDayOfWeekString().replace("星期", "周")
                    // Shortens the weekday, for example "星期三" becomes "周三".
                    firstData.dayOfWeek = dayOfWeek
                    //农历时间
                    val calendar = Calendar.getInstance()
                    val lunarString = calendar.toLunarString(false)
                    firstData.lunarDate = "农历$lunarString"
                    //返回第一项的数据
                    firstData
                } else {
                    bannerData
                }
            }
            // The banner is wired to commonBannerAdapter, so getWeatherInfo later reads these same
            // items back through getDatas().
            binding.topBanner.setDatas(newList)
            //Banner指示器
            if (newList.size > 1) {
                // The indicator is only attached when more than one item exists, so a single
                // banner shows none.
                initBannerIndicator(binding.topBanner as Banner<BannerData, CommonBannerAdapter>, null)
            }
        }

        // 刷新控件
        val refreshLayout = binding.refreshLayout
        // Pull-to-refresh locates the device again, which also refetches the weather, and reloads
        // home data. The spinner closes after 1500 ms whether or not the requests have finished.
        refreshLayout.setOnRefreshListener {
            // 刷新数据
            reqLocation()
            homeViewModel.reFreshHomeData()
            // 结束刷新
            refreshLayout.finishRefresh(1500)
        }

        // 初始化Banner
        initTopBanner(binding)

        //用户权限
        //我的业务 CYYY
        val myBusinessFragmentContainer =
            requireView().findViewById<FragmentContainerView>(R.id.my_business_fragment_container)
        // Each section container is shown only when the user holds its permission code. Otherwise
        // it is gone and takes no space.
        myBusinessFragmentContainer.visibleOrGone(
            UserMgr.getInstance().getUserPermission(
                UserPermissionCode.CYYY
            )
        )
        //代办事项 DBSX
        val homeTodoFragmentContainer =
            requireView().findViewById<FragmentContainerView>(R.id.home_todo_fragment_container)
        homeTodoFragmentContainer.visibleOrGone(
            UserMgr.getInstance().getUserPermission(
                UserPermissionCode.DBSX
            )
        )
    }

    /**
     * 接收 EventBus 消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: EventMessage<*>) {
        when (event.code) {
            EventBusTag.REFRESH_USER_INFO -> {
                //刷新首页数据和标题信息
                homeViewModel.reFreshHomeData()
                // The view may already be destroyed when the event arrives, so the title is
                // updated only while a binding exists.
                viewBinding?.let { updateTitle(it) }
            }
            else -> {}
        }
    }

    /**
     * 初始化标题工具栏
     */
    private fun initTitleLayout(binding: FragmentNewHomeBinding) {
        val homeTitleLayout = binding.homeTitleLayout
        // Adds the status bar height to the top padding so the title sits below the status bar.
        // For example, a 24dp status bar gives 34dp of top padding.
        homeTitleLayout.setPadding(
            15.dpInt, 10.dpInt + this.statusBarHeight, 15.dpInt, 10.dpInt
        )
        binding.collapsingToolbar.addOnScrimsListener(object : UIKitCollapsingToolbarLayout.OnScrimsListener {
            override fun onScrimsStateChange(shown: Boolean) {
                // A shown scrim means the toolbar is collapsed, so the icon and text turn dark and
                // the status bar font turns dark. Otherwise they are white over the banner.
                val tintColor = if (shown) getColorByRes(R.color._31415F) else Color.WHITE
                binding.ivHomeMenu.setColor(tintColor)
                binding.homeTitle.setTextColor(tintColor)
                //控制页面的状态栏模式
                setToolbarIsCollapseFlag(shown)
            }
        })
        // Fills the logo and company name once at setup. The event handler repeats this when the
        // user info changes.
        updateTitle(binding)
        //菜单按钮处理
        homeTitleLayout.onClick {
            // The click handler requires the host activity to be MainActivity, because the cast
            // throws ClassCastException for any other host.
            val mainActivity = requireActivity() as MainActivity
            mainActivity.openDrawer()
        }
    }

    /**
     * 更新标题信息
     */
    private fun updateTitle(binding: FragmentNewHomeBinding) {
        //标题信息
        val currentCompanyLogo = UserMgr.getInstance().getCurrentCompanyLogo()
        GlideUtil.load(requireContext(), currentCompanyLogo, binding.ivLogo)
        // The company name and logo both come from the current UserMgr state, so calling this
        // again reflects a company switch.
        binding.homeTitle.text = UserMgr.getInstance().getCurrentCompany()
    }

    /**
     * 适配器
     */
    internal val commonBannerAdapter by lazy {
        // Starts empty and is filled through the banner's setDatas. The banner and the weather
        // callback both use this single instance.
        CommonBannerAdapter(mutableListOf())
    }

    /**
     * 初始化首页顶部Banner
     */
    private fun initTopBanner(binding: FragmentNewHomeBinding) {
        val topBanner = binding.topBanner as Banner<BannerData, CommonBannerAdapter>
        //banner初试化
        initTopBanner(topBanner, commonBannerAdapter) { data, _ ->
            // 跳转链接
            val jumpUrl = data.getJumpUrl(context!!)
            // A blank jump URL makes the click do nothing. A jumpMode of 1 opens the page in a new
            // activity, and any other value opens it in the current page.
            if (jumpUrl.isNotBlank()) {
                // 跳转到提供的网页链接
                when (data.jumpMode) {
                    //新的Activity打开给定的链接页面
                    1 -> navigateToWeb(jumpUrl, "", true)
                    // 默认
                    else -> {
                        //当前页面打开给定的链接页面
                        navigateToWeb(jumpUrl)
                    }
                }
            }
        }
    }

    /**
     * Ties the banner's auto-play to viewLifecycleOwner, rotates every 3000 ms and sets a corner
     * radius of 0 before attaching the click listener.
     */
    private fun initTopBanner(
        banner: Banner<BannerData, CommonBannerAdapter>,
        adapter: CommonBannerAdapter,
        listener: OnBannerListener<BannerData>
    ) {
        // Banner属性
        banner.setAdapter(adapter)
            .addBannerLifecycleObserver(viewLifecycleOwner)
            .setLoopTime(3000)
            .setBannerRound(0f)
            .setOnBannerListener(listener)

    }

    /**
     * 初始化Banner指示器
     */
    internal fun initBannerIndicator(
        banner: Banner<BannerData, CommonBannerAdapter>,
        selfIndicator: Indicator?
    ) {
        // 指示器配置
        val expandedWidth = 2.dpInt
        val minimizedWidth = 10.dpInt
        val heightSize = 10.dpInt
        val selfSpace = 10.dpInt
        //指示器的位置的边距
        val bottomMargin = 68.dpInt
        val bottomTop = 8.dpInt
        val indicator: Indicator = selfIndicator ?: AdsIndicator(banner.context)
        // When no indicator is supplied, an AdsIndicator is created and true is passed as the
        // second argument. A caller-supplied indicator gets false.
        banner.setIndicator(indicator, selfIndicator == null)
            .setIndicatorRadius(1.dpInt)
            .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
            .setIndicatorNormalColor(Color.parseColor("#DBE7FF"))
            .setIndicatorSelectedColor(Color.parseColor("#FFFFFF"))
            .setIndicatorHeight(expandedWidth)
            .setIndicatorWidth(minimizedWidth, heightSize)
            .setIndicatorSpace(selfSpace)
            .setIndicatorMargins(IndicatorConfig.Margins(0, bottomMargin, 0, bottomTop))
    }

    /**
     * 请求地址相关权限申请
     */
    private fun startReqLocationPermissions() {
        //定位权限已经开启，直接请求定位
        if (PermissionX.isGranted(
                context!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) && PermissionX.isGranted(context!!, Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            // Only when both fine and coarse location are already granted does it locate at once,
            // skipping the confirmation popup.
            reqLocation()
            return
        }
        //无权限，添加提示
        XPopup.Builder(context)
            .asConfirm("获取权限", "无法获取所在地区的天气信息，是否授权地理定位权限") {
                //地址权限开启
                PermissionX.init(this)
                    .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .request { allGranted, _, _ ->
                        if (allGranted) {
                            // 位置服务是否打开
                            GpsUtil.checkGpsEnable(this.activityResultHelper) {
                                // Locates only when the GPS check reports location enabled.
                                // Otherwise the user is told that weather will fail.
                                if (it) {
                                    // 位置已打开
                                    reqLocation()
                                }
                                if (!it) {
                                    toastShort("您未授予访问位置信息，将会导致获取天气信息失败")
                                }
                            }
                        }
                    }
            }
            .show()
    }

    /**
     * 请求定位并获取天气
     */
    internal fun reqLocation() {
        //请求地址信息
        val locationService: LocationService = LocationService.getInstance()
        // Each call sets a new observer and starts the service, and both callbacks stop it again,
        // so every call yields a single fix.
        locationService.init(true)
            .setObserver(object : LocationService.OnLocationResultObserver {
                override fun onSuccess(location: AMapLocation?) {
                    // 定位成功
                    val locateCity = LocateCity()
                    // A null location leaves the coordinates and city name as empty strings rather
                    // than failing.
                    locateCity.latitude = location?.latitude?.toString() ?: ""
                    locateCity.longitude = location?.longitude?.toString() ?: ""
                    locateCity.cityName = location?.city ?: ""
                    //请求天气
                    if (context?.let { NetworkUtil.isConnected(it) } == true) {
                        // Weather is fetched only when the fragment still has a context and the
                        // network is connected. Otherwise locateCity keeps its previous value.
                        getWeatherInfo(locateCity)
                    }
                    locationService.stop()
                }

                override fun onFailed(code: Int, message: String?) {
                    // 定位失败
                    locationService.stop()
                }
            }).start()
    }

    /**
     * 获取天气信息
     */
    private fun getWeatherInfo(city: LocateCity) {
        // Stores the city before the request. The observer below then fills in its weather fields
        // and stores it again.
        this.locateCity = city
        weatherViewModel.getLocateNowWeather(city.longitude, city.latitude)
        weatherViewModel.nowWeatherLiveData.onceLastObserve(this) {
            //设置温度相关的信息流
            city.temperature = it?.temp ?: ""
            city.cityWeather = it?.text ?: ""
            city.weatherIcon = it?.weatherIcon ?: 0
            //实时修改locateCity信息
            locateCity = city
            val bannerDatas = commonBannerAdapter.getDatas()
            //遍历当前bannerDatas的数据列表，修改城市信息
            bannerDatas.forEach { bannerData ->
                if (bannerData is HomeTopFirstBannerData) {
                    // Only the greeting card item is patched with the new city. The other banner
                    // items keep their server data.
                    bannerData.locateCity = city
                }
            }
            // Passes a copy of the adapter's list to refresh the banner, and skips this when the
            // view is already gone.
            viewBinding?.topBanner?.setDatas(commonBannerAdapter.getDatas().toList())
        }
    }

    /**
     * 根据当前的时间获取欢迎的语句
     */
    internal fun getWelcomeTitle(): String {
        val userNickName = UserMgr.getInstance().getUserNickName()
        //获取当前的时间
        val nowDate = Date()
        // The hour is 0 to 23, so 12 gives "中午好！" and 22 or 4 fall to the late-night message.
        val hour = nowDate.toFormatString("H").toInt()
        val title: String = when (hour) {
            in 5..9 -> "早上好！"
            in 10..13 -> "中午好！"
            in 14..17 -> "下午好！"
            in 18..21 -> "晚上好！"
            else -> "深夜了，请注意休息！"
        }
        //组合title
        return "$userNickName：$title"
    }



    /**
     * 状态栏颜色
     */
    override fun getStatusBarColor(): Int = 0

    /**
     * Returns true so BaseFragment treats this fragment as a main page.
     */
    override fun isActivityMainPage(): Boolean = true


}
