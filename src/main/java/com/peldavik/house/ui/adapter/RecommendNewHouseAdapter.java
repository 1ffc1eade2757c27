/*
 * Binds recommended new houses into cards showing a Glide-loaded cover, a name and a price line,
 * and passes the tapped house to the item click listener. The price line is derived from the
 * average-price string. Empty, zero or unrecognised values show a "price pending" text.
 */
package com.peldavik.house.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.util.RegexValidators;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.model.BaseNewHouse;

import java.util.ArrayList;
import java.util.List;

public class RecommendNewHouseAdapter
            extends RecyclerView.Adapter<RecommendNewHouseAdapter.NewHouseViewHolder> {

    private Context context;

    /**
     * Package-visible. setHouses replaces it with the caller's list, not a copy.
     */
    List<BaseNewHouse> houses;

    private NewHouseItemClickListener itemClickListener;

    public RecommendNewHouseAdapter(Context context) {
        this.context = context;
        houses = new ArrayList<BaseNewHouse>();
    }

    @Override
    public NewHouseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_recommend_new_house, viewGroup, false);
        return new NewHouseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewHouseViewHolder newHouseViewHolder, int i) {
        BaseNewHouse baseNewHouse = houses.get(i);
        // Loads with the application context and falls back to the default house drawable on
        // failure.
        Glide.with(context.getApplicationContext()).load(baseNewHouse.getTitlepic())
                .error(R.drawable.house_default).into(newHouseViewHolder.photoImage);
        newHouseViewHolder.nameText.setText(baseNewHouse.getName());
        String price = baseNewHouse.getPrice_avg();
        // Examples of the rule below: "" and "0" give the pending text, "12000" gives "12000元/㎡",
        // "300万元/套" is shown as is, and "300万" gives the pending text.
        if (StringUtils.isEmpty(price)) {
            newHouseViewHolder.priceText.setText("价格待定");
        } else {
            if (RegexValidators.isDigits(price)) {
                // 纯数字为单价，加"元/㎡"后缀显示，0 表示价格待定；
                // 非纯数字时只显示带"万元/套"的总价。
                if (Integer.parseInt(price) == 0) {
                    newHouseViewHolder.priceText.setText("价格待定");
                } else {
                    newHouseViewHolder.priceText.setText(price + "元/㎡");
                }
            } else {
                if (price.contains("万元/套")) {
                    newHouseViewHolder.priceText.setText(price);
                } else {
                    newHouseViewHolder.priceText.setText("价格待定");
                }
            }
        }
        // The listener field is read at click time, so a listener set after binding still receives
        // the tap. The captured house is the one bound to this card.
        newHouseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(baseNewHouse);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return houses.size();
    }

    /**
     * Null is ignored and the current houses stay.
     */
    public void setHouses(List<BaseNewHouse> houses) {
        if (houses == null) return;
        this.houses = houses;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(NewHouseItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public class NewHouseViewHolder extends RecyclerView.ViewHolder {

        ImageView photoImage;

        TextView nameText;

        TextView priceText;

        public NewHouseViewHolder(View view) {
            super(view);
            photoImage = (ImageView) view.findViewById(R.id.house_photo);
            nameText = (TextView) view.findViewById(R.id.house_name);
            priceText = (TextView) view.findViewById(R.id.house_price);
        }
    }

    public interface NewHouseItemClickListener {

        void onItemClick(BaseNewHouse house);
    }
}
