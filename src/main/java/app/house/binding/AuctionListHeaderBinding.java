/*
 * Wraps the auction list header layout, which has a LinearLayout root and one required cover
 * image. The two inflate overloads inflate the layout, attach it to the parent only when asked,
 * and hand the root to bind. bind finds the cover image and builds the instance, or throws naming
 * the missing ID, so an instance always holds both views.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;

public final class AuctionListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView coverImage;

  private AuctionListHeaderBinding(@NonNull LinearLayout root, @NonNull ImageView coverImage) {
    this.root = root;
    this.coverImage = coverImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AuctionListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies layout parameters, and a
    // null parent is allowed while attachToParent is false.
    View root = inflater.inflate(R.layout.auction_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionListHeaderBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing, it breaks out to the error below.
    int id;
    missingId: {
      id = R.id.auction_cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws before any instance exists.
      return new AuctionListHeaderBinding((LinearLayout) rootView, coverImage);
    }
    // Reached only through the break, so id still holds the ID that was not found, and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
