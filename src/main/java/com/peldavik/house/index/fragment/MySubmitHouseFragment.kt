/*
 * A fragment page with two entry buttons: one opens SaleHouseActivity and the other opens
 * OwnRentingHouseActivity, each through the base class's startActivityIfLoggedIn. getTitle
 * supplies the page's display title. initView binds the base class's bootView with
 * MySubmitHouseBinding.
 */
package com.peldavik.house.index.fragment

import android.os.Bundle
import app.house.binding.MySubmitHouseBinding
import com.peldavik.house.R
import com.peldavik.house.base.rxjava.BaseRxJavaFragment
import com.peldavik.house.renthouse.OwnRentingHouseActivity
import com.peldavik.house.secondhouse.SaleHouseActivity

/**
 * 首页“我的房子”中的卖房/出租入口，两者都需要登录
 */
class MySubmitHouseFragment : BaseRxJavaFragment() {

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String): MySubmitHouseFragment {
            val fragment = MySubmitHouseFragment()
            val bundle = Bundle()
            bundle.putString("param1", param1)
            bundle.putString("param2", param2)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getTitle(): String {
        return "我要卖房"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_submit_house
    }

    /**
     * All texts and both click listeners are set here in code rather than taken from the layout.
     */
    override fun initView() {
        val binding = MySubmitHouseBinding.bind(bootView)
        binding.textTitle.text = "我有房子要卖/租"
        binding.textSubtitle.text = "发布房源，经纪人帮您快速成交"
        binding.textLeft.text = "我要卖房"
        binding.textLeft.setOnClickListener { startActivityIfLoggedIn(SaleHouseActivity::class.java) }
        binding.textRight.text = "我要出租"
        binding.textRight.setOnClickListener { startActivityIfLoggedIn(OwnRentingHouseActivity::class.java) }
    }
}
