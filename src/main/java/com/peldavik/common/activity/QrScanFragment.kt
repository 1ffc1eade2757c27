/*
 * Fragment that scans QR codes with a ZXingView camera view and passes each decoded text to a
 * listener set through setScanListener. initView wires the scan callbacks and asks for camera
 * permission, starting recognition only once permission is granted. onStart and onStop open and
 * close the camera, and onDestroy releases the view. After a successful scan, recognition is not
 * restarted here, so the host calls startScan to scan again.
 */
package com.peldavik.common.activity

import android.util.Log
import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.peldavik.common.R
import com.peldavik.common.utilCode.permission.helper.PermissionHelper
import com.peldavik.base.ui.toast.ToastUtils
import com.peldavik.multibase.ui.BaseFragment
import kotlin.jvm.JvmStatic

/**
 * description : 二维码扫描
 */
class QrScanFragment : BaseFragment() {

    private val TAG = QrScanFragment::class.java.simpleName

    private lateinit var zingView: ZXingView

    /**
     * Stays null until setScanListener is called; results that arrive before then are dropped.
     */
    private var onScanSuccessListener: ScanResultListener? = null

    companion object {
        /**
         * 静态方法，创建实例
         * @return A new instance of fragment [QrScanFragment].
         */
        @JvmStatic
        fun newInstance(): QrScanFragment {
            return QrScanFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_qr_scan
    }

    override fun getTitle(): String {
        return ""
    }

    override fun initData() {

    }

    override fun initView() {
        zingView = bootView.findViewById(R.id.zxingview)!!
        zingView.setDelegate(object : QRCodeView.Delegate {
            override fun onScanQRCodeSuccess(result: String?) {
                Log.d(TAG, "onScanQRCodeSuccess: " + result)
                // 1、拿到扫描结果，为空时提示并继续扫描
                if (result == null) {
                    // A null result shows a toast and restarts recognition at once, without
                    // notifying the listener.
                    ToastUtils.showShort("二维码为空")
                    zingView.startSpot()
                } else {
                    onScanSuccessListener?.onResult(result)
                }
            }

            override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
                Log.d(TAG, "onCameraAmbientBrightnessChanged: " + isDark)
            }

            override fun onScanQRCodeOpenCameraError() {
                //相机打开失败
                Log.e(TAG, "onScanQRCodeOpenCameraError: ")
            }
        })

        // 2、申请相机权限
        PermissionHelper.requestCamera(context!!,
            object : PermissionHelper.OnPermissionGrantedListener {
                override fun onGranted() {
                    Log.d(TAG, "onPermissionGranted: ")
                    // Recognition starts only after permission is granted; on denial nothing
                    // starts and only a log line is written.
                    zingView.startSpot()
                }
            }, object : PermissionHelper.OnPermissionDeniedListener {
                override fun onDenied() {
                    Log.d(TAG, "onPermissionDenied: ")
                }
            })
    }

    interface ScanResultListener {
        fun onResult(result: String)
    }

    /**
     * zingView is lateinit, so this must not be called before initView has run.
     */
    fun startScan() {
        zingView.startSpot()
    }

    override fun onDestroy() {
        zingView.onDestroy()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the fragment reopens the camera and resumes
        // scanning with the scan frame shown.
        zingView.startCamera()
        zingView.startSpotAndShowRect()
    }

    override fun onStop() {
        zingView.stopCamera()
        super.onStop()
    }

    fun setScanListener(onScanSuccessListener: ScanResultListener) {
        this.onScanSuccessListener = onScanSuccessListener
    }

}
