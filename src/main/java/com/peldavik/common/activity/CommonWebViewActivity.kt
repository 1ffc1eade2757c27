/*
 * Web page screen that catches tel: links and hands the number to the phone-call helper instead of
 * loading them, while every other URL loads in the WebView as usual. It is started through launch,
 * which passes the URL and an optional title as intent extras.
 */
package com.peldavik.common.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.peldavik.common.utilCode.common.PhoneCallHelper
import com.peldavik.multibase.ui.BaseWebViewActivity
import java.net.URI
import kotlin.jvm.JvmStatic

class CommonWebViewActivity : BaseWebViewActivity() {

    private val TAG = CommonWebViewActivity::class.java.simpleName

    override fun onPageLoaded() {
    }


    /**
     * Returning true stops the WebView from loading the URL. Only URLs starting with "tel:" are
     * handled here; everything else loads normally.
     */
    override fun shouldOverrideUrlLoading(url: String?): Boolean {
        Log.d("FindWebViewActivity", url.toString())
        // A null url returns false before any parsing, so the WebView handles it itself.
        val uri = Uri.parse(url ?: return false)
        // 处理 tel: 拨号链接
        if (url?.startsWith("tel:")!!) {
            // schemeSpecificPart is the text after the scheme, so tel:10086 yields 10086.
            val telNum = uri.schemeSpecificPart
            PhoneCallHelper.callPhone(mcontext, telNum)
            return true
        }
        return false
    }

    override fun initData() {
        super.initData()
    }

    companion object {
        // 伴生对象中的方法，可以直接通过类名调用
        @JvmStatic
        fun launch(context: Context, url: String, title: String = "") {
            val intent = Intent(context, CommonWebViewActivity::class.java)
            intent.putExtra("param-url-path", url)
            intent.putExtra("param-outside-title", title)
            context.startActivity(intent)
        }
    }
}
