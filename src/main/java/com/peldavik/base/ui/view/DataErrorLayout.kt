/*
 * A reusable error panel that inflates its own layout and shows an error image, a main message, a
 * reminder line and a retry button, then passes retry clicks to one registered listener. Each
 * constructor either runs initViews or delegates to one that does, so the child view references
 * are bound before showError can touch them. A caller picks the contents through showError, whose
 * default arguments give a stock error image and default texts, and registers for retries through
 * setOnclickListener.
 */
package com.peldavik.base.ui.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import com.peldavik.base.R

class DataErrorLayout : LinearLayout {
    private var retryListener: OnRetryListener? = null
    private lateinit var ivError: ImageView
    private lateinit var tvError: TextView
    private lateinit var tvErrorRemind: TextView
    private lateinit var tvRetry: TextView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initViews()
    }

    /**
     * The layout is inflated with this view as its root, so its children are added directly to
     * this LinearLayout. Calling showError before this runs would hit the unset lateinit fields.
     */
    private fun initViews() {
        View.inflate(context, R.layout.layout_net_request_error, this)
        ivError = findViewById(R.id.ivError)
        tvError = findViewById(R.id.tvError)
        tvErrorRemind = findViewById(R.id.tvErrorMsgRemind)
        tvRetry = findViewById(R.id.tvRetry)

        tvRetry.setOnClickListener { v: View -> onRetryClick(v) }
    }

    private fun onRetryClick(v: View) {
        // If no listener has been registered, a click on the retry button does nothing.
        if (retryListener != null) retryListener!!.onRetry()
    }

    /**
     * Empty strings behave differently: an empty errMsg hides the main message but keeps its
     * space, an empty errMsgRemind collapses the reminder line, and an empty retryStr leaves the
     * retry button as it already was.
     */
    fun showError(@DrawableRes imgError: Int = R.drawable.ic_data_error, errMsg: String = "数据加载失败", errMsgRemind: String = "请检查你的手机是否联网", retryStr: String = "重新加载") {
        ivError.setImageResource(imgError)

        if (errMsg.isNotEmpty()) {
            tvError.text = errMsg
            tvError.visibility = VISIBLE
        } else {
            tvError.visibility = INVISIBLE
        }

        if (errMsgRemind.isNotEmpty()) {
            tvErrorRemind.text = errMsgRemind
            tvErrorRemind.visibility = VISIBLE
        } else {
            tvErrorRemind.visibility = GONE
        }

        if (retryStr.isNotEmpty()) {
            tvRetry.text = retryStr
            tvRetry.visibility = VISIBLE
        }
    }

    fun setOnclickListener(onClickListener: OnRetryListener) {
        retryListener = onClickListener
    }

    interface OnRetryListener {
        fun onRetry()
    }
}
