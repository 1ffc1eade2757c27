/*
 * Demonstrates a radio group of new-house and second-house options, where the checked button is
 * drawn larger and bold. Other controls show or hide the second-house button and toggle the top
 * bar's favourite state. onCreate sets the group's listener before checking rbSecondHouse, so that
 * initial check is styled through onHouseTypeChanged.
 */
package com.peldavik.house.ui.test

import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.peldavik.common.view.widget.MultipleThemeTopActionBar
import com.peldavik.house.R

class TestActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)

        findViewById<TextView>(R.id.tvDefault)!!.setOnClickListener(View.OnClickListener {
            showSecondHouse(it)
        })

        findViewById<TextView>(R.id.tvTrans)!!.setOnClickListener(View.OnClickListener {
            hideSecondHouse(it)
        })

        findViewById<MultipleThemeTopActionBar>(R.id.mtTopBar)!!.setOnFavClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // Each tap flips ivFavChecked by reading the current value and writing back its
                // negation.
                findViewById<MultipleThemeTopActionBar>(R.id.mtTopBar)!!.ivFavChecked =
                    !findViewById<MultipleThemeTopActionBar>(R.id.mtTopBar)!!.ivFavChecked
            }

        })

        findViewById<RadioGroup>(R.id.rgHouse)!!.setOnCheckedChangeListener(
            { group, checkId -> onHouseTypeChanged(group, checkId)
            })

        // This is called after the listener is attached, so if it changes the checked button,
        // onHouseTypeChanged styles rbSecondHouse at once.
        findViewById<RadioGroup>(R.id.rgHouse)!!.check(R.id.rbSecondHouse)
    }

    private fun showSecondHouse(it: View?) {
        findViewById<RadioButton>(R.id.rbSecondHouse)!!.visibility = View.VISIBLE
    }

    private fun hideSecondHouse(it: View?) {
        // GONE also frees the button's space in the group, unlike INVISIBLE; its checked state is
        // left unchanged.
        findViewById<RadioButton>(R.id.rbSecondHouse)!!.visibility = View.GONE
    }

    private fun onHouseTypeChanged(group: RadioGroup?, checkedId: Int) {

        Log.d("选择group", "onCreate: "+checkedId)
        // This branches on the group's current checked id rather than the checkedId parameter; any
        // other id, including -1 for a cleared group, leaves the styles untouched.
        when (group!!.checkedRadioButtonId) {

            // The chosen button gets 20sp bold and the other gets 16sp normal; for example,
            // picking rbNewHouse makes it 20sp bold and rbSecondHouse 16sp normal.
            R.id.rbNewHouse -> {
                findViewById<RadioButton>(R.id.rbNewHouse)!!
                    .setTextSize(TypedValue.COMPLEX_UNIT_SP,20f)
                findViewById<RadioButton>(R.id.rbSecondHouse)!!
                    .setTextSize(TypedValue.COMPLEX_UNIT_SP,16f)
                findViewById<RadioButton>(R.id.rbNewHouse)!!.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                findViewById<RadioButton>(R.id.rbSecondHouse)!!.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }
            R.id.rbSecondHouse -> {
                findViewById<RadioButton>(R.id.rbSecondHouse)!!
                    .setTextSize(TypedValue.COMPLEX_UNIT_SP,20f)
                findViewById<RadioButton>(R.id.rbNewHouse)!!
                    .setTextSize(TypedValue.COMPLEX_UNIT_SP,16f)
                findViewById<RadioButton>(R.id.rbSecondHouse)!!.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                findViewById<RadioButton>(R.id.rbNewHouse)!!.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
