/*
 * Serializable holder of one file's name, extension, size, HTTP path and uploader details, all as
 * strings.
 */
package com.prirevio.framework.model;

import java.io.Serializable;

public class FileBean implements Serializable {
    public String fileName;

    public String fileExtension;

    public String fileSize;

    public String fileHttpPath;

    public String uploadUserDesc;

    public String uploadUserName;

    public String uploadTime;
}
