/*
 * Callbacks driven by EVPIPresenter: the outcome of an upload, with its error message and
 * resource, and success of the profile commit.
 */
package com.telvonex.android.tjmhjygd.app.main.login.view;

import com.telvonex.android.tjmhjygd.common.model.HttpEntity_UploadResource;
import com.prirevio.framework.base.BaseView;

public interface IEVPIView extends BaseView {

    void onUploadResult(boolean isSuccess, String errorMsg, HttpEntity_UploadResource entity_uploadResource);

    void onSuccess();
}
