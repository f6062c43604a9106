package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for AndPermission 1.x: runtime permission requests through the platform, with the
 * answer handed to the target's @PermissionYes / @PermissionNo method of the request code.
 */
public class AndPermission {

    public static boolean hasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static Request with(Activity activity) {
        return new Request(activity, null);
    }

    public static Request with(Fragment fragment) {
        return new Request(null, fragment);
    }

    public static boolean hasAlwaysDeniedPermission(Activity activity, List<String> deniedPermissions) {
        for (String permission : deniedPermissions) {
            if (!hasPermission(activity, permission) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasAlwaysDeniedPermission(Fragment fragment, List<String> deniedPermissions) {
        for (String permission : deniedPermissions) {
            if (!hasPermission(fragment.getContext(), permission) && !fragment.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    public static DialogShower rationaleDialog(Context context, final Rationale rationale) {
        // This stub hard-codes the Chinese title, message and button texts, where AndPermission
        // takes them from its own string resources.
        return new DialogShower(new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage("该功能需要您授予权限，是否继续？")
                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rationale.resume();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rationale.cancel();
                    }
                }));
    }

    public static DialogShower defaultSettingDialog(Activity activity, int requestCode) {
        return settingDialog(activity, null, requestCode);
    }

    public static DialogShower defaultSettingDialog(Fragment fragment, int requestCode) {
        return settingDialog(null, fragment, requestCode);
    }

    private static DialogShower settingDialog(final Activity activity, final Fragment fragment, final int requestCode) {
        final Context context = activity != null ? activity : fragment.getContext();
        return new DialogShower(new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage("所需权限已被拒绝，请到设置中手动授权。")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null));
                        if (activity != null) {
                            activity.startActivityForResult(intent, requestCode);
                        } else {
                            fragment.startActivityForResult(intent, requestCode);
                        }
                    }
                })
                .setNegativeButton("取消", null));
    }

    public static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions, int[] grantResults) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (permissions.length > 0 && denied.isEmpty()) {
            callAnnotated(target, PermissionYes.class, requestCode, granted);
        } else {
            callAnnotated(target, PermissionNo.class, requestCode, denied);
        }
    }

    /** Calls the target's method carrying annotation type with this request code, if any. */
    static void callAnnotated(Object target, Class<? extends Annotation> type, int requestCode, List<String> permissions) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Annotation annotation = method.getAnnotation(type);
                if (annotation != null && requestCode == (annotation instanceof PermissionYes
                        ? ((PermissionYes) annotation).value() : ((PermissionNo) annotation).value())) {
                    method.setAccessible(true);
                    try {
                        method.invoke(target, permissions);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    } catch (InvocationTargetException e) {
                        if (e.getCause() instanceof RuntimeException) {
                            throw (RuntimeException) e.getCause();
                        }
                        throw new RuntimeException(e.getCause());
                    }
                    return;
                }
            }
        }
    }

    /** One permission request, sent by send(). */
    public static class Request {
        private final Activity activity;
        private final Fragment fragment;
        private int requestCode;
        private String[] permissions = new String[0];
        private RationaleListener rationaleListener;

        Request(Activity activity, Fragment fragment) {
            this.activity = activity;
            this.fragment = fragment;
        }

        public Request requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Request permission(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Request rationale(RationaleListener rationaleListener) {
            this.rationaleListener = rationaleListener;
            return this;
        }

        public void send() {
            final Object target = activity != null ? activity : fragment;
            Context context = activity != null ? activity : fragment.getContext();
            if (hasPermission(context, permissions)) {
                callAnnotated(target, PermissionYes.class, requestCode, Arrays.asList(permissions));
                return;
            }
            if (rationaleListener != null && needsRationale()) {
                rationaleListener.showRequestPermissionRationale(requestCode, new Rationale() {
                    @Override
                    public void resume() {
                        request();
                    }

                    @Override
                    public void cancel() {
                        callAnnotated(target, PermissionNo.class, requestCode, deniedPermissions());
                    }
                });
                return;
            }
            request();
        }

        private List<String> deniedPermissions() {
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (!hasPermission(activity != null ? activity : fragment.getContext(), permission)) {
                    denied.add(permission);
                }
            }
            return denied;
        }

        private boolean needsRationale() {
            for (String permission : permissions) {
                boolean show = activity != null ? ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
                        : fragment.shouldShowRequestPermissionRationale(permission);
                if (show) {
                    return true;
                }
            }
            return false;
        }

        private void request() {
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            } else {
                fragment.requestPermissions(permissions, requestCode);
            }
        }
    }

    /** A dialog made but not yet shown. */
    public static class DialogShower {
        /**
         * Only show() is offered here. AndPermission's own rationale and setting dialogs also let
         * the caller set the title, message and buttons before showing.
         */
        private final AlertDialog.Builder builder;

        DialogShower(AlertDialog.Builder builder) {
            this.builder = builder;
        }

        public void show() {
            builder.show();
        }
    }
}
