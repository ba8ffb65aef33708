/*
 * Callbacks the profile presenter uses to give the screen fetched profile data, confirm an edit
 * and report image upload outcomes.
 */
package com.telvonex.android.tjmhjygd.app.main.main.mine.myinfo;

import com.telvonex.android.tjmhjygd.app.main.base.BaseUserView;
import com.telvonex.android.tjmhjygd.common.model.HttpEntity_UploadResource;

public interface IMyInfoView extends BaseUserView
{

	void getUserShortInfoResult(UserShortInfo userShortInfo);

	void editUserInfoResult();

	void onUploadResult(boolean b, String path, HttpEntity_UploadResource data);

}
