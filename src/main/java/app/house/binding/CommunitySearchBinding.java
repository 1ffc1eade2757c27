/*
 * Binds community_search: a RelativeLayout root holding a SearchNavigationView, a FrameLayout
 * container, a ScrollView, two FlowLayouts, a NoScrollListView and several FontTextViews, each
 * kept in a final field. Both inflate overloads funnel into bind. bind runs ten ID lookups in a
 * fixed order and either returns a fully populated holder or throws NullPointerException naming
 * the first missing ID.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.base.ui.view.FlowLayout;
import com.peldavik.base.ui.view.NoScrollListView;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.SearchNavigationView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommunitySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView btnCleanHistory;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final NoScrollListView historyList;

  @NonNull
  public final FontTextView historyTitle;

  @NonNull
  public final FlowLayout hotBusinessLayout;

  @NonNull
  public final FontTextView hotBusinessTitle;

  @NonNull
  public final FlowLayout hotCommunityLayout;

  @NonNull
  public final FontTextView hotCommunityTitle;

  /**
   * Typed as SearchNavigationView, while ActivityDemandHouseListBinding binds the same navigation
   * ID as NavigationView. Each layout decides which class carries that ID, and this field requires
   * the search variant.
   */
  @NonNull
  public final SearchNavigationView navigation;

  @NonNull
  public final ScrollView normalLayout;

  /**
   * Private, so instances come only from bind, after all ten lookups have succeeded.
   */
  private CommunitySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView btnCleanHistory, @NonNull FrameLayout containerLayout,
      @NonNull NoScrollListView historyList, @NonNull FontTextView historyTitle,
      @NonNull FlowLayout hotBusinessLayout, @NonNull FontTextView hotBusinessTitle,
      @NonNull FlowLayout hotCommunityLayout, @NonNull FontTextView hotCommunityTitle,
      @NonNull SearchNavigationView navigation, @NonNull ScrollView normalLayout) {
    this.rootView = rootView;
    this.btnCleanHistory = btnCleanHistory;
    this.containerLayout = containerLayout;
    this.historyList = historyList;
    this.historyTitle = historyTitle;
    this.hotBusinessLayout = hotBusinessLayout;
    this.hotBusinessTitle = hotBusinessTitle;
    this.hotCommunityLayout = hotCommunityLayout;
    this.hotCommunityTitle = hotCommunityTitle;
    this.navigation = navigation;
    this.normalLayout = normalLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params but never attached by the
    // inflater. addView below attaches only on request and needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.community_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySearchBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // id is assigned before each search so a break leaves it naming the view that was not found.
    // For example, if hot_business_layout is missing, the first four lookups have passed and id
    // equals R.id.hot_business_layout on exit.
    missingId: {
      id = R.id.btn_clean_history;
      FontTextView btnCleanHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnCleanHistory == null) {
        break missingId;
      }

      // container_layout also appears in other bindings in this package. The search covers only
      // this root's tree, so each binding gets the instance inside its own layout.
      id = R.id.container_layout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.history_list;
      NoScrollListView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.history_title;
      FontTextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.hot_business_layout;
      FlowLayout hotBusinessLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotBusinessLayout == null) {
        break missingId;
      }

      id = R.id.hot_business_title;
      FontTextView hotBusinessTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotBusinessTitle == null) {
        break missingId;
      }

      id = R.id.hot_community_layout;
      FlowLayout hotCommunityLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotCommunityLayout == null) {
        break missingId;
      }

      id = R.id.hot_community_title;
      FontTextView hotCommunityTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotCommunityTitle == null) {
        break missingId;
      }

      id = R.id.navigation;
      SearchNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      // Last lookup: a break here means the nine earlier views were all found and only
      // normal_layout is missing.
      id = R.id.normal_layout;
      ScrollView normalLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a different root class raises ClassCastException
      // instead of the missing-view error.
      return new CommunitySearchBinding((RelativeLayout) rootView, btnCleanHistory, containerLayout,
          historyList, historyTitle, hotBusinessLayout, hotBusinessTitle, hotCommunityLayout,
          hotCommunityTitle, navigation, normalLayout);
    }
    // Reached only through a break. The message carries the full resource name produced from id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
