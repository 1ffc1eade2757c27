/*
 * Shows a "help me find a house" card whose text, buttons and click targets depend on a demand
 * state code and a house count passed in through newInstance arguments. onCreate copies those
 * arguments into state and houseSize, and initView then draws the card through refreshDemandState
 * and updateDemandState. The default state asks the user to customise a demand. The success state
 * highlights the matched count and offers the list only when that count is positive. Every button
 * checks the login session first and either sends the user to login or starts the matching
 * activity.
 */
package com.peldavik.house.index.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import com.peldavik.house.R
import com.peldavik.house.account.session.SessionManager
import com.peldavik.house.base.rxjava.BaseRxJavaFragment
import com.peldavik.house.secondhouse.DemandHouseListActivity
import com.peldavik.house.secondhouse.EditHouseDemandActivity
import android.widget.TextView

class HelpFindHouseFragment : BaseRxJavaFragment() {

    companion object{
        const val STATE_DEMAND_DEFAULT = 11
        const val STATE_DEMAND_SUCCESS = 13

        @JvmStatic
        fun newInstance(state: Int,houseSize: Int): HelpFindHouseFragment {
            val fragment = HelpFindHouseFragment()
            // bundle类似于map，通过键值对来保存信息
            val bundle = Bundle()
            // putInt第一个参数为key，第二个参数为value
            bundle.putInt("param1", state)
            bundle.putInt("param2", houseSize)
            // 分别获得fragment实例和setArguments(bundle对象)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Without arguments these defaults render the default prompt state with a zero count.
     */
    private var state = STATE_DEMAND_DEFAULT
    private var houseSize = 0



    override fun getTitle(): String {
        return  "帮我找房"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_help_find_house
    }

    /**
     * Each access looks the view up again in bootView, so these getters only work once the layout
     * has been inflated.
     */
    private val tvChangeDemand get() = bootView.findViewById<TextView>(R.id.tvChangeDemand)
    private val tvNextStep get() = bootView.findViewById<TextView>(R.id.tvNextStep)
    private val tvContent get() = bootView.findViewById<TextView>(R.id.tvContent)

    override fun initView() {
        refreshDemandState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key falls back to the default state and a count of 0.
            state = it.getInt("param1",STATE_DEMAND_DEFAULT)
            houseSize = it.getInt("param2",0)

        }

    }

    /**刷新房源需求状态*/
    fun refreshDemandState() {
        updateDemandState(state,houseSize)
    }
    /**
     * A state other than 11 or 13 matches no branch and leaves the views as they were, while any
     * exception raised while drawing is logged and swallowed.
     */
    fun updateDemandState(state: Int = STATE_DEMAND_DEFAULT,houseSize: Int = 0) {
        try {
        when (state) {
            STATE_DEMAND_DEFAULT -> {
                tvChangeDemand.visibility = View.GONE
                tvNextStep.text = "立即定制"
                tvNextStep.setOnClickListener { openEditHouseDemandFromCustom() }
                tvContent.text = getString(R.string.please_custom_demand)
            }
            STATE_DEMAND_SUCCESS -> {
                tvChangeDemand.visibility = View.VISIBLE
                tvChangeDemand.setOnClickListener { openEditHouseDemand() }
                val endSelectStr = "套"
                val loadStr = getString(R.string.load_num_by_demand,houseSize)
                // 高亮换行符到“套”之间的房源数量
                val startSelect = loadStr.indexOf("\n")
                val endSelect = loadStr.indexOf(endSelectStr)
                val loadSpanText = SpannableString(loadStr)
                loadSpanText.setSpan(ForegroundColorSpan(Color.parseColor("#FF6767")), startSelect, endSelect, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvContent.text = loadSpanText
                // A zero or negative count hides the view button, leaving only the change-demand
                // link.
                if(houseSize > 0){
                    tvNextStep.text = "立即查看"
                    tvNextStep.setOnClickListener { openDemandHouseList() }
                    tvNextStep.visibility = View.VISIBLE
                }else{

                    tvNextStep.visibility = View.GONE
                }
            }

        }
        }catch (e: Exception){
            // The error only goes to the debug log and is not shown to the user.
            Log.d("设置状态",e.message.toString())
        }
    }


    private fun openEditHouseDemandFromCustom() {
        // When there is no logged-in session, only navigateToLogin runs and no activity is
        // started.
        if (!SessionManager.getInstance().isLoggedIn) {

            navigateToLogin()
        }else{
            val intent = Intent(context, EditHouseDemandActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Opens the same editor as openEditHouseDemandFromCustom, but it is wired to the change-demand
     * link and not to the main button.
     */
    private fun openEditHouseDemand() {
        if (!SessionManager.getInstance().isLoggedIn) {
            navigateToLogin()
        }else{
            val intent = Intent(context, EditHouseDemandActivity::class.java)
            startActivity(intent)
        }
    }

    private fun openDemandHouseList() {
        if (!SessionManager.getInstance().isLoggedIn) {
            navigateToLogin()
        }else{
            val intent = Intent(context, DemandHouseListActivity::class.java)
            startActivity(intent)
        }
    }
}
