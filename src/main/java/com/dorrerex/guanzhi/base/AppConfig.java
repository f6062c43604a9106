/*
 * Builds the app's storage directory layout once, as a lazily created singleton. The private
 * constructor runs initFileSystem, which fills the public path fields and asks FileUtil to create
 * most of the directories. Callers read the paths through getInstance().
 */
package com.dorrerex.guanzhi.base;

import android.content.SharedPreferences;
import android.os.Environment;

import com.dorrerex.guanzhi.util.FileUtil;

import java.io.File;

public class AppConfig {
    // 是否展示debug
    public static final boolean DEBUG = false;
    private SharedPreferences mPreferences;
    private static AppConfig appConfig;
    public String WEL_IMAGE_PATH;
    /**
     * Each path is built from its parent, so the order of steps matters: the company root must be
     * set before the app root, the app root before Cache, and so on. For example, the image cache
     * becomes <root>/guanzhi/unity/Cache/Image.
     */
    private void initFileSystem() {
        PATH_COMPANY_ROOT = FileUtil.getRootPath() + File.separator + "guanzhi";
        FileUtil.initDirctory(PATH_COMPANY_ROOT);
        PATH_APP_ROOT = PATH_COMPANY_ROOT + File.separator + "unity";
        FileUtil.initDirctory(PATH_APP_ROOT);

        PATH_APP_CACHE = PATH_APP_ROOT + File.separator + "Cache";
        FileUtil.initDirctory(PATH_APP_CACHE);

        PATH_APP_CACHE_IMAGE = PATH_APP_CACHE + File.separator + "Image";
        FileUtil.initDirctory(PATH_APP_CACHE_IMAGE);

        PATH_APP_CACHE_WEB = PATH_APP_CACHE + File.separator + "Web";
        FileUtil.initDirctory(PATH_APP_CACHE_WEB);

        PATH_APP_CACHE_WEB_DATABASE = PATH_APP_CACHE_WEB + "Database";
        FileUtil.initDirctory(PATH_APP_CACHE_WEB_DATABASE);

        // The download, icon and HTML paths are only computed here. Of the three, only the
        // download directory is passed to initDirctory, below.
        PATH_APP_DOWNLOAD = PATH_APP_ROOT + File.separator + "GuanzhiDownload";

        // This path sits directly under the external storage directory rather than under the app
        // root.
        PATH_APP_ICON_DOWNLOAD = Environment.getExternalStorageDirectory() + File.separator + "IconDownload";

        PATH_HTML_DOWNLOAD = PATH_APP_ROOT + File.separator + "HTML";

        FileUtil.initDirctory(PATH_APP_DOWNLOAD);

        // The welcome image path points inside the download directory. Nothing here checks that
        // the file exists.
        WEL_IMAGE_PATH = PATH_APP_DOWNLOAD + File.separator + "donate_wel.jpg";
    }

    private AppConfig() {
        initFileSystem();
    }

    /**
     * The first call creates the instance, which also creates the directories. Later calls return
     * the same object.
     */
    public static AppConfig getInstance() {
        if (appConfig == null) {
            appConfig = new AppConfig();
        }
        return appConfig;
    }
    // --------------------------------项目目录------------------------------------------------
    // 公司的根目录
    public String PATH_COMPANY_ROOT;
    // 应用的根目录
    public String PATH_APP_ROOT;
    // 图片的缓存根目录
    public String PATH_APP_CACHE;
    // 图片的缓存目录
    public String PATH_APP_CACHE_IMAGE;
    // 图片的下载目录
    public String PATH_APP_DOWNLOAD;
    public String PATH_HTML_DOWNLOAD;

    public String PATH_APP_CACHE_WEB;
    public String PATH_APP_CACHE_WEB_DATABASE;

    // 头像下载目录
    public String PATH_APP_ICON_DOWNLOAD;

}
