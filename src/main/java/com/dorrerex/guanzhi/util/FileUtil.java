package com.dorrerex.guanzhi.util;

import android.os.Environment;

import java.io.File;

/**
 * @描述 文件目录工具
 */
public class FileUtil {

    /**
     * External storage when mounted, else the data directory.
     */
    public static String getRootPath() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return Environment.getDataDirectory().getAbsolutePath();
    }

    public static void initDirctory(String path) {
        new File(path).mkdirs();
    }

    /**
     * Bytes of a file, or of all files under a directory.
     */
    public static long getFileAllSize(String path) {
        return getSize(new File(path));
    }

    private static long getSize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }
}
