/*
 * Binds the activity_launch layout, whose FrameLayout root must contain an ImageView with ID
 * launch_img, and exposes both through a final holder. Both inflate overloads end in bind, the
 * only place the lookup and its failure happen.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView launchImg;

  private ActivityLaunchBinding(@NonNull FrameLayout rootView, @NonNull ImageView launchImg) {
    this.rootView = rootView;
    this.launchImg = launchImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params while the addView below decides
    // attachment. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Only one view is looked up, so a break here always means launch_img is absent, and id still
    // holds that ID for the message.
    missingId: {
      id = R.id.launch_img;
      ImageView launchImg = ViewBindings.findChildViewById(rootView, id);
      if (launchImg == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException.
      return new ActivityLaunchBinding((FrameLayout) rootView, launchImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
