/*
 * Builds the alert dialogs used around runtime permission requests. showRationaleDialog answers
 * PermissionUtils' rationale step through its ShouldRequestCallback. showSettingDialog reuses
 * showDialog to open the app's system details page once a permission can no longer be requested.
 */
package com.peldavik.common.utilCode.permission.helper

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.peldavik.common.utilCode.util.IntentUtils
import com.peldavik.common.utilCode.util.PermissionUtils

/**
 * 权限相关的提示弹窗
 */
object PermissionDialogHelper {

    /**
     * 提示弹窗：点“去设置”时交给 listener 处理，点“取消”关闭
     */
    fun showDialog(context: Context, message: String, listener: View.OnClickListener) {
        val dialog = AlertDialog.Builder(context)
            .setTitle("提示")
            .setMessage(message)
            .setNegativeButton("取消", null)
            .setPositiveButton("去设置", null)
            .create()
        // getButton returns the button only after the dialog is shown, so the positive listener is
        // swapped in here. Replacing that listener also drops the dialog's automatic dismissal,
        // which is why dismiss is called before the click is passed on.
        dialog.setOnShowListener {
            val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            button.setOnClickListener { v ->
                dialog.dismiss()
                listener.onClick(v)
            }
        }
        dialog.show()
    }

    /**
     * 请求权限前说明用途，确认后继续请求，取消则按拒绝处理
     */
    fun showRationaleDialog(
        activity: Activity,
        shouldRequest: PermissionUtils.PermissionRequestStep.ShouldRequestCallback
    ) {
        // The dialog is not cancelable, so back presses and outside taps cannot close it. It ends
        // only through a button, and each button calls again exactly once.
        AlertDialog.Builder(activity)
            .setTitle("提示")
            .setMessage("该功能需要您授予相应权限才能正常使用")
            .setCancelable(false)
            .setNegativeButton("取消") { _, _ -> shouldRequest.again(false) }
            .setPositiveButton("确定") { _, _ -> shouldRequest.again(true) }
            .show()
    }

    /**
     * 权限被永久拒绝后，引导到应用设置页开启
     */
    fun showSettingDialog(context: Context) {
        showDialog(context, "权限已被拒绝，请到设置中开启相应权限") {
            // The settings intent carries FLAG_ACTIVITY_NEW_TASK, so this works even when context
            // is not an Activity.
            context.startActivity(IntentUtils.getAppDetailsSettingsIntent(context.packageName))
        }
    }
}
