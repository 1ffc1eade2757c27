/*
 * Binds a section layout with a LinearLayout root: an add-demand button, a question icon and three
 * text views. The one-argument inflate delegates to the three-argument one, and that one inflates
 * the layout and hands the root to bind. bind looks up the five children in a fixed order and
 * creates an instance only when every one is present. The public fields are the view objects
 * themselves, so callers change the screen by working on them directly.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.house.R;

public final class HouseDetailMatchBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final FontTextView btnAddDemand;

  @androidx.annotation.NonNull
  public final IconTextView iconQuestion;

  @androidx.annotation.NonNull
  public final FontTextView tvCreate;

  @androidx.annotation.NonNull
  public final FontTextView tvNull;

  @androidx.annotation.NonNull
  public final FontTextView tvNum;

  /**
   * Private, so bind is the only way to get an instance, and each field comes from a lookup that
   * was checked for null.
   */
  private HouseDetailMatchBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull FontTextView btnAddDemand,
      @androidx.annotation.NonNull IconTextView iconQuestion,
      @androidx.annotation.NonNull FontTextView tvCreate, @androidx.annotation.NonNull FontTextView tvNull,
      @androidx.annotation.NonNull FontTextView tvNum) {
    this.rootView = rootView;
    this.btnAddDemand = btnAddDemand;
    this.iconQuestion = iconQuestion;
    this.tvCreate = tvCreate;
    this.tvNull = tvNull;
    this.tvNum = tvNum;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static HouseDetailMatchBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Produces a detached view tree with no layout params from a parent; the caller must add
    // getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static HouseDetailMatchBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own root rather than the
    // parent, which the inflater would return when attaching.
    View root = inflater.inflate(R.layout.house_detail_match, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent or addView fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static HouseDetailMatchBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Field names and resource ids differ here (btnAddDemand is looked up as
      // btn_add_demand_in_match). Renaming a field does not change which view is found.
      id = R.id.btn_add_demand_in_match;
      FontTextView btnAddDemand = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDemand == null) {
        break missingId;
      }

      // Lookups run in field order, so if both this icon and tvNum are missing, the exception
      // names icon_match_question.
      id = R.id.icon_match_question;
      IconTextView iconQuestion = ViewBindings.findChildViewById(rootView, id);
      if (iconQuestion == null) {
        break missingId;
      }

      id = R.id.tv_match_create;
      FontTextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_match_null;
      FontTextView tvNull = ViewBindings.findChildViewById(rootView, id);
      if (tvNull == null) {
        break missingId;
      }

      id = R.id.tv_match_num;
      FontTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root throws
      // ClassCastException before an instance exists.
      return new HouseDetailMatchBinding((LinearLayout) rootView, btnAddDemand, iconQuestion,
          tvCreate, tvNull, tvNum);
    }
    // id is the last id assigned before the break, for example tv_match_num when only that view is
    // absent, and getResourceName turns it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
