/*
 * Supplies the enterprise-creation screen: it loads the category list and the region tree, uploads
 * an icon through the base upload presenter, and submits the finished CreateParam. The two lookups
 * use CustomSubscriber with no Context, while the create request uses ProgressSubscriber with the
 * caller's Context. Upload results come back through onComplete, which passes them to the view.
 * Each callback reaches the IEnterpriseCreateView only while hasView() is true, and errors go to
 * dealNetError.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.presenter;

import android.content.Context;

import com.telvonex.android.tjmhjygd.app.main.base.BaseUploadPresenter;
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.AreaTree;
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.Category;
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.CreateParam;
import com.telvonex.android.tjmhjygd.app.main.enterprise.view.IEnterpriseCreateView;
import com.telvonex.android.tjmhjygd.common.model.HttpEntity_UploadResource;
import com.telvonex.android.tjmhjygd.network.RequestBusiness;
import com.prirevio.framework.request.retrofit.subscriber.CustomSubscriber;
import com.prirevio.framework.request.retrofit.subscriber.ProgressSubscriber;
import com.prirevio.framework.request.retrofit.subscriber.SubscriberOnNextListener;

import java.util.List;

public class EnterpriseCreatePresenter extends BaseUploadPresenter<IEnterpriseCreateView> {


    /**
     * Loads the category list and hands it unchanged to onCategory; the isSelect and isMore flags
     * are left as the response sets them.
     */
    public void getCategory() {

        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getApi().getCategory(),
                new CustomSubscriber<>(new SubscriberOnNextListener<List<Category>>() {
                    @Override
                    public void onNext(List<Category> categories) {
                        if (hasView()) {
                            getView().onCategory(categories);
                        }
                    }

                    @Override
                    public void onError(int errorType, Throwable e) {
                        if (hasView()) {
                            getView().dealNetError(errorType, e);
                        }
                    }
                }));
    }

    /**
     * Loads the region tree as a list of root AreaTree nodes, each carrying its nested children,
     * and passes it straight to onAreaTree.
     */
    public void getAreaTree() {

        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getApi().getAreaTree(),
                new CustomSubscriber<>(new SubscriberOnNextListener<List<AreaTree>>() {

                    @Override
                    public void onNext(List<AreaTree> areaTrees) {
                        if (hasView()) {
                            getView().onAreaTree(areaTrees);
                        }
                    }

                    @Override
                    public void onError(int errorType, Throwable e) {
                        if (hasView()) {
                            getView().dealNetError(errorType, e);
                        }
                    }
                }));
    }

    /**
     * Sends the create request with the given param; the body of the reply is ignored, and any
     * success calls onCreateSuccess.
     */
    public void toCreateEnterprise(Context context, CreateParam param) {

        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getApi().toCreateEnterprise(param),
                new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (hasView()) {
                            getView().onCreateSuccess();
                        }
                    }

                    @Override
                    public void onError(int errorType, Throwable e) {
                        if (hasView()) {
                            getView().dealNetError(errorType, e);
                        }
                    }
                }, context));
    }

    /**
     * Called when an upload finishes, whether it succeeded or failed, with isCompleted, a message
     * and the upload model.
     */
    @Override
    public void onComplete(boolean isCompleted, String msg, HttpEntity_UploadResource model) {
        // super runs before the view callback, so the base upload handling is done before
        // onUploadResult reaches the view.
        super.onComplete(isCompleted, msg, model);
        if (hasView()) {
            getView().onUploadResult(isCompleted, msg, model);
        }
    }
}
