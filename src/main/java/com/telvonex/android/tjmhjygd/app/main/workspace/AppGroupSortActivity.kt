/*
 * Screen that lists app groups and lets the user drag them into a new order and save it. execute
 * asks the presenter for the groups, and getAppListSuccess puts them in the adapter. It then gives
 * the same rows to the drag callback. The save button reads the adapter's current row order, turns
 * it into a list of appTypeCode values and sends it to the presenter. After a successful save the
 * screen posts REFRESH_WORK_SPACE. It also listens for that event, so it reloads its own list too.
 */
package com.telvonex.android.tjmhjygd.app.main.workspace

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.telvonex.android.tjmhjygd.R
import com.telvonex.android.tjmhjygd.app.main.base.XBaseActivity
import com.telvonex.android.tjmhjygd.app.main.network.bean.GroupSortParam
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLib
import com.telvonex.android.tjmhjygd.app.main.workspace.helper.ItemDragCallBack
import com.telvonex.android.tjmhjygd.app.main.workspace.presenter.AppGroupSortPresenter
import com.telvonex.android.tjmhjygd.app.main.workspace.view.IAppGroupSortView
import com.telvonex.android.tjmhjygd.common.model.EventBusTag
import com.telvonex.android.tjmhjygd.common.model.EventMessage
import com.hl.arch.adapters.BaseMultiAdapter
import com.hl.arch.adapters.itemprovider.BaseItemProvider
import com.hl.arch.adapters.viewholder.BaseViewHolder
import com.hl.arch.utils.getColorByRes
import com.hl.arch.utils.getPxByRes
import com.hl.uikit.onClick
import com.hl.uikit.recyclerview.decoration.RecyclerViewDividerDecoration
import com.hl.utils.dpInt
import com.hl.utils.setItemDecoration

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AppGroupSortActivity : XBaseActivity<AppGroupSortPresenter>(), IAppGroupSortView {
    /**
     * Lazy, so it is built the first time initAppRecyclerView attaches it.
     */
    private val itemDragCallBack: ItemDragCallBack by lazy { ItemDragCallBack(false).apply {
        setLongPressColor(Color.parseColor("#1A909DB6"))
    } }
    /**
     * Set in initAppRecyclerView, which initView runs. getAppListSuccess and the save click read
     * it, so they rely on initView having run first.
     */
    private lateinit var appLibAdapter: BaseMultiAdapter<AppLib>
    override fun createPresenter(): AppGroupSortPresenter {
        return AppGroupSortPresenter()
    }

    override fun initView() {
        setTitleString("分组管理")

        initAppRecyclerView()

        findViewById<TextView>(R.id.button_save).onClick {
            // Keeps the order the rows are shown in. For example, groups shown as C, A, B send the
            // codes [C, A, B].
            var dataList=appLibAdapter.data.map { it.appTypeCode }
            presenter?.doGroupSort(GroupSortParam(dataList))
        }
    }

    override fun execute() {
        presenter?.getAppList()
    }

    private fun initAppRecyclerView() {
        // Every position returns the same provider, so all rows share one layout.
        appLibAdapter = object : BaseMultiAdapter<AppLib>(mutableListOf()) {
            override fun registerItemProvider(
                position: Int,
                itemData: AppLib
            ): BaseItemProvider<AppLib> {
                return AppGroupSortItemProvider()
            }
        }
        val appRecyclerView = findViewById<RecyclerView>(R.id.app_recycler_view)
        appRecyclerView.adapter = appLibAdapter
        val divider = RecyclerViewDividerDecoration().apply {
            // Insets the divider 49dp from the start and 15dp from the end.
            paddingStart = 49.dpInt
            paddingEnd = 15.dpInt
            dividerSpace = appRecyclerView.getPxByRes(R.dimen.dp_0_5)
            color = appRecyclerView.getColorByRes(R.color.divider_color_E4E8EB)
        }

        appRecyclerView.setItemDecoration(divider)

        // Sends drag gestures on the rows to itemDragCallBack.
        val itemDragHelper = ItemTouchHelper(itemDragCallBack)
        itemDragHelper.attachToRecyclerView(appRecyclerView)
    }

    override fun getData(intent: Intent) = true
    override fun getLayoutId(): Int {
        return R.layout.activity_app_group_sort
    }


    override fun getAppListSuccess(t: List<AppLib>?) {
        // A null result becomes an empty list, which clears the rows.
        appLibAdapter.updateData(t ?: mutableListOf())
        // Runs after updateData so the callback gets the newly loaded rows and not the previous
        // ones.
        itemDragCallBack.setAdapterData(appLibAdapter.data)
    }

    override fun doGroupSortSuccess() {
        showToast("保存成功")
        // This screen subscribes to the same tag, so saving also triggers its own reload through
        // onReceiveEvent.
        EventBus.getDefault().post(EventMessage<Any>(EventBusTag.REFRESH_WORK_SPACE))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: EventMessage<Any>) {
        // Either tag reloads the groups from the presenter; any other code is ignored.
        if(event.code==EventBusTag.REFRESH_WORK_SPACE||event.code==EventBusTag.CHANGE_OTHER_APP_NUM){
            execute()
        }
    }

    override fun isUseEventBus(): Boolean {
        return true
    }

    private inner class AppGroupSortItemProvider : BaseItemProvider<AppLib>() {
        override val itemViewType: Int
            get() = 0
        override val layoutId: Int
            get() = R.layout.item_app_group_sort

        override fun onItemBind(viewHolder: BaseViewHolder<AppLib>, itemData: AppLib) {
            viewHolder.getView<TextView?>(R.id.item_app_group_name)?.text = itemData.appTypeName

            // Shows "0" when a group has no appList.
            viewHolder.getView<TextView?>(R.id.item_app_count)?.text =
                itemData.appList?.size?.toString() ?: "0"
        }

        override fun onItemClick(itemView: View, position: Int, itemData: AppLib) {
            // Opens the group manager with the group's first app. For an empty group it passes a
            // new AppLib.App that carries only the group's appTypeCode.
            WorkSpaceJumpUtils.jumpToGroupManagerActivity(
                itemView.context,
                itemData.appList.firstOrNull() ?: AppLib.App().apply {
                    appTypeCode = itemData.appTypeCode
                },
            )
        }
    }
}
