/*
 * Defines the callbacks for the enterprise-creation form. A presenter delivers the category and
 * area-tree lists that fill the form, reports an image upload as a success flag, a message and a
 * payload, and confirms that creation succeeded.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise.view;

import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.AreaTree;
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.Category;
import com.telvonex.android.tjmhjygd.common.model.HttpEntity_UploadResource;
import com.prirevio.framework.base.BaseView;

import java.util.List;

public interface IEnterpriseCreateView extends BaseView {
    void onCategory(List<Category> result);

    void onCreateSuccess();

    void onUploadResult(boolean success, String retMsg, HttpEntity_UploadResource result);

    void onAreaTree(List<AreaTree> _finallyList);
}
