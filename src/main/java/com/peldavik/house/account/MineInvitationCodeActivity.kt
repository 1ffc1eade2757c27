/*
 * Shows an invitation code passed in through the launching Intent and lets the user copy it to the
 * clipboard. Launcher.start stores the code as an extra, initView binds the top bar and text
 * views, and initData then writes the extra into tvInvitationCode. Because tvInvitationCode is
 * lateinit and assigned in initView, initView must run before initData.
 */
package com.peldavik.house.account

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.peldavik.common.utilCode.util.ClipboardUtils
import com.peldavik.base.ui.toast.ToastUtils
import com.peldavik.house.R
import com.peldavik.multibase.ui.BaseActivity
import com.peldavik.multibase.view.TopBarSimple

class MineInvitationCodeActivity : BaseActivity() {

    companion object Launcher {

        private const val PARAMS_CODE = "params-code"
        /**
         * The code is stored under PARAMS_CODE, the same key initData reads back.
         */
        fun start(context: Context, code: String) {
            val starter = Intent(context, MineInvitationCodeActivity::class.java).apply {
                putExtra(PARAMS_CODE, code)
            }
            context.startActivity(starter)
        }
    }

    private lateinit var tbSimple: TopBarSimple

    private lateinit var tvInvitationCode: TextView
    private lateinit var tvCopy: TextView

    override fun getLayoutResId(): Int {
        return R.layout.activity_mine_invitation_code
    }

    override fun initData() {
        val code = intent.getStringExtra(PARAMS_CODE)
        // A missing or empty extra leaves whatever text the layout defines in the view.
        if (!code.isNullOrEmpty()) {
            tvInvitationCode.text = code
        }
    }

    override fun initView() {
        tbSimple = findViewById<TopBarSimple>(R.id.tbSimple)!!

        tbSimple.setOnIconClickListener(object : TopBarSimple.IconClickListener{
            override fun onIconLeftClick() {
                this@MineInvitationCodeActivity.onBackPressed()
            }

            // The right icon has no action on this screen.
            override fun onIconRightClick() {
            }
        })


        tvInvitationCode = findViewById<TextView>(R.id.tvInvitationCode)!!
        tvCopy = findViewById<TextView>(R.id.tvCopy)!!

        tvCopy.setOnClickListener { view ->
            copyInvitationCode(view)
        }
    }

    /**
     * Copies the text currently shown in the view, so without a code extra it copies the layout's
     * default text, then shows a short confirmation toast.
     */
    private fun copyInvitationCode(view: View) {
        ClipboardUtils.copy(tvInvitationCode.text)
        ToastUtils.showShort("邀请码已成功复制到剪切板")
    }
}
