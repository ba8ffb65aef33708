/*
 * Lists message types in a refreshable list and opens the detail screen for a tapped type.
 * requestData asks MessageTypePresenter for types of message type "1", and updateMessageTypeResult
 * replaces the whole list with the result. The list also reloads when an EventBus event with code
 * 2006 arrives; MessageDetailActivity posts that event after a message is marked read.
 */
package com.telvonex.android.tjmhjygd.app.main.main.message;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.MainJumpUtils;
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.MessageGroupParam;
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.MessageTypeListEntity;
import com.telvonex.android.tjmhjygd.base.BaseFragment;
import com.telvonex.android.tjmhjygd.common.model.EventMessage;
import com.gyf.immersionbar.ImmersionBar;
import com.prirevio.framework.view.refreshview.RefreshListView;
import com.prirevio.framework.view.refreshview.YMRefreshListViewListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseFragment<MessageTypePresenter> implements IMessageTypeView {
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_type;
    }

    @Override
    protected MessageTypePresenter createPresenter() {
        return new MessageTypePresenter();
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarView(viewStatus).statusBarDarkFont(true)
                .init();

        rlvContent.setOnRefreshListenner(new MessageTypeAdapter(getActivity(), new ArrayList<MessageTypeListEntity>()),
                new YMRefreshListViewListener<MessageTypeListEntity>() {
                    @Override
                    public void onRefresh() {
                        requestData();
                        // The refresh indicator stops right after the request is sent, without
                        // waiting for its response.
                        rlvContent.finishRefresh();
                    }

                    @Override
                    public void onLoadMore() {
                        // There is no paging: load-more ends at once without a request.
                        rlvContent.finishRefreshLoadMore();
                    }

                    @Override
                    public void onItemClick(int position, MessageTypeListEntity item) {
                        //在这里进行跳转
                        MainJumpUtils.jumpToMessageDetailActivity(getContext(), item.appUuid, item.appName);

                    }
                });

    }

    @Override
    protected void requestData() {
        // A fresh parameter is built for each request, with message type "1", the same type the
        // detail screen requests.
        MessageGroupParam messageGroupParam = new MessageGroupParam();
        messageGroupParam.messageType = "1";
        getPresenter().getMessageType(getContext(), messageGroupParam);
    }

    @Override
    public void updateMessageTypeResult(List<MessageTypeListEntity> list) {
        // Always a full replace: the result list is passed with the refresh flag set.
        rlvContent.setList(true,list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Only code 2006 triggers a reload; any other code is ignored.
        switch (message.code) {
            case 2006:
                requestData();
                break;
        }
    }
}
