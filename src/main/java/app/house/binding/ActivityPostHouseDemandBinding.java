/*
 * Binds the activity_post_house_demand layout: a RelativeLayout root holding a FrameLayout
 * container, an ImageView and a TextView. inflate creates the tree and defers to bind. bind checks
 * the three children in a fixed order and throws on the first one absent, so a returned holder
 * never carries a null field.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPostHouseDemandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView breakText;

  private ActivityPostHouseDemandBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull ImageView image, @NonNull TextView breakText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.image = image;
    this.breakText = breakText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostHouseDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostHouseDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only feeds layout params here. Attaching is done by the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_post_house_demand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostHouseDemandBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run container_layout, image, then tvBreak, and id is overwritten just before each
    // one. A break therefore reports the view that failed: a missing tvBreak leaves id equal to
    // R.id.tvBreak even though the first two were found.
    missingId: {
      id = R.id.container_layout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The field is named breakText but is resolved from the tvBreak ID, so the layout must
      // declare tvBreak on a TextView for this field to bind.
      id = R.id.tvBreak;
      TextView breakText = ViewBindings.findChildViewById(rootView, id);
      if (breakText == null) {
        break missingId;
      }

      return new ActivityPostHouseDemandBinding((RelativeLayout) rootView, containerLayout, image,
          breakText);
    }
    // getResourceName expands the stored ID into its full resource name so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
