/*
 * Hosts the system permission request for PermissionUtils, reaching it through
 * PermissionUtils.current() rather than intent extras. It finishes itself when there is no pending
 * request; otherwise PermissionUtils.finish closes it.
 */
package com.peldavik.common.utilCode.util;

import android.app.Activity;
import android.os.Bundle;

/**
 * 透明页：代替调用方向系统请求权限并接收结果
 */
public class UtilsTransActivity extends Activity {

    static final int REQUEST_CODE = 0x1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PermissionUtils request = PermissionUtils.current();
        // Null when the activity starts with no pending request, for example when it is launched
        // directly.
        if (request == null) {
            finish();
            return;
        }
        request.onActivityCreate(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils request = PermissionUtils.current();
        // The result arrays are not passed on, because PermissionUtils re-reads each permission's
        // state itself.
        if (requestCode == REQUEST_CODE && request != null) {
            request.onRequestPermissionsResult(this);
        } else {
            finish();
        }
    }
}
