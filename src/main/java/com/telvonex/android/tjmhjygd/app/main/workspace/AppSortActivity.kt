/*
 * Shows the enabled apps of one app group in a list the user can reorder by long-press dragging,
 * then saves that order through the presenter. The group code arrives in the launch intent, and
 * execute asks the presenter for that group's apps. onCurrentGroupAppResult fills the adapter and
 * hands the adapter's list to the drag callback. The save button sends app uuids in the adapter's
 * current order, and a successful save posts a REFRESH_WORK_SPACE_APP_SORT event on the default
 * EventBus.
 */
package com.telvonex.android.tjmhjygd.app.main.workspace

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.telvonex.android.tjmhjygd.R
import com.telvonex.android.tjmhjygd.app.main.base.XBaseActivity
import com.telvonex.android.tjmhjygd.app.main.network.bean.AppSortParam
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLib
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLib.App
import com.telvonex.android.tjmhjygd.app.main.workspace.helper.ItemDragCallBack
import com.telvonex.android.tjmhjygd.app.main.workspace.presenter.AppSortPresenter
import com.telvonex.android.tjmhjygd.app.main.workspace.view.IAppSortView
import com.telvonex.android.tjmhjygd.common.model.EventBusTag
import com.telvonex.android.tjmhjygd.common.model.EventMessage
import com.hl.arch.adapters.BaseMultiAdapter
import com.hl.arch.adapters.itemprovider.BaseItemProvider
import com.hl.arch.adapters.viewholder.BaseViewHolder
import com.hl.arch.utils.getColorByRes
import com.hl.arch.utils.getPxByRes
import com.hl.uikit.onClick
import com.hl.uikit.recyclerview.decoration.RecyclerViewDividerDecoration
import com.hl.utils.GlideUtil
import com.hl.utils.getDpInt
import com.hl.utils.setItemDecoration

import org.greenrobot.eventbus.EventBus

import kotlin.collections.ArrayList

class AppSortActivity : XBaseActivity<AppSortPresenter>(), IAppSortView {

    companion object {
        private const val APP_GROUP_CODE_KEY = "appGroupCodeKey"

        @JvmStatic
        fun start(context: Context, appGroupCode: String) {
            val intent = Intent(context, AppSortActivity::class.java)
            intent.putExtra(APP_GROUP_CODE_KEY, appGroupCode)
            context.startActivity(intent)
        }
    }

    private lateinit var appGroupCode: String
    private lateinit var appAdapter: BaseMultiAdapter<App>
    /**
     * Lazy, so the same instance is both attached to the RecyclerView in initAppRecyclerView and
     * given the list in onCurrentGroupAppResult.
     */
    private val itemDragCallBack by lazy {
        ItemDragCallBack(false)
            .apply {
                setLongPressColor(Color.parseColor("#1A909DB6"))
            }
    }

    override fun createPresenter(): AppSortPresenter {
        return AppSortPresenter()
    }

    override fun getData(intent: Intent): Boolean {
        // A missing extra becomes an empty code instead of leaving the lateinit field unset.
        // Returning true lets the screen go on even then.
        appGroupCode = intent.getStringExtra(APP_GROUP_CODE_KEY).orEmpty()
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_app_sort
    }

    override fun initView() {
        setTitleString("应用排序")
        initAppRecyclerView()

        val buttonSave = findViewById<TextView>(R.id.button_save)
        buttonSave.onClick {
            // Uuids are taken in the adapter list's present order, so any rows moved before the
            // tap are saved in their new places. With no apps loaded, an empty list is sent.
            val appUuidList = appAdapter.data.map { it.appUuid }
            presenter?.doAppSort(AppSortParam(appUuidList))
        }
    }

    override fun execute() {
        // Only starts the query; the list arrives later in onCurrentGroupAppResult.
        presenter?.onQueryCurrentGroupAppInfo(appGroupCode)
    }

    private fun initAppRecyclerView() {
        // Every row gets the same provider whatever its position, which matches the single
        // itemViewType 0 below.
        appAdapter = object: BaseMultiAdapter<App>(ArrayList()) {
            override fun registerItemProvider(
                position: Int,
                itemData: App
            ): BaseItemProvider<App> {
                return AppSortItemProvider()
            }
        }
        val recyclerView = findViewById<RecyclerView>(R.id.app_recycler_view)
        recyclerView.adapter = appAdapter
        recyclerView.setItemDecoration(RecyclerViewDividerDecoration().apply {
            setPaddingStart(49.getDpInt())
            setPaddingEnd(15.getDpInt())
            setDividerSpace(recyclerView.getPxByRes(R.dimen.dp_0_5))
            setColor(recyclerView.getColorByRes(R.color.divider_color_E4E8EB))
        })

        // Attaching the shared callback here gives it control of drag gestures on this list.
        ItemTouchHelper(itemDragCallBack).attachToRecyclerView(recyclerView)
    }

    override fun onCurrentGroupAppResult(result: List<AppLib>?) {
        // Only the first AppLib in the result is used, and disabled apps are filtered out, so they
        // are neither shown nor sent when saving. A null result or list gives an empty list.
        val appList = result?.firstOrNull()?.appList?.filter { !it.isDisable }
        appAdapter.updateData(appList ?: ArrayList())
        // Runs after updateData so the callback holds the adapter's current list rather than a
        // stale one.
        itemDragCallBack.setAdapterData(appAdapter.data)
    }

    override fun doAppSortSuccess() {
        showToast("保存成功")
        EventBus.getDefault().post(EventMessage<Any>(EventBusTag.REFRESH_WORK_SPACE_APP_SORT))
    }

    class AppSortItemProvider : BaseItemProvider<App>() {

        override fun onItemBind(viewHolder: BaseViewHolder<App>, itemData: App) {
            // getView may return null; binding is then skipped. GlideUtil shows ic_place_holder in
            // place of the icon.
            viewHolder.getView<ImageView>(R.id.item_app_icon)?.let {
                GlideUtil.load(
                    it.context,
                    itemData.appIcon,
                    it,
                    R.drawable.ic_place_holder
                )
            }

            viewHolder.getView<TextView>(R.id.item_app_name)?.text = itemData.appName
        }

        override var itemViewType = 0

        override val layoutId = R.layout.item_app_sort
    }
}
