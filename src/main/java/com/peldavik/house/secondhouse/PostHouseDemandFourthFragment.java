/*
 * Shows two grids of tappable options, one for decorating and one for direction, filled from
 * MenuData passed in the arguments, and marks previously chosen values as selected. Both
 * selections live in maps keyed by MenuItem value. The toggle methods write those maps, and the
 * adapter reads them on every redraw to pick each cell's colours. onCreate must run before the
 * view is built, because it creates the maps and cell sizes that initViews and the adapter use.
 * Tapping Next joins each selection into a comma-separated string and passes both to the hosting
 * PostHouseDemandActivity under the step name "fourth".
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
public class PostHouseDemandFourthFragment extends Fragment {
  /**
   * Keyed by MenuItem value, so selecting the same value twice keeps one entry. The limit of three
   * is checked only when toggling, not when preselecting from arguments.
   */
  protected Map<String, MenuItem> decoratingSelected;
  protected Map<String, MenuItem> directionSelected;
  private View rootView;
  private OptionAdapter decoratingAdapter;
  private OptionAdapter directionAdapter;
  /**
   * Cell height is 40dp. Cell width is the screen width minus 72dp, split into three columns; for
   * example, a 1080px screen where 72dp converts to 216px gives (1080 - 216) / 3 = 288px per cell.
   */
  protected int itemHeight;
  protected int itemWidth;

  /**
   * The selected strings are comma-separated MenuItem values, such as "a,b". Either data object
   * may be null, and its grid then stays empty.
   */
  public static PostHouseDemandFourthFragment newInstance(String directionSelected, String decoratingSelected,
      MenuData directionData, MenuData decoratingData) {
    Bundle arguments = new Bundle();
    arguments.putString("direction", directionSelected);
    arguments.putString("decorating", decoratingSelected);
    arguments.putSerializable("direction_data", directionData);
    arguments.putSerializable("decorating_data", decoratingData);

    PostHouseDemandFourthFragment fragment = new PostHouseDemandFourthFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    decoratingSelected = new HashMap<>();
    directionSelected = new HashMap<>();

    itemHeight = DisplayUtil.dp2px(this.getContext(), 40);
    itemWidth = (DisplayUtil.getScreenWidth(this.getContext()) - DisplayUtil.dp2px(this.getContext(), 72)) / 3;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The inflated view is cached, so when the view is created again the same tree is returned and
    // initViews runs only once; the selection maps and adapters are not rebuilt.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_post_house_demand_fourth, null);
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

  private void loadDecoratingItems(List<MenuItem> items) {
    // A missing or empty argument skips preselection, and every item is still shown. Splitting
    // "a,b" preselects the items whose value is "a" or "b"; values with no matching item are
    // ignored.
    String selectedDecorating = getArguments().getString("decorating", null);
    if (StringUtils.isNotEmpty(selectedDecorating)) {
      List<String> decoratings = Arrays.asList(selectedDecorating.split(","));
      for (MenuItem item : items) {
        if (decoratings.contains(item.getValue())) {
          decoratingSelected.put(item.getValue(), item);
        }
      }
    }

    // This has to run after the adapter exists, so initViews builds each adapter before loading
    // its items.
    decoratingAdapter.setItems(items);
  }

  private void initViews() {
    //  装修
    GridView gvDecorating = (GridView) rootView.findViewById(R.id.decorating_grid_view);
    // The grid cell's click is routed through the adapter to this lambda, which updates the
    // decorating map.
    decoratingAdapter = new OptionAdapter(getContext(), "decorating", item -> {
      toggleDecorating(item);
    });
    gvDecorating.setAdapter(decoratingAdapter);

    // A null or absent "decorating_data" argument leaves the decorating grid with no cells.
    MenuData decoratingData = (MenuData) getArguments().getSerializable("decorating_data");
    if (decoratingData != null) {
      loadDecoratingItems(decoratingData.getItems());
    }

    // 朝向
    GridView gvDirection = (GridView) rootView.findViewById(R.id.direction_grid_view);
    directionAdapter = new OptionAdapter(getContext(), "direction", item -> {
      toggleDirection(item);
    });
    gvDirection.setAdapter(directionAdapter);

    MenuData directionData = (MenuData) getArguments().getSerializable("direction_data");
    if (directionData != null) {
      loadDirectionItems(directionData.getItems());
    }

    rootView.findViewById(R.id.btn_next).setOnClickListener(this::onNextClick);
  }

  private void loadDirectionItems(List<MenuItem> items) {
    String selectedDirection = getArguments().getString("direction", null);
    if (StringUtils.isNotEmpty(selectedDirection)) {
      List<String> directions = Arrays.asList(selectedDirection.split(","));
      for (MenuItem item : items) {
        if (directions.contains(item.getValue())) {
          directionSelected.put(item.getValue(), item);
        }
      }
    }

    directionAdapter.setItems(items);
  }

  /**
   * Bound as a method reference in initViews. The View argument is not used.
   */
  final void onNextClick(View v) {
    submitSelection();
  }

  private void submitSelection() {
    // Outside PostHouseDemandActivity the click does nothing.
    if (getActivity() instanceof PostHouseDemandActivity) {
      PostHouseDemandActivity activity = (PostHouseDemandActivity) getActivity();
      activity.onStepSaved("fourth", collectSelection());
    }
  }

  /**
   * A selected value is removed. A new one is added only while fewer than three are selected;
   * otherwise a toast is shown and the method returns before the grid is redrawn, because nothing
   * changed.
   */
  private void toggleDirection(MenuItem item) {
    if (directionSelected.keySet().contains(item.getValue())) {
      directionSelected.remove(item.getValue());
    } else {
      if (directionSelected.size() >= 3) {
        ToastUtils.show(getContext(), R.string.icon_error, R.string.only_select_three_hint, 0);
        return;
      } else {
        directionSelected.put(item.getValue(), item);
      }
    }
    // The adapter rebuilds every cell from the maps, so this redraw is what makes the new state
    // visible.
    directionAdapter.notifyDataSetChanged();
  }

  /**
   * Same rules as toggleDirection, applied to the decorating map and adapter.
   */
  private void toggleDecorating(MenuItem item) {
    if (decoratingSelected.keySet().contains(item.getValue())) {
      decoratingSelected.remove(item.getValue());
    } else {
      if (decoratingSelected.size() >= 3) {
        ToastUtils.show(getContext(), R.string.icon_error, R.string.only_select_three_hint, 0);
        return;
      } else {
        decoratingSelected.put(item.getValue(), item);
      }
    }
    decoratingAdapter.notifyDataSetChanged();
  }

  /**
   * Builds {"decorating": ..., "direction": ...} with the values joined by commas. The order
   * follows HashMap iteration, not tap order; for example, a selection of a and b may give "a,b"
   * or "b,a". An empty selection gives "".
   */
  protected Map<String, String> collectSelection() {
    Map<String, String> selected = new HashMap<>();

    StringBuilder valueBuilder = new StringBuilder();
    Collection<MenuItem> items = decoratingSelected.values();
    List<MenuItem> itemList = new ArrayList<>(items);
    final int count = itemList.size();
    for (int i = 0; i < count; i++) {
      MenuItem item = itemList.get(i);
      valueBuilder.append(item.getValue());
      // The comma goes after every element except the last, so the string has no trailing
      // separator.
      if (i != count - 1) {
        valueBuilder.append(",");
      }
    }
    selected.put("decorating", valueBuilder.toString());

    items = directionSelected.values();
    itemList = new ArrayList<>(items);
    valueBuilder = new StringBuilder();
    final int directionCount = itemList.size();
    for (int i = 0; i < directionCount; i++) {
      MenuItem item = itemList.get(i);
      valueBuilder.append(item.getValue());
      if (i != directionCount - 1) {
        valueBuilder.append(",");
      }
    }
    selected.put("direction", valueBuilder.toString());

    return selected;
  }

  /**
   * The type decides which selection map getView checks. A null type becomes "direction", and any
   * type other than "decorating" reads directionSelected.
   */
  class OptionAdapter extends BaseAdapter {
    private final ItemSelectListener listener;
    private final Context context;
    private final String type;
    private List<MenuItem> items;

    public OptionAdapter(Context context, String type, ItemSelectListener listener) {
      this.context = context;
      this.type = (type == null) ? "direction" : type;
      this.listener = listener;
      this.items = new ArrayList<>();
    }

    /**
     * The given items are copied into the adapter's own list, so later changes to the passed list
     * do not change the grid. A null list clears the grid.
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
      // Leaves out the right margin on every third position (2, 5, 8, …), which matches a
      // three-column grid; positions 0 and 1 get 20dp, position 2 gets none.
      if ((position + 1) % 3 != 0) {
        layoutParams.rightMargin = DisplayUtil.dp2px(context, 20);
      }
      tv.setLayoutParams(layoutParams);

      tv.setGravity(Gravity.CENTER);
      final MenuItem item = getMenuItem(position);
      tv.setTextSize(13);
      boolean selected;
      if (type.equals("decorating")) {
        selected = decoratingSelected.keySet().contains(item.getValue());
      } else {
        selected = directionSelected.keySet().contains(item.getValue());
      }

      if (selected) {
        tv.setTextColor(context.getResources().getColor(R.color.theme_green));
        tv.setBackgroundResource(R.drawable.menu_item_bg_selected);
      } else {
        tv.setTextColor(context.getResources().getColor(R.color.main_font));
        tv.setBackgroundResource(R.drawable.menu_item_bg_normal);
      }

      tv.setText(item.getName());
      // The click captures this position's item, so the listener gets the tapped MenuItem rather
      // than a position.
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
