/*
 * Sends the two network calls behind the project screen: loading the project list for a keyword,
 * and switching the current project. Each URL is the plugin base URL with a fixed path appended.
 * Each call passes the business token and runs through a ProgressSubscriber tied to the given
 * context. Results reach the view only while one is attached.
 */
package com.telvonex.android.tjmhjygd.app.main.main.myproject;

import android.content.Context;

import com.telvonex.android.tjmhjygd.base.BasePresenter;
import com.telvonex.android.tjmhjygd.network.RequestBusiness;
import com.telvonex.android.tjmhjygd.pluginsManage.PluginApiHelper;
import com.elvishew.xlog.XLog;
import com.prirevio.framework.request.retrofit.subscriber.ProgressSubscriber;
import com.prirevio.framework.request.retrofit.subscriber.SubscriberOnNextListener;

import java.util.List;

public class MyProjectPresenter extends BasePresenter<IMyProjectView> {


    public void requestData(Context context, String keyWord, String businessToken) {
        // The path is appended with no leading slash, so the base URL must supply the separator.
        String poolUrl = PluginApiHelper.Companion.getInstance().getPluginBaseUrl() + "api/base/azky/common/project/projectList";
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getApi().getProject(poolUrl, businessToken, keyWord), new ProgressSubscriber(new SubscriberOnNextListener<List<MyProjectEnt>>() {
            @Override
            public void onNext(List<MyProjectEnt> data) {
                // A response that arrives after the view has detached is dropped.
                if (hasView()) {
                    getView().successData(data);
                }
            }

        }, context));
    }

    public void switchProject(Context context, MyProjectEnt.ProjectListBean bean, String businessToken) {
        String poolUrl = PluginApiHelper.Companion.getInstance().getPluginBaseUrl() + "api/umbasic/app/busUser/choseCurrentProject";
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getApi().switchProject(poolUrl, businessToken, bean.busProjectId), new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object data) {
                if (hasView()) {
                    XLog.d("切换项目成功，【智客云】切换项目");
                    // The view gets back the bean that was sent, not the response body, which is
                    // ignored.
                    getView().switchProjectSuccess(bean);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                // A failure is only logged before the default handling; the view gets no callback.
                XLog.d("切换项目失败，【智客云】切换项目");
                super.onError(code, e);
            }
        }, context));
    }
}
