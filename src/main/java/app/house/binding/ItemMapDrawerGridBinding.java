/*
 * Wraps an inflated drawer item that pairs a grid with a minimum and a maximum text input under a
 * title and label, exposing the root and six children as final fields. The inflate overloads end
 * in bind, which can also take a view inflated elsewhere. bind checks the six ids in order, builds
 * the holder only if every one is found, and otherwise throws NullPointerException naming the
 * first absent id.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.peldavik.base.ui.view.NoScrollGridView;
import com.peldavik.base.ui.view.font.FontEditText;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMapDrawerGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final NoScrollGridView gridLayout;

  @NonNull
  public final FontTextView label;

  @NonNull
  public final FontEditText maxEditText;

  @NonNull
  public final FontTextView menuTitle;

  @NonNull
  public final FontEditText minEditText;

  /**
   * Private, so instances come only from bind, which has already confirmed every argument is
   * non-null.
   */
  private ItemMapDrawerGridBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull NoScrollGridView gridLayout, @NonNull FontTextView label,
      @NonNull FontEditText maxEditText, @NonNull FontTextView menuTitle,
      @NonNull FontEditText minEditText) {
    this.rootView = rootView;
    this.divider = divider;
    this.gridLayout = gridLayout;
    this.label = label;
    this.maxEditText = maxEditText;
    this.menuTitle = menuTitle;
    this.minEditText = minEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapDrawerGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapDrawerGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root; when requested,
    // attaching is done by addView instead.
    View root = inflater.inflate(R.layout.item_map_drawer_grid_with_edit, parent, false);
    // Requesting attachment with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapDrawerGridBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.grid_layout;
      NoScrollGridView gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.label;
      FontTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The max input is checked before the min input, so a layout lacking both reports
      // max_editText.
      id = R.id.max_editText;
      FontEditText maxEditText = ViewBindings.findChildViewById(rootView, id);
      if (maxEditText == null) {
        break missingId;
      }

      id = R.id.menu_title;
      FontTextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      id = R.id.min_editText;
      FontEditText minEditText = ViewBindings.findChildViewById(rootView, id);
      if (minEditText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException here, after
      // all six lookups have succeeded.
      return new ItemMapDrawerGridBinding((LinearLayout) rootView, divider, gridLayout, label,
          maxEditText, menuTitle, minEditText);
    }
    // Only a break reaches this line, so id always holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
