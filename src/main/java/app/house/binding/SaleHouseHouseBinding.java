/*
 * Binds sale_house_house_layout's delete and edit buttons, indicator row and wrapping pager. It is
 * used on its own through inflate, and also by SaleHouseIndexBinding, which passes it the included
 * container found under sale_house_layout. bind checks the four ids in order and throws naming the
 * first missing one.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;
import com.peldavik.house.ui.view.wrapviewpager.WrappingViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Bindings for {@code sale_house_house_layout.xml}.
 */
public final class SaleHouseHouseBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final FontTextView btnHouseDelete;

  @androidx.annotation.NonNull
  public final FontTextView btnHouseEdit;

  /**
   * Typed as LinearLayout, so the view under house_indicator_layout must be one; the generic
   * lookup result is cast to the variable type when assigned in bind.
   */
  @androidx.annotation.NonNull
  public final LinearLayout houseIndicatorLayout;

  @androidx.annotation.NonNull
  public final WrappingViewPager housePager;

  private SaleHouseHouseBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull FontTextView btnHouseDelete,
      @androidx.annotation.NonNull FontTextView btnHouseEdit,
      @androidx.annotation.NonNull LinearLayout houseIndicatorLayout,
      @androidx.annotation.NonNull WrappingViewPager housePager) {
    this.root = root;
    this.btnHouseDelete = btnHouseDelete;
    this.btnHouseEdit = btnHouseEdit;
    this.houseIndicatorLayout = houseIndicatorLayout;
    this.housePager = housePager;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static SaleHouseHouseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SaleHouseHouseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sale_house_house_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SaleHouseHouseBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_house_delete;
      FontTextView btnHouseDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnHouseDelete == null) {
        break missingId;
      }

      id = R.id.btn_house_edit;
      FontTextView btnHouseEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnHouseEdit == null) {
        break missingId;
      }

      id = R.id.house_indicator_layout;
      LinearLayout houseIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.house_pager;
      WrappingViewPager housePager = ViewBindings.findChildViewById(rootView, id);
      if (housePager == null) {
        break missingId;
      }

      // When called from SaleHouseIndexBinding, rootView is the included container, which must be
      // a LinearLayout for this cast to succeed.
      return new SaleHouseHouseBinding((LinearLayout) rootView, btnHouseDelete, btnHouseEdit,
          houseIndicatorLayout, housePager);
    }
    // A view missing inside the included layout is reported from here with its own id, so
    // SaleHouseIndexBinding callers see an inner name such as btn_house_edit rather than
    // sale_house_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
