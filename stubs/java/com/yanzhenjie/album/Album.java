package com.yanzhenjie.album;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Album 1.x: asks the system picker for images (ACTION_GET_CONTENT, image/*, several
 * when the limit is above one) and turns its answer into file paths; content uris are copied into
 * the cache dir. The bar colours have no use with the system picker.
 */
public class Album {
    private static Context sContext;
    private static int sLimit = 1;

    public static void startAlbum(Activity activity, int requestCode, int limit, int toolbarColor, int statusBarColor) {
        prepare(activity, limit);
        activity.startActivityForResult(pickIntent(limit), requestCode);
    }

    public static Builder album(Fragment fragment) {
        return new Builder(null, fragment, Integer.MAX_VALUE);
    }

    public static Builder albumRadio(Activity activity) {
        return new Builder(activity, null, 1);
    }

    public static ArrayList<String> parseResult(Intent data) {
        ArrayList<String> paths = new ArrayList<>();
        if (data == null) {
            return paths;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null && !uris.contains(uri)) {
                    uris.add(uri);
                }
            }
        }
        if (data.getData() != null && !uris.contains(data.getData())) {
            uris.add(0, data.getData());
        }
        for (Uri uri : uris) {
            // Album's own gallery stops the selection at the count, but the system picker may
            // return more, so only the first sLimit paths are kept here. sLimit is static and
            // comes from the last start call, not from the request being parsed.
            if (paths.size() >= sLimit) {
                break;
            }
            String path = toPath(uri, paths.size());
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    private static void prepare(Context context, int limit) {
        sContext = context.getApplicationContext();
        sLimit = limit;
    }

    private static Intent pickIntent(int limit) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (limit > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    private static String toPath(Uri uri, int index) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return copyToCache(uri, index);
        }
        return uri.getPath();
    }

    private static String copyToCache(Uri uri, int index) {
        ContentResolver resolver = sContext.getContentResolver();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File dir = new File(sContext.getCacheDir(), "album");
        dir.mkdirs();
        File file = new File(dir, "album_" + System.currentTimeMillis() + "_" + index + "." + (extension == null ? "jpg" : extension));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }

    /** Picker options: a single choice for albumRadio, selectCount images for album. */
    public static class Builder {
        private final Activity activity;
        private final Fragment fragment;
        private int limit;

        Builder(Activity activity, Fragment fragment, int limit) {
            this.activity = activity;
            this.fragment = fragment;
            this.limit = limit;
        }

        public Builder statusBarColor(int color) {
            return this;
        }

        public Builder toolBarColor(int color) {
            return this;
        }

        public Builder selectCount(int count) {
            limit = count;
            return this;
        }

        public void start(int requestCode) {
            if (fragment != null) {
                prepare(fragment.getContext(), limit);
                fragment.startActivityForResult(pickIntent(limit), requestCode);
            } else {
                prepare(activity, limit);
                activity.startActivityForResult(pickIntent(limit), requestCode);
            }
        }
    }
}
