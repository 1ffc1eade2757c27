/*
 * Lets the user pick a city and a service type (buy, rent or sell) before posting a house demand.
 * The city starts as CityManager's current city and is replaced when the city picker returns its
 * result to onActivityResult. The radio group updates serverType on each change. Tapping next step
 * hands both values to the hosting PostHouseDemandActivity through onMenuAction, but only once a
 * city id is set.
 */
package com.peldavik.house.index.customDemand

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import com.peldavik.base.ui.toast.ToastUtils
import com.peldavik.house.R
import com.peldavik.house.city.CityManager
import com.peldavik.house.city.SelectCityActivity
import com.peldavik.multibase.ui.BaseFragment

class ChoiceServerTypeFragment : BaseFragment() {
    private lateinit var cityLayout: LinearLayout
    private lateinit var nextStepView: TextView
    private lateinit var cityNameView: TextView
    private lateinit var serverTypeGroup: RadioGroup

    /**
     * Request code passed to SelectCityActivity.start; onActivityResult only accepts results that
     * carry this same code.
     */
    private val requestChoiceCity = 33
    private val logTag = ChoiceServerTypeFragment::class.java.simpleName
    private var cityId = ""
    /**
     * Stays SERVER_TYPE_BUY until the radio group reports a change, because the listener is not
     * called for the layout's initial checked state.
     */
    private var serverType = SERVER_TYPE_BUY


    override fun getLayoutId(): Int = R.layout.fragment_choice_server_type

    override fun getTitle(): String = "选择服务"

    override fun initData() {

    }

    override fun initView() {
        cityLayout = bootView.findViewById(R.id.llChoiceCity)
        cityLayout.setOnClickListener(::openCitySelect)
        cityNameView = bootView.findViewById(R.id.tvCityName)
        cityNameView.text = CityManager.getInstance().cityName
        // If CityManager has no current city, this is empty and submitDemand refuses to continue.
        cityId = CityManager.getInstance().currentCityId
        serverTypeGroup = bootView.findViewById(R.id.rgServerType)
        serverTypeGroup.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                Log.d(logTag, "onCheckedChanged: $checkedId")
                // Any other checked id, for example -1 when the group is cleared, leaves
                // serverType unchanged.
                when (checkedId) {
                    R.id.rbBuy -> {
                        serverType = SERVER_TYPE_BUY
                    }
                    R.id.rbRent -> {
                        serverType = SERVER_TYPE_RENT
                    }
                    R.id.rbSell -> {
                        serverType = SERVER_TYPE_SELL
                    }
                }

            }

        })
        nextStepView = bootView.findViewById(R.id.tvNextStep)
        nextStepView.setOnClickListener(::submitDemand)
    }

    private fun openCitySelect(view:View){
        SelectCityActivity.start(activity,requestChoiceCity)
    }

    private fun submitDemand(view:View){
        // An empty cityId shows a prompt asking the user to choose a city and submits nothing.
        if (cityId.isEmpty()){
            ToastUtils.showShort("请选择所在城市")

        }else if (activity is PostHouseDemandActivity){
            var activity:PostHouseDemandActivity = activity as PostHouseDemandActivity
            activity.onMenuAction(serverType,cityId)

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or any other request code leaves the city unchanged.
        if (requestCode == requestChoiceCity && resultCode == Activity.RESULT_OK) {
            var result_city_id = data?.getStringExtra("params-result-city-id")
            var result_city_name = data?.getStringExtra("params-result-city-name")
            Log.d(logTag,"onActivityResult: $result_city_id\n$result_city_name")
            // The label is set even when the name is null, but the id only changes when a non-null
            // id came back.
            cityNameView.text = result_city_name
            if (result_city_id !=null){
                cityId = result_city_id
            }
        }
    }

    companion object {
        const val SERVER_TYPE_BUY = 11
        const val SERVER_TYPE_SELL = 12
        const val SERVER_TYPE_RENT = 13


        /**
         * The two strings are stored in the arguments Bundle, which onCreate reads back into
         * param1 and param2.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ChoiceServerTypeFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, both params stay null.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }


}
