/*
 * Lays out rental houses with a narrow blank row at each end and forwards a tapped house to an
 * optional listener. getItemViewType, getItemCount and onBindViewHolder share one offset: adapter
 * position p holds items.get(p - 1). setItems replaces the contents of the list passed to the
 * constructor and appendItems adds to it, each redrawing all rows.
 */
package rental;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.house.R;
import com.peldavik.house.data.db.entity.RentingHouse;

import java.util.ArrayList;
import java.util.List;

import house.rental.RentingHouseViewHolder;

/**
 * Horizontal list of the rentals viewed before (the history popup of RentingHouseDetailActivity).
 * The first and the last row are spacers, so the count is two more than the houses.
 */
public class RentingHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_SPACE = 0;
    private static final int TYPE_HOUSE = 1;

    private final Context context;
    private final ArrayList<RentingHouse> items;
    private OnHouseClickListener listener;

    public interface OnHouseClickListener {
        void onHouseClick(RentingHouse house);
    }

    public RentingHistoryAdapter(Context context, ArrayList<RentingHouse> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnHouseClickListener(OnHouseClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<RentingHouse> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void appendItems(List<RentingHouse> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 houses the count is 5: positions 0 and 4 are spacers and 1 to 3 are houses; an
        // empty list still gives two spacer rows.
        return position == 0 || position == items.size() + 1 ? TYPE_SPACE : TYPE_HOUSE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_SPACE) {
            Space space = new Space(context);
            // 12 dp converted to pixels by the screen density, e.g. 36 px at density 3.0; the int
            // cast truncates any fraction.
            space.setMinimumWidth((int) (12 * context.getResources().getDisplayMetrics().density));
            // Spacer rows need no binding, so an anonymous holder around the Space is enough.
            return new RecyclerView.ViewHolder(space) {
            };
        }
        return new RentingHouseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rent_house_horizontal_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Spacer rows bind nothing; for house rows the -1 undoes the leading spacer.
        if (!(holder instanceof RentingHouseViewHolder)) return;
        RentingHouse house = items.get(position - 1);
        ((RentingHouseViewHolder) holder).bind(house);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onHouseClick(house);
        });
    }

    @Override
    public int getItemCount() {
        return items.size() + 2;
    }
}
