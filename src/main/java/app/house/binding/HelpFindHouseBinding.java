/*
 * Binds the fragment_help_find_house layout, a LinearLayout holding one image and three text
 * views, to final fields. Callers create it with inflate, which inflates the resource and hands
 * the tree to bind, or call bind directly on a view tree they already have. bind fails with
 * NullPointerException naming the first id it cannot find, so an instance exists only when all
 * four children are present.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HelpFindHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFindHouse;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  private HelpFindHouseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFindHouse,
      @NonNull TextView tvFirst, @NonNull TextView tvSecond, @NonNull TextView tvThird) {
    this.rootView = rootView;
    this.ivFindHouse = ivFindHouse;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpFindHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root; the caller is responsible for adding getRoot() to the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpFindHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and attaches explicitly afterwards; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_help_find_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpFindHouseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivFindHouse, tvFirst, tvSecond, tvThird, and id always holds the id
    // currently being looked up. If tvSecond is missing, the block is left with id equal to
    // R.id.tvSecond and tvThird is never checked.
    missingId: {
      id = R.id.ivFindHouse;
      ImageView ivFindHouse = ViewBindings.findChildViewById(rootView, id);
      if (ivFindHouse == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvThird;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type in the layout throws
      // ClassCastException here.
      return new HelpFindHouseBinding((LinearLayout) rootView, ivFindHouse, tvFirst, tvSecond,
          tvThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
