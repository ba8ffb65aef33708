/*
 * Wraps FileTransMgr's image upload for presenters: uploadImage starts the upload for a local path
 * and forwards its progress and completion callbacks to onUploading and onComplete, empty hooks
 * that subclasses override to update their view.
 */
package com.telvonex.android.tjmhjygd.app.main.base;

import com.telvonex.android.tjmhjygd.base.BasePresenter;
import com.telvonex.android.tjmhjygd.common.model.HttpEntity_UploadResource;
import com.telvonex.android.tjmhjygd.network.FileTransMgr;
import com.prirevio.framework.base.BaseView;

public class BaseUploadPresenter<T extends BaseView> extends BasePresenter<T> {

    public void uploadImage(String path) {
        FileTransMgr.uploadImage(path, new FileTransMgr.UpLoadCompleteListenner() {
            @Override
            public void onComplecte(boolean isSucess, String resourceUrl, HttpEntity_UploadResource model) {
                BaseUploadPresenter.this.onComplete(isSucess, resourceUrl, model);
            }

            @Override
            public void onProgress(int progress) {
                BaseUploadPresenter.this.onUploading(progress);
            }
        });
    }

    public void onComplete(boolean isSuccess, String resourceUrl, HttpEntity_UploadResource model) {

    }

    public void onUploading(int progress) {

    }

}
