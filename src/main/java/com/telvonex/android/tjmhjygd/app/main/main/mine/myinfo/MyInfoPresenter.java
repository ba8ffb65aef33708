/*
 * Fetches and edits the user's profile through the shared request layer and reports each outcome
 * to the bound IMyInfoView. Every callback checks hasView first, so a reply that arrives after the
 * view is detached is dropped. Head images take one of two paths. saveHeadImage uploads through
 * FileTransMgr and then edits the profile. Uploads started from the base presenter end in
 * onComplete, which forwards the result so the view can save it.
 */
package com.telvonex.android.tjmhjygd.app.main.main.mine.myinfo;

import android.content.Context;

import com.telvonex.android.tjmhjygd.app.main.base.BaseUserPresenter;
import com.telvonex.android.tjmhjygd.common.model.HttpEntity_UploadResource;
import com.telvonex.android.tjmhjygd.network.FileTransMgr;
import com.telvonex.android.tjmhjygd.network.RequestBusiness;
import com.prirevio.framework.request.retrofit.subscriber.ProgressSubscriber;
import com.prirevio.framework.request.retrofit.subscriber.SubscriberOnNextListener;
import com.prirevio.framework.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MyInfoPresenter extends BaseUserPresenter<IMyInfoView>
{

	/**
	 * Uploads a non-empty head image first, then saves. If the upload fails, the view is
	 * told and nothing is saved.
	 */
	public void saveHeadImage(Context context, EditUserInfoParam param)
	{
		// An empty path skips the upload and edits with the other fields as given.
		if (StringUtils.isNotEmpty(param.userHeadImg))
		{
			List<String> imageList = new ArrayList<>();
			imageList.add(param.userHeadImg);
			FileTransMgr.uploadImage(param.userHeadImg, new FileTransMgr.UpLoadCompleteListenner()
			{
				@Override
				public void onProgress(int progress)
				{

				}

				@Override
				public void onComplecte(boolean isUploadSuccess, String imagePath, HttpEntity_UploadResource entity)
				{
					if (isUploadSuccess && entity != null)
					{
						// Replaces the local file path with the server's full path before saving.
						param.userHeadImg = entity.data.fileFullPath;
						// Runs only when the upload succeeded.
						editUserInfo(context, param);
					} else if (hasView())
					{
						// Reports failure with the original local path; the entity may be null
						// here.
						getView().onUploadResult(false, imagePath, entity);
					}

				}
			});
		} else
		{
			editUserInfo(context, param);
		}
	}

	public void getUserShortInfo(Context context)
	{
		// Wraps the request in a ProgressSubscriber built with the caller's context; errors go to
		// the view's dealNetError.
		RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getApi().getUserShortInfo(),
				new ProgressSubscriber(new SubscriberOnNextListener<UserShortInfo>()
				{
					@Override
					public void onNext(UserShortInfo data)
					{
						if (hasView())
						{
							getView().getUserShortInfoResult(data);
						}
					}

					@Override
					public void onError(int errorCode, Throwable e)
					{
						if (hasView())
						{
							getView().dealNetError(errorCode, e);
						}
					}
				}, context));
	}

	public void editUserInfo(Context context, EditUserInfoParam param)
	{
		RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getApi().editUserInfo(param),
				new ProgressSubscriber(new SubscriberOnNextListener<Object>()
				{
					@Override
					public void onNext(Object data)
					{
						if (hasView())
						{
							// The response body is ignored; success alone tells the view to
							// reload.
							getView().editUserInfoResult();
						}

					}

					@Override
					public void onError(int errorCode, Throwable e)
					{
						if (hasView())
						{
							getView().dealNetError(errorCode, e);
						}
					}
				}, context));
	}

	@Override
	public void onComplete(boolean isUploadSuccess, String imagePath, HttpEntity_UploadResource entity)
	{
		// Base handling runs first, then the view receives the same three values.
		super.onComplete(isUploadSuccess, imagePath, entity);
		if (hasView())
			getView().onUploadResult(isUploadSuccess, imagePath, entity);
	}
}
