/*
 * Serializable description of one app version: its notes, download URL, file size, name and
 * publish date as strings, plus a flag for whether it is the version in use. Every field is public
 * and also has a plain getter and setter, so callers may use either way; none of the accessors
 * check or convert values.
 */
package com.prirevio.framework.model;

import java.io.Serializable;

public class Version implements Serializable {

    /**
     * 版本描述
     */
    public String versionContent;
    /**
     * 版本下载url
     */
    public String versionDownLoadUrl;
    /**
     * 文件大小
     */
    public String versionFileSize;
    /**
     * 版本名称
     */
    public String versionName;
    /**
     * 版本发布日期
     */
    public String versionPublishTime;
    /**
     * 当前版本是否使用
     */
    public boolean currentVersionUseFlag;


    /**
     * The getter takes the is-prefix form because the field is boolean; it reads false until set.
     */
    public boolean isCurrentVersionUseFlag() {
        return currentVersionUseFlag;
    }

    public void setCurrentVersionUseFlag(boolean currentVersionUseFlag) {
        this.currentVersionUseFlag = currentVersionUseFlag;
    }


    /**
     * 获取版本描述
     */
    public String getVersionContent() {
        return versionContent;
    }

    /**
     * 获取版本下载地址
     */
    public String getVersionDownLoadUrl() {
        return versionDownLoadUrl;
    }

    /**
     * 获取版本文件大小
     */
    public String getVersionFileSize() {
        return versionFileSize;
    }

    /**
     * 获取版本名称
     */
    public String getVersionName() {
        return versionName;
    }

    /**
     * 获取版本发布时间
     */
    public String getVersionPublishTime() {
        return versionPublishTime;
    }


    /**
     * Setters store the argument as given, null included, with no checks.
     */
    public void setVersionContent(String versionContent) {
        this.versionContent = versionContent;
    }

    public void setVersionDownLoadUrl(String versionDownLoadUrl) {
        this.versionDownLoadUrl = versionDownLoadUrl;
    }

    public void setVersionFileSize(String versionFileSize) {
        this.versionFileSize = versionFileSize;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionPublishTime(String versionPublishTime) {
        this.versionPublishTime = versionPublishTime;
    }

}
