/*
 * Binds the save_money_select_zz_layout layout, a RelativeLayout root, to typed fields for a
 * center line, a price label, two pairs of label and number views and a RulerView. The inflate
 * overloads inflate the layout and hand it to bind, which looks up seven ids in order and throws
 * naming the first one missing. Callers read and set the views through the public final fields.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.RulerView;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class SaveMoneySelectZzBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View centerLine;

  @NonNull
  public final FontTextView housePriceText;

  @NonNull
  public final FontTextView otherPlatform;

  @NonNull
  public final FontTextView otherPlatformNum;

  @NonNull
  public final RulerView rulerView;

  /**
   * Fed from the id zhen22, and ownPlatformNum from zhen22_num, so searching the layout by field
   * name will not find these views.
   */
  @NonNull
  public final FontTextView ownPlatform;

  @NonNull
  public final FontTextView ownPlatformNum;

  /**
   * Private; bind builds instances only after all seven lookups succeed.
   */
  private SaveMoneySelectZzBinding(@NonNull RelativeLayout rootView, @NonNull View centerLine,
      @NonNull FontTextView housePriceText, @NonNull FontTextView otherPlatform,
      @NonNull FontTextView otherPlatformNum, @NonNull RulerView rulerView,
      @NonNull FontTextView ownPlatform, @NonNull FontTextView ownPlatformNum) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.housePriceText = housePriceText;
    this.otherPlatform = otherPlatform;
    this.otherPlatformNum = otherPlatformNum;
    this.rulerView = rulerView;
    this.ownPlatform = ownPlatform;
    this.ownPlatformNum = ownPlatformNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveMoneySelectZzBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the root without parent layout params and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveMoneySelectZzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would return the parent instead of the root bind needs, so adding is done
    // separately below.
    View root = inflater.inflate(R.layout.save_money_select_zz_layout, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveMoneySelectZzBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with its id kept. Example: if ruler_view is missing, four
    // lookups have succeeded, id is R.id.ruler_view, and zhen22 and zhen22_num are skipped.
    missingId: {
      id = R.id.center_line;
      // Typed as plain View, so any view kind under this id is accepted; the typed lookups below
      // throw ClassCastException if their id holds another view type.
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.house_price_text;
      FontTextView housePriceText = ViewBindings.findChildViewById(rootView, id);
      if (housePriceText == null) {
        break missingId;
      }

      id = R.id.other_platform;
      FontTextView otherPlatform = ViewBindings.findChildViewById(rootView, id);
      if (otherPlatform == null) {
        break missingId;
      }

      id = R.id.other_platform_num;
      FontTextView otherPlatformNum = ViewBindings.findChildViewById(rootView, id);
      if (otherPlatformNum == null) {
        break missingId;
      }

      id = R.id.ruler_view;
      RulerView rulerView = ViewBindings.findChildViewById(rootView, id);
      if (rulerView == null) {
        break missingId;
      }

      id = R.id.zhen22;
      FontTextView ownPlatform = ViewBindings.findChildViewById(rootView, id);
      if (ownPlatform == null) {
        break missingId;
      }

      id = R.id.zhen22_num;
      FontTextView ownPlatformNum = ViewBindings.findChildViewById(rootView, id);
      if (ownPlatformNum == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new SaveMoneySelectZzBinding((RelativeLayout) rootView, centerLine, housePriceText,
          otherPlatform, otherPlatformNum, rulerView, ownPlatform, ownPlatformNum);
    }
    // The message names only the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
