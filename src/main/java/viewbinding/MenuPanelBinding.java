/*
 * Binds the panel_menu layout, whose root is a LinearLayout, to thirty-three typed fields:
 * seventeen layout containers, eight icons and eight labels. The inflate overloads create the tree
 * detached, add it to parent only when asked, and hand it to bind. bind looks up the children one
 * by one in a fixed order and either passes all of them to the private constructor or throws,
 * naming the first missing id. Fields are final, so a binding keeps referring to the views found
 * when it was built.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import buildinfo.R;

/**
 * ViewBinding for R.layout.panel_menu
 */
public final class MenuPanelBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is LinearLayout, so callers get
   * the concrete root type without a cast.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout layoutFirst;

  @NonNull
  public final RelativeLayout layoutSecond;

  @NonNull
  public final RelativeLayout layoutThird;

  @NonNull
  public final RelativeLayout layoutFourth;

  /**
   * The only container typed LinearLayout; every other numbered layout is a RelativeLayout, so the
   * seventeen layouts share no narrower type than ViewGroup.
   */
  @NonNull
  public final LinearLayout layoutFifth;

  @NonNull
  public final RelativeLayout layoutSixth;

  @NonNull
  public final RelativeLayout layoutSeventh;

  @NonNull
  public final RelativeLayout layoutEighth;

  /**
   * Icons and labels both run first to eighth; the fields name them by position only, and nothing
   * in this class ties an icon to a label or to a layout.
   */
  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final ImageView iconFourth;

  @NonNull
  public final ImageView iconFifth;

  @NonNull
  public final ImageView iconSixth;

  @NonNull
  public final ImageView iconSeventh;

  @NonNull
  public final ImageView iconEighth;

  /**
   * Declared between the icons and the labels, and bind looks it up in that same position, so
   * layoutNinth is the seventeenth lookup rather than the ninth.
   */
  @NonNull
  public final RelativeLayout layoutNinth;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView labelThird;

  @NonNull
  public final TextView labelFourth;

  @NonNull
  public final TextView labelFifth;

  @NonNull
  public final TextView labelSixth;

  @NonNull
  public final TextView labelSeventh;

  @NonNull
  public final TextView labelEighth;

  /**
   * layoutTenth through layoutSeventeenth are the last eight lookups in bind, numbers 26 to 33.
   */
  @NonNull
  public final RelativeLayout layoutTenth;

  @NonNull
  public final RelativeLayout layoutEleventh;

  @NonNull
  public final RelativeLayout layoutTwelfth;

  @NonNull
  public final RelativeLayout layoutThirteenth;

  @NonNull
  public final RelativeLayout layoutFourteenth;

  @NonNull
  public final RelativeLayout layoutFifteenth;

  @NonNull
  public final RelativeLayout layoutSixteenth;

  @NonNull
  public final RelativeLayout layoutSeventeenth;

  /**
   * Takes the root plus thirty-three views; with sixteen RelativeLayout, eight ImageView and eight
   * TextView parameters, a mismatch with the call in bind compiles without error, so both lists
   * must change together.
   */
  private MenuPanelBinding(@NonNull LinearLayout root, @NonNull RelativeLayout layoutFirst,
      @NonNull RelativeLayout layoutSecond, @NonNull RelativeLayout layoutThird,
      @NonNull RelativeLayout layoutFourth, @NonNull LinearLayout layoutFifth,
      @NonNull RelativeLayout layoutSixth, @NonNull RelativeLayout layoutSeventh,
      @NonNull RelativeLayout layoutEighth, @NonNull ImageView iconFirst,
      @NonNull ImageView iconSecond, @NonNull ImageView iconThird, @NonNull ImageView iconFourth,
      @NonNull ImageView iconFifth, @NonNull ImageView iconSixth, @NonNull ImageView iconSeventh,
      @NonNull ImageView iconEighth, @NonNull RelativeLayout layoutNinth,
      @NonNull TextView labelFirst, @NonNull TextView labelSecond, @NonNull TextView labelThird,
      @NonNull TextView labelFourth, @NonNull TextView labelFifth, @NonNull TextView labelSixth,
      @NonNull TextView labelSeventh, @NonNull TextView labelEighth,
      @NonNull RelativeLayout layoutTenth, @NonNull RelativeLayout layoutEleventh,
      @NonNull RelativeLayout layoutTwelfth, @NonNull RelativeLayout layoutThirteenth,
      @NonNull RelativeLayout layoutFourteenth, @NonNull RelativeLayout layoutFifteenth,
      @NonNull RelativeLayout layoutSixteenth, @NonNull RelativeLayout layoutSeventeenth) {
    this.root = root;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.layoutFourth = layoutFourth;
    this.layoutFifth = layoutFifth;
    this.layoutSixth = layoutSixth;
    this.layoutSeventh = layoutSeventh;
    this.layoutEighth = layoutEighth;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.iconFifth = iconFifth;
    this.iconSixth = iconSixth;
    this.iconSeventh = iconSeventh;
    this.iconEighth = iconEighth;
    this.layoutNinth = layoutNinth;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
    this.labelFifth = labelFifth;
    this.labelSixth = labelSixth;
    this.labelSeventh = labelSeventh;
    this.labelEighth = labelEighth;
    this.layoutTenth = layoutTenth;
    this.layoutEleventh = layoutEleventh;
    this.layoutTwelfth = layoutTwelfth;
    this.layoutThirteenth = layoutThirteenth;
    this.layoutFourteenth = layoutFourteenth;
    this.layoutFifteenth = layoutFifteenth;
    this.layoutSixteenth = layoutSixteenth;
    this.layoutSeventeenth = layoutSeventeenth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MenuPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, so the inflater returns
    // the new LinearLayout root rather than parent, and bind sees the layout's own top view.
    View root = inflater.inflate(R.layout.panel_menu, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Breaking out of this block jumps to the throw after it, carrying the id of the lookup that
    // failed; control cannot fall off the end because the block ends with a return.
    missingId: {
      id = R.id.layout_first;
      RelativeLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.layout_second;
      RelativeLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.layout_third;
      RelativeLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutThird == null) {
        break missingId;
      }

      id = R.id.layout_fourth;
      RelativeLayout layoutFourth = ViewBindings.findChildViewById(rootView, id);
      if (layoutFourth == null) {
        break missingId;
      }

      id = R.id.layout_fifth;
      // Assigned to a LinearLayout, matching layoutFifth's field type; a RelativeLayout under
      // layout_fifth would throw a ClassCastException here, not the missing-view error.
      LinearLayout layoutFifth = ViewBindings.findChildViewById(rootView, id);
      if (layoutFifth == null) {
        break missingId;
      }

      id = R.id.layout_sixth;
      RelativeLayout layoutSixth = ViewBindings.findChildViewById(rootView, id);
      if (layoutSixth == null) {
        break missingId;
      }

      id = R.id.layout_seventh;
      RelativeLayout layoutSeventh = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeventh == null) {
        break missingId;
      }

      id = R.id.layout_eighth;
      RelativeLayout layoutEighth = ViewBindings.findChildViewById(rootView, id);
      if (layoutEighth == null) {
        break missingId;
      }

      // Icons are checked only after the first eight layouts, so any missing view among
      // layout_first to layout_eighth is reported before a missing icon.
      id = R.id.icon_first;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.icon_second;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.icon_third;
      ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.icon_fourth;
      ImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
      if (iconFourth == null) {
        break missingId;
      }

      id = R.id.icon_fifth;
      ImageView iconFifth = ViewBindings.findChildViewById(rootView, id);
      if (iconFifth == null) {
        break missingId;
      }

      id = R.id.icon_sixth;
      ImageView iconSixth = ViewBindings.findChildViewById(rootView, id);
      if (iconSixth == null) {
        break missingId;
      }

      id = R.id.icon_seventh;
      ImageView iconSeventh = ViewBindings.findChildViewById(rootView, id);
      if (iconSeventh == null) {
        break missingId;
      }

      id = R.id.icon_eighth;
      ImageView iconEighth = ViewBindings.findChildViewById(rootView, id);
      if (iconEighth == null) {
        break missingId;
      }

      id = R.id.layout_ninth;
      RelativeLayout layoutNinth = ViewBindings.findChildViewById(rootView, id);
      if (layoutNinth == null) {
        break missingId;
      }

      // Labels follow layoutNinth as lookups 18 to 25; a panel missing both label_first and
      // layout_tenth reports label_first.
      id = R.id.label_first;
      TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.label_second;
      TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = R.id.label_third;
      TextView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      id = R.id.label_fourth;
      TextView labelFourth = ViewBindings.findChildViewById(rootView, id);
      if (labelFourth == null) {
        break missingId;
      }

      id = R.id.label_fifth;
      TextView labelFifth = ViewBindings.findChildViewById(rootView, id);
      if (labelFifth == null) {
        break missingId;
      }

      id = R.id.label_sixth;
      TextView labelSixth = ViewBindings.findChildViewById(rootView, id);
      if (labelSixth == null) {
        break missingId;
      }

      id = R.id.label_seventh;
      TextView labelSeventh = ViewBindings.findChildViewById(rootView, id);
      if (labelSeventh == null) {
        break missingId;
      }

      id = R.id.label_eighth;
      TextView labelEighth = ViewBindings.findChildViewById(rootView, id);
      if (labelEighth == null) {
        break missingId;
      }

      id = R.id.layout_tenth;
      RelativeLayout layoutTenth = ViewBindings.findChildViewById(rootView, id);
      if (layoutTenth == null) {
        break missingId;
      }

      id = R.id.layout_eleventh;
      RelativeLayout layoutEleventh = ViewBindings.findChildViewById(rootView, id);
      if (layoutEleventh == null) {
        break missingId;
      }

      id = R.id.layout_twelfth;
      RelativeLayout layoutTwelfth = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwelfth == null) {
        break missingId;
      }

      id = R.id.layout_thirteenth;
      RelativeLayout layoutThirteenth = ViewBindings.findChildViewById(rootView, id);
      if (layoutThirteenth == null) {
        break missingId;
      }

      id = R.id.layout_fourteenth;
      RelativeLayout layoutFourteenth = ViewBindings.findChildViewById(rootView, id);
      if (layoutFourteenth == null) {
        break missingId;
      }

      id = R.id.layout_fifteenth;
      RelativeLayout layoutFifteenth = ViewBindings.findChildViewById(rootView, id);
      if (layoutFifteenth == null) {
        break missingId;
      }

      id = R.id.layout_sixteenth;
      RelativeLayout layoutSixteenth = ViewBindings.findChildViewById(rootView, id);
      if (layoutSixteenth == null) {
        break missingId;
      }

      // Last lookup; getting past it means all thirty-three children were found.
      id = R.id.layout_seventeenth;
      RelativeLayout layoutSeventeenth = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeventeenth == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child lookup has succeeded, so a
      // root of another type surfaces as a ClassCastException rather than as a missing id.
      return new MenuPanelBinding((LinearLayout) rootView, layoutFirst, layoutSecond, layoutThird,
          layoutFourth, layoutFifth, layoutSixth, layoutSeventh, layoutEighth, iconFirst,
          iconSecond, iconThird, iconFourth, iconFifth, iconSixth, iconSeventh, iconEighth,
          layoutNinth, labelFirst, labelSecond, labelThird, labelFourth, labelFifth, labelSixth,
          labelSeventh, labelEighth, layoutTenth, layoutEleventh, layoutTwelfth, layoutThirteenth,
          layoutFourteenth, layoutFifteenth, layoutSixteenth, layoutSeventeenth);
    }
    // getResourceName turns the failing id into its package:id/entry name, so a panel without
    // icon_third, for example, is reported by that entry name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so bind and both inflate methods declare no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
