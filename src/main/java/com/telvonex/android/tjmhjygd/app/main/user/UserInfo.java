/*
 * Holds one user's profile, login token, IM account, enterprise, current-organization and
 * module-code data as public fields. UserMgr stores an instance as one Gson JSON string in shared
 * preferences and rebuilds it on every read. Because Gson fills fields by name, renaming a field
 * changes the stored JSON key.
 */
package com.telvonex.android.tjmhjygd.app.main.user;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Gson builds instances through the implicit no-argument constructor, so hasPwd stays true when
 * the stored JSON has no hasPwd key.
 */
public class UserInfo implements Serializable {
    /** 用户id*/
    public int id;
    /** 令牌*/
    public String token;
    /** 用户uuid*/
    public String userUuid;
    /** 用户名称*/
    public String userName;
    /** 昵称*/
    public String nickName;
    /** 是否存在密码*/
    public boolean hasPwd = true;
    /** 用户头像*/
    public String userHeadImg;
    /** 证件类型*/
    public String certificateType;
    /** 性别*/
    public String userSexCode;
    /** 生日*/
    public String userBirthday;
    /** 用户手机*/
    public String userMobile;
    /** 职位*/
    public String userPosition;
    /** 用户证件照*/
    public String userCardImg;
    /** 用户二维码*/
    public String userQrCode;
    /** 企业名*/
    public String enterpriseName;
    /** 企业uuid*/
    public String enterpriseUuid;
    /** 企业是否为默认企业 1==是*/
    public String enterpriseDefaultFlag;
    /** 企业logo*/
    public String enterpriseLogoImg;
    /** 默认企业uuid*/
    public String defaultEnterpriseUuid;
    /** 用户类型*/
    public int userType;
    /** IM账号*/
    public String imAccountId;
    /** IM令牌*/
    public String imAccountToken;
    /** 企业认证状态 */
    public String auditFlag;
    /** 是否加速过*/
    public boolean accelerated;
    /** 是否启用*/
    public boolean enabled;
    /** 当前组织用户信息*/
    public OrgUserInfo orgUserInfo;
    /** 当前拥有的模块编码*/
    public List<String> moduleCode;

    /**
     * Gson only reads and writes fields, so this getter plays no part in storage.
     */
    public boolean isAccelerated() {
        return accelerated;
    }

    /** 是否有默认企业*/
    public boolean isHasDefaultEnterprise() {
        if (enterpriseDefaultFlag == null) return false;
        // Only the exact string "1" counts as a default enterprise, so "0", "" or " 1" all give
        // false.
        if (TextUtils.equals("1", enterpriseDefaultFlag)) return true;
        return false;
    }

    /**
     * When this object is absent, UserMgr.getOrgUserInfo hands out a blank instance instead, with
     * every string set to "" and adminFlag false.
     */
    public static class OrgUserInfo implements Serializable {
        /** 当前用户在组织中的id*/
        public String userId;
        /** 当前用户在组织中的uuid*/
        public String userUuid;
        /** 用户名称*/
        public String userName;
        /** 用户职位*/
        public String userPosition;
        /** 用户部门*/
        public String userDepartment;
        /** 用户手机号码*/
        public String userMobile;
        /** 用户头像*/
        public String userHeadImageUrl;
        /** 组织uuid*/
        public String keyOrganUuid;
        /** 组织名称*/
        public String keyOrganName;
        /** true 表示此用户是管理员*/
        public boolean adminFlag;
    }
}
