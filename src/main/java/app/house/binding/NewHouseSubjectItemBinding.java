/*
 * Binds item_newhouse_subject, whose root is a CardView holding one required ImageView. inflate
 * builds the tree, may add it to a parent and passes the root to bind, which finds the image by ID
 * or throws a NullPointerException naming ivNewHouseSubject.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;

/**
 * View binding for the item_newhouse_subject layout.
 */
public final class NewHouseSubjectItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootCard;

  @NonNull
  public final ImageView subjectImage;

  private NewHouseSubjectItemBinding(@NonNull CardView rootCard, @NonNull ImageView subjectImage) {
    this.rootCard = rootCard;
    this.subjectImage = subjectImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static NewHouseSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHouseSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps bind's input the CardView itself rather than the parent.
    View root = inflater.inflate(R.layout.item_newhouse_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHouseSubjectItemBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block; the ID is written out again on the failure
    // path.
    ImageView subjectImage = ViewBindings.findChildViewById(rootView, R.id.ivNewHouseSubject);
    if (subjectImage == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.ivNewHouseSubject);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a CardView.
    return new NewHouseSubjectItemBinding((CardView) rootView, subjectImage);
  }
}
