/*
 * Keeps the signed-in user and the last known location in shared preferences through SPUtils,
 * under keys from GzConstant, and builds helpers on them. User fields come from parsing the stored
 * JSON on each call, so setUserInfo and clearUserInfo decide what the field getters return, and a
 * null parse result reads as an empty string. Other helpers format the distance from the saved
 * location to a point and derive a request signature: they sort the characters of a timestamp plus
 * a token, then hash the result with SHA-1.
 */
package com.dorrerex.guanzhi.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.dorrerex.guanzhi.bean.UserInfoEntity;
import com.dorrerex.guanzhi.ui.login.LoginActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.Arrays;

import miaoyongjun.autil.utils.SPUtils;
import miaoyongjun.autil.utils.ToastUtils;

/**
 * @描述 缓存和常用工具类
 */

public class GzUtil {

    /**
     * Has side effects when no user id is stored: it shows a toast, starts LoginActivity from the
     * given context and returns false. A non-empty user id returns true with no UI.
     */
    public static boolean isLogin(Context context) {
        boolean isLogin = false;
        if (TextUtils.isEmpty(GzUtil.getUserId(context))) {
            ToastUtils.show(context, "请先登录");
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            isLogin = true;
        }
        return isLogin;
    }

    public static String getJPushToken(Context context) {
        return String.valueOf(SPUtils.get(context, GzConstant.JPUSH_TOKEN, ""));
    }

    public static void putLatLng(Context context, LatLng latLng) {
        // Stored as strings, which getLatLng parses back with Double.valueOf.
        SPUtils.put(context, GzConstant.LAT, String.valueOf(latLng.latitude));
        SPUtils.put(context, GzConstant.LNG, String.valueOf(latLng.longitude));
    }

    public static String getLocationCity(Context mContext) {
        return (String) SPUtils.get(mContext, GzConstant.CURRENT_CITY, "温州市");
    }

    public static boolean isHasNewMessage(Context context) {
        // The cast needs the MESSAGE entry to hold an Integer; any count above zero means there
        // are new messages.
        return (Integer) SPUtils.get(context, GzConstant.MESSAGE, 0) > 0;
    }

    /**
     * Keeps style ids as a comma-separated list without repeats: with "3,5" stored, adding "5"
     * changes nothing and adding "7" saves "3,5,7".
     */
    public static void putStyleId(Context context, String styleId) {
        String re = (String) SPUtils.get(context, "style_id", "");
        StringBuilder sb = new StringBuilder();
        sb.append(re);
        if (!TextUtils.isEmpty(re)) {
            String[] rs = re.split(",");
            boolean isHas = false;
            for (String r : rs) {
                if (r.equals(styleId)) {
                    isHas = true;
                    break;
                }
            }
            if (!isHas) {
                // split drops trailing empty strings, so a stored value made only of commas gives
                // rs.length 0 and styleId is appended with no comma: "," becomes ",7".
                sb.append(rs.length == 0 ? styleId : "," + styleId);
                SPUtils.put(context, "style_id", sb.toString());
            }
        } else {
            SPUtils.put(context, "style_id", styleId);
        }
    }

    public static String getStyleId(Context context) {
        return (String) SPUtils.get(context, "style_id", "");
    }

    public static String getUserId(Context context) {
        // getUserInfo runs twice here and parses the stored JSON both times; the same holds for
        // the other field getters below.
        return getUserInfo(context) == null ? "" : getUserInfo(context).getUid();
    }

    public static String getUserName(Context context) {
        return getUserInfo(context) == null ? "" : getUserInfo(context).getNickname();
    }

    public static String getToken(Context context) {
        return getUserInfo(context) == null ? "" : getUserInfo(context).getToken();
    }

    public static String getUserSign(Context context) {
        return getUserInfo(context) == null ? "" : getUserInfo(context).getSign();
    }

    public static String getSex(Context context) {
        return getUserInfo(context) == null ? "" : getUserInfo(context).getSex();
    }

    public static String getPhone(Context context) {
        return getUserInfo(context) == null ? "" : getUserInfo(context).getMobile();
    }

    public static String getPortrait(Context context) {
        return getUserInfo(context) == null ? "" : getUserInfo(context).getFace();
    }

    public static UserInfoEntity getUserInfo(Context context) {
        String json = (String) SPUtils.get(context, GzConstant.USER_INFO, "");
        return JsonUtil.parseJson(json, UserInfoEntity.class);
    }

    public static void setUserInfo(Context context, UserInfoEntity userEntity) {
        String json = JSON.toJSONString(userEntity);
        SPUtils.put(context, GzConstant.USER_INFO, json);
    }

    public static void clearUserInfo(Context context) {
        SPUtils.remove(context, GzConstant.USER_INFO);
    }

    public static LatLng getLatLng(Context context) {
        // With nothing saved, both values default to "0.00", which gives coordinates 0,0; a stored
        // non-numeric string makes Double.valueOf throw.
        String la = String.valueOf(SPUtils.get(context, GzConstant.LAT, "0.00"));
        String lng = String.valueOf(SPUtils.get(context, GzConstant.LNG, "0.00"));
        return new LatLng(Double.valueOf(la), Double.valueOf(lng));
    }

    public static String getMile(Context mContext, String lat, String lng) {
        LatLng begin = GzUtil.getLatLng(mContext);
        // lat and lng are parsed outside the try, so a non-numeric argument throws
        // NumberFormatException to the caller.
        LatLng end = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
        String mile = "0";
        float result = 0;
        try {
            result = AMapUtils.calculateLineDistance(begin, end);
            DecimalFormat format = new DecimalFormat("##0.00");
            // Above 1000 metres the value is shown in kilometres with two decimals.
            mile = format.format(result > 1000 ? result / 1000 : result);
        } catch (Exception e) {
            result = 0;
        }
        // Traced: 2500 m gives "2.50公里", 850.5 m gives "850.50米", 1,500,000 m gives " > 1000公里",
        // and a failed calculation leaves "0米".
        return result > 1000 ? result / 1000 > 1000 ? " > 1000公里" : mile + "公里" : mile + "米";
    }

    public static String getSignal(long times) {
        String time_temp = String.valueOf(times);
        String appToken = "YOUR_APP_TOKEN";
        String temp = time_temp + appToken;
        char[] temps = temp.toCharArray();
        // Sorting makes the hash depend only on which characters occur, not on their order; "31"
        // and "13" both become "13".
        Arrays.sort(temps);
        String newTemp = String.valueOf(temps);
        return SHA1(newTemp);
    }

    public static String SHA1(String decrypt) {
        String s = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            digest.update(decrypt.getBytes());
            byte[] messageDigest = digest.digest();
            StringBuilder hexString = new StringBuilder();
            // 字节数组转换为十六进制数
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF turns the signed byte into 0–255. A value such as 0x0A becomes
                // "a", so a zero is padded in front to keep each byte at two hex digits and the
                // whole result at 40 characters.
                String shaHex = Integer.toHexString(aMessageDigest & 0xFF);
                if (shaHex.length() < 2) {
                    hexString.append(0);
                }
                hexString.append(shaHex);
            }
            s = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return s;
    }
}
