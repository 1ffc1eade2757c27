/*
 * Binds compare-list houses to rows and tracks two separate selections: normalCheckedIds for
 * comparing and voting, and editCheckedIds for deleting. checkedIds mirrors whichever selection
 * matches editMode and drives the row check icons. setEditMode refills it from that mode's list,
 * and each row tap updates both checkedIds and the mode's list before reporting the new count to
 * the SelectionListener. The activity reads the selections through getters that return the live
 * lists.
 */
package com.peldavik.house.secondhouse;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class HouseCompareListAdapter extends RecyclerView.Adapter<HouseCompareListAdapter.HouseViewHolder> {

  private final Context context;
  private List<BaseHouse> houses;
  private List<Integer> normalCheckedIds;
  private List<Integer> editCheckedIds;
  /**
   * Ids checked in the rows right now; rebuilt from the current mode's list by setEditMode and
   * kept in step by row taps, checkAll and clearAllChecked.
   */
  private List<Integer> checkedIds;
  private boolean editMode = false;
  private HouseCompareListAdapter.SelectionListener listener;

  public HouseCompareListAdapter(Context context) {
    this.context = context;
    houses = new ArrayList<>();
    normalCheckedIds = new ArrayList<>();
    editCheckedIds = new ArrayList<>();

    checkedIds = new ArrayList<>();
  }

  @Override
  public HouseCompareListAdapter.HouseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = View.inflate(context, R.layout.item_compare_house, null);
    return new HouseCompareListAdapter.HouseViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final HouseCompareListAdapter.HouseViewHolder holder, int position) {
    final BaseHouse item = getHouse(position);
    ((RequestBuilder) com.bumptech.glide.Glide.with(context)
        .load(item.getCover())
        .error(com.peldavik.house.R.drawable.second_house_default))
        .into(holder.coverImage);
    holder.nameText.setText(item.getName());
    ////判断had_sale
    if (item.getSell_status() == 1) {
      holder.hadSaleText.setVisibility(View.VISIBLE);
    } else {
      holder.hadSaleText.setVisibility(View.GONE);
    }

    //判断省费用
    if (FormatUtils.hasCostAdvantage(item.getPrice())) {
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.priceText.getLayoutParams();
      layoutParams.topMargin = DensityUtil.dp2px(context, 4);
      holder.priceText.setLayoutParams(layoutParams);

      holder.costSaveLayout.setVisibility(View.VISIBLE);
      holder.totalCostSaveText.setText(FormatUtils.totalCostDifference(item.getPrice()) + "元");
    } else {
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.priceText.getLayoutParams();
      layoutParams.topMargin = DensityUtil.dp2px(context, 20);
      holder.priceText.setLayoutParams(layoutParams);

      holder.costSaveLayout.setVisibility(View.GONE);
    }

    //中间显示数据
    holder.priceText.setText(FormatUtils.formatTenThousand(item.getPrice()) + "万");
    // For example, 3 rooms, 2 halls and 1 washroom give "3室2厅1卫".
    String rooms = String.format("%s室%s厅%s卫", item.getRooms(), item.getHalls(), item.getWashrooms());
    holder.typeText.setText(rooms);
    holder.sizeText.setText(String.format("%s㎡", item.getArea()));

    // district
    String district = item.getDistrict();
    // Joins district and business with a space: "A" and "B" give "A B", only "B" gives "B", only
    // "A" gives "A " with a trailing space, and neither gives an empty string.
    String districtStr = "";
    if (StringUtils.isNotEmpty(district)){districtStr += district + " ";}

    // business
    String business = item.getBusiness();
    if (StringUtils.isNotEmpty(business)){districtStr += business;}

    holder.addressText.setText(districtStr);


    ////判断is_exquisite
    if (item.getIs_exquisite() == 1) {
      holder.exquisiteText.setVisibility(View.VISIBLE);
    } else {
      holder.exquisiteText.setVisibility(View.GONE);
    }

    ////判断agent_code
    if (item.getAgent_code() > 0) {
      holder.entrustText.setVisibility(View.VISIBLE);
    } else {
      holder.entrustText.setVisibility(View.GONE);
    }

    ////判断is_prospect
    if (item.getIs_prospect() == 1) {
      holder.prospectText.setVisibility(View.VISIBLE);
    } else {
      holder.prospectText.setVisibility(View.GONE);
    }

    ////判断sold5years
    if (item.getSold5years() == 2) {
      holder.freeTaxText.setVisibility(View.VISIBLE);
    } else {
      holder.freeTaxText.setVisibility(View.GONE);
    }

    ////判断near_subway_station
    if (item.getNear_subway_station() == 1) {
      holder.subwayText.setVisibility(View.VISIBLE);
    } else {
      holder.subwayText.setVisibility(View.GONE);
    }

    ////判断is_key
    if (item.getIs_key() == 1) {
      holder.hasKeyText.setVisibility(View.VISIBLE);
    } else {
      holder.hasKeyText.setVisibility(View.GONE);
    }

    // The check state comes from checkedIds rather than from the view, so recycled rows show the
    // current mode's selection. Listeners are set again on each bind to capture this row's holder
    // and item.
    holder.iconSelect.setSelected(checkedIds.contains(item.getHouse_id()));
    holder.iconSelect.setOnClickListener(view -> onItemSelectClick(holder, item, view));

    holder.houseLayout.setOnClickListener(view -> onItemDetailClick(item, view));
  }

  private void onItemSelectClick(HouseCompareListAdapter.HouseViewHolder holder, BaseHouse item, View view) {
    // In compare mode at most four houses can be checked. With four checked, tapping an unchecked
    // fifth shows a toast and changes nothing, while unchecking still works. Edit mode has no
    // limit.
    if (!holder.iconSelect.isSelected() && !editMode && checkedIds.size() == 4) {
      ToastUtils.show(context, R.string.icon_error, R.string.can_not_exceed_4_vs, Toast.LENGTH_SHORT);
      return;
    }

    // The icon's state is flipped first, and the new state decides whether the id is added or
    // removed.
    holder.iconSelect.setSelected(!holder.iconSelect.isSelected());

    if (holder.iconSelect.isSelected()) {
      checkedIds.add(item.getHouse_id());
      addCheckedId(item.getHouse_id());
    } else {
      checkedIds.remove(Integer.valueOf(item.getHouse_id()));
      removeCheckedId(item.getHouse_id());
    }

    if (listener != null) {
      // Reports the current mode and how many houses are checked in it.
      listener.onSelectionChanged(editMode, checkedIds.size());
    }
  }

  private void onItemDetailClick(final BaseHouse item, View view) {
    // Only houses with sell_status 0 open the detail page; any other status shows a sold toast.
    if (item.getSell_status() == 0){
      openHouseDetail(item);
    } else {
      ToastUtils.show(context, R.string.icon_error, R.string.house_had_sale, Toast.LENGTH_SHORT);
    }
  }

  private void addCheckedId(int id) {
    // Adds to the current mode's list, so the two selections never mix.
    if (editMode) {
      editCheckedIds.add(id);
    } else {
      normalCheckedIds.add(id);
    }
  }

  private void removeCheckedId(int id) {
    if (editMode) {
      editCheckedIds.remove(Integer.valueOf(id));
    } else {
      normalCheckedIds.remove(Integer.valueOf(id));
    }
  }

  private void openHouseDetail(BaseHouse item) {
    Intent intent = new Intent(context, HouseDetailActivity.class);
    intent.putExtra("houseId", item.getHouse_id());
    context.startActivity(intent);
  }

  /**
   * Clears only the compare selection; checkedIds and the rows are not refreshed.
   */
  public void clearNormalChecked() {
    normalCheckedIds.clear();
  }

  /**
   * Clears the delete selection and the visible checks but keeps normalCheckedIds.
   */
  public void clearAllChecked() {
    editCheckedIds.clear();
    checkedIds.clear();
    notifyDataSetChanged();
  }

  /**
   * Drops the ids from all three selections without notifying; the house list itself is not
   * changed.
   */
  public void removeIds(List<Integer> list) {
    checkedIds.removeAll(list);
    editCheckedIds.removeAll(list);
    normalCheckedIds.removeAll(list);
  }

  /**
   * Returns the live list, so later taps change what the caller holds.
   */
  public List<Integer> getNormalCheckedIds() {
    return normalCheckedIds;
  }

  public List<Integer> getEditCheckedIds() {
    return editCheckedIds;
  }

  @Override
  public int getItemCount() {
    return houses.size();
  }

  public List<BaseHouse> getHouses() {
    return houses;
  }

  public BaseHouse getHouse(int position) {
    return houses.get(position);
  }

  /**
   * Puts every loaded house into both the delete selection and the visible checks; 5 houses give 5
   * ids in each.
   */
  public void checkAll() {
    editCheckedIds.clear();
    checkedIds.clear();
    for (BaseHouse house : houses) {
      editCheckedIds.add(house.getHouse_id());
      checkedIds.add(house.getHouse_id());
    }
    notifyDataSetChanged();
  }


  public void setHouses(List<BaseHouse> houses) {
    // Copies the given houses into the adapter's own list; null is treated as empty.
    this.houses.clear();
    if (houses != null) {
      this.houses.addAll(houses);
    }
    notifyDataSetChanged();
  }

  public void setEditMode(boolean editMode) {
    // Does nothing when the mode is unchanged. Otherwise checkedIds is rebuilt from the new mode's
    // list, so each mode gets back the selection it had.
    if (this.editMode == editMode) {
      return;
    }
    this.editMode = editMode;
    checkedIds.clear();
    if (this.editMode) {
      checkedIds.addAll(editCheckedIds);
    } else {
      checkedIds.addAll(normalCheckedIds);
    }
    notifyDataSetChanged();
  }

  public void setSelectionListener(HouseCompareListAdapter.SelectionListener selectionListener) {
    listener = selectionListener;
  }

  private boolean isAllChecked() {
    for (BaseHouse house : houses) {
      if (!editCheckedIds.contains(house.getHouse_id())) {
        return false;
      }
    }
    return true;
  }

  public interface SelectionListener {
    /**
     * rightEntry is the adapter's editMode, and checkedNum is the size of checkedIds.
     */
    void onSelectionChanged(boolean rightEntry, int checkedNum);
  }

  public class HouseViewHolder extends RecyclerView.ViewHolder {
    TextView addressText;
    TextView nameText;
    TextView typeText;
    TextView priceText;
    TextView sizeText;
    TextView hadSaleText;
    TextView totalCostSaveText;
    ImageView coverImage;
    TextView exquisiteText;
    TextView subwayText;
    TextView prospectText;
    TextView freeTaxText;
    TextView entrustText;
    TextView hasKeyText;
    View costSaveLayout;
    View iconSelect;
    View houseLayout;
    View divider;

    public HouseViewHolder(View view) {
      super(view);
      coverImage = (ImageView) view.findViewById(R.id.iv_house);
      nameText = (TextView) view.findViewById(R.id.tv_name);
      priceText = (TextView) view.findViewById(R.id.tv_price);
      sizeText = (TextView) view.findViewById(R.id.tv_size);
      typeText = (TextView) view.findViewById(R.id.tv_type);
      exquisiteText = (TextView) view.findViewById(R.id.tv_exquisite);
      prospectText = (TextView) view.findViewById(R.id.tv_prospect);
      entrustText = (TextView) view.findViewById(R.id.tv_entrust);
      addressText = (TextView) view.findViewById(R.id.tv_address);
      freeTaxText = (TextView) view.findViewById(R.id.tv_free_tax);
      subwayText = (TextView) view.findViewById(R.id.tv_subway_station);
      hasKeyText = (TextView) view.findViewById(R.id.tv_has_key);
      hadSaleText = (TextView) view.findViewById(R.id.had_sale);
      iconSelect = view.findViewById(R.id.icon_select);
      houseLayout = view.findViewById(R.id.house_layout);
      totalCostSaveText = (TextView) view.findViewById(R.id.total_cost_save);
      costSaveLayout = view.findViewById(R.id.cost_save_layout);
      divider = view.findViewById(R.id.divider);
    }
  }
}
