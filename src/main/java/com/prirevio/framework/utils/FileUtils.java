/*
 * Writes a zip archive of a single file or a whole folder tree by walking it depth-first and
 * adding one entry per file, with entry paths relative to the source's parent so the top folder's
 * name is kept.
 */
package com.prirevio.framework.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileUtils {

    /**
     * Zips the file or folder at srcFileString into zipFileString; entries keep the folder name.
     */
    public static void ZipFolder(String srcFileString, String zipFileString) throws IOException {
        File zipFile = new File(zipFileString);
        File parent = zipFile.getParentFile();
        // Missing parent folders are created first so FileOutputStream can open the target; the
        // result of mkdirs is not checked, so a failure surfaces as the stream's exception.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        File src = new File(srcFileString);
        try (ZipOutputStream outZip = new ZipOutputStream(new FileOutputStream(zipFile))) {
            // For a source /a/logs holding x.txt, the archive gets the entry logs/x.txt.
            zipFiles(src, src.getName(), outZip);
        }
    }

    private static void zipFiles(File file, String entryName, ZipOutputStream outZip) throws IOException {
        if (file.isFile()) {
            outZip.putNextEntry(new ZipEntry(entryName));
            try (InputStream in = new FileInputStream(file)) {
                byte[] buffer = new byte[4096];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    outZip.write(buffer, 0, len);
                }
            }
            outZip.closeEntry();
            return;
        }
        String[] names = file.list();
        // An empty folder still gets an entry ending in "/" so it comes back when unzipped; list()
        // also returns null for an unreadable or missing path, which then likewise yields a single
        // folder entry.
        if (names == null || names.length == 0) {
            outZip.putNextEntry(new ZipEntry(entryName + "/"));
            outZip.closeEntry();
            return;
        }
        for (String name : names) {
            zipFiles(new File(file, name), entryName + "/" + name, outZip);
        }
    }
}
