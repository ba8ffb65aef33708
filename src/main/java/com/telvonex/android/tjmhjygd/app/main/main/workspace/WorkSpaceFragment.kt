package com.telvonex.android.tjmhjygd.app.main.main.workspace

import android.content.Context
import android.os.Bundle
import android.os.Process
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.telvonex.android.tjmhjygd.R
import com.telvonex.android.tjmhjygd.app.main.MainJumpUtils
import com.telvonex.android.tjmhjygd.app.main.base.XBaseFragment
import com.telvonex.android.tjmhjygd.app.main.config.Constant
import com.telvonex.android.tjmhjygd.app.main.user.UserMgr
import com.telvonex.android.tjmhjygd.app.main.user.UserPermissionCode
import com.telvonex.android.tjmhjygd.app.main.workspace.WorkSpaceJumpUtils
import com.telvonex.android.tjmhjygd.app.main.workspace.adapter.WorkSpaceAdapter
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLib
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLink
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLinkParam
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppTodoCount
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.GroupInfoParam
import com.telvonex.android.tjmhjygd.common.model.EventBusTag
import com.telvonex.android.tjmhjygd.common.model.EventMessage
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jaredrummler.android.processes.AndroidProcesses
import com.prirevio.framework.refreshview.MaterialRefreshLayout
import com.prirevio.framework.refreshview.MaterialRefreshListener
import com.prirevio.framework.utils.ClickUtils
import com.prirevio.statistics.SCDataManagerUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WorkSpaceFragment : XBaseFragment<WorkSpacePresenter>(), IWorkSpaceView {

    @BindView(R.id.work_space_refresh)
    lateinit var mrlRefresh: MaterialRefreshLayout

    @BindView(R.id.work_space_to_search)
    lateinit var mToSearch: LinearLayout

    @BindView(R.id.work_space_app_recycler_view)
    lateinit var mRecyclerView: RecyclerView

    @BindView(R.id.work_space_to_cloud_market)
    lateinit var mToCloudMarket: LinearLayout

    private var mAdapter: WorkSpaceAdapter? = null

    /**
     * Holds only the real app entries of the used groups, with no title, add or divider rows. It
     * is passed to the app editor together with otherData.
     */
    private val editorData: MutableList<AppLib.App> = ArrayList()

    /**
     * Rows built by onOtherApp: for each group, a title row, the group's apps and a divider.
     */
    private val otherData: MutableList<AppLib.App> = ArrayList()

    /**
     * Rows built by onUsedApp. Keeping this list apart from otherData lets either one be rebuilt
     * alone, while refreshView merges the latest of both with the used rows first.
     */
    private val usedData: MutableList<AppLib.App> = ArrayList()

    /**
     * The merged list handed to the adapter. The click callbacks index into it by position, so it
     * has to match what the adapter last received.
     */
    private val data: MutableList<AppLib.App> = ArrayList()

    private val appTodoCountList: MutableList<AppTodoCount> = ArrayList()

    override fun isNeedUpdateStatusBar(): Boolean {
        // The status bar is set up in initView instead, where ImmersionBar is pointed at the
        // layout's status_view.
        return false;
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_work_space
    }

    override fun createPresenter(): WorkSpacePresenter {
        return WorkSpacePresenter()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarView(view.findViewById(R.id.status_view))
            .init()

        val manager = GridLayoutManager(context, 5)
        mRecyclerView.layoutManager = manager
        // Pull-to-refresh reloads the user info first. onGetUserInfoSuccess then reloads the
        // workspace, and refreshView or onFailed stops the spinner.
        mrlRefresh.setMaterialRefreshListener(object : MaterialRefreshListener() {
            override fun onRefresh(materialRefreshLayout: MaterialRefreshLayout) {
                presenter!!.getUserInfo()
            }
        })

        mAdapter = WorkSpaceAdapter()
        mRecyclerView.adapter = mAdapter
        // Opens the app editor with the current used apps and the other-group rows. isFastClick
        // drops rapid repeated taps.
        mAdapter!!.setOnWorkSpaceBaseObserver {
            if (ClickUtils.isFastClick()) return@setOnWorkSpaceBaseObserver
            WorkSpaceJumpUtils.jumpToAppEditorActivity(
                activity as Context?,
                editorData,
                otherData
            )
        }
        mAdapter!!.setOnWorkSpaceObserver(object : WorkSpaceAdapter.OnWorkSpaceObserver {
            override fun onAppClick(position: Int) {
                // position is an index into data, the list that refreshView last passed to the
                // adapter.
                val app = data[position]
                val param = AppLinkParam()
                param.appUuid = app.appUuid
                param.operateType = "1"

                // Kill any running plugin processes before opening the app
                val runningAppProcesses = AndroidProcesses.getRunningAppProcesses()
                XLog.d("当前app运行的所有进程：" + Gson().toJson(runningAppProcesses))
                for (process in runningAppProcesses) {
                    val name = process.name
                    // This is a substring match, so every process whose name contains plugin
                    // anywhere has its pid passed to Process.killProcess.
                    if (name.contains("plugin")) {
                        XLog.d("需要关闭进程的名称：" + process.name)
                        Process.killProcess(process.pid)
                    }
                }

                // The link comes back in onAppLinkResult, which records the app name and then
                // opens the link.
                presenter!!.getJumpAppLink(param)
            }

            override fun onManager(position: Int) {
                if (ClickUtils.isFastClick()) return
                val app = data[position]
                WorkSpaceJumpUtils.jumpToGroupManagerActivity(requireContext(), app)
            }

            override fun onCreateGroup() {
                if (ClickUtils.isFastClick()) return
                val param = GroupInfoParam()
                // The create-group screen starts with an empty group name.
                param.appGroupName = ""
                WorkSpaceJumpUtils.jumpToCreateGroupActivity(requireContext(), param, 0)
            }

            override fun onGroupSort() {
                if (ClickUtils.isFastClick()) return
                WorkSpaceJumpUtils.jumpToGroupSortActivity(requireContext())
            }
        })
    }

    @OnClick(R.id.work_space_to_search, R.id.work_space_to_cloud_market)
    fun onClick(view: View) {
        when (view.id) {
            R.id.work_space_to_search ->
                WorkSpaceJumpUtils.jumpToSearchActivity(
                    activity
                )
            // Opens the cloud market page inside the bridge activity, with the URL built by
            // Constant.getH5Url from the given path.
            R.id.work_space_to_cloud_market ->
                MainJumpUtils.jumpToBridgeActivity(
                    activity,
                    "云市场",
                    Constant.getH5Url(context!!, "/cloudmarket/appmarket"),
                    1
                )
        }
    }

    override fun requestData() {
        loadWorkSpace()
    }

    /**
     * Sends three separate presenter requests whose results may arrive in any order. This works
     * because each callback rebuilds only its own list before refreshView merges everything again.
     */
    private fun loadWorkSpace() {
        presenter!!.onUsedApp()
        presenter!!.onOtherApp()
        if (presenter != null) presenter!!.getAppTodoCount()
    }

    override fun onResume() {
        super.onResume()
        if (presenter != null) presenter!!.getAppTodoCount()
    }

    // viewType: 1 = group title, 3 = app item, 0 = divider line
    override fun onUsedApp(result: List<AppLib>?) {
        // editorData and usedData are cleared together, so both reflect only this response.
        editorData.clear()
        usedData.clear()
        // An empty result still produces a default group: a fixed title row, an add tile flagged
        // isEditorApp and a divider. This keeps the add entry reachable.
        if (result!!.isEmpty()) {
            AppLib.App().let {
                it.viewType = 1
                it.appTypeName = "常用应用"
                it.appTypeCode = ""
                it.isShowManager = false
                usedData.add(it)
            }
            AppLib.App().let {
                it.viewType = 3
                it.appName = "添加"
                it.isEditorApp = true
                usedData.add(it)
            }
            AppLib.App().let {
                it.viewType = 0
                usedData.add(it)
            }
        } else {
            // Each group becomes a title row, its apps, an add tile and a divider. For example,
            // one group with two apps gives five rows in usedData and two entries in editorData.
            for (used in result) {
                AppLib.App().let {
                    it.viewType = 1
                    it.appTypeName = used.appTypeName
                    it.appTypeCode = used.appTypeCode
                    it.isShowManager = false
                    usedData.add(it)
                }
                // The returned app objects themselves get viewType 3 and go into both lists, so
                // editorData and usedData share the same instances.
                used.appList?.forEach {
                    it.viewType = 3
                    usedData.add(it)
                    editorData.add(it)
                }
                AppLib.App().let {
                    it.viewType = 3
                    it.appName = "添加"
                    it.isEditorApp = true
                    usedData.add(it)
                }
                AppLib.App().let {
                    it.viewType = 0
                    usedData.add(it)
                }
            }
        }

        refreshView()
    }

    override fun onOtherApp(result: List<AppLib>?) {
        otherData.clear()
        // A null result leaves otherData empty and still redraws.
        if (result != null) {
            for (other in result) {
                AppLib.App().let {
                    it.viewType = 1
                    it.appTypeCode = other.appTypeCode
                    it.appTypeName = other.appTypeName
                    // On other-group titles the manage action follows isOrgAdmin. Used-group
                    // titles always set it to false.
                    it.isShowManager = UserMgr.getInstance().isOrgAdmin()
                    otherData.add(it)
                }
                other.appList?.forEach {
                    it.viewType = 3
                    otherData.add(it)
                }
                AppLib.App().let {
                    it.viewType = 0
                    otherData.add(it)
                }
            }
        }

        refreshView()
    }

    override fun getAppTodoCountSuccess(result: List<AppTodoCount>?) {
        // A null result keeps the previous counts and skips the redraw.
        result?.let {
            appTodoCountList.clear()
            appTodoCountList.addAll(result)
            refreshView()
        }
    }

    private fun refreshView() {
        // data is rebuilt from scratch on every call, so running this once per response is
        // harmless. The order is always used rows, then other rows, then the optional group entry.
        data.clear()
        data.addAll(usedData)
        data.addAll(otherData)

        data.forEach { li ->
            var has = false

            // Linear search by appUuid in which the first match wins and a null count becomes 0.
            // Rows with no match are reset to 0 so badges from an earlier list do not stay. For
            // example, counts [A→3] with rows A and B give A 3 and B 0.
            for (todo in appTodoCountList) {
                if (li.appUuid == todo.appUuid) {
                    has = true
                    li.appTodoCount = todo.count ?: 0
                    break
                }
            }

            if (!has) {
                li.appTodoCount = 0
            }
        }

        // Group management entry (viewType 2) for users allowed to manage or create groups
        if (UserMgr.getInstance().getUserPermission(UserPermissionCode.FZGL) || UserMgr.getInstance()
                .getUserPermission(UserPermissionCode.CJFZ)
        ) {
            // This row is appended last so it comes after all groups, and it appears only once
            // because data was cleared above.
            AppLib.App().let {
                it.viewType = 2
                data.add(it)
            }
        }

        mAdapter!!.refreshView(data)

        // Stops the pull-to-refresh spinner; this call also runs after loads that were not started
        // by a pull.
        mrlRefresh.finishRefresh()
    }

    override fun onAppLinkResult(result: AppLink?) {
        if (result != null) {
            val name = result.appName.toString()
            SCDataManagerUtils.trackCustomScData("平台", "首页", name)
        }
        // A null link does nothing.
        result?.toJump(requireContext())
    }

    override fun onGetUserInfoSuccess() {
        loadWorkSpace()
    }

    override fun onFailed() {
        mrlRefresh.finishRefresh()
    }

    override fun isUseEventBus(): Boolean {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: EventMessage<*>) {
        when (event.code) {
            EventBusTag.CHANGE_USED_APP_NUM -> {
                presenter!!.onUsedApp()
            }
            EventBusTag.CHANGE_OTHER_APP_NUM -> {
                presenter!!.onOtherApp()
            }
            EventBusTag.REFRESH_WORK_SPACE,
            EventBusTag.REFRESH_SWITCH_ENTERPRISE,
            EventBusTag.H5_APP_MANAGER_SAVE,
            EventBusTag.REFRESH_WORK_SPACE_APP_SORT,
                -> {
                loadWorkSpace()
            }
            else -> {
            }
        }
    }

}
