/*
 * Shows two grids of tappable options, rooms and area, filled from MenuData passed in the
 * arguments, with earlier choices preselected. The choices are kept in maps keyed by MenuItem
 * value. The toggle methods change those maps and refresh the Next button, and the adapter reads
 * them on each redraw to colour every cell. Next stays disabled until both grids have at least one
 * choice. It then sends rooms joined by commas and area joined by "|" to the hosting
 * PostHouseDemandActivity under the step name "second". onCreate must run before initViews,
 * because it creates the maps and cell sizes.
 */
package com.peldavik.house.secondhouse;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.menu.MenuData;
import com.peldavik.base.ui.view.menu.MenuItem;
import com.peldavik.base.util.DisplayUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Instrumented
public class PostHouseDemandSecondFragment extends Fragment {
  /**
   * Keyed by MenuItem value, so duplicates collapse. Toggling caps each map at three, and
   * isSelectionIncomplete requires each map to be non-empty before Next is enabled.
   */
  protected Map<String, MenuItem> roomsSelected;
  protected Map<String, MenuItem> areaSelected;

  private View rootView;
  private OptionAdapter roomsAdapter;
  private OptionAdapter areaAdapter;

  /**
   * Cell height is 40dp. Cell width is the screen width minus 72dp, divided by three; for example,
   * (1080 - 216) / 3 = 288px when 72dp converts to 216px.
   */
  protected int itemHeight;
  protected int itemWidth;
  private View nextButton;

