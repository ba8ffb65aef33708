/*
 * Bottom sheet with two share entries that both pass content to WxShareUtil. The caller fills type
 * and the content fields through chained setters before the user taps. On a tap, each share entry
 * first fills an empty title, desc or userName with placeholder text. It stops without dismissing
 * if WeChat is not installed. Otherwise it calls shareWebViewToWx when type is "wx" and
 * shareUniToWx for any other value. The two entries differ only in the last argument to
 * WxShareUtil: 0 for llChat and 1 for llCircle.
 */
package com.telvonex.android.tjmhjygd.xpop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.wxapi.WxShareUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class SharePop extends BottomPopupView {

    private TextView tvCancel;
    private LinearLayout llChat;
    private LinearLayout llCircle;

    /**
     * Chooses the share call: exactly "wx" gives shareWebViewToWx, anything else gives
     * shareUniToWx. equals is called on this field, so setType must receive a non-null value
     * before a share entry is tapped.
     */
    private String type;

    private String title;
    private String linkUrl;
    private String desc;
    private String coverUrl;

    private String webpageUrl;
    private String miniprogramType;
    private String userName;
    private String path;
    private Context context;

    public SharePop(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
        setListener();
    }

    private void initViews() {
        tvCancel = findViewById(R.id.tv_cancel);
        llChat = findViewById(R.id.ll_chat);
        llCircle = findViewById(R.id.ll_circle);
    }

    private void setListener() {
        llChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Placeholders are written back into the fields, so they persist for later taps on
                // either entry. These checks run before the WeChat test, so the fields change even
                // when sharing is skipped.
                if (TextUtils.isEmpty(desc)) {
                    desc = "暂无简介";
                }
                if (TextUtils.isEmpty(title)) {
                    title = "暂无标题";
                }
                if (TextUtils.isEmpty(userName)) {
                    // userName is only passed in the shareUniToWx branch; the "wx" branch ignores
                    // it.
                    userName = "-";
                }
                // When WeChat is missing, the tap is tracked but the sheet stays open, so the user
                // can still pick cancel.
                if (!WxShareUtil.getInstance(context).isWeiXinAppInstall()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (type.equals("wx")) {
                    // This branch uses only linkUrl, coverUrl, title and desc; webpageUrl,
                    // miniprogramType, userName and path are not sent.
                    WxShareUtil.getInstance(context).shareWebViewToWx(context, linkUrl, coverUrl, title, desc, 0);
                } else {
                    WxShareUtil.getInstance(context).shareUniToWx(context, webpageUrl, miniprogramType, userName, path, title, desc, coverUrl, 0);
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        llCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(desc)) {
                    desc = "暂无简介";
                }
                if (TextUtils.isEmpty(title)) {
                    title = "暂无标题";
                }
                if (TextUtils.isEmpty(userName)) {
                    userName = "-";
                }
                if (!WxShareUtil.getInstance(context).isWeiXinAppInstall()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (type.equals("wx")) {
                    // Same flow as the llChat handler; the only difference is the final argument,
                    // 1 instead of 0.
                    WxShareUtil.getInstance(context).shareWebViewToWx(context, linkUrl, coverUrl, title, desc, 1);
                } else {
                    WxShareUtil.getInstance(context).shareUniToWx(context, webpageUrl, miniprogramType, userName, path, title, desc, coverUrl, 1);
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvCancel.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public SharePop setType(String type) {
        this.type = type;
        return this;
    }

    public SharePop setTitle(String title) {
        this.title = title;
        return this;
    }

    public SharePop setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
        return this;
    }

    public SharePop setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public SharePop setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
        return this;
    }

    public SharePop setWebpageUrl(String webpageUrl) {
        this.webpageUrl = webpageUrl;
        return this;
    }

    public SharePop setMiniprogramType(String miniprogramType) {
        this.miniprogramType = miniprogramType;
        return this;
    }

    public SharePop setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public SharePop setPath(String path) {
        this.path = path;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_share_platform;
    }
}
