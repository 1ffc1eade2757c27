/*
 * Binds the activity_new_house_subject layout to a LinearLayout root and two typed child views.
 * inflate builds the tree and delegates to bind, which throws and names the first missing id
 * rather than returning a partial binding.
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

public final class NewHouseSubjectBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout must keep that root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final ListView newHouseList;

  private NewHouseSubjectBinding(@NonNull LinearLayout rootView, @NonNull NavigationView navigation,
      @NonNull ListView newHouseList) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.newHouseList = newHouseList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewHouseSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHouseSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached so bind receives this layout's root, not the parent. Attaching
    // happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_house_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHouseSubjectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // navigation is looked up first, then new_house_list. If only the list is absent, id already
    // holds R.id.new_house_list when the break reaches the throw.
    missingId: {
      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.new_house_list;
      ListView newHouseList = ViewBindings.findChildViewById(rootView, id);
      if (newHouseList == null) {
        break missingId;
      }

      return new NewHouseSubjectBinding((LinearLayout) rootView, navigation, newHouseList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