  /**
   * roomsSelected is a comma-separated list of values. areaSelected is compared whole against each
   * area value. Either data object may be null.
   */
  public static PostHouseDemandSecondFragment newInstance(String roomsSelected, String areaSelected,
      MenuData roomsData, MenuData areaData) {
    Bundle args = new Bundle();
    args.putString("rooms", roomsSelected);
    args.putString("area", areaSelected);
    args.putSerializable("rooms_data", roomsData);
    args.putSerializable("area_data", areaData);

    PostHouseDemandSecondFragment fragment = new PostHouseDemandSecondFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    roomsSelected = new HashMap<>();
    areaSelected = new HashMap<>();

    itemHeight = DisplayUtil.dp2px(this.getContext(), 40);
    itemWidth = (DisplayUtil.getScreenWidth(this.getContext()) - DisplayUtil.dp2px(this.getContext(), 72)) / 3;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The inflated view is cached, so initViews runs once and a view created again gets the same
    // tree.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_post_house_demand_second, null);
      initViews();
    }
    return rootView;
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    VdsAgent.onFragmentHiddenChanged(this, hidden);
  }

  @Override
  public void onPause() {
    super.onPause();
    VdsAgent.onFragmentPause(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    VdsAgent.onFragmentResume(this);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
  }

  private void loadRoomItems(List<MenuItem> items) {
    // An empty or missing argument skips preselection. "2,3" preselects the items whose value is
    // "2" or "3".
    String selectedRooms = getArguments().getString("rooms", null);
    if (StringUtils.isNotEmpty(selectedRooms)) {
      List<String> rooms = Arrays.asList(selectedRooms.split(","));
      for (MenuItem item : items) {
        if (rooms.contains(item.getValue())) {
          roomsSelected.put(item.getValue(), item);
        }
      }
    }

    roomsAdapter.setItems(items);
  }

  private void initViews() {
    GridView gvRooms = (GridView) rootView.findViewById(R.id.room_grid_view);
    roomsAdapter = new OptionAdapter(getContext(), "rooms", item -> {
      toggleRooms(item);
    });
    gvRooms.setAdapter(roomsAdapter);

    MenuData roomsData = (MenuData) getArguments().getSerializable("rooms_data");
    if (roomsData != null) {
      loadRoomItems(roomsData.getItems());
    }

    GridView gvArea = (GridView) rootView.findViewById(R.id.area_grid_view);
    areaAdapter = new OptionAdapter(getContext(), "area", item -> {
      toggleArea(item);
    });
    gvArea.setAdapter(areaAdapter);

    MenuData areaData = (MenuData) getArguments().getSerializable("area_data");
    if (areaData != null) {
      loadAreaItems(areaData.getItems());
    }

    nextButton = rootView.findViewById(R.id.btn_next);
    nextButton.setOnClickListener(this::onNextClick);
    // Sets the initial button state from the preselection. With no preselected rooms or areas,
    // Next starts disabled.
    if (isSelectionIncomplete()) {
      nextButton.setEnabled(false);
    } else {
      nextButton.setEnabled(true);
    }
  }

  /**
   * The area argument is not split. The loop marks only the first item whose value equals the
   * whole string, so at most one area is preselected. For example, "x" matches value "x", while
   * "x|y" matches only an item whose value is exactly "x|y".
   */
  private void loadAreaItems(List<MenuItem> items) {
    String selectedAreas = getArguments().getString("area", null);
    if (StringUtils.isNotEmpty(selectedAreas)) {
      for (MenuItem item : items) {
        if (item.getValue().equals(selectedAreas)) {
          areaSelected.put(item.getValue(), item);
          break;
        }
      }
    }

    areaAdapter.setItems(items);
  }

  final void onNextClick(View v) {
    submitSelection();
  }

  private void submitSelection() {
    // Outside PostHouseDemandActivity the click does nothing.
    if (getActivity() instanceof PostHouseDemandActivity) {
      PostHouseDemandActivity activity = (PostHouseDemandActivity) getActivity();
      activity.onStepSaved("second", collectSelection());
    }
  }

  /**
   * A selected value is removed. A new one is added only while fewer than three are selected; at
   * three, a toast is shown and the method returns before redrawing or touching the button,
   * because nothing changed.
   */
  private void toggleArea(MenuItem item) {
    if (areaSelected.keySet().contains(item.getValue())) {
      areaSelected.remove(item.getValue());
    } else {
      if (areaSelected.size() >= 3) {
        ToastUtils.show(getContext(), R.string.icon_error, R.string.only_select_three_hint, 0);
        return;
      } else {
        areaSelected.put(item.getValue(), item);
      }
    }
    areaAdapter.notifyDataSetChanged();
    // Re-checked after every change, so removing the last area or room disables Next again.
    if (isSelectionIncomplete()) {
      nextButton.setEnabled(false);
    } else {
      nextButton.setEnabled(true);
    }
  }

  /**
   * Same rules as toggleArea, applied to the rooms map and adapter.
   */
  private void toggleRooms(MenuItem item) {
    if (roomsSelected.keySet().contains(item.getValue())) {
      roomsSelected.remove(item.getValue());
    } else {
      if (roomsSelected.size() >= 3) {
        ToastUtils.show(getContext(), R.string.icon_error, R.string.only_select_three_hint, 0);
        return;
      } else {
        roomsSelected.put(item.getValue(), item);
      }
    }
    roomsAdapter.notifyDataSetChanged();
    if (isSelectionIncomplete()) {
      nextButton.setEnabled(false);
    } else {
      nextButton.setEnabled(true);
    }
  }

  private boolean isSelectionIncomplete() {
    // True when either grid has no selection, and then Next is disabled.
    return roomsSelected.size() == 0 || areaSelected.size() == 0;
  }

  /**
   * Builds {"rooms": ..., "area": ...}. Rooms are joined with commas and areas with "|", for
   * example "2,3" and "50|80". The order follows HashMap iteration, and an empty map gives "".
   */
  protected Map<String, String> collectSelection() {
    Map<String, String> selected = new HashMap<>();

    StringBuilder valueBuilder = new StringBuilder();
    Collection<MenuItem> items = roomsSelected.values();
    List<MenuItem> itemList = new ArrayList<>(items);
    final int count = itemList.size();
    for (int i = 0; i < count; i++) {
      MenuItem item = itemList.get(i);
      valueBuilder.append(item.getValue());
      if (i != count - 1) {
        valueBuilder.append(",");
      }
    }
    selected.put("rooms", valueBuilder.toString());

    valueBuilder = new StringBuilder();
    items = areaSelected.values();
    itemList = new ArrayList<>(items);
    final int areaCount = itemList.size();
    for (int i = 0; i < areaCount; i++) {
      MenuItem item = itemList.get(i);
      valueBuilder.append(item.getValue());
      if (i != areaCount - 1) {
        // Areas use "|" as the separator, unlike rooms.
        valueBuilder.append("|");
      }
    }
    selected.put("area", valueBuilder.toString());

    return selected;
  }

  /**
   * A null type becomes "rooms", and any type other than "rooms" reads areaSelected.
   */
  class OptionAdapter extends BaseAdapter {
    private final ItemSelectListener listener;
    private final Context context;
    private final String type;
    private List<MenuItem> items;

    public OptionAdapter(Context context, String type, ItemSelectListener l) {
      this.context = context;
      this.type = (type == null) ? "rooms" : type;
      this.listener = l;
      this.items = new ArrayList<>();
    }

    /**
     * The items are copied into the adapter's own list. A null list clears the grid.
     */
    public void setItems(List<MenuItem> items) {
      this.items.clear();
      if (items != null) {
        this.items.addAll(items);
      }
      notifyDataSetChanged();
    }

    @Override
    public int getCount() {
      return items.size();
    }

    @Override
    public Object getItem(int position) {
      return getMenuItem(position);
    }

    public MenuItem getMenuItem(int position) {
      return items.get(position);
    }

    @Override
    public long getItemId(int position) {
      // Every position reports id 0.
      return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
      FrameLayout parentLayout = new FrameLayout(context);
      AbsListView.LayoutParams parentParams = new AbsListView.LayoutParams(
          AbsListView.LayoutParams.WRAP_CONTENT,
          AbsListView.LayoutParams.WRAP_CONTENT
      );
      parentLayout.setLayoutParams(parentParams);

      TextView tv = new FontTextView(context);
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(itemWidth, itemHeight);
      layoutParams.topMargin = DisplayUtil.dp2px(context, 10);
      layoutParams.bottomMargin = DisplayUtil.dp2px(context, 10);
      // Every third cell (positions 2, 5, 8, …) has no right margin, which fits three columns per
      // row.
      if ((position + 1) % 3 != 0) {
        layoutParams.rightMargin = DisplayUtil.dp2px(context, 20);
      }
      tv.setLayoutParams(layoutParams);

      tv.setGravity(Gravity.CENTER);
      final MenuItem item = getMenuItem(position);
      tv.setTextSize(13);
      boolean selected;
      if (type.equals("rooms")) {
        selected = roomsSelected.keySet().contains(item.getValue());
      } else {
        selected = areaSelected.keySet().contains(item.getValue());
      }

      if (selected) {
        tv.setTextColor(context.getResources().getColor(R.color.theme_green));
        tv.setBackgroundResource(R.drawable.menu_item_bg_selected);
      } else {
        tv.setTextColor(context.getResources().getColor(R.color.main_font));
        tv.setBackgroundResource(R.drawable.menu_item_bg_normal);
      }

      tv.setText(item.getName());
      // The click captures this cell's item, so the listener receives the tapped MenuItem.
      tv.setOnClickListener(v -> notifyItemClicked(item, v));

      parentLayout.addView(tv);
      return parentLayout;
    }

    /**
     * With no listener the click is ignored. clickedView is not used.
     */
    final void notifyItemClicked(MenuItem item, View clickedView) {
      if (listener != null) {
        listener.onItemSelected(item);
      }
    }
  }

  private interface ItemSelectListener {
    void onItemSelected(MenuItem item);
  }
}
