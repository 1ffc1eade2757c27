/*
 * Gives typed access to the ListView, NavigationView and PtrFrameLayout in the
 * activity_living_house_index layout, whose root must be a LinearLayout. inflate creates the
 * layout and hands it to bind, which finds the three children in alphabetical order of ID and
 * stops at the first absent one.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public final class LivingHouseIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView livingHouseList;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final PtrFrameLayout ptrLayout;

  private LivingHouseIndexBinding(@NonNull LinearLayout rootView,
      @NonNull ListView livingHouseList, @NonNull NavigationView navigation,
      @NonNull PtrFrameLayout ptrLayout) {
    this.rootView = rootView;
    this.livingHouseList = livingHouseList;
    this.navigation = navigation;
    this.ptrLayout = ptrLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivingHouseIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no container layout
    // parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivingHouseIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so passing true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_living_house_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivingHouseIndexBinding bind(@NonNull View rootView) {
    int id;
    // A failing lookup breaks out with id left on that view. For example, a missing navigation
    // leaves id as R.id.navigation after living_house_list has already matched.
    missingId: {
      id = R.id.living_house_list;
      ListView livingHouseList = ViewBindings.findChildViewById(rootView, id);
      if (livingHouseList == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      PtrFrameLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      return new LivingHouseIndexBinding((LinearLayout) rootView, livingHouseList, navigation,
          ptrLayout);
    }
    // Converts the stored id into its resource name, so the NullPointerException states which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
