/*
 * Helpers for picking and taking photos: a camera permission check that runs a callback when
 * access is already granted, a handler that merges album-picker results into a photo grid's item
 * list, and size-based compression that writes large images as PNG files under the app's image
 * cache. multiPic passes each picked path through compressJudgeImageSize, which calls
 * compressBitmap2Path only when the file reaches the byte limit. The request-code constants give
 * distinct values for telling activity and permission results apart.
 */
package com.dorrerex.guanzhi.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.dorrerex.guanzhi.adapter.AlbumAdapter;
import com.dorrerex.guanzhi.base.AppConfig;
import com.dorrerex.guanzhi.bean.ImageItem;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.yolanda.nohttp.tools.ImageLocalLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import miaoyongjun.autil.utils.DateUtils;
import miaoyongjun.autil.utils.DensityUtil;

public class CameraPicUtils {

    /**
     * REQUEST_CODE.
     */
    public static final int REQUEST_SELECT_PICTURE = 11;
    /**
     * REQUEST_CODE_CAMERA is the code sent with the permission request in requestCameraPermission.
     */
    public static final int REQUEST_TAKE_CAMERA = 12;
    public static final int REQUEST_CODE_CAMERA = 13;
    public static final int REQUEST_CODE_VIDEO = 14;
    public static final int REQUEST_CODE_CHOOSE_VIDEO = 15;

    public interface callBack {
        void call();
    }

    /**
     * Runs callback at once, on the calling thread, when both the phone-state and camera
     * permissions are already held. Otherwise it sends a permission request and returns without
     * calling callback; the outcome comes back as a permission result tagged REQUEST_CODE_CAMERA.
     */
    public static void requestCameraPermission(final Activity mContext, final callBack callback) {
        if (AndPermission.hasPermission(mContext, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA)) {
            callback.call();
        } else {
            AndPermission.with(mContext)
                    .requestCode(REQUEST_CODE_CAMERA)
                    .permission(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA)
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                            // Shows the library's explanation dialog for the given rationale when
                            // the system reports that one is due.
                            AndPermission.rationaleDialog(mContext, rationale).show();
                        }
                    })
                    .send();
        }
    }

    /**
     * Assumes imageItems ends with the add-picture placeholder, which is removed first and
     * appended again as an ADD item at the end. An empty imageItems throws here. photoLists gets
     * possibly compressed paths, while the new NORMAL entries keep the original picked
     * paths.
     */
    public static void multiPic(List<String> photoLists, List<ImageItem> imageItems, Intent data, AlbumAdapter albumAdapter, Context mContext) {
        //去除最后添加图片
        imageItems.remove(imageItems.size() - 1);
        // Paths chosen in the album picker; both loops below walk this same list, so photoLists
        // and imageItems receive their entries in matching order.
        List<String> mPhotoLists = Album.parseResult(data);
        //压缩照片
        for (int i = 0; i < mPhotoLists.size(); i++) {
            // The limit is 1024 * 1024 = 1,048,576 bytes: a 2 MB photo is recompressed to a cache
            // path, while a 500 KB one keeps its original path.
            photoLists.add(compressJudgeImageSize(mContext, mPhotoLists.get(i), 1024 * 1024));
        }
        for (int i = 0; i < mPhotoLists.size(); i++) {
            ImageItem imageItem = new ImageItem(ImageItem.NORMAL);
            imageItem.setUrl(mPhotoLists.get(i));
            imageItems.add(imageItem);
        }
        // Re-adding the placeholder keeps the list ending with the ADD item, which the next
        // multiPic call removes again.
        imageItems.add(new ImageItem(ImageItem.ADD));
        albumAdapter.notifyData(imageItems);

    }

    /**
     * 判断图片是否必须压缩
     * <p>
     * 文件大小达到限制(单位字节)时压缩并保存到缓存目录，返回新路径；否则返回原路径
     */
    public static String compressJudgeImageSize(Context context, String pathOld,
                                               long needCompressImgsLength) {
        // Starts as the input path, so a file under the limit comes back unchanged.
        String pathNew = pathOld;
        double file_length = FileUtil.getFileAllSize(pathOld);
        if (file_length >= needCompressImgsLength) {
            // Names the output by the current time down to milliseconds, with a .png extension to
            // match the PNG format that compressBitmap2Path writes.
            String fileName = DateUtils.getNowDateTime("yyyyMMdd_HHmmssSSS")
                    + ".png";
            pathNew = AppConfig.getInstance().PATH_APP_CACHE_IMAGE + File.separator
                    + fileName;
            // Exceptions are caught inside compressBitmap2Path, so pathNew is returned even when
            // nothing was written there.
            compressBitmap2Path(context, pathOld, pathNew);
        }
        return pathNew;
    }

    /**
     * 将Bitmap保存到路径
     */
    public static void compressBitmap2Path(Context context, String nowPath, String targetPath) {
        FileOutputStream fos = null;
        Bitmap bitmap = null;
        try {
            // Decodes the source scaled to fit the screen width in both dimensions, and the size
            // reduction comes from this step; Android ignores the quality value for PNG output.
            bitmap = ImageLocalLoader.getInstance().readImage(nowPath,
                    DensityUtil.getScreenW(context),
                    DensityUtil.getScreenW(context));
            fos = new FileOutputStream(targetPath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
        } catch (Exception e) {
            // The bitmap is recycled only on failure; after a successful write it is left to the
            // garbage collector.
            if (bitmap != null) {
                bitmap.recycle();
            }
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    // Flushing and closing in finally releases the file whether or not decoding or
                    // compression failed.
                    fos.flush();
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * 生成随机数
     */
    private static String getRandomNumber() {
        // Builds ten random digits from 0 to 9 as a string, so leading zeros are kept: digits 0,
        // 4, … give "04…".
        int[] num = new int[10];
        String nu = "";
        for (int i = 0; i < num.length; i++) {
            num[i] = (int) (Math.random() * 10);
            nu += num[i];
        }
        return nu;
    }

}
