/*
 * Holds app-wide settings and file locations as static fields, all set by one call to init from a
 * root directory, server URL, app name and debug flag; until init runs, the path fields are null
 * and the name and URL are empty.
 */
package com.prirevio.framework.configs;

import android.os.Environment;

import java.io.File;

public class AppConfig {
    /**
     * app名称
     */
    public static String APP_NAME="";
    /**
     * app请求的URL
     */
    public static String BASE_URL="";
    /**
     * 下载路径
     */
    public static String zipPath;
    /**
     * 资源路径（解压后）
     */
    public static String filePath;
    /**
     * 图片路径
     */
    public static String localImgPath;
    /**
     * 上传离线图片压缩包路径
     */
    public static String upLoadImgZip;
    /**
     * 上传离线本地图片路径（解压后）
     */
    public static String upLoadImgPath;

    /**
     * False until init sets it.
     */
    public static boolean isDebug;

    /**
     * 初始化静态文件路径
     *
     */
    public static void init(String rootPath,String url,String appName,boolean debug){
        // Ends with a separator so that file names can be appended directly.
        String downloadPath = rootPath + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator;
        // Images sit in a child folder of the root, e.g. rootPath "/a/b" gives "/a/b/localImg".
        localImgPath = rootPath + File.separator + "localImg";
        // For rootPath "/a/b" this gives "/a/b/Download/download.zip".
        zipPath = downloadPath + "download.zip";
        filePath = downloadPath + ".resource";
        upLoadImgPath=downloadPath + "UploadImg";
        upLoadImgZip=downloadPath+"upload.zip";
        AppConfig.APP_NAME=appName;
        AppConfig.BASE_URL=url;
        AppConfig.isDebug=debug;
    }
}
