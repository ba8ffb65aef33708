package com.telvonex.android.tjmhjygd.app.main.network.bean;

import com.blankj.utilcode.util.AppUtils;

import java.io.Serializable;

/**
 * 描述  版本信息
 */

public class Version implements Serializable {
    public String versionNumber;  //当前软件版本设备号
    public String downloadUrl;//可下载的APP的url
    public String createTime;//当前版本发布时间
    public String versionContent;//当前版本更新内容描述
    public String versionSize;//当前版本更新包大小
    public int useFlagCode; //1042022：强制
    public boolean currentVersionUseFlag;//是否是当前版本

    public boolean isForceUpdate(){
       return 1042022==useFlagCode;
    }

    /**
     * Compares each dot-separated part as a number: true only when versionNumber is newer than
     * the installed version. A missing versionNumber never counts as newer.
     */
    public boolean isNeedUpdate(){
        return versionNumber != null && compareVersion(AppUtils.getAppVersionName(), versionNumber) < 0;
    }

    private static int compareVersion(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i].trim().replaceAll("^0+|\\D.*$", "") : "";
            String q = i < y.length ? y[i].trim().replaceAll("^0+|\\D.*$", "") : "";
            int c = p.length() != q.length() ? p.length() - q.length() : p.compareTo(q);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
}
