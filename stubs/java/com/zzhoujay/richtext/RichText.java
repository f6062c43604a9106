// Stand-in for RichText (com.zzhoujay.richtext.RichText): keeps its cache directory under the app's cache dir.
package com.zzhoujay.richtext;

import android.content.Context;

import java.io.File;

public class RichText {

    private static File sCacheDir;

    public static void initCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "richText");
        dir.mkdirs();
        sCacheDir = dir;
    }

    /** Empties the cache directory. */
    public static void recycle() {
        File[] files = sCacheDir == null ? null : sCacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
