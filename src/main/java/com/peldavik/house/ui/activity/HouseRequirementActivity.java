/*
 * Builds a house-demand filter screen in code: a two-column district/business wheel, one grid
 * section per menu group, a requirement text box and a search/reset bar, all appended to
 * menuContainer in that order. Menu data is parsed from a JSON string with Gson in loadMenus, and
 * the picker options and grid sections are built from that parsed list. Taps on grid items and the
 * reset button update the shared selections map of menu id to item id. On search, onClick adds
 * district, business and content to that map and sends it to searchDemands. fetchDemandData runs
 * last in onCreate and shares responseCallback with every search, while applyDemand maps a Demand
 * back onto the grids and picker.
 */
package com.peldavik.house.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.peldavik.cordovaplugin.view.model.OptionItem;
import com.peldavik.house.R;
import com.peldavik.house.api.ApiClient;
import com.peldavik.house.api.ResponseCallback;
import com.peldavik.house.data.ApiUrls;
import com.peldavik.house.model.Demand;
import com.peldavik.house.model.MenuInfo;
import com.peldavik.house.net.RequestExecutor;
import com.peldavik.house.ui.component.adapter.MenuGridAdapter;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.ui.view.NavigationView;
import com.peldavik.base.ui.view.NoScrollGridView;
import com.peldavik.house.ui.view.pickerview.view.WheelOptions;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房源需求筛选页面: 区域/商圈选择器, 分组菜单选择以及需求描述输入
 * 每个区域下面的商圈列表中第一个为不限, 区域列表第一个为 [区域不限-商圈不限]
 */
