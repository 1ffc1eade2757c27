/*
 * A compound row that inflates a layout holding an agent name, a brand name, a licence icon and a
 * title icon, then styles them from XML attributes with resource fallbacks. Setters adjust text
 * and visibility after construction. Tapping the licence icon builds a URL from the template using
 * the cached city code and the stored center and agent ids, and opens it in a web view activity.
 * setCenterId and setAgentId should run before any tap, since both ids start empty and are read
 * only at click time.
 */
package com.peldavik.common.view.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi
import com.peldavik.common.R
import com.peldavik.common.activity.CommonWebViewActivity
import com.peldavik.multibase.proxy.CacheCityInfoProxy

class AgentNameLayout : LinearLayout {
    private lateinit var tvAgentName: TextView
    private lateinit var tvBrandName: TextView
    private lateinit var ivBusinessLicence: ImageView
    private lateinit var ivAgentTitle: ImageView

    private var licenceUrl: String = ""
    private var agentId: String = ""
    private var centerId: String = ""

    // Format arguments: city code, center id, agent id
    private var licenceUrlTemplate: String =
        "https://m-release.realestate.example/%s/public/static|business_licence?center_id=%s&agent_id=%s"

    /**
     * JvmOverloads emits the one-, two- and three-argument constructors, including the
     * two-argument form that layout inflation calls.
     */
    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
        super(context, attributeSet, defStyleAttr) {
        applyAttributes(attributeSet)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attributeSet, defStyleAttr, defStyleRes) {
        applyAttributes(attributeSet)
    }

    private fun applyAttributes(attributeSet: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.AgentNameLayout)
        // Inflation must come before the findViewById calls, because the child views only exist
        // once the layout is attached to this container.
        View.inflate(context, R.layout.agent_name_layout, this)
        tvAgentName = findViewById<TextView>(R.id.tvAgentName)
        tvBrandName = findViewById<TextView>(R.id.tvBrandName)
        ivBusinessLicence = findViewById<ImageView>(R.id.ivBusinessLicence)
        ivAgentTitle = findViewById<ImageView>(R.id.ivAgentTitle)
        // The raw integer is assigned straight to a visibility below, so the attribute must hold a
        // View constant, e.g. 0 for VISIBLE or 8 for GONE, the default.
        val licenceVisible = typedArray.getInteger(
            R.styleable.AgentNameLayout_iconLicenceVisibility,
            View.GONE
        )
        val brandNameVisible = typedArray.getInteger(
            R.styleable.AgentNameLayout_brandNameVisibility, View.GONE
        )
        val agentTitleVisible =
            typedArray.getInteger(
                R.styleable.AgentNameLayout_agentTitleVisibility,
                View.GONE
            )
        val brandName = typedArray.getString(R.styleable.AgentNameLayout_brandName)
        // A null or empty attribute leaves whatever text the inflated layout already set.
        if (!brandName.isNullOrEmpty()) {
            tvBrandName.text = brandName
        }
        val agentName = typedArray.getString(R.styleable.AgentNameLayout_agentName)
        if (!agentName.isNullOrEmpty()) {
            tvAgentName.text = agentName
        }
        val agentNameTextSize = typedArray.getDimension(R.styleable.AgentNameLayout_agentNameTextSize,
            resources.getDimension(R.dimen.agentNameTextSize)
        )
        // getDimension has already converted the value to pixels, so the size is applied in PX
        // units to avoid scaling it twice.
        tvAgentName.setTextSize(TypedValue.COMPLEX_UNIT_PX, agentNameTextSize)

        val brandNameSize = typedArray.getDimension(R.styleable.AgentNameLayout_brandNameTextSize,
            resources.getDimension(R.dimen.brandNameTextSize)
        )
        tvBrandName.setTextSize(TypedValue.COMPLEX_UNIT_PX, brandNameSize)

        val agentNameColor = typedArray.getColor(
            R.styleable.AgentNameLayout_agentNameTextColor,
            resources.getColor(R.color.agentNameTextColor)
        )
        tvAgentName.setTextColor(agentNameColor)
        // The visibility values were read into locals above, so they can still be applied after
        // the array is recycled.
        typedArray.recycle()
        tvBrandName.visibility = brandNameVisible
        ivBusinessLicence.visibility = licenceVisible
        ivAgentTitle.visibility = agentTitleVisible
        ivBusinessLicence.setOnClickListener { openLicenceDetail(this, it) }
    }

    private fun openLicenceDetail(view: AgentNameLayout, it: View) {
        val zipCode = CacheCityInfoProxy.getInstance().zipCode
        // The ids are read at tap time; if a setter was never called, its value is an empty string
        // in the URL.
        val url = String.format(view.licenceUrlTemplate, zipCode, view.centerId, view.agentId)
        Log.d("跳转营业执照详情页", "$url ")
        CommonWebViewActivity.launch(view.context, url)
    }

    fun setAgentId(agentID: String) {
        agentId = agentID
    }

    fun setAgentName(agentName: String) {
        tvAgentName.text = agentName
    }

    fun setAgentNameTextColor(@ColorInt color: Int) {
        tvAgentName.setTextColor(color)
    }

    /**
     * Takes a View visibility constant directly, unlike setIconLicenceVisible.
     */
    fun setAgentTitleVisible(visible: Int) {
        ivAgentTitle.visibility = visible
    }

    fun setBrandName(brandName: String) {
        // An empty name hides the brand text; a non-empty one sets it and makes it visible again.
        if (brandName.isEmpty()) {
            tvBrandName.visibility = View.GONE
        } else {
            tvBrandName!!.text = brandName
            tvBrandName!!.visibility = View.VISIBLE
        }
    }

    fun setCenterId(centerID: String) {
        centerId = centerID
    }

    fun setIconLicenceVisible(visible: Int) {
        // Only the flag 1 shows the icon; any other value, such as 0, or even View.VISIBLE, hides
        // it.
        ivBusinessLicence!!.visibility = if (visible == 1) View.VISIBLE else View.GONE
    }
}
