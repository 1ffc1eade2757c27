/*
 * Wraps PermissionUtils so callers get plain granted and denied listeners for a permission
 * request. Both request paths attach the same rationale dialog and log the results. They differ
 * only on denial: the public path sends forever-denied permissions to a settings dialog instead of
 * the denied listener, while the private path always calls the denied listener. Camera and storage
 * use the first path, and location and phone use the second.
 */
package com.peldavik.common.utilCode.permission.helper

import android.content.Context
import com.peldavik.common.utilCode.util.PermissionLogUtils
import com.peldavik.common.utilCode.util.PermissionUtils
import com.peldavik.common.utilCode.util.UtilsTransActivity

/**
 * 权限请求辅助类
 */
object PermissionHelper {

    /**
     * 常规权限请求
     */
    fun requestPermissions(
        context: Context,
        granted: OnPermissionGrantedListener,
        denied: OnPermissionDeniedListener,
        vararg permissions: String
    ) {
        // The rationale step passes shouldRequest to PermissionDialogHelper, so that dialog drives
        // whether the request goes on.
        PermissionUtils.permission(*permissions)
            .rationale { activity: UtilsTransActivity, shouldRequest: PermissionUtils.PermissionRequestStep.ShouldRequestCallback ->
                PermissionDialogHelper.showRationaleDialog(activity, shouldRequest)
            }
            .callback(object : PermissionUtils.PermissionResultCallback {
                override fun onGranted(permissionsGranted: List<String>) {
                    PermissionLogUtils.log(permissionsGranted)
                    granted.onGranted()
                }

                override fun onDenied(
                    permissionsDeniedForever: List<String>,
                    permissionsDenied: List<String>
                ) {
                    PermissionLogUtils.log(permissionsDeniedForever, permissionsDenied)
                    // If any permission is denied forever, only the settings dialog is shown and
                    // denied.onDenied is not called. For example, one forever-denied and two
                    // plain-denied permissions still lead only to the dialog.
                    if (permissionsDeniedForever.isNotEmpty()) {
                        PermissionDialogHelper.showSettingDialog(context)
                    } else {
                        denied.onDenied()
                    }
                }

            })
            .request()
    }

    interface OnPermissionGrantedListener {
        fun onGranted()
    }

    interface OnPermissionDeniedListener {
        fun onDenied()
    }


    /**
     * 永久拒绝时不引导去设置页,用于位置、电话权限
     */
    private fun requestPermissionsInternal(
        context: Context,
        granted: OnPermissionGrantedListener,
        denied: OnPermissionDeniedListener,
        vararg permissions: String
    ) {
        PermissionUtils.permission(*permissions)
            .rationale { activity, shouldRequest ->
                PermissionDialogHelper.showRationaleDialog(activity, shouldRequest)
            }
            .callback(object : PermissionUtils.PermissionResultCallback {
                override fun onGranted(permissionsGranted: List<String>) {
                    PermissionLogUtils.log(permissionsGranted)
                    granted.onGranted()
                }

                override fun onDenied(
                    permissionsDeniedForever: List<String>,
                    permissionsDenied: List<String>
                ) {
                    PermissionLogUtils.log(permissionsDeniedForever, permissionsDenied)
                    // Every denial, whether permanent or not, reaches the caller's listener here,
                    // so callers such as the phone helper can fall back on their own.
                    denied.onDenied()
                }
            })
            .request()
    }

    fun requestCamera(
        context: Context,
        granted: OnPermissionGrantedListener,
        denied: OnPermissionDeniedListener
    ) {
        // Passes a single group name string rather than a manifest permission constant.
        requestPermissions(context, granted, denied, "CAMERA")
    }

    fun requestStorage(
        context: Context,
        granted: OnPermissionGrantedListener,
        denied: OnPermissionDeniedListener
    ) {
        requestPermissions(context, granted, denied, "STORAGE")
    }

    fun requestLocation(
        context: Context,
        granted: OnPermissionGrantedListener,
        denied: OnPermissionDeniedListener
    ) {
        // Location goes through the private path, so a permanent denial calls denied instead of
        // opening settings.
        requestPermissionsInternal(context, granted, denied, "LOCATION")
    }

    fun requestPhone(
        context: Context,
        granted: OnPermissionGrantedListener,
        denied: OnPermissionDeniedListener
    ) {
        requestPermissionsInternal(context, granted, denied, "PHONE")
    }

}
