/*
 * Binds the item_property_detail layout, a LinearLayout root with three FontTextViews for the
 * bound building, pre-sale and pre-sale time. The inflate overloads create the tree and pass its
 * root to bind. bind checks tv_bind_building, tv_pre_sale and tv_pre_sale_time in order, and
 * either returns a fully populated binding or throws naming the first id not found.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PropertyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView bindBuildingView;

  @NonNull
  public final FontTextView preSaleView;

  @NonNull
  public final FontTextView preSaleTimeView;

  private PropertyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView bindBuildingView, @NonNull FontTextView preSaleView,
      @NonNull FontTextView preSaleTimeView) {
    this.rootView = rootView;
    this.bindBuildingView = bindBuildingView;
    this.preSaleView = preSaleView;
    this.preSaleTimeView = preSaleTimeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attachToParent is true it is added here instead,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_property_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Each result is cast to FontTextView. If a view with one of these ids exists but is another
    // class, a ClassCastException is thrown instead of the missing-view exception.
    missingId: {
      id = R.id.tv_bind_building;
      FontTextView bindBuildingView = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (bindBuildingView == null) {
        break missingId;
      }

      id = R.id.tv_pre_sale;
      FontTextView preSaleView = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (preSaleView == null) {
        break missingId;
      }

      id = R.id.tv_pre_sale_time;
      FontTextView preSaleTimeView = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (preSaleTimeView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new PropertyDetailBinding((LinearLayout) rootView, bindBuildingView, preSaleView,
          preSaleTimeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
