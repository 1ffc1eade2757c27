/*
 * Binds the server-type choice fragment layout to typed fields: a city-choice row, three radio
 * buttons, a radio group and four text views. Callers get an instance from one of the two inflate
 * methods or by passing an already inflated root to bind. bind looks up the nine children in a
 * fixed order and stops at the first one it cannot find. It reports that one by resource name, so
 * a returned binding never holds a null field.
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

import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChoiceServerTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the view with id llChoiceCity; the field name differs from the resource id.
   */
  @NonNull
  public final LinearLayout cityChoiceLayout;

  /**
   * rbBuy, rbRent and rbSell are looked up as separate fields by their own ids. Code that reads
   * the selected option through rgServerType receives one of these ids.
   */
  @NonNull
  public final RadioButton rbBuy;

  @NonNull
  public final RadioButton rbRent;

  @NonNull
  public final RadioButton rbSell;

  @NonNull
  public final RadioGroup rgServerType;

  @NonNull
  public final TextView tvCityFocus;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvHintCityHavePopup;

  @NonNull
  public final TextView tvServerFocus;

  private ChoiceServerTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cityChoiceLayout, @NonNull RadioButton rbBuy,
      @NonNull RadioButton rbRent, @NonNull RadioButton rbSell, @NonNull RadioGroup rgServerType,
      @NonNull TextView tvCityFocus, @NonNull TextView tvCityName,
      @NonNull TextView tvHintCityHavePopup, @NonNull TextView tvServerFocus) {
    this.rootView = rootView;
    this.cityChoiceLayout = cityChoiceLayout;
    this.rbBuy = rbBuy;
    this.rbRent = rbRent;
    this.rbSell = rbSell;
    this.rgServerType = rgServerType;
    this.tvCityFocus = tvCityFocus;
    this.tvCityName = tvCityName;
    this.tvHintCityHavePopup = tvHintCityHavePopup;
    this.tvServerFocus = tvServerFocus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceServerTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceServerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. It must be non-null when
    // attachToParent is true, because it then receives addView directly.
    View root = inflater.inflate(R.layout.fragment_choice_server_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceServerTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The lookup order matches the constructor's parameter order. A layout that lacks several of
    // these ids is reported only for the earliest one in this sequence.
    missingId: {
      id = R.id.llChoiceCity;
      LinearLayout cityChoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityChoiceLayout == null) {
        break missingId;
      }

      id = R.id.rbBuy;
      RadioButton rbBuy = ViewBindings.findChildViewById(rootView, id);
      if (rbBuy == null) {
        break missingId;
      }

      id = R.id.rbRent;
      RadioButton rbRent = ViewBindings.findChildViewById(rootView, id);
      if (rbRent == null) {
        break missingId;
      }

      id = R.id.rbSell;
      RadioButton rbSell = ViewBindings.findChildViewById(rootView, id);
      if (rbSell == null) {
        break missingId;
      }

      id = R.id.rgServerType;
      RadioGroup rgServerType = ViewBindings.findChildViewById(rootView, id);
      if (rgServerType == null) {
        break missingId;
      }

      id = R.id.tvCityFocus;
      TextView tvCityFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvCityFocus == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tvHintCityHavePopup;
      TextView tvHintCityHavePopup = ViewBindings.findChildViewById(rootView, id);
      if (tvHintCityHavePopup == null) {
        break missingId;
      }

      id = R.id.tvServerFocus;
      TextView tvServerFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvServerFocus == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. The ten arguments have to line
      // up by position with the private constructor, because several of them share a type.
      return new ChoiceServerTypeBinding((LinearLayout) rootView, cityChoiceLayout, rbBuy, rbRent,
          rbSell, rgServerType, tvCityFocus, tvCityName, tvHintCityHavePopup, tvServerFocus);
    }
    // getResourceName turns the numeric id into its package-qualified name so the exception says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
