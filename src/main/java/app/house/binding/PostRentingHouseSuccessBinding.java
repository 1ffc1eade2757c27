/*
 * Binds the layout shown after posting a rental listing, inflated from
 * activity_post_renting_house_success: a RelativeLayout root with a completion FontTextView and a
 * NavigationView. inflate builds the tree and passes it to bind. bind returns a binding only when
 * both children are found. Otherwise it throws with the missing id's resource name.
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

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

public final class PostRentingHouseSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView completeBtn;

  @NonNull
  public final NavigationView navigation;

  private PostRentingHouseSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView completeBtn, @NonNull NavigationView navigation) {
    this.rootView = rootView;
    this.completeBtn = completeBtn;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostRentingHouseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostRentingHouseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. With attachToParent true a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_post_renting_house_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostRentingHouseSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // If complete_btn resolves but navigation does not, the break leaves id at R.id.navigation and
    // the throw below names that resource.
    missingId: {
      id = R.id.complete_btn;
      FontTextView completeBtn = ViewBindings.findChildViewById(rootView, id);
      if (completeBtn == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      // The root is cast after both lookups succeed, so a root other than a RelativeLayout fails
      // here with ClassCastException.
      return new PostRentingHouseSuccessBinding((RelativeLayout) rootView, completeBtn,
          navigation);
    }
    // Maps the failing id to its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
