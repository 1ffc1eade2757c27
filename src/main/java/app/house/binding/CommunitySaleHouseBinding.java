/*
 * Gives typed access to the community sale-house layout: a root RelativeLayout plus two
 * FontTextViews, a RecyclerView, a LinearLayout and a HorizontalScrollView. inflate builds the
 * tree and passes it to bind. bind checks the five children in a fixed order and throws on the
 * first absent one, so the private constructor only ever receives non-null views.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class CommunitySaleHouseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView btnSaleHouseWatchAll;

  @NonNull
  public final FontTextView communitySaleHouseTitle;

  @NonNull
  public final RecyclerView saleHouseList;

  @NonNull
  public final LinearLayout saleHouseTabLayout;

  @NonNull
  public final HorizontalScrollView saleHouseTabScroll;

  private CommunitySaleHouseBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView btnSaleHouseWatchAll, @NonNull FontTextView communitySaleHouseTitle,
      @NonNull RecyclerView saleHouseList, @NonNull LinearLayout saleHouseTabLayout,
      @NonNull HorizontalScrollView saleHouseTabScroll) {
    this.rootView = rootView;
    this.btnSaleHouseWatchAll = btnSaleHouseWatchAll;
    this.communitySaleHouseTitle = communitySaleHouseTitle;
    this.saleHouseList = saleHouseList;
    this.saleHouseTabLayout = saleHouseTabLayout;
    this.saleHouseTabScroll = saleHouseTabScroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The RelativeLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static CommunitySaleHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySaleHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attachment is deferred so that
    // bind always sees the layout's own root.
    View root = inflater.inflate(R.layout.community_sale_house_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySaleHouseBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing breaks out to report its ID.
    int id;
    missingId: {
      // Lookups run in field order, so if both btn_sale_house_watch_all and sale_house_list were
      // absent, only the first ID would appear in the message.
      id = R.id.btn_sale_house_watch_all;
      FontTextView btnSaleHouseWatchAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSaleHouseWatchAll == null) {
        break missingId;
      }

      id = R.id.community_sale_house_title;
      FontTextView communitySaleHouseTitle = ViewBindings.findChildViewById(rootView, id);
      if (communitySaleHouseTitle == null) {
        break missingId;
      }

      id = R.id.sale_house_list;
      RecyclerView saleHouseList = ViewBindings.findChildViewById(rootView, id);
      if (saleHouseList == null) {
        break missingId;
      }

      id = R.id.sale_house_tab_layout;
      LinearLayout saleHouseTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (saleHouseTabLayout == null) {
        break missingId;
      }

      id = R.id.sale_house_tab_scroll;
      HorizontalScrollView saleHouseTabScroll = ViewBindings.findChildViewById(rootView, id);
      if (saleHouseTabScroll == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example when
      // bind is called on a view inflated from another layout.
      return new CommunitySaleHouseBinding((RelativeLayout) rootView, btnSaleHouseWatchAll,
          communitySaleHouseTitle, saleHouseList, saleHouseTabLayout, saleHouseTabScroll);
    }
    // getResourceName turns the integer ID left in id into its readable resource name, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
