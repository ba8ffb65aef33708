package com.telvonex.android.tjmhjygd.app.main.network.bean;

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
     * Compares text, not numbers: true only when versionNumber sorts after "1.19.4", so "1.2.0"
     * also counts as newer.
     */
    public boolean isNeedUpdate(){
        return "1.19.4".compareTo(versionNumber)<0;
    }
}
