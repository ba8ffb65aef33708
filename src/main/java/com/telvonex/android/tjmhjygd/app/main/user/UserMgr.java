/*
 * Keeps the signed-in user in shared preferences: the whole UserInfo as one JSON string under
 * KEY_USER_INFO, and a separate login boolean under IS_LOGIN in the same file. The singleton holds
 * no fields of its own, and every getter re-reads and re-parses the JSON, so a setUserInfo write
 * is seen by the very next read. setUserInfo keeps an existing token when the new object has none,
 * and clearUserInfo overwrites the entry with an empty object rather than removing it.
 */
package com.telvonex.android.tjmhjygd.app.main.user;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.prirevio.framework.configs.AppConfig;
import com.prirevio.framework.utils.ListUtils;
import com.prirevio.framework.utils.StringUtils;
import com.prirevio.framework.utils.android.SharedPreferencesUtils;

import java.util.List;

public class UserMgr {

    /**
     * The file name and the user-info key inside it are the same string.
     */
    private static final String PREFS_FILE_NAME = AppConfig.APP_NAME + "_user_info";
    /**
     * 用户信息
     */
    private static final String KEY_USER_INFO = AppConfig.APP_NAME + "_user_info";
    /** 是否登录*/
    public static final String IS_LOGIN = AppConfig.APP_NAME + "_is_login";

    /**
     * Created lazily by getInstance; nothing else assigns it.
     */
    private static UserMgr userMgr;
    private UserMgr() {

    }
    /**
     * The class lock stops two threads from each creating an instance on first use.
     */
    public static synchronized UserMgr getInstance() {
        if (userMgr == null) {
            userMgr = new UserMgr();
        }
        return userMgr;
    }


    /**
     * 获取用户信息
     */
    public UserInfo getUserInfo() {
        // A missing key yields the default "", which Gson parses to null, so a first run ends at
        // the blank UserInfo below rather than returning null.
        Object json = SharedPreferencesUtils.getParam(PREFS_FILE_NAME, KEY_USER_INFO, "");
        if (json == null) {
            return null;
        }
        Gson gson = new Gson();
        // The cast assumes the stored value is a String, which is what setUserInfo and
        // clearUserInfo write.
        UserInfo userInfo = gson.fromJson((String) json, UserInfo.class);
        if (userInfo == null) {
            // The blank fallback lets callers such as getCurrentCompany and getOrgUserInfo
            // dereference the result without a null check.
            userInfo = new UserInfo();
        }
        return userInfo;
    }

    /**
     * 保存用户信息
     */
    public boolean setUserInfo(UserInfo userInfo) {
        UserInfo oldUserInfo = getUserInfo();
        // Example: stored token "abc" and new object token "" gives a saved token of "abc". The
        // caller's object is changed in place.
        if (oldUserInfo != null && !TextUtils.isEmpty(oldUserInfo.token) && userInfo != null && TextUtils.isEmpty(userInfo.token)) {
            // 当新的token为空时，沿用旧的token，以此避免token被清空
            userInfo.token = oldUserInfo.token;
        }
        // Returns whatever setParam reports for the write.
        return SharedPreferencesUtils.setParam(PREFS_FILE_NAME, KEY_USER_INFO, new Gson().toJson(userInfo));
    }

    /**
     * 清除用户信息
     */
    public void clearUserInfo() {
        // The stored JSON then holds only defaults (hasPwd true, numbers 0, booleans false), so
        // getToken returns "". The IS_LOGIN flag is left as it is.
        SharedPreferencesUtils.setParam(PREFS_FILE_NAME, KEY_USER_INFO, new Gson().toJson(new UserInfo()));
    }

    /**
     * 获取令牌
     */
    public String getToken() {
        // Unlike getUserName, this method returns "" for every absent case, so callers can use the
        // result without a null check.
        Object json = SharedPreferencesUtils.getParam(PREFS_FILE_NAME, KEY_USER_INFO, "");
        if (json == null) {
            return "";
        }
        Gson gson = new Gson();
        UserInfo userInfo = gson.fromJson((String) json, UserInfo.class);
        if (userInfo == null) {
            return "";
        }else if(TextUtils.isEmpty(userInfo.token)){
            return "";
        }else {
            return userInfo.token;
        }
    }

    /**
     * 获取用户名称
     */
    public String getUserName() {
        Object json = SharedPreferencesUtils.getParam(PREFS_FILE_NAME, KEY_USER_INFO, "");
        if (json == null) {
            return "";
        }
        Gson gson = new Gson();
        UserInfo userInfo = gson.fromJson((String) json, UserInfo.class);
        if (userInfo == null) {
            return "";
        }
        // Can return null when the stored JSON has no userName.
        return userInfo.userName;
    }

    /**
     * 获取用户昵称
     */
    public String getUserNickName() {
        Object json = SharedPreferencesUtils.getParam(PREFS_FILE_NAME, KEY_USER_INFO, "");
        if (json == null) {
            return "";
        }
        Gson gson = new Gson();
        UserInfo userInfo = gson.fromJson((String) json, UserInfo.class);
        if (userInfo == null) {
            return "";
        }
        return userInfo.nickName;
    }

