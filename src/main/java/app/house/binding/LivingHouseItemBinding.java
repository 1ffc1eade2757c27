/*
 * Binds the living-house item layout, a FrameLayout root with one required ImageView child,
 * house_cover. inflate hands the new view to bind, which fails with the resource name of
 * house_cover if that child is missing.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;

public final class LivingHouseItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView houseCover;

  private LivingHouseItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView houseCover) {
    this.rootView = rootView;
    this.houseCover = houseCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivingHouseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivingHouseItemBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true with a null parent fails at addView, so callers that ask to
    // attach must supply the parent.
    View root = inflater.inflate(R.layout.item_living_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivingHouseItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    missingId: {
      // Only this lookup can fail. id is assigned just before the break, so the throw below names
      // house_cover.
      ImageView houseCover = ViewBindings.findChildViewById(rootView, R.id.house_cover);
      if (houseCover == null) {
        id = R.id.house_cover;
        break missingId;
      }

      return new LivingHouseItemBinding((FrameLayout) rootView, houseCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
