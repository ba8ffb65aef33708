/*
 * Shows one app's messages in a paged pull-to-refresh list and marks a message read when it is
 * tapped. initView builds one request object and one page holder, and every later request reuses
 * them. execute loads page 1, onRefresh reloads page 1, and onLoadMore asks for the page after
 * loadedPageNum. MessageDetailPresenter sends the requests and calls back either
 * updateMessageDetailResult, which fills the list, or updateDoReadSuccess. updateDoReadSuccess
 * flips the tapped item to read and posts event 2006, which makes MessageFragment reload its type
 * list.
 */
package com.telvonex.android.tjmhjygd.app.main.main.message;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.route.RouteHelper;
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.DoneToReadParam;
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.MessageDetailListEntity;
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.MessageDetailListParam;
import com.telvonex.android.tjmhjygd.base.BaseActivity;
import com.telvonex.android.tjmhjygd.common.model.EventMessage;
import com.telvonex.android.tjmhjygd.common.model.IntentCode;
import com.telvonex.android.tjmhjygd.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prirevio.framework.view.refreshview.RefreshListView;
import com.prirevio.framework.view.refreshview.YMRefreshListViewListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageDetailActivity extends BaseActivity<MessageDetailPresenter> implements IMessageDetailView {
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;
    private String appUuid;
    private String title;
    private MessageDetailListParam detailListParam;
    private MessageDetailListParam.DetailPageBean pageBean;
    private MessageDetailAdapter messageDetailAdapter;
    private MessageDetailListEntity.MessageDetailListBean currentMessageTypeListBean;
    /**
     * Index of the last tapped row; it stays -1 until a row is tapped, and updateDoReadSuccess
     * checks for that before redrawing a row.
     */
    private int mPosition=-1;
    /**
     * Page number of the last result received; 0 before any result arrives. Load-more works from
     * this value, not from pageBean, because a request in flight has already changed pageBean.
     */
    private int loadedPageNum = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected MessageDetailPresenter createPresenter() {
        return new MessageDetailPresenter();
    }


    @Override
    protected boolean getData(Intent intent) {
        // getStringExtra gives null when the extra is absent; the value goes into the request
        // as-is, and true is returned either way.
        appUuid = intent.getStringExtra(IntentCode.MESSAGE.ID);
        return true;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarView(viewStatus).statusBarDarkFont(true)
                .init();

        // These two objects are created once and changed in place by each later request, so a page
        // number set for one request stays until the next request overwrites it.
        detailListParam = new MessageDetailListParam();
        pageBean = new MessageDetailListParam.DetailPageBean();

        detailListParam.setMessageType("1");
        detailListParam.setDailyGroupFlag(false);
        detailListParam.setAppUuid(appUuid);

        // Requests start at page 1 with 10 items per page.
        pageBean.setPageNum(1);
        pageBean.setPageSize(10);

        detailListParam.setPage(pageBean);

        initRecycleView();
    }


    @OnClick({R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
        // The click is reported to the analytics helper after the switch, for every id, including
        // ids that fall to default.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    private void initRecycleView() {
        messageDetailAdapter =
                new MessageDetailAdapter(this, new ArrayList<>());
        rlvContent.setOnRefreshListenner(messageDetailAdapter, new YMRefreshListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh resets to the first page. Load-more asks for the page after the last
                // page that loaded.
                pageBean.setPageNum(1);
                detailListParam.setPage(pageBean);
                getPresenter().getMessageDetail(MessageDetailActivity.this, true, detailListParam);
            }

            @Override
            public void onLoadMore() {
                // Example: after page 2 has loaded, loadedPageNum is 2 and this asks for page 3.
                // If that request fails, loadedPageNum stays 2, so the next load-more asks for
                // page 3 again.
                pageBean.setPageNum(loadedPageNum + 1);
                detailListParam.setPage(pageBean);
                getPresenter().getMessageDetail(MessageDetailActivity.this, false, detailListParam);
            }

            @Override
            public void onItemClick(int position, Object item) {

                // The tapped item and its row are kept in fields because the read result arrives
                // later through updateDoReadSuccess; a second tap before then replaces them.
                currentMessageTypeListBean = (MessageDetailListEntity.MessageDetailListBean) item;
                DoneToReadParam param = new DoneToReadParam();
                mPosition = position;
                List<String> list = new ArrayList<>();
                list.add(currentMessageTypeListBean.uuid);

                param.setTemplateNo("20250001");
                param.setType("1");
                param.setMessageUuidS(list);
                // The read request is sent before navigating and is not awaited, so navigation
                // happens whether or not marking read succeeds.
                getPresenter().updateMessageRead(MessageDetailActivity.this, param);

                // Navigation needs a non-empty redirect URL; without one only a toast is shown,
                // though the read request has already gone out.
                if (!TextUtils.isEmpty(currentMessageTypeListBean.getAppRedirectUrl())) {
                    RouteHelper.INSTANCE.navigateTo(MessageDetailActivity.this, currentMessageTypeListBean.getAppRedirectUrl());
                } else {
                    ToastUtils.showShort("跳转链接不能为空");
                }
            }
        });
    }

    @Override
    protected void execute() {
        // The first load uses page 1 from initView and is passed as a refresh, so the list is
        // replaced; it depends on initView having built detailListParam.
        getPresenter().getMessageDetail(MessageDetailActivity.this, true, detailListParam);
    }


    @Override
    public void updateMessageDetailResult(boolean isRefresh, MessageDetailListEntity messageDetailListEntity) {
        // The page set before the request counts as loaded, even when the response holds no items.
        loadedPageNum = pageBean.getPageNum();
        if (messageDetailListEntity.getList() != null && messageDetailListEntity.getList().size() > 0) {
            MessageDetailListEntity.DataBean dataBean = messageDetailListEntity.getList().get(0);
            if (dataBean != null) {
                rlvContent.setList(isRefresh, dataBean.getTodoList());
            }
        }
    }

    @Override
    public void updateDoReadSuccess() {
        // Event code 2006 is the code MessageFragment listens for to reload its message-type list.
        EventBus.getDefault().post(new EventMessage<>(2006));
        if (currentMessageTypeListBean != null) {
            // Status "1" is the value MessageDetailAdapter treats as read, so the unread dot
            // disappears. Only that row is redrawn; the page is not reloaded.
            currentMessageTypeListBean.setStatus("1");
            if (mPosition != -1){
                messageDetailAdapter.notifyItemChanged(mPosition);
            }
        }
    }
}
