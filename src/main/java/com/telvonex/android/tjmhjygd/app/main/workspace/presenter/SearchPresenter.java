/*
 * Backs the search screen with four calls: hot keywords, two kinds of search, and fetching a link
 * to open an app. Each builds a call from the RequestBusiness API and subscribes to it. The
 * hot-keyword call uses a CustomSubscriber with no Context; the others use a ProgressSubscriber
 * tied to the given Context. Each result goes to its matching SearchView callback, and each error
 * goes to dealNetError, but only while a view is still attached.
 */
package com.telvonex.android.tjmhjygd.app.main.workspace.presenter;

import android.content.Context;

import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLib;
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLink;
import com.telvonex.android.tjmhjygd.app.main.workspace.entity.AppLinkParam;
import com.telvonex.android.tjmhjygd.app.main.workspace.view.SearchView;
import com.telvonex.android.tjmhjygd.base.BasePresenter;
import com.telvonex.android.tjmhjygd.network.RequestBusiness;
import com.prirevio.framework.request.retrofit.subscriber.CustomSubscriber;
import com.prirevio.framework.request.retrofit.subscriber.ProgressSubscriber;
import com.prirevio.framework.request.retrofit.subscriber.SubscriberOnNextListener;

import java.util.List;

public class SearchPresenter extends BasePresenter<SearchView> {

    //热门搜索关键词
    public void onHotSearch() {
        // Takes no input and returns plain keyword strings, delivered through onHotSearch.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getApi().onHotSearch(), new CustomSubscriber<>(new SubscriberOnNextListener<List<String>>() {
            @Override
            public void onNext(List<String> result) {
                if (hasView()) {
                    getView().onHotSearch(result);
                }
            }

            @Override
            public void onError(int errCode, Throwable throwable) {
                if (hasView()) {
                    getView().dealNetError(errCode, throwable);
                }
            }
        }));
    }

    //搜索应用库中的应用
    public void onSearch(Context context, String content) {
        // Returns AppLib entries, which hold AppLib.App items, and hands them to onSearch.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getApi().onSearch(content), new ProgressSubscriber<>(new SubscriberOnNextListener<List<AppLib>>() {
            @Override
            public void onNext(List<AppLib> result) {
                if (hasView()) {
                    getView().onSearch(result);
                }
            }

            @Override
            public void onError(int errCode, Throwable throwable) {
                if (hasView()) {
                    getView().dealNetError(errCode, throwable);
                }
            }
        }, context));
    }

    /**
     * Queries a separate endpoint that returns a list of AppLib.App items, not AppLib entries, and
     * reports it through onSearch2, so the view handles the two search shapes apart.
     */
    public void onSearch2(Context context, String content) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getApi().onSearch2(content), new ProgressSubscriber<>(new SubscriberOnNextListener<List<AppLib.App>>() {
            @Override
            public void onNext(List<AppLib.App> result) {
                if (hasView()) {
                    getView().onSearch2(result);
                }
            }

            @Override
            public void onError(int errCode, Throwable throwable) {
                if (hasView()) {
                    getView().dealNetError(errCode, throwable);
                }
            }
        }, context));
    }

    //应用访问
    public void getJumpAppLink(Context context, AppLinkParam param) {
        // Requests an access link for the app described by param and passes the AppLink to
        // onAppLinkResult.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getApi().getJumpAppLink(param), new ProgressSubscriber<>(new SubscriberOnNextListener<AppLink>() {
            @Override
            public void onNext(AppLink result) {
                if (hasView()) {
                    // Sets the requested appUuid on the returned link, replacing any value from
                    // the response, so the view knows which app the link is for; this happens only
                    // when a view is attached.
                    result.setAppUuid(param.appUuid);
                    getView().onAppLinkResult(result);
                }
            }

            @Override
            public void onError(int errCode, Throwable throwable) {
                if (hasView()) {
                    getView().dealNetError(errCode, throwable);
                }
            }
        }, context));
    }
}
