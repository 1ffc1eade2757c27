/*
 * Shows a report screen where tapping the phone text places a call to the number shown in it, and
 * the top bar's left icon goes back.
 */
package com.peldavik.house.ui.activity

import android.view.View
import android.widget.TextView
import com.peldavik.common.utilCode.common.PhoneCallHelper
import com.peldavik.house.R
import com.peldavik.multibase.ui.BaseActivity
import com.peldavik.multibase.view.TopBarSimple

class ReportActivity : BaseActivity() {
    private lateinit var tbSimple: TopBarSimple
    private lateinit var tvPhone : TextView

    override fun getLayoutResId(): Int {
        return R.layout.activity_report
    }

    override fun initView() {
        tbSimple = findViewById(R.id.tbSimple)!!
        tbSimple.setOnIconClickListener(object : TopBarSimple.IconClickListener{
            override fun onIconRightClick() {

            }

            override fun onIconLeftClick() {
                onBackPressed()
            }
        })
        tvPhone = findViewById(R.id.tvPhone)!!
        // The number is read from the view's text at the moment of the click, so whatever text
        // tvPhone holds then is what gets dialled.
        tvPhone.setOnClickListener { callPhone(it) }
    }

    override fun initData() {

    }

    private fun callPhone(view: View) {
        PhoneCallHelper.callPhone(mcontext, tvPhone.text.toString())
    }
}
