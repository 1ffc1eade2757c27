/*
 * Binds one RentingHouse listing to a row of a rental list. The row's views are looked up once at
 * construction and reused on every bind. Each bind copies the cover, name, formatted room type and
 * price, and payment text into those views, then sets a contact-type label.
 */
package house.rental

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ext.loadImage
import com.peldavik.house.R
import com.peldavik.house.data.db.entity.RentingHouse

class RentingHouseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val coverView: ImageView = itemView.findViewById(R.id.ivHouse)
    private val nameView: TextView = itemView.findViewById(R.id.tvHouseName)
    private val typeView: TextView = itemView.findViewById(R.id.tvHouseType)
    private val priceView: TextView = itemView.findViewById(R.id.tvHousePrice)
    private val priceInfoView: TextView = itemView.findViewById(R.id.tvHousePriceInfo)
    private val contactTypeView: TextView = itemView.findViewById(R.id.tvRentContactType)

    fun bind(item: RentingHouse) {
        coverView.loadImage(item.cover)
        nameView.text = item.name
        typeView.text = item.fmtHouseRoomType
        priceView.text = item.fmtHousePrice
        priceInfoView.text = item.pay_text
        // Only contact_type 1 shows the fixed label; every other value hides it, so a recycled row
        // does not keep a label from an earlier listing.
        if (item.contact_type == 1) {
            contactTypeView.text = "业主发布"
            contactTypeView.visibility = View.VISIBLE
        } else {
            contactTypeView.visibility = View.GONE
        }
    }
}
