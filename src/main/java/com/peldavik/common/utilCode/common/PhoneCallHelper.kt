/*
 * Starts a phone call to the given number, or opens the dialer when calling is refused. A blank
 * number does nothing. A granted call permission calls at once. Otherwise the phone group is
 * requested through PermissionHelper, whose phone path sends every denial to onDenied, so the user
 * still reaches the dialer.
 */
package com.peldavik.common.utilCode.common

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.peldavik.common.utilCode.permission.helper.PermissionHelper
import com.peldavik.common.utilCode.util.PermissionUtils
import com.peldavik.house.util.PhoneUtil
import com.peldavik.base.util.StringUtils

object PhoneCallHelper {

    /**
     * Lint cannot follow the runtime check below or the grant callback, so its missing-permission
     * warning is silenced.
     */
    @SuppressLint("MissingPermission")
    fun callPhone(context: Context, phoneNum: String) {
        if (StringUtils.isTrimEmpty(phoneNum)) return

        if (PermissionUtils.isGranted(Manifest.permission.CALL_PHONE)) {
            PhoneUtil.call(phoneNum)
        } else {
            PermissionHelper.requestPhone(context,
                object : PermissionHelper.OnPermissionGrantedListener {
                    override fun onGranted() {
                        Log.d("权限通过", "授权成功")
                        // If the direct call still throws after the grant, the number is handed to
                        // the dialer instead.
                        try {
                            PhoneUtil.call(phoneNum)
                        } catch (e: Exception) {
                            Log.e("未获取全部权限", "onPermissionGranted: ", e)
                            PhoneUtil.dial(phoneNum)
                        }
                    }

                },
                object : PermissionHelper.OnPermissionDeniedListener {
                    override fun onDenied() {
                        Log.d("权限拒绝", "授权失败")
                        PhoneUtil.dial(phoneNum)
                    }

                })
        }
    }
}
