/*
 * Binds new_house_dynamic_layout. inflate builds the tree and may add it to a parent, then bind
 * looks up five required children: a title RelativeLayout, two LinearLayouts, a TextView and a
 * FontTextView. It stores them with the root cast to LinearLayout. Lookups run in a fixed order
 * and end at the first missing ID, which bind reports through a NullPointerException carrying the
 * resource name.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

/**
 * View binding for the new_house_dynamic_layout layout.
 */
public final class NewHouseDynamicLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout dynamicLayoutTitle;

  @NonNull
  public final LinearLayout dynamicList;

  /**
   * Bound to ll_look_more_dynamic.
   */
  @NonNull
  public final LinearLayout lookMoreLayout;

  /**
   * Bound to tv_dynamic_no_data; a plain TextView, unlike newHouseDynamicText, which is a
   * FontTextView bound to tv_new_house_dynamic.
   */
  @NonNull
  public final TextView noDataText;

  @NonNull
  public final FontTextView newHouseDynamicText;

  private NewHouseDynamicLayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout dynamicLayoutTitle, @NonNull LinearLayout dynamicList,
      @NonNull LinearLayout lookMoreLayout, @NonNull TextView noDataText,
      @NonNull FontTextView newHouseDynamicText) {
    this.rootLayout = rootLayout;
    this.dynamicLayoutTitle = dynamicLayoutTitle;
    this.dynamicList = dynamicList;
    this.lookMoreLayout = lookMoreLayout;
    this.noDataText = noDataText;
    this.newHouseDynamicText = newHouseDynamicText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static NewHouseDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHouseDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view the layout root, as bind needs; the
    // parent, if given, only contributes layout params until addView attaches it.
    View root = inflater.inflate(R.layout.new_house_dynamic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHouseDynamicLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming it; for example, if dynamic_list is absent,
    // id stays R.id.dynamic_list and the three later lookups are skipped.
    missingId: {
      id = R.id.dynamic_layout_title;
      RelativeLayout dynamicLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (dynamicLayoutTitle == null) {
        break missingId;
      }

      id = R.id.dynamic_list;
      LinearLayout dynamicList = ViewBindings.findChildViewById(rootView, id);
      if (dynamicList == null) {
        break missingId;
      }

      id = R.id.ll_look_more_dynamic;
      LinearLayout lookMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (lookMoreLayout == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_no_data;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.tv_new_house_dynamic;
      FontTextView newHouseDynamicText = ViewBindings.findChildViewById(rootView, id);
      if (newHouseDynamicText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new NewHouseDynamicLayoutBinding((LinearLayout) rootView, dynamicLayoutTitle,
          dynamicList, lookMoreLayout, noDataText, newHouseDynamicText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
