/*
 * Binds a screen layout whose root is a RelativeLayout to eight typed views. These include a
 * SmartRefreshLayout with its ClassicsHeader, a ScrollViewEx, a MultipleThemeTopActionBar, an
 * AccountContactBar and a plain View. inflate builds the tree and passes it to bind, and bind
 * finds each view by id in a fixed order. A binding is constructed only when all eight are found.
 * The first missing one produces a NullPointerException with its resource name, so a returned
 * binding always has every field set.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.peldavik.base.ui.view.ScrollViewEx;
import com.peldavik.common.view.widget.AccountContactBar;
import com.peldavik.common.view.widget.MultipleThemeTopActionBar;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RentingHouseDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.acbAgent. Several other fields are also bound from ids whose names differ from
   * the field names, such as topActionBar from house_renting_detail_top_bar and contentRefresh
   * from srlContent.
   */
  @NonNull
  public final AccountContactBar agentContactBar;

  @NonNull
  public final ImageView floatAd;

  @NonNull
  public final MultipleThemeTopActionBar topActionBar;

  @NonNull
  public final ScrollViewEx scrollView;

  @NonNull
  public final LinearLayout showPhoneHint;

  @NonNull
  public final SmartRefreshLayout contentRefresh;

  @NonNull
  public final ClassicsHeader header;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewTop;

  /**
   * Private, so every instance comes from bind after all eight lookups have succeeded.
   */
  private RentingHouseDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AccountContactBar agentContactBar, @NonNull ImageView floatAd,
      @NonNull MultipleThemeTopActionBar topActionBar, @NonNull ScrollViewEx scrollView,
      @NonNull LinearLayout showPhoneHint, @NonNull SmartRefreshLayout contentRefresh,
      @NonNull ClassicsHeader header, @NonNull View viewTop) {
    this.rootView = rootView;
    this.agentContactBar = agentContactBar;
    this.floatAd = floatAd;
    this.topActionBar = topActionBar;
    this.scrollView = scrollView;
    this.showPhoneHint = showPhoneHint;
    this.contentRefresh = contentRefresh;
    this.header = header;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentingHouseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached, and no container layout params are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentingHouseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. attach stays false so that the returned view is the
    // RelativeLayout root that bind casts.
    View root = inflater.inflate(R.layout.activity_renting_house_detail, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent for addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentingHouseDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; on a miss, id holds the one not found.
    int id;
    // For example, if only srlHeader is missing, the six lookups before it succeed, the break
    // leaves id at R.id.srlHeader, and viewTop is never searched.
    missingId: {
      id = R.id.acbAgent;
      AccountContactBar agentContactBar = ViewBindings.findChildViewById(rootView, id);
      if (agentContactBar == null) {
        break missingId;
      }

      id = R.id.float_ad;
      ImageView floatAd = ViewBindings.findChildViewById(rootView, id);
      if (floatAd == null) {
        break missingId;
      }

      id = R.id.house_renting_detail_top_bar;
      MultipleThemeTopActionBar topActionBar = ViewBindings.findChildViewById(rootView, id);
      if (topActionBar == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollViewEx scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.show_phone_hint;
      LinearLayout showPhoneHint = ViewBindings.findChildViewById(rootView, id);
      if (showPhoneHint == null) {
        break missingId;
      }

      id = R.id.srlContent;
      SmartRefreshLayout contentRefresh = ViewBindings.findChildViewById(rootView, id);
      if (contentRefresh == null) {
        break missingId;
      }

      id = R.id.srlHeader;
      ClassicsHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, and any other root type throws
      // ClassCastException.
      return new RentingHouseDetailBinding((RelativeLayout) rootView, agentContactBar, floatAd,
          topActionBar, scrollView, showPhoneHint, contentRefresh, header, viewTop);
    }
    // Converts the id left by the break into its full resource name. If the id has no resource
    // entry, getResourceName throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
