/*
 * Gives typed references to the fourteen views of the activity_house_index layout. Four of them
 * are included sub-layouts, exposed through their own binding classes rather than as raw views.
 * inflate builds the tree and passes its root to bind. bind resolves each id in a fixed order,
 * wraps each included layout as soon as it is found, and then calls the private constructor with
 * all results. A missing top-level view ends binding with an exception, so a returned instance has
 * every field set.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.NoScrollGridView;
import com.peldavik.base.ui.view.ScrollViewEx;
import com.peldavik.base.ui.view.banner.Banner;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.house.R;

public final class HouseIndexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addDemandLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout demandHouseEmptyLayout;

  @NonNull
  public final LinearLayout demandHouseErrorLayout;

  /**
   * Wrapper for an included layout. Its inner views are reached through this binding, which bind
   * creates from the include's root view.
   */
  @NonNull
  public final HouseIndexDemandHouseLayoutBinding demandHouseLayout;

  @NonNull
  public final NoScrollGridView funcIconLayout;

  @NonNull
  public final HouseIndexRecommendBinding houseIndexRecommendLayout;

  @NonNull
  public final RecyclerView houseSubjectLayout;

  @NonNull
  public final IconTextView iconBack;

  @NonNull
  public final NetConnectErrorLayoutBinding netErrorLayout;

  @NonNull
  public final ScrollViewEx scrollView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final FontTextView titleSearchView;

  @NonNull
  public final HouseIndexTopAgentLayoutBinding topAgentLayout;

  /**
   * Parameter order matches bind's lookup order and its single call site. Several parameters share
   * a type such as LinearLayout, so swapping two of them still compiles but assigns the wrong
   * views.
   */
  private HouseIndexBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout addDemandLayout,
      @NonNull Banner banner, @NonNull LinearLayout demandHouseEmptyLayout,
      @NonNull LinearLayout demandHouseErrorLayout,
      @NonNull HouseIndexDemandHouseLayoutBinding demandHouseLayout,
      @NonNull NoScrollGridView funcIconLayout,
      @NonNull HouseIndexRecommendBinding houseIndexRecommendLayout,
      @NonNull RecyclerView houseSubjectLayout, @NonNull IconTextView iconBack,
      @NonNull NetConnectErrorLayoutBinding netErrorLayout, @NonNull ScrollViewEx scrollView,
      @NonNull LinearLayout titleLayout, @NonNull FontTextView titleSearchView,
      @NonNull HouseIndexTopAgentLayoutBinding topAgentLayout) {
    this.rootView = rootView;
    this.addDemandLayout = addDemandLayout;
    this.banner = banner;
    this.demandHouseEmptyLayout = demandHouseEmptyLayout;
    this.demandHouseErrorLayout = demandHouseErrorLayout;
    this.demandHouseLayout = demandHouseLayout;
    this.funcIconLayout = funcIconLayout;
    this.houseIndexRecommendLayout = houseIndexRecommendLayout;
    this.houseSubjectLayout = houseSubjectLayout;
    this.iconBack = iconBack;
    this.netErrorLayout = netErrorLayout;
    this.scrollView = scrollView;
    this.titleLayout = titleLayout;
    this.titleSearchView = titleSearchView;
    this.topAgentLayout = topAgentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so bind gets the layout's own root; a non-null parent only
    // supplies layout params here. With attachToParent true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.activity_house_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseIndexBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // The labeled block lets every failed lookup jump straight to the throw with id set to the
    // missing view, because break skips the return.
    missingId: {
      id = R.id.add_demand_layout;
      LinearLayout addDemandLayout = ViewBindings.findChildViewById(rootView, id);
      if (addDemandLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.demand_house_empty_layout;
      LinearLayout demandHouseEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (demandHouseEmptyLayout == null) {
        break missingId;
      }

      id = R.id.demand_house_error_layout;
      LinearLayout demandHouseErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (demandHouseErrorLayout == null) {
        break missingId;
      }

      id = R.id.demand_house_layout;
      // Typed as plain View because this is the root of an included layout; the matching binding
      // class resolves the views inside it.
      View demandHouseLayout = ViewBindings.findChildViewById(rootView, id);
      if (demandHouseLayout == null) {
        break missingId;
      }
      // The included binding is built right away, before later top-level lookups run. If it
      // throws, that exception leaves bind at once, ahead of any later lookup, such as
      // func_icon_layout, that would also have failed.
      HouseIndexDemandHouseLayoutBinding binding_demandHouseLayout = HouseIndexDemandHouseLayoutBinding.bind(demandHouseLayout);

      id = R.id.func_icon_layout;
      NoScrollGridView funcIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (funcIconLayout == null) {
        break missingId;
      }

      id = R.id.house_index_recommend_layout;
      View houseIndexRecommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseIndexRecommendLayout == null) {
        break missingId;
      }
      // Same pattern for this included layout: it is looked up as a View, then wrapped by its own
      // binding before the next lookup starts.
      HouseIndexRecommendBinding binding_houseIndexRecommendLayout = HouseIndexRecommendBinding.bind(houseIndexRecommendLayout);

      id = R.id.house_subject_layout;
      RecyclerView houseSubjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseSubjectLayout == null) {
        break missingId;
      }

      id = R.id.icon_back;
      IconTextView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.net_error_layout;
      View netErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (netErrorLayout == null) {
        break missingId;
      }
      NetConnectErrorLayoutBinding binding_netErrorLayout = NetConnectErrorLayoutBinding.bind(netErrorLayout);

      id = R.id.scroll_view;
      ScrollViewEx scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_search_view;
      FontTextView titleSearchView = ViewBindings.findChildViewById(rootView, id);
      if (titleSearchView == null) {
        break missingId;
      }

      id = R.id.top_agent_layout;
      View topAgentLayout = ViewBindings.findChildViewById(rootView, id);
      if (topAgentLayout == null) {
        break missingId;
      }
      // Last nested binding. Past this point every field is resolved, and the rootView cast below
      // is the only step left that can fail.
      HouseIndexTopAgentLayoutBinding binding_topAgentLayout = HouseIndexTopAgentLayoutBinding.bind(topAgentLayout);

      return new HouseIndexBinding((RelativeLayout) rootView, addDemandLayout, banner,
          demandHouseEmptyLayout, demandHouseErrorLayout, binding_demandHouseLayout, funcIconLayout,
          binding_houseIndexRecommendLayout, houseSubjectLayout, iconBack, binding_netErrorLayout,
          scrollView, titleLayout, titleSearchView, binding_topAgentLayout);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message. It
    // throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
