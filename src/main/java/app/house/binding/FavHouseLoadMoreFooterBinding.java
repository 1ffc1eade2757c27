/*
 * Holds the views of the fav_house_list_load_more_footer layout: a LinearLayout root with three
 * nested LinearLayouts, a loading ImageView and two FontTextViews. The inflate overloads inflate
 * this layout and delegate to bind, which resolves six ids one after another. If any of them is
 * absent, bind throws and no instance is created, so callers can use the public fields without
 * null checks. Which of these views is shown at a given time is decided outside this class, which
 * only exposes the views.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class FavHouseLoadMoreFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout defaultLoadMoreLayout;

  @NonNull
  public final LinearLayout finishLayout;

  @NonNull
  public final LinearLayout houseListLayout;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final FontTextView indexAppDescText;

  @NonNull
  public final FontTextView loadMoreFooterText;

  /**
   * Only bind calls this, and only once all six views have been found.
   */
  private FavHouseLoadMoreFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout defaultLoadMoreLayout, @NonNull LinearLayout finishLayout,
      @NonNull LinearLayout houseListLayout, @NonNull ImageView loadingIcon,
      @NonNull FontTextView indexAppDescText, @NonNull FontTextView loadMoreFooterText) {
    this.rootView = rootView;
    this.defaultLoadMoreLayout = defaultLoadMoreLayout;
    this.finishLayout = finishLayout;
    this.houseListLayout = houseListLayout;
    this.loadingIcon = loadingIcon;
    this.indexAppDescText = indexAppDescText;
    this.loadMoreFooterText = loadMoreFooterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavHouseLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavHouseLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to produce layout params; attaching happens on the next
    // line, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fav_house_list_load_more_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavHouseLoadMoreFooterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // The ids are checked in the same order as the constructor parameters, so the first absent
      // one in that order is the one reported.
      id = R.id.default_load_more_layout;
      LinearLayout defaultLoadMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLoadMoreLayout == null) {
        break missingId;
      }

      id = R.id.finish_layout;
      LinearLayout finishLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishLayout == null) {
        break missingId;
      }

      // The id is house_list, yet the value is a LinearLayout; a view of another type under this
      // id would fail the assignment with ClassCastException.
      id = R.id.house_list;
      LinearLayout houseListLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseListLayout == null) {
        break missingId;
      }

      id = R.id.icon_loading;
      ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.index_app_desc;
      FontTextView indexAppDescText = ViewBindings.findChildViewById(rootView, id);
      if (indexAppDescText == null) {
        break missingId;
      }

      id = R.id.load_more_default_footer_text_view;
      FontTextView loadMoreFooterText = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreFooterText == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout; a different root type throws ClassCastException
      // before any field is set.
      return new FavHouseLoadMoreFooterBinding((LinearLayout) rootView, defaultLoadMoreLayout,
          finishLayout, houseListLayout, loadingIcon, indexAppDescText, loadMoreFooterText);
    }
    // Example: a layout without icon_loading stops after finding default_load_more_layout,
    // finish_layout and house_list, so the message names icon_loading, and index_app_desc is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
