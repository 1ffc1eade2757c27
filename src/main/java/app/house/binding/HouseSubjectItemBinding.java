/*
 * Wraps the item_house_subject view tree. inflate builds it and may add it to a parent, then bind
 * finds the cover image and the two text views under the root and casts the root to FrameLayout.
 * The first lookup that returns null stops bind with a NullPointerException naming that ID.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

/**
 * View binding for the item_house_subject layout.
 */
public final class HouseSubjectItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ImageView subjectCover;

  @NonNull
  public final FontTextView subjectName;

  @NonNull
  public final FontTextView subjectSubName;

  private HouseSubjectItemBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView subjectCover,
      @NonNull FontTextView subjectName, @NonNull FontTextView subjectSubName) {
    this.rootLayout = rootLayout;
    this.subjectCover = subjectCover;
    this.subjectName = subjectName;
    this.subjectSubName = subjectSubName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HouseSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the item's root rather than the parent; a parent
    // passed here still shapes the root's layout params, and addView then attaches it when asked.
    View root = inflater.inflate(R.layout.item_house_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseSubjectItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a missing subject_name, for example, leaves id at
    // R.id.subject_name and subject_sub_name is not searched.
    missingId: {
      id = R.id.subject_cover;
      ImageView subjectCover = ViewBindings.findChildViewById(rootView, id);
      if (subjectCover == null) {
        break missingId;
      }

      id = R.id.subject_name;
      FontTextView subjectName = ViewBindings.findChildViewById(rootView, id);
      if (subjectName == null) {
        break missingId;
      }

      id = R.id.subject_sub_name;
      FontTextView subjectSubName = ViewBindings.findChildViewById(rootView, id);
      if (subjectSubName == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout and throws ClassCastException otherwise.
      return new HouseSubjectItemBinding((FrameLayout) rootView, subjectCover, subjectName,
          subjectSubName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
