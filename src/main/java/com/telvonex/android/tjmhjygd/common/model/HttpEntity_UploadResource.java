/*
 * Maps an upload response body: a status code, a message and a Data object holding the stored
 * file's paths, name and type.
 */
package com.telvonex.android.tjmhjygd.common.model;

public class HttpEntity_UploadResource {

  public static class Data {
    public String fileFullPath;//上传后，md的真正的访问地址，需要手动拼接成绝对路径，如https://xxxxx.png
    public String fileName;
    public String fileType;
    public String tmpPath;
    public String filePath;//云文件库使用的入库地址
  }

  public int code;
  public Data data;
  public String msg;
}
