/*
 * Fixed set of file types, each pairing a lowercase extension without the dot, as its id, with a
 * short display name; names are not unique.
 */
package com.prirevio.framework.model;

import java.io.Serializable;

/**
 * Description 用户上传的文件类型
 */

public enum FileTypeEnum implements Serializable {
    TXT("txt", "文本"),
    DOC("doc", "word"),
    /**
     * DOC and DOCX share the name "word", as XLS and XLSX share "excel", so getName alone can't
     * tell them apart.
     */
    DOCX("docx", "word"),
    EXCEL("xls", "excel"),
    EXCEL_XLSX("xlsx", "excel"),
    PPT("ppt", "PPT"),
    PPTX("pptx", "PPTX"),
    //图片
    PNG("png", "png图片"),
    JPG("jpg", "jpg图片"),
    JPEG("jpeg", "jpeg图片"),
    GIF("gif", "gif图片"),
    //压缩文件
    RAR("rar", "rar文件"),
    ZIP("zip", "zip文件"),
    //文档
    RTF("rtf", "rtf文件"),
    PDF("pdf", "pdf文件"),
    //音频
    WAV("wav", "wav文件"),
    MP3("mp3", "mp3文件"),
    AMR("amr", "amr文件"),
    //视频
    WMV("wmv", "wmv文件"),
    MP4("mp4", "mp4文件"),
    AVI("avi", "avi文件"),
    MOV("mov", "mov文件"),
    RMVB("rmvb", "rmvb文件"),
    RM("rm", "rm文件"),
    /**
     * A constant name can't start with a digit, hence GP3 for the id "3gp".
     */
    GP3("3gp", "3gp文件"),
    MPEG("mpeg", "mpeg文件"),
    //其他可在线查看文件
    HTML("html", "html文件");


    private String id;

    private String name;

    FileTypeEnum(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }


}
