/*
 * Shows the signed-in user's profile and lets the user change the head image or open the editor
 * for the name or phone. Loading starts in execute, which asks MyInfoPresenter for the short
 * profile. The reply lands in getUserShortInfoResult, which fills the bound views. A new head
 * image goes from the crop result to the presenter upload, then to onUploadResult and
 * editUserInfo, and a successful edit triggers a full reload. Bus events for refreshed user info
 * or a changed phone number repeat the load.
 */
package com.telvonex.android.tjmhjygd.app.main.main.mine.myinfo;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.MainJumpUtils;
import com.telvonex.android.tjmhjygd.app.main.base.BaseCameraActivity;
import com.telvonex.android.tjmhjygd.app.main.user.UserInfo;
import com.telvonex.android.tjmhjygd.common.model.EventBusTag;
import com.telvonex.android.tjmhjygd.common.model.EventMessage;
import com.telvonex.android.tjmhjygd.common.model.HttpEntity_UploadResource;
import com.telvonex.android.tjmhjygd.wigget.roundimageview.CircleImageView;
import com.hl.utils.GlideUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prirevio.framework.utils.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyInfoActivity extends BaseCameraActivity<MyInfoPresenter> implements IMyInfoView
{
	@BindView(R.id.civHead)
	CircleImageView civHead;
	@BindView(R.id.tvName)
	TextView tvName;
	@BindView(R.id.tvSex)
	TextView tvSex;
	@BindView(R.id.tvBirth)
	TextView tvBirth;
	@BindView(R.id.tvPhone)
	TextView tvPhone;

	/**
	 * Last profile received; it is set only when a reply is not null.
	 */
	private UserShortInfo userInfo;

	@Override
	protected MyInfoPresenter createPresenter()
	{
		return new MyInfoPresenter();
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_my_info;
	}

	@Override
	protected void initView()
	{
		setTitleString("个人资料");
	}

	@Override
	protected boolean getData(Intent intent)
	{
		return true;
	}

	@Override
	protected void execute()
	{
		getPresenter().getUserShortInfo(this);
	}

	@OnClick({ R.id.llHead, R.id.llName,
			R.id.llSex, R.id.llBirth, R.id.llPhone })
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.llHead:
				showCameraPop();
				break;
			case R.id.llName:
				// Passes true plus the displayed name; the phone row calls the same editor with
				// false and the displayed phone.
				MainJumpUtils.jumpToEditNameActivity(this, true, tvName.getText().toString());
		    	       break;
			case R.id.llSex:
		    	       break;
			case R.id.llBirth:
		    	       break;
			case R.id.llPhone:
				MainJumpUtils.jumpToEditNameActivity(this, false, tvPhone.getText().toString());
		    	       break;
			default:
				break;
		}
		// Reported for every row, including rows with no action.
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	public void onCorpResult(String path)
	{
		super.onCorpResult(path);
		// The cropped file goes to the presenter for upload, and the presenter's onComplete
		// forwards the outcome to onUploadResult.
		getPresenter().uploadImage(path);
	}

	@Override
	public void getUserShortInfoResult(UserShortInfo userInfo)
	{
		// A null reply leaves the values already shown in place.
		if (userInfo == null){
			return ;
		}
		this.userInfo = userInfo;
		GlideUtil.load(this, userInfo.userHeadImg, civHead, R.mipmap.icon_default_head);
		tvName.setText(StringUtils.isNotEmpty(userInfo.userName) ? userInfo.userName : "");
		// Unknown sex (null) shows blank; "1" shows the male label, and any other value shows the
		// female label.
		tvSex.setText(userInfo.isGentleman() == null ? "" : userInfo.isGentleman() ? "男" : "女");
		tvBirth.setText(StringUtils.isNotEmpty(userInfo.userBirthday) ? userInfo.userBirthday : "");
		tvPhone.setText(StringUtils.isNotEmpty(userInfo.userMobile) ? userInfo.userMobile : "");
	}

	@Override
	public void editUserInfoResult()
	{
		// After any edit, both the base user info and this screen's short profile are fetched
		// again.
		getPresenter().getUserInfo();
		getPresenter().getUserShortInfo(this);
	}

	@Override
	public void onUploadResult(boolean b, String path, HttpEntity_UploadResource data)
	{
		// Failed or empty uploads are ignored here; only the server's full file path is saved as
		// the new head image.
		if (b && data != null)
		{
			EditUserInfoParam param = new EditUserInfoParam();
			param.userHeadImg = data.data.fileFullPath;
			getPresenter().editUserInfo(this, param);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onReceiveEvent(EventMessage message)
	{
		if (message.code == EventBusTag.REFRESH_USER_INFO
				|| message.code == EventBusTag.UPDATE_PHONE)
		{
			execute();
		}
	}

	@Override
	public void onUserInfo(UserInfo userInfo)
	{

	}

	@Override
	public boolean isUseEventBus()
	{
		return true;
	}
}
