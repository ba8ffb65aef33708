/*
 * View callbacks for screens that load user info; onPublicKeySuccess has an empty default so
 * implementers may skip it.
 */
package com.telvonex.android.tjmhjygd.app.main.base;

import com.telvonex.android.tjmhjygd.app.main.user.UserInfo;
import com.prirevio.framework.base.BaseView;

public interface BaseUserView extends BaseView {

    void onUserInfo(UserInfo userInfo);

    default void onPublicKeySuccess(String json){

    };
}