public class HouseRequirementActivity extends AppCompatActivity implements
    View.OnClickListener, AdapterView.OnItemClickListener, NavigationView.OnNavigationListener {

  private NavigationView navigationView;  //导航栏
  private LinearLayout menuContainer; //菜单整体的容器
  private LinearLayout pickerContainer; // 区域/商圈选择

  private List<MenuInfo> menuInfos; //菜单
  private Map<String, MenuInfo> menuById;   //菜单id-MenuInfo
  private WheelOptions picker;  //区域/商圈
  //区域和商圈
  private ArrayList<OptionItem> districtItems = new ArrayList<OptionItem>();
  /**
   * Runs parallel to districtItems: businessItems.get(i) holds the business options of
   * districtItems.get(i); both are filled once in buildPickerOptions and read by the same index in
   * onClick and applyDemand.
   */
  private ArrayList<ArrayList<OptionItem>> businessItems = new ArrayList<ArrayList<OptionItem>>();
  /**
   * Holds 10dp converted to pixels; it is set in onCreate before any section is built, because
   * every section uses it for padding, grid spacing and margins.
   */
  private int padding;  //10dp
  private EditText contentInput;
  private Button searchButton;
  private FontTextView resetButton;
  /**
   * Each key is a menu id, which is also the tag of its grid, and each value is the chosen item
   * id; a missing key means nothing is chosen in that menu. On search, the keys district, business
   * and content are added.
   */
  protected Map<String, String> selections; //选择的menu<菜单id, item id>
  /**
   * This single callback is shared by the initial demand fetch and by every search request.
   */
  private ResponseCallback responseCallback = new HouseRequirementCallback(this);  //回调

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_house_requirement);
    StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.color_primary));
    padding = DensityUtil.toPx(10);   //padding 10dp
    selections = new HashMap<String, String>(); //界面选择的menu
    // Order matters: padding and selections must exist before sections are built, and initViews
    // creates the picker that loadMenus fills.
    initViews();
    loadMenus();  //加载Menu数据
    fetchDemandData();  // 从网络端获取数据
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * @param districts 区域，[区域1, 区域2, 区域3]
   * @param businesses 商圈, [[商圈1, 商圈2], [商圈2-A, 商圈2-B]]
   */
  public void setPickerData(ArrayList<OptionItem> districts,
      ArrayList<ArrayList<OptionItem>> businesses) {
    //区域和商圈的两列 数据设置
    picker.setPicker(districts, businesses, null, true);
  }

  public void initNavigation() {
    navigationView = (NavigationView) findViewById(R.id.navigation_view);
    navigationView.setOnNavigationListener(this);
  }

  /**
   * 初始化组建
   */
  private void initViews() {
    initNavigation();
    menuContainer = (LinearLayout) findViewById(R.id.menu_container);
    pickerContainer = (LinearLayout) findViewById(R.id.picker_container);
    // The wheel is created inside pickerContainer here and filled later by buildPickerOptions, so
    // initViews must run before loadMenus.
    picker = new WheelOptions<>(pickerContainer);
  }

  //加载Menus
  private void loadMenus() {
    // The menu JSON comes from a string supplied by ApiUrls, not from a request; its data array
    // becomes menuInfos.
    String response = ApiUrls.getMenuJson();
    JSONArray jsonArray = null;
    try {
      jsonArray = new JSONObject(response).getJSONArray("data");
      Gson gson = new Gson();
      // MenuInfoListType supplies the generic Type that Gson needs to build a list of MenuInfo.
      Type type = new MenuInfoListType(this).getType();
      menuInfos = gson.fromJson(jsonArray.toString(), type);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    //选择器数据
    buildPickerOptions();

    //中间的menu
    buildMenuMap();

    //编辑区域
    addContentSection();

    //底部的搜索按钮
    addBottomButtons();
  }

  /**
   * Builds the grid sections in display order: menus 1 and 2 first, then the children of menu 3,
   * skipping any whose id is feature. Menu 0 feeds the picker instead. Example: if the children of
   * menu 3 are [rooms, feature, direction], sections are made for menu 1, menu 2, rooms and
   * direction.
   */
  private void buildMenuMap() {
    menuById = new HashMap<String, MenuInfo>(); //id-MenuInfo
    //第4个菜单的子菜单, 前面再插入第2和第3个菜单, 跳过id为"feature"的菜单
    List<MenuInfo> subMenuInfoList = menuInfos.get(3).getChildren();
    // Menu 2 is inserted at index 0 before menu 1 is, which leaves menu 1 first; both go into the
    // list returned by getChildren of menu 3.
    subMenuInfoList.add(0, menuInfos.get(2));
    subMenuInfoList.add(0, menuInfos.get(1));
    // The size is read after the two insertions so the loop covers them.
    int size = subMenuInfoList.size();
    for (int i = 0; i < size; i++) {
      if (!subMenuInfoList.get(i).getId().equals("feature")) {
        menuById.put(subMenuInfoList.get(i).getId(), subMenuInfoList.get(i));
        addMenuSection(subMenuInfoList.get(i));
      }
    }
  }

  /**
   * Each section is a vertical LinearLayout holding a title, a four-column grid and a 1px divider,
   * and it is appended to menuContainer after the sections already there.
   */
  private void addMenuSection(MenuInfo menuInfo) {
    LinearLayout menuSection = new LinearLayout(this);
    menuSection.setOrientation(LinearLayout.VERTICAL);
    menuSection.setPadding(padding, padding, padding, padding);//padding 10dp
    menuSection.setLayoutParams(
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT));
    addMenuTitle(menuInfo, menuSection);
    addMenuGrid(menuInfo, menuSection);
    addMenuDivider(menuInfo, menuSection);
    menuContainer.addView(menuSection);
  }

  private void addMenuTitle(MenuInfo menuInfo, LinearLayout menuSection) {
    //标题
    TextView textView = new FontTextView(this);
    textView.setText(menuInfo.getName());
    textView.setTextSize(16);
    textView.setTextColor(getResources().getColor(R.color.color_black));
    textView.setLayoutParams(
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT));
    menuSection.addView(textView);
  }

  private void addContentSection() {
    LinearLayout menuSection = new LinearLayout(this);
    menuSection.setOrientation(LinearLayout.VERTICAL);
    menuSection.setPadding(padding, padding, padding, padding);
    menuSection.setLayoutParams(
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT));
    // contentInput is kept in a field because the search reads it and the reset clears it.
    addHeader(menuSection);
    addContentInput(menuSection);
    menuContainer.addView(menuSection);
  }

  private void addHeader(LinearLayout menuSection) {
    TextView textView = new FontTextView(this);
    textView.setText(R.string.label_requirement);
    textView.setTextSize(16);
    textView.setTextColor(getResources().getColor(R.color.color_black));
    textView.setLayoutParams(
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT));
    menuSection.addView(textView);
  }

  private void addContentInput(LinearLayout menuSection) {
    contentInput = new EditText(HouseRequirementActivity.this);
    contentInput.setTextColor(getResources().getColor(R.color.color_black));
    contentInput.setHintTextColor(getResources().getColor(R.color.color_grey));
    contentInput.setTextSize(13);
    contentInput.setPadding(padding, padding, padding, padding);
    LinearLayout.LayoutParams numlayoutParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    numlayoutParams.topMargin = padding;
    contentInput.setLayoutParams(numlayoutParams);
    // A 60dp minimum height with top-left gravity makes the hint and typed text start in the upper
    // corner of a taller box.
    contentInput.setMinHeight(DensityUtil.toPx(60));
    contentInput.setHint(R.string.hint_requirement);
    contentInput.setGravity(Gravity.TOP | Gravity.LEFT);
    contentInput.setBackgroundResource(R.drawable.edit_bg);
    menuSection.addView(contentInput);
  }

  private void addBottomButtons() {
    // The bottom bar is 64dp tall, with the search button centered in it.
    int height = DensityUtil.toPx(64);
    RelativeLayout menuSection = new RelativeLayout(this);
    menuSection.setLayoutParams(
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));

    searchButton = new Button(this);
    // This id lets the reset label be placed RIGHT_OF the search button inside the RelativeLayout.
    searchButton.setId(R.id.action_search);
    searchButton.setBackgroundResource(R.drawable.nav_btn_bg);
    searchButton.setOnClickListener(this);
    int searchHeight = getResources().getDimensionPixelSize(R.dimen.search_height);
    // The width is 300 raw pixels, not converted from dp, while the height comes from a dimension
    // resource.
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(300, searchHeight);
    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    searchButton.setLayoutParams(layoutParams);
    searchButton.setText(R.string.label_search);
    searchButton.setTextSize(14);
    searchButton.setPadding(0, 0, 0, 0);
    searchButton.setTextColor(Color.WHITE);
    searchButton.setGravity(Gravity.CENTER);
    menuSection.addView(searchButton);

    int resetPadding = DensityUtil.toPx(15);
    resetButton = new FontTextView(this);
    resetButton.setText(R.string.label_reset);
    resetButton.setTextSize(12);
    resetButton.setPadding(resetPadding, resetPadding, resetPadding, resetPadding);
    resetButton.setTextColor(getResources().getColor(R.color.color_grey));


    RelativeLayout.LayoutParams layoutParamsReset =
        new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
    layoutParamsReset.addRule(RelativeLayout.RIGHT_OF, R.id.action_search);
    layoutParamsReset.addRule(RelativeLayout.CENTER_VERTICAL);
    resetButton.setLayoutParams(layoutParamsReset);
    resetButton.setOnClickListener(this);
    menuSection.addView(resetButton);
    // The bar is added last, so it sits below the requirement section.
    menuContainer.addView(menuSection);
  }

  /**
   * 菜单分组底部的分割线
   */
  private void addMenuDivider(MenuInfo menuInfo, LinearLayout menuSection) {
    View divider = new View(this);
    LinearLayout.LayoutParams params =
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
    divider.setBackgroundResource(R.color.bg_color_hollow);
    divider.setLayoutParams(params);
    menuSection.addView(divider);
  }

  private void addMenuGrid(MenuInfo menuInfo, LinearLayout menuSection) {
    NoScrollGridView menuGrid = new NoScrollGridView(this);
    // A transparent selector is used because item colors are set by hand in onItemClick,
    // highlightTag and the reset.
    menuGrid.setSelector(new ColorDrawable(0)); // 消除点击item自带的选中背景
    menuGrid.setNumColumns(4);
    // The menu id stored as the tag is the selections key read in onItemClick, and highlightTag
    // uses it to find this grid with findViewWithTag.
    menuGrid.setTag(menuInfo.getId());
    menuGrid.setHorizontalSpacing(padding);
    menuGrid.setVerticalSpacing(padding);
    menuGrid.setAdapter(new MenuGridAdapter(HouseRequirementActivity.this, menuInfo.getChildren(), null));
    LinearLayout.LayoutParams numlayoutParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    numlayoutParams.topMargin = padding;
    numlayoutParams.bottomMargin = padding;
    menuGrid.setLayoutParams(numlayoutParams);
    // Every grid shares this activity as its listener, and the grids are told apart by their tags.
    menuGrid.setOnItemClickListener(this);
    menuSection.addView(menuGrid);
  }

  /**
   * 所有的按钮点击事件
   * 包括搜索按钮,重置按钮...
   */
  @Override public void onClick(View view) {
    if (view.equals(searchButton)) {
      // indexes[0] is the district row and indexes[1] is the business row. A district with an
      // empty business list sends an empty business id. Example: rows (2, 0) select the second
      // real district and its 不限 row, so business is sent as an empty key.
      int[] indexes = picker.getCurrentItems();
      //区域
      String districtId = districtItems.get(indexes[0]).getKey();
      //商圈
      String businessId = businessItems.get(indexes[0]).isEmpty() ? ""
          : businessItems.get(indexes[0]).get(indexes[1]).getKey();
      //选中的区域和商圈
      selections.put("district", districtId);
      selections.put("business", businessId);
      String content = contentInput.getText().toString().trim();
      selections.put("content", content);
      // The request carries every grid choice together with district, business and content.
      RequestExecutor.execute(ApiClient.getInstance().searchDemands(selections), responseCallback);
    } else if (view.equals(resetButton)) {
      // Every existing key is kept with an empty value. Each stored item id is used to find its
      // view and restore the unselected styling.
      Set<String> keys = selections.keySet();
      Map<String, String> newSelections = new HashMap<String, String>();

      for (String key : keys) {
        //key-id  --> value-""
        newSelections.put(key, "");
        //id--value
        String value = selections.get(key);
        if (null == value) {
          // A null value ends the whole reset at once, before the picker, the map and the input
          // are changed.
          return;
        }
        //选定之前id的item  --> 不选中的item的色值  background
        View menuTag = menuContainer.findViewWithTag(value);
        // When no view has the stored value as its tag, findViewWithTag gives null and that value
        // is skipped.
        if (menuTag != null) {
          ((TextView) menuTag).setTextColor(getResources().getColor(R.color.title_color));
          menuTag.setBackgroundResource(R.drawable.shape_corner_grey);
        }
      }
      //初始化picker的item
      picker.setCurrentItems(0, 0, 0);
      selections.clear();    //清除所有的select
      // Example: {price: p2, content: abc} becomes {price: "", content: ""}.
      selections.putAll(newSelections);  //填充新的key-value
      contentInput.setText("");
    }
  }

  /**
   * 将Demand的内容显示到菜单和选择器上
   */
  private void applyDemand(Demand demand) {
    // Each call changes a menu only when selections has no entry for that menu yet.
    highlightTag(demand.getAge(), "age");
    highlightTag(demand.getPrice(), "price");
    highlightTag(demand.getArea(), "area");
    highlightTag(demand.getRooms(), "rooms");
    highlightTag(demand.getDirection(), "direction");
    highlightTag(demand.getDecorating(), "decorating");
    String districtId = demand.getDistrict();
    String businessId = demand.getBusiness();
    // A value of -1 means not found; the business search runs only inside the matching district's
    // list.
    int districtIndex = -1;
    int businessIndex = -1;
    int districtCount = districtItems.size();
    for (int i = 0; i < districtCount; ++i) {
      if (districtItems.get(i).getKey().equals(districtId)) {
        //找到区域后, 再查找商圈的下标
        districtIndex = i;
        List<OptionItem> tmpBusinessList = businessItems.get(i);
        int businessCount = tmpBusinessList.size();
        for (int j = 0; j < businessCount; j++) {
          if (tmpBusinessList.get(j).getKey().equals(businessId)) {
            businessIndex = j;
            break;
          }
        }
        // The search stops at the first district whose key matches.
        break;
      }
    }
    // An unknown district leaves the picker unchanged, and a known district with an unmatched
    // business falls back to row 0. Example: a district at index 3 whose business is at index 2 of
    // its list gives setCurrentItems(3, 2, 0).
    if (districtIndex != -1) {
      if (businessIndex == -1) {
        businessIndex = 0;
      }
      //设置区域/商圈的下标
      picker.setCurrentItems(districtIndex, businessIndex, 0);
    }
  }

  /**
   * 指定menu下还没有选择时, 高亮对应的item并记录选择
   * @param id 需要高亮的item的id
   * @param tag 菜单的id
   */
  private void highlightTag(String id, String tag) {
    // An empty id changes nothing.
    if (StringUtils.isNotEmpty(id)) {

      View menuTag = menuContainer.findViewWithTag(tag);  //进入tag的menu
      String value = selections.get(tag);     //之前填充的Menu
      // Any existing value for this menu key blocks the highlight, including the empty string that
      // the reset stores.
      if (null != menuTag && null == value) {
        //高亮tag下选中的item-->id
        View itemTag = menuTag.findViewWithTag(id);
        if (itemTag != null && itemTag instanceof TextView) {
          // The choice is recorded only when the found view is a TextView, the same moment it is
          // styled as selected.
          selections.put(tag, id);
          //设置选中的item色值为 选中
          ((TextView) itemTag).setTextColor(getResources().getColor(R.color.color_primary));
          itemTag.setBackgroundResource(R.drawable.shape_corner_green);
        }
      }
    }
  }

  /**
   * 获取数据
   */
  private void fetchDemandData() {
    // The result goes to the same responseCallback that the search uses.
    RequestExecutor.execute(ApiClient.getInstance().getDemandList(), responseCallback);
  }

  /**
   * @param parent menugrid
   * @param view item
   * @param position item的下标
   * @param id item的id
   */
  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    //先将其他的item 变为不选中
    int childCount = parent.getChildCount();
    // parent is a grid from addMenuGrid, the only place this listener is set, so its tag is the
    // menu id. Every visible child is greyed before the tapped item is styled.
    for (int i = 0; i < childCount; i++) {
      // Grid children are cast to TextView, so the adapter must supply TextView items.
      TextView textView = (TextView) parent.getChildAt(i);
      if (null != textView) {
        textView.setTextColor(getResources().getColor(R.color.title_color));
        textView.setBackgroundResource(R.drawable.shape_corner_grey);
      }
    }

    ((TextView) view).setTextColor(getResources().getColor(R.color.color_primary));
    view.setBackgroundResource(R.drawable.shape_corner_green);
    MenuGridAdapter adapter = (MenuGridAdapter) parent.getAdapter();
    MenuInfo menuInfo = adapter.getMenuInfo(position);  //被选中的item
    String tag = (String) parent.getTag();
    //之前被选中的menuId
    String value = selections.get(tag);
    //再次点击,则反选
    if (value != null && value.equals(menuInfo.getId())) {
      selections.remove(tag);
      ((TextView) view).setTextColor(getResources().getColor(R.color.title_color));
      view.setBackgroundResource(R.drawable.shape_corner_grey);
    } else {
      ((TextView) view).setTextColor(getResources().getColor(R.color.color_primary));
      view.setBackgroundResource(R.drawable.shape_corner_green);
      Log.v("dev", "tag" + tag);
      selections.put(tag, menuInfo.getId());
    }
  }

  @Override public void onLeftClick() {
    onBackPressed();
  }

  private void buildPickerOptions() {
    //所有的区域/商圈
    List<MenuInfo> districtMenuInfoList = menuInfos.get(0).getChildren();
    int size = districtMenuInfoList.size();
    // The loop starts at -1 to put the 不限/不限 pair first, so district i of the menu ends up at
    // index i + 1. Example: A with children a1 and a2, plus B with none, gives districts [不限, A,
    // B] and businesses [[不限], [不限, a1, a2], []].
    for (int i = -1; i < size; ++i) {
      ArrayList<OptionItem> businessList = new ArrayList<OptionItem>();
      if (i == -1) {
        districtItems.add(getAllOptionItem());  //区域-不限
        businessList.add(getAllOptionItem());   //商圈-不限
        businessItems.add(businessList);
      } else {
        MenuInfo menuInfo = districtMenuInfoList.get(i);
        districtItems.add(new OptionItem(menuInfo));  //区域
        List<MenuInfo> businessMenuInfoList = menuInfo.getChildren();
        int businessSize = businessMenuInfoList.size();
        for (int j = 0; j < businessSize; j++) {
          // 不限 is prepended only when the district has at least one business, so a childless
          // district keeps an empty list.
          if (j == 0) {
            businessList.add(getAllOptionItem()); //商圈-不限
          }
          businessList.add(new OptionItem(businessMenuInfoList.get(j)));  //商圈
        }
        businessItems.add(businessList);
      }
    }
    //填充数据 : 区域里面包含商圈的数据
    setPickerData(districtItems, businessItems);
    // Wrapping is turned off so the lists stop at their first and last rows.
    picker.setCyclic(false);
  }

  @Override public void onRightClick() {

  }

  @Override public void onSearchViewClick() {
  }

  /**
   * The empty key marks 不限; onClick sends it as the district or business id.
   */
  @NonNull private OptionItem getAllOptionItem() {
    OptionItem allOptionItem = new OptionItem();
    allOptionItem.setKey("");
    allOptionItem.setText("不限");
    return allOptionItem;
  }
}
