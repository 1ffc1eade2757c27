/*
 * Runs a runtime permission request built as
 * permission(...).rationale(...).callback(...).request(). request() splits the expanded
 * permissions into already granted and still needed. If any are still needed on Android M or
 * later, it stores itself in sCurrent and starts UtilsTransActivity, which calls onActivityCreate
 * and later onRequestPermissionsResult. The result step sorts each asked permission into granted,
 * denied or denied forever, closes the activity and reports to the callback. A later request()
 * replaces any pending request held in sCurrent.
 */
package com.peldavik.common.utilCode.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 运行时权限请求：permission(...).rationale(...).callback(...).request()
 * 权限可以是 Manifest 中的权限名，也可以是分组名 CAMERA / STORAGE / LOCATION / PHONE
 */
public final class PermissionUtils {

    /**
     * The pending request that UtilsTransActivity reads. It is set just before that activity
     * starts and cleared in finish.
     */
    private static PermissionUtils sCurrent;

    /**
     * An ordered set, so a permission named twice, directly and through a group, is asked for
     * once. Example: permission("LOCATION", ACCESS_FINE_LOCATION) holds two entries.
     */
    private final Set<String> permissions = new LinkedHashSet<>();
    private OnRationaleListener rationaleListener;
    private PermissionResultCallback callback;

    private final List<String> granted = new ArrayList<>();
    private final List<String> denied = new ArrayList<>();
    private final List<String> deniedForever = new ArrayList<>();
    private List<String> toRequest = new ArrayList<>();

    private PermissionUtils(String... names) {
        for (String name : names) {
            permissions.addAll(Arrays.asList(expand(name)));
        }
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    /**
     * 所有权限（分组名会展开）都已授予时返回 true
     */
    public static boolean isGranted(String... permissions) {
        // Returns false at the first permission not granted. Group names expand, so "STORAGE"
        // requires both storage permissions.
        Context context = CommonUtils.getContext();
        for (String name : permissions) {
            for (String permission : expand(name)) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public PermissionUtils rationale(OnRationaleListener listener) {
        this.rationaleListener = listener;
        return this;
    }

    public PermissionUtils callback(PermissionResultCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * 已全部授予时直接回调；否则打开透明页向系统请求
     */
    public void request() {
        // These are cleared on each call, so running the same builder again reports only that run.
        granted.clear();
        denied.clear();
        deniedForever.clear();
        toRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (isGranted(permission)) {
                granted.add(permission);
            } else {
                toRequest.add(permission);
            }
        }
        // Below Android M, permissions are granted at install time, so pending ones are moved to
        // granted and the callback fires without starting the activity. The same path covers the
        // case where everything is already granted.
        if (toRequest.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            granted.addAll(toRequest);
            toRequest.clear();
            deliver();
            return;
        }
        // Set before startActivity, because UtilsTransActivity.onCreate finishes at once if no
        // pending request exists.
        sCurrent = this;
        Context context = CommonUtils.getContext();
        context.startActivity(new Intent(context, UtilsTransActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    static PermissionUtils current() {
        return sCurrent;
    }

    /**
     * 透明页打开后：需要说明理由时先交给 rationale，由它决定是否继续请求
     */
    void onActivityCreate(final UtilsTransActivity activity) {
        // The rationale listener gets the first say only if it is set and at least one pending
        // permission should show a rationale.
        if (rationaleListener != null && shouldShowRationale(activity)) {
            rationaleListener.rationale(activity, new PermissionRequestStep.ShouldRequestCallback() {
                @Override
                public void again(boolean again) {
                    if (again) {
                        requestFrom(activity);
                    } else {
                        // Declining the rationale counts every pending permission as denied, not
                        // denied forever, so the callback receives onDenied.
                        denied.addAll(toRequest);
                        finish(activity);
                    }
                }
            });
            // 只询问一次
            rationaleListener = null;
            return;
        }
        requestFrom(activity);
    }

    private boolean shouldShowRationale(Activity activity) {
        for (String permission : toRequest) {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    private void requestFrom(Activity activity) {
        activity.requestPermissions(toRequest.toArray(new String[0]), UtilsTransActivity.REQUEST_CODE);
    }

    void onRequestPermissionsResult(UtilsTransActivity activity) {
        // Re-reads each permission's grant state instead of using the result arrays. A permission
        // refused while a rationale is still shown counts as denied; one refused with no rationale
        // counts as denied forever.
        for (String permission : toRequest) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else if (activity.shouldShowRequestPermissionRationale(permission)) {
                denied.add(permission);
            } else {
                // 拒绝且不再询问
                deniedForever.add(permission);
            }
        }
        finish(activity);
    }

    private void finish(Activity activity) {
        // sCurrent is cleared before the callback runs, so a new request started inside the
        // callback keeps its own sCurrent.
        sCurrent = null;
        activity.finish();
        deliver();
    }

    private void deliver() {
        if (callback == null) {
            return;
        }
        // Any single refusal turns the whole result into onDenied, which receives only the two
        // refused lists.
        if (denied.isEmpty() && deniedForever.isEmpty()) {
            callback.onGranted(granted);
        } else {
            callback.onDenied(deniedForever, denied);
        }
    }

    /**
     * Any other string, including a full manifest name, passes through as a one-element array.
     */
    private static String[] expand(String name) {
        switch (name) {
            case "CAMERA":
                return new String[]{Manifest.permission.CAMERA};
            case "STORAGE":
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            case "LOCATION":
                return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            case "PHONE":
                return new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE};
            default:
                return new String[]{name};
        }
    }

    /**
     * The implementation must call again() on the step; otherwise the activity stays open and no
     * result is delivered.
     */
    public interface OnRationaleListener {
        void rationale(UtilsTransActivity activity, PermissionRequestStep.ShouldRequestCallback shouldRequest);
    }

    public interface PermissionResultCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    public static final class PermissionRequestStep {

        private PermissionRequestStep() {
        }

        /**
         * 说明理由后，again(true) 继续向系统请求，again(false) 放弃并按拒绝回调
         */
        public interface ShouldRequestCallback {
            void again(boolean again);
        }
    }
}
