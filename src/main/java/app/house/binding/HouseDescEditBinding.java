/*
 * Holds typed references to the EditText and navigation children of the activity_house_desc_edit
 * layout, whose root is a RelativeLayout. Callers get an instance only through bind or the inflate
 * overloads. The inflate overloads inflate the layout and delegate to bind, which fails fast when
 * either required child is absent.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for {@see R.layout.activity_house_desc_edit}
 */
public final class HouseDescEditBinding implements ViewBinding {
  @NonNull
  public final EditText houseDesc;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  private final RelativeLayout root;

  private HouseDescEditBinding(@NonNull RelativeLayout root, @NonNull EditText houseDesc,
      @NonNull NavigationView navigation) {
    this.root = root;
    this.houseDesc = houseDesc;
    this.navigation = navigation;
  }

  /**
   * Returns the outermost {@link View} in the hierarchy.
   */
  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HouseDescEditBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // house_desc is checked first. If it and navigation are both missing, the error names
    // house_desc.
    missingId: {
      id = R.id.house_desc;
      final EditText houseDesc = ViewBindings.findChildViewById(rootView, id);
      if (houseDesc == null) {
        break missingId;
      }

      id = R.id.navigation;
      final NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other type throws ClassCastException here.
      return new HouseDescEditBinding((RelativeLayout) rootView, houseDesc, navigation);
    }
    // getResourceName converts the numeric id into its package:type/entry name, so the message
    // identifies the missing view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HouseDescEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseDescEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When attachToParent is true, parent must be non-null for
    // the next step to work.
    final View root = inflater.inflate(R.layout.activity_house_desc_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
