/*
 * Hosts one fragment, chosen by an int type passed in the launching Intent under PARAM_TYPE. The
 * companion builds or starts such Intents. initView wires the top bar's back icon. initData reads
 * the type, sets the bar title, and replaces the flContent container with the matching fragment.
 */
package com.peldavik.house.ui.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.peldavik.house.R
import com.peldavik.house.material.BuyingDiaryFragment
import com.peldavik.house.material.WikiModuleFragment
import com.peldavik.multibase.ui.BaseActivity
import com.peldavik.multibase.view.TopBarSimple
import kotlin.jvm.JvmStatic

class SingleFragmentActivity : BaseActivity() {

    companion object {
        const val TYPE_DIARY_LIST = 101

        const val TYPE_KNOWLIGE = 105

        /**
         * This extra key is shared by newIntent, startWithType and initData; a launch without it
         * reads as -1, and the activity finishes at once.
         */
        const val PARAM_TYPE = "params-type-fragment"

        /**
         * 返回打开买房日志的 Intent。
         */
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, SingleFragmentActivity::class.java).apply {
                putExtra(PARAM_TYPE, TYPE_DIARY_LIST)
            }
        }

        @JvmStatic
        fun startWithType(context: Context, type: Int) {
            val intent = Intent(context, SingleFragmentActivity::class.java).apply {
                putExtra(PARAM_TYPE, type)
            }
            context.startActivity(intent)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_single_fragment
    }

    override fun initView() {

        val ttbLayout = findViewById<TopBarSimple>(R.id.ttbLayout)!!

        // 添加点击事件
        ttbLayout.setOnIconClickListener(object :  TopBarSimple.IconClickListener{
            override fun onIconLeftClick() {
                // 点击左侧返回按钮，执行返回
                onBackPressed()
            }

            override fun onIconRightClick() {
                // 右侧按钮无操作
            }
        })

    }

    override fun initData() {
        val type = intent.getIntExtra(PARAM_TYPE, -1)

        if (type == -1) {
            finish()
            // Returning here keeps the fragment transaction below from running after finish().
            return
        }

        val frgment: Fragment? = when (type) {
            TYPE_DIARY_LIST -> {
                findViewById<TopBarSimple>(R.id.ttbLayout)!!.setTitle("买房故事")
                BuyingDiaryFragment.newInstance(true)
            }

            TYPE_KNOWLIGE -> {
                findViewById<TopBarSimple>(R.id.ttbLayout)!!.setTitle("百科")
                WikiModuleFragment.newInstance("","")
            }

            else -> null
        }

        supportFragmentManager.beginTransaction().replace(R.id.flContent, frgment!!).commit()
    }

}
