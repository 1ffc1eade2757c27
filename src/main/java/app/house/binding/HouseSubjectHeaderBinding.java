/*
 * Binds the subject header layout, a LinearLayout whose only required child is the image view
 * subject_cover. inflate builds the tree, and bind finds the image or throws a
 * NullPointerException naming its ID. The holder exposes the image as subjectCover.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HouseSubjectHeaderBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView subjectCover;

  private HouseSubjectHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView subjectCover) {
    this.rootView = rootView;
    this.subjectCover = subjectCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseSubjectHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseSubjectHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so bind always receives the layout root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.house_subject_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseSubjectHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.subject_cover;
      ImageView subjectCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (subjectCover == null) {
        break missingId;
      }

      // The root cast needs the layout's root to be a LinearLayout, else it throws
      // ClassCastException.
      return new HouseSubjectHeaderBinding((LinearLayout) rootView, subjectCover);
    }
    // With a single lookup, id can only hold the subject_cover ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
