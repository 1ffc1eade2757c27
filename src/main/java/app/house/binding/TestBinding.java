/*
 * Gives typed references to eighteen views of the activity_test layout and its LinearLayout root,
 * including a row of ten TextViews bound from tv_num_0 through tv_num_9. inflate builds the tree
 * and passes its root to bind. bind looks the views up in a fixed order and throws, naming the
 * first missing id. The private constructor takes its arguments in that lookup order, not in field
 * declaration order, and assigns each one by name.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.common.view.widget.MultipleThemeTopActionBar;
import com.peldavik.house.R;

public final class TestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultipleThemeTopActionBar actionBar;

  /**
   * A ConstraintLayout helper object, yet bind resolves it by id exactly like the ordinary views.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final LinearLayout flContent;

  @NonNull
  public final RadioButton radioButtonFirst;

  @NonNull
  public final RadioButton radioButtonSecond;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * textNum0 to textNum9 map in index order to tv_num_0 to tv_num_9, so textNumN is the view with
   * id tv_num_N.
   */
  @NonNull
  public final TextView textNum0;

  @NonNull
  public final TextView textNum1;

  @NonNull
  public final TextView textNum2;

  @NonNull
  public final TextView textNum3;

  @NonNull
  public final TextView textNum4;

  @NonNull
  public final TextView textNum5;

  @NonNull
  public final TextView textNum6;

  @NonNull
  public final TextView textNum7;

  @NonNull
  public final TextView textNum8;

  @NonNull
  public final TextView textNum9;

  /**
   * Bound from the id tv_pay_unit. Its name does not follow the id, so renaming either side means
   * updating bind by hand.
   */
  @NonNull
  public final TextView textUnit;

  @NonNull
  public final TextView textView;

  /**
   * Parameters follow bind's lookup order (flContent, flow, actionBar, and so on) rather than
   * field order. Twelve of them are TextViews, so swapping two at the call site compiles but
   * silently binds the wrong views; keep this list and the call in bind aligned.
   */
  private TestBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout flContent, @NonNull Flow flow,
      @NonNull MultipleThemeTopActionBar actionBar, @NonNull RadioButton radioButtonFirst,
      @NonNull RadioButton radioButtonSecond, @NonNull RadioGroup radioGroup, @NonNull TextView textView,
      @NonNull TextView textNum0, @NonNull TextView textNum1, @NonNull TextView textNum2,
      @NonNull TextView textNum3, @NonNull TextView textNum4, @NonNull TextView textNum5,
      @NonNull TextView textNum6, @NonNull TextView textNum7, @NonNull TextView textNum8,
      @NonNull TextView textNum9, @NonNull TextView textUnit) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.flow = flow;
    this.flContent = flContent;
    this.radioButtonFirst = radioButtonFirst;
    this.radioButtonSecond = radioButtonSecond;
    this.radioGroup = radioGroup;
    this.textView = textView;
    this.textNum0 = textNum0;
    this.textNum1 = textNum1;
    this.textNum2 = textNum2;
    this.textNum3 = textNum3;
    this.textNum4 = textNum4;
    this.textNum5 = textNum5;
    this.textNum6 = textNum6;
    this.textNum7 = textNum7;
    this.textNum8 = textNum8;
    this.textNum9 = textNum9;
    this.textUnit = textUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind sees this layout's root; a given parent only contributes layout
    // params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // Every break exits with id set to the failing lookup. For example, if tv_num_0 to tv_num_4
    // resolve but tv_num_5 does not, the message names tv_num_5 and the later views are never
    // searched.
    missingId: {
      id = R.id.flContent;
      LinearLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.action_bar;
      MultipleThemeTopActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.radio_button_first;
      RadioButton radioButtonFirst = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFirst == null) {
        break missingId;
      }

      id = R.id.radio_button_second;
      RadioButton radioButtonSecond = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSecond == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Resolved from the id textView. This lookup sits between the radio group and the digit row,
      // matching the constructor's parameter order.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_num_0;
      TextView textNum0 = ViewBindings.findChildViewById(rootView, id);
      if (textNum0 == null) {
        break missingId;
      }

      id = R.id.tv_num_1;
      TextView textNum1 = ViewBindings.findChildViewById(rootView, id);
      if (textNum1 == null) {
        break missingId;
      }

      id = R.id.tv_num_2;
      TextView textNum2 = ViewBindings.findChildViewById(rootView, id);
      if (textNum2 == null) {
        break missingId;
      }

      id = R.id.tv_num_3;
      TextView textNum3 = ViewBindings.findChildViewById(rootView, id);
      if (textNum3 == null) {
        break missingId;
      }

      id = R.id.tv_num_4;
      TextView textNum4 = ViewBindings.findChildViewById(rootView, id);
      if (textNum4 == null) {
        break missingId;
      }

      id = R.id.tv_num_5;
      TextView textNum5 = ViewBindings.findChildViewById(rootView, id);
      if (textNum5 == null) {
        break missingId;
      }

      id = R.id.tv_num_6;
      TextView textNum6 = ViewBindings.findChildViewById(rootView, id);
      if (textNum6 == null) {
        break missingId;
      }

      id = R.id.tv_num_7;
      TextView textNum7 = ViewBindings.findChildViewById(rootView, id);
      if (textNum7 == null) {
        break missingId;
      }

      id = R.id.tv_num_8;
      TextView textNum8 = ViewBindings.findChildViewById(rootView, id);
      if (textNum8 == null) {
        break missingId;
      }

      id = R.id.tv_num_9;
      TextView textNum9 = ViewBindings.findChildViewById(rootView, id);
      if (textNum9 == null) {
        break missingId;
      }

      // The tv_pay_unit id feeds the textUnit field. It is the last lookup, so reaching the
      // constructor call means all eighteen views were found.
      id = R.id.tv_pay_unit;
      TextView textUnit = ViewBindings.findChildViewById(rootView, id);
      if (textUnit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. The arguments are positional
      // and must follow the constructor's parameter order.
      return new TestBinding((LinearLayout) rootView, flContent, flow, actionBar, radioButtonFirst,
          radioButtonSecond, radioGroup, textView, textNum0, textNum1, textNum2, textNum3, textNum4,
          textNum5, textNum6, textNum7, textNum8, textNum9, textUnit);
    }
    // Only reached through a break, so id is always a lookup that returned null; getResourceName
    // renders it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
