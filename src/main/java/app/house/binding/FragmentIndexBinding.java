/*
 * Binds the fragment_index layout, a LinearLayout root, into one object with thirty-nine public
 * final view fields. The layout includes a scroll view, a banner, tabs and a pager, radio groups,
 * recycler views and four included sections. Both inflate methods go through bind, which looks up
 * each id in a fixed order. As soon as each included section's root is found, bind hands it to
 * that section's own binding class. The object is built only when every lookup succeeds; the first
 * missing view stops the walk and becomes a NullPointerException naming its id, so later ids are
 * never checked.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.viewpager.NoScrollViewPager;
import com.peldavik.common.view.widget.FixSlidingConflictScrollView;
import com.peldavik.house.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public final class FragmentIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * This field is typed as the included section's binding rather than as a View, so callers reach
   * that section's children through it. The same holds for monthInfoLayout, nearCommunityLayout
   * and netErrorLayout.
   */
  @NonNull
  public final IndexFuncIconBinding funcIconLayout;

  /**
   * Like every view field here, it is final and assigned only from a lookup that bind has already
   * checked for null, so callers need no null checks.
   */
  @NonNull
  public final LinearLayout hotBuildingList;

  @NonNull
  public final LinearLayout hotHouseList;

  @NonNull
  public final LinearLayout indexHotRecommendLayout;

  @NonNull
  public final LinearLayout llBaike;

  @NonNull
  public final LinearLayout llBaikeList;

  @NonNull
  public final LinearLayout llDiary;

  @NonNull
  public final LinearLayout llKnowledge;

  @NonNull
  public final LinearLayout llNewHouseSubject;

  @NonNull
  public final LinearLayout llSecondHouseProject;

  @NonNull
  public final IndexMonthInfoBinding monthInfoLayout;

  @NonNull
  public final IndexNearCommunityBinding nearCommunityLayout;

  @NonNull
  public final NetConnectErrorLayoutBinding netErrorLayout;

  /**
   * Each of the four RadioButton fields is looked up directly from the root by its own id,
   * independently of the two RadioGroup fields.
   */
  @NonNull
  public final RadioButton rbBaike;

  @NonNull
  public final RadioButton rbDiary;

  @NonNull
  public final RadioButton _rbTab3;

  @NonNull
  public final RadioButton _rbTab4;

  /**
   * The leading underscore appears in both the field name and its resource id,
   * R.id._refreshLayout.
   */
  @NonNull
  public final PtrFrameLayout _refreshLayout;

  @NonNull
  public final RadioGroup rgHotRecommendHouse;

  @NonNull
  public final RadioGroup rgKnowledge;

  @NonNull
  public final RelativeLayout rlGoodHouse;

  /**
   * rlHotBuilding and rlHotHouse are LinearLayouts, while rlGoodHouse, rlQuickSale and
   * rlReducePrice are RelativeLayouts, so the rl prefix does not tell the type.
   */
  @NonNull
  public final LinearLayout rlHotBuilding;

  @NonNull
  public final LinearLayout rlHotHouse;

  @NonNull
  public final RelativeLayout rlQuickSale;

  @NonNull
  public final RelativeLayout rlReducePrice;

  @NonNull
  public final RecyclerView rvDiary;

  @NonNull
  public final RecyclerView rvNewHouseSubject;

  @NonNull
  public final FixSlidingConflictScrollView scrollLayout;

  @NonNull
  public final LinearLayout titleCityLayout;

  @NonNull
  public final TextView titleCityName;

  @NonNull
  public final FontTextView titleSearchView;

  @NonNull
  public final TabLayout tlMyHouse;

  @NonNull
  public final Banner topAdBanner;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvAllBaike;

  @NonNull
  public final TextView tvAllDiary;

  @NonNull
  public final NoScrollViewPager vpMyHouse;

  @NonNull
  public final TextView watchBuildingMore;

  @NonNull
  public final TextView watchHouseMore;

  /**
   * The constructor is private, so bind is the only way to create an instance, and bind passes
   * arguments in exactly this order. Adding a view therefore needs a field, a parameter, an
   * assignment, a lookup and an argument, all in matching positions.
   */
  private FragmentIndexBinding(@NonNull LinearLayout rootLayout,
      @NonNull IndexFuncIconBinding funcIconLayout,
      @NonNull LinearLayout hotBuildingList, @NonNull LinearLayout hotHouseList,
      @NonNull LinearLayout indexHotRecommendLayout, @NonNull LinearLayout llBaike,
      @NonNull LinearLayout llBaikeList, @NonNull LinearLayout llDiary,
      @NonNull LinearLayout llKnowledge, @NonNull LinearLayout llNewHouseSubject,
      @NonNull LinearLayout llSecondHouseProject, @NonNull IndexMonthInfoBinding monthInfoLayout,
      @NonNull IndexNearCommunityBinding nearCommunityLayout,
      @NonNull NetConnectErrorLayoutBinding netErrorLayout, @NonNull RadioButton rbBaike,
      @NonNull RadioButton rbDiary, @NonNull RadioButton _rbTab3, @NonNull RadioButton _rbTab4,
      @NonNull PtrFrameLayout _refreshLayout, @NonNull RadioGroup rgHotRecommendHouse,
      @NonNull RadioGroup rgKnowledge, @NonNull RelativeLayout rlGoodHouse,
      @NonNull LinearLayout rlHotBuilding, @NonNull LinearLayout rlHotHouse,
      @NonNull RelativeLayout rlQuickSale, @NonNull RelativeLayout rlReducePrice,
      @NonNull RecyclerView rvDiary, @NonNull RecyclerView rvNewHouseSubject,
      @NonNull FixSlidingConflictScrollView scrollLayout, @NonNull LinearLayout titleCityLayout,
      @NonNull TextView titleCityName, @NonNull FontTextView titleSearchView,
      @NonNull TabLayout tlMyHouse, @NonNull Banner topAdBanner, @NonNull LinearLayout topLayout,
      @NonNull TextView tvAllBaike, @NonNull TextView tvAllDiary,
      @NonNull NoScrollViewPager vpMyHouse, @NonNull TextView watchBuildingMore,
      @NonNull TextView watchHouseMore) {
    // References are stored as given, with no checks here, because bind has already confirmed each
    // one is non-null.
    this.rootLayout = rootLayout;
    this.funcIconLayout = funcIconLayout;
    this.hotBuildingList = hotBuildingList;
    this.hotHouseList = hotHouseList;
    this.indexHotRecommendLayout = indexHotRecommendLayout;
    this.llBaike = llBaike;
    this.llBaikeList = llBaikeList;
    this.llDiary = llDiary;
    this.llKnowledge = llKnowledge;
    this.llNewHouseSubject = llNewHouseSubject;
    this.llSecondHouseProject = llSecondHouseProject;
    this.monthInfoLayout = monthInfoLayout;
    this.nearCommunityLayout = nearCommunityLayout;
    this.netErrorLayout = netErrorLayout;
    this.rbBaike = rbBaike;
    this.rbDiary = rbDiary;
    this._rbTab3 = _rbTab3;
    this._rbTab4 = _rbTab4;
    this._refreshLayout = _refreshLayout;
    this.rgHotRecommendHouse = rgHotRecommendHouse;
    this.rgKnowledge = rgKnowledge;
    this.rlGoodHouse = rlGoodHouse;
    this.rlHotBuilding = rlHotBuilding;
    this.rlHotHouse = rlHotHouse;
    this.rlQuickSale = rlQuickSale;
    this.rlReducePrice = rlReducePrice;
    this.rvDiary = rvDiary;
    this.rvNewHouseSubject = rvNewHouseSubject;
    this.scrollLayout = scrollLayout;
    this.titleCityLayout = titleCityLayout;
    this.titleCityName = titleCityName;
    this.titleSearchView = titleSearchView;
    this.tlMyHouse = tlMyHouse;
    this.topAdBanner = topAdBanner;
    this.topLayout = topLayout;
    this.tvAllBaike = tvAllBaike;
    this.tvAllDiary = tvAllDiary;
    this.vpMyHouse = vpMyHouse;
    this.watchBuildingMore = watchBuildingMore;
    this.watchHouseMore = watchHouseMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, typed as LinearLayout rather than View.
    return rootLayout;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes have nothing to apply to and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false at this point, so the returned view is the fragment_index root
    // itself. A parent, when given, only provides layout params.
    View root = inflater.inflate(R.layout.fragment_index, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the first missing view.
    int id;
    // Lookups run top to bottom. The label and the String local after the block share the name
    // missingId, which Java allows because labels and variables live in separate namespaces.
    missingId: {
      id = R.id.func_icon_layout;
      View funcIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (funcIconLayout == null) {
        break missingId;
      }
      // The included root is passed to IndexFuncIconBinding.bind right away, before
      // hot_building_list is looked up. So anything that call throws surfaces ahead of the
      // remaining checks in this method.
      IndexFuncIconBinding binding_funcIconLayout = IndexFuncIconBinding.bind(funcIconLayout);

      id = R.id.hot_building_list;
      LinearLayout hotBuildingList = ViewBindings.findChildViewById(rootView, id);
      if (hotBuildingList == null) {
        break missingId;
      }

      id = R.id.hot_house_list;
      LinearLayout hotHouseList = ViewBindings.findChildViewById(rootView, id);
      if (hotHouseList == null) {
        break missingId;
      }

      id = R.id.index_hot_recommend_layout;
      LinearLayout indexHotRecommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (indexHotRecommendLayout == null) {
        break missingId;
      }

      id = R.id.llBaike;
      LinearLayout llBaike = ViewBindings.findChildViewById(rootView, id);
      if (llBaike == null) {
        break missingId;
      }

      id = R.id.llBaikeList;
      LinearLayout llBaikeList = ViewBindings.findChildViewById(rootView, id);
      if (llBaikeList == null) {
        break missingId;
      }

      id = R.id.llDiary;
      LinearLayout llDiary = ViewBindings.findChildViewById(rootView, id);
      if (llDiary == null) {
        break missingId;
      }

      id = R.id.llKnowledge;
      LinearLayout llKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (llKnowledge == null) {
        break missingId;
      }

      id = R.id.llNewHouseSubject;
      LinearLayout llNewHouseSubject = ViewBindings.findChildViewById(rootView, id);
      if (llNewHouseSubject == null) {
        break missingId;
      }

      id = R.id.llSecondHouseProject;
      LinearLayout llSecondHouseProject = ViewBindings.findChildViewById(rootView, id);
      if (llSecondHouseProject == null) {
        break missingId;
      }

      id = R.id.month_info_layout;
      View monthInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthInfoLayout == null) {
        break missingId;
      }
      // month_info_layout follows the same pattern: it is found as a plain View, then wrapped by
      // its binding class. Only the wrapper is passed to the constructor.
      IndexMonthInfoBinding binding_monthInfoLayout = IndexMonthInfoBinding.bind(monthInfoLayout);

      id = R.id.near_community_layout;
      View nearCommunityLayout = ViewBindings.findChildViewById(rootView, id);
      if (nearCommunityLayout == null) {
        break missingId;
      }
      // The null check on nearCommunityLayout comes before the wrapping call, so a missing include
      // is reported by its own id rather than by a failure inside the nested bind.
      IndexNearCommunityBinding binding_nearCommunityLayout = IndexNearCommunityBinding.bind(nearCommunityLayout);

      id = R.id.net_error_layout;
      View netErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (netErrorLayout == null) {
        break missingId;
      }
      // After this line, all four included sections have been wrapped; the lookups that follow
      // return concrete view types.
      NetConnectErrorLayoutBinding binding_netErrorLayout = NetConnectErrorLayoutBinding.bind(netErrorLayout);

      id = R.id.rbBaike;
      RadioButton rbBaike = ViewBindings.findChildViewById(rootView, id);
      if (rbBaike == null) {
        break missingId;
      }

      id = R.id.rbDiary;
      RadioButton rbDiary = ViewBindings.findChildViewById(rootView, id);
      if (rbDiary == null) {
        break missingId;
      }

      // The resource ids _rbTab3 and _rbTab4 keep their leading underscore in R.id, just as the
      // field names do.
      id = R.id._rbTab3;
      RadioButton _rbTab3 = ViewBindings.findChildViewById(rootView, id);
      if (_rbTab3 == null) {
        break missingId;
      }

      id = R.id._rbTab4;
      RadioButton _rbTab4 = ViewBindings.findChildViewById(rootView, id);
      if (_rbTab4 == null) {
        break missingId;
      }

      id = R.id._refreshLayout;
      PtrFrameLayout _refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (_refreshLayout == null) {
        break missingId;
      }

      id = R.id.rgHotRecommendHouse;
      RadioGroup rgHotRecommendHouse = ViewBindings.findChildViewById(rootView, id);
      if (rgHotRecommendHouse == null) {
        break missingId;
      }

      id = R.id.rgKnowledge;
      RadioGroup rgKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (rgKnowledge == null) {
        break missingId;
      }

      id = R.id.rlGoodHouse;
      RelativeLayout rlGoodHouse = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodHouse == null) {
        break missingId;
      }

      // The id rl_hot_building resolves to a LinearLayout and is stored as rlHotBuilding;
      // rl_hot_house likewise becomes rlHotHouse.
      id = R.id.rl_hot_building;
      LinearLayout rlHotBuilding = ViewBindings.findChildViewById(rootView, id);
      if (rlHotBuilding == null) {
        break missingId;
      }

      id = R.id.rl_hot_house;
      LinearLayout rlHotHouse = ViewBindings.findChildViewById(rootView, id);
      if (rlHotHouse == null) {
        break missingId;
      }

      id = R.id.rlQuickSale;
      RelativeLayout rlQuickSale = ViewBindings.findChildViewById(rootView, id);
      if (rlQuickSale == null) {
        break missingId;
      }

      id = R.id.rlReducePrice;
      RelativeLayout rlReducePrice = ViewBindings.findChildViewById(rootView, id);
      if (rlReducePrice == null) {
        break missingId;
      }

      id = R.id.rvDiary;
      // rvDiary is the 26th lookup in the walk. If it is missing, 25 views have already been
      // found, and the 13 that follow are never looked up.
      RecyclerView rvDiary = ViewBindings.findChildViewById(rootView, id);
      if (rvDiary == null) {
        break missingId;
      }

      id = R.id.rvNewHouseSubject;
      RecyclerView rvNewHouseSubject = ViewBindings.findChildViewById(rootView, id);
      if (rvNewHouseSubject == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      // findChildViewById's result is cast to the declared local type. If the view under
      // scroll_layout were some other ScrollView class, this assignment would throw
      // ClassCastException instead of breaking to the missing-id path.
      FixSlidingConflictScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.title_city_layout;
      LinearLayout titleCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleCityLayout == null) {
        break missingId;
      }

      id = R.id.title_city_name;
      TextView titleCityName = ViewBindings.findChildViewById(rootView, id);
      if (titleCityName == null) {
        break missingId;
      }

      id = R.id.title_search_view;
      FontTextView titleSearchView = ViewBindings.findChildViewById(rootView, id);
      if (titleSearchView == null) {
        break missingId;
      }

      id = R.id.tlMyHouse;
      TabLayout tlMyHouse = ViewBindings.findChildViewById(rootView, id);
      if (tlMyHouse == null) {
        break missingId;
      }

      id = R.id.topAdBanner;
      // The same implicit cast applies here: the view under topAdBanner must be a Banner.
      Banner topAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (topAdBanner == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvAllBaike;
      TextView tvAllBaike = ViewBindings.findChildViewById(rootView, id);
      if (tvAllBaike == null) {
        break missingId;
      }

      id = R.id.tvAllDiary;
      TextView tvAllDiary = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDiary == null) {
        break missingId;
      }

      id = R.id.vpMyHouse;
      // vpMyHouse must be a NoScrollViewPager for the cast to succeed, so code using this field
      // needs no further cast.
      NoScrollViewPager vpMyHouse = ViewBindings.findChildViewById(rootView, id);
      if (vpMyHouse == null) {
        break missingId;
      }

      id = R.id.watch_building_more;
      TextView watchBuildingMore = ViewBindings.findChildViewById(rootView, id);
      if (watchBuildingMore == null) {
        break missingId;
      }

      id = R.id.watch_house_more;
      // This is the last lookup. Getting past it means all thirty-nine ids resolved, and only then
      // is the constructor reached.
      TextView watchHouseMore = ViewBindings.findChildViewById(rootView, id);
      if (watchHouseMore == null) {
        break missingId;
      }

      // The arguments follow constructor order exactly. The four included sections are passed as
      // their binding_ locals, not as the raw Views found for them.
      return new FragmentIndexBinding((LinearLayout) rootView, binding_funcIconLayout,
          hotBuildingList, hotHouseList, indexHotRecommendLayout, llBaike,
          llBaikeList, llDiary, llKnowledge, llNewHouseSubject, llSecondHouseProject,
          binding_monthInfoLayout, binding_nearCommunityLayout, binding_netErrorLayout, rbBaike,
          rbDiary, _rbTab3, _rbTab4, _refreshLayout, rgHotRecommendHouse, rgKnowledge, rlGoodHouse,
          rlHotBuilding, rlHotHouse, rlQuickSale, rlReducePrice, rvDiary, rvNewHouseSubject,
          scrollLayout, titleCityLayout, titleCityName, titleSearchView, tlMyHouse, topAdBanner,
          topLayout, tvAllBaike, tvAllDiary, vpMyHouse, watchBuildingMore, watchHouseMore);
    }
    // For example, if only rvDiary is missing, id holds R.id.rvDiary when the break lands here.
    // getResourceName then turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