    /** 是否有默认企业*/
    public boolean isHasDefaultEnterprise() {
        // Depends on getUserInfo returning the blank fallback instead of null.
        return getUserInfo().isHasDefaultEnterprise();
    }

    /** 是否有企业*/
    public boolean isHasEnterprise() {
        UserInfo ui = getUserInfo();
        if (ui == null) return false;
        // Enterprise membership is judged only by a non-empty enterpriseUuid.
        return !TextUtils.isEmpty(ui.enterpriseUuid);
    }


    /** 获取当前组织用户信息*/
    public UserInfo.OrgUserInfo getOrgUserInfo() {
        // The placeholder is not saved back. When org info exists, preferences are read and parsed
        // a second time to return it.
        if (getUserInfo().orgUserInfo == null) {
            UserInfo.OrgUserInfo oui = new UserInfo.OrgUserInfo();
            oui.userId = "";
            oui.userUuid = "";
            oui.userName = "";
            oui.userPosition = "";
            oui.userDepartment = "";
            oui.userMobile = "";
            oui.userHeadImageUrl = "";
            oui.keyOrganUuid = "";
            oui.keyOrganName = "";
            oui.adminFlag = false;
            return oui;
        } else {
            return getUserInfo().orgUserInfo;
        }
    }
    /** 获取当前组织用户头像*/
    public String getOrgUserAvatar() {
        // Each getter below calls getOrgUserInfo twice, so the JSON is parsed twice. A stored
        // literal "null" is turned into "", as is a missing value.
        if (isNull(getOrgUserInfo().userHeadImageUrl)) return "";
        return getOrgUserInfo().userHeadImageUrl;
    }
    /** 获取当前组织用户名称*/
    public String getOrgUserName() {
        if (isNull(getOrgUserInfo().userName)) return "";
        return getOrgUserInfo().userName;
    }
    /** 获取当前组织用户uuid*/
    public String getOrgUserUuid() {
        if (isNull(getOrgUserInfo().userUuid)) return "";
        return getOrgUserInfo().userUuid;
    }
    /** 获取当前组织用户职位*/
    public String getOrgUserPosition() {
        if (isNull(getOrgUserInfo().userPosition)) return "";
        return getOrgUserInfo().userPosition;
    }
    /** 当前组织用户是否属于管理员*/
    public boolean isOrgAdmin() {
        // Gives false whenever no organization info is stored.
        return getOrgUserInfo().adminFlag;
    }


    /** 获取当前企业名称*/
    public String getCurrentCompany() {
        // Passes null through when no enterprise name is stored.
        return getUserInfo().enterpriseName;
    }
    /** 获取当前企业logo*/
    public String getCurrentCompanyLogo() {
        return getUserInfo().enterpriseLogoImg;
    }


    public boolean isLogin() {
        // Defaults to false when the key has never been written.
        Object stored = SharedPreferencesUtils.getParam(PREFS_FILE_NAME, IS_LOGIN, false);
        if (stored == null) return false;
        return (boolean) stored;
    }

    public boolean setIsLogin(boolean isLogin) {
        return SharedPreferencesUtils.setParam(PREFS_FILE_NAME, IS_LOGIN, isLogin);
    }

    /** 获取 ANDROID_ID*/
    public String getAndroidId(Context context) {
        // Reads ANDROID_ID through the given context's content resolver; the value is not cached
        // or stored.
        return Settings.System.getString(context.getContentResolver(), Settings.System.ANDROID_ID);
    }

    /** 获取userId*/
    public String getUserId() {
        Object json = SharedPreferencesUtils.getParam(PREFS_FILE_NAME, KEY_USER_INFO, "");
        if (json == null) {
            return "";
        }
        Gson gson = new Gson();
        UserInfo userInfo = gson.fromJson((String) json, UserInfo.class);
        if (userInfo == null) {
            return "";
        }
        // Returns userUuid, not the int id or orgUserInfo.userId.
        return userInfo.userUuid;
    }

    /**
     * Only null or the exact text "null" match; "" and "NULL" do not.
     */
    private boolean isNull(String str) {
        if (str == null) return true;
        if (TextUtils.equals("null", str)) return true;
        return false;
    }

    /** 是否拥有模块权限
     * @return true 拥有 false 不拥有
     * */
    public boolean getUserPermission(String permissionCode){
        // Example: moduleCode ["11401", "11402"] with permissionCode "11402" gives true, and an
        // empty list gives false for any code.
        List<String> moduleCode = getUserInfo().moduleCode;
        if(ListUtils.isNotEmpty(moduleCode)){
            for(String permission : moduleCode){
                if(StringUtils.equalsStr(permission,permissionCode)){
                    return true;
                }
            }
            return false;
        }else{
            return false;
        }
    }
}
