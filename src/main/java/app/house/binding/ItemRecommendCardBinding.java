/*
 * Binds a card item whose root is a CardView holding a content text, an image and a title text.
 * bind resolves the three children in the order content, image, title and builds the binding only
 * when all exist. The first missing id is named in a NullPointerException. Because the root is
 * cast to CardView, the layout's top element must be a CardView.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRecommendCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FontTextView recommendContent;

  @NonNull
  public final ImageView recommendImg;

  @NonNull
  public final FontTextView recommendTitle;

  private ItemRecommendCardBinding(@NonNull CardView rootView,
      @NonNull FontTextView recommendContent, @NonNull ImageView recommendImg,
      @NonNull FontTextView recommendTitle) {
    this.rootView = rootView;
    this.recommendContent = recommendContent;
    this.recommendImg = recommendImg;
    this.recommendTitle = recommendTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached below only on request. Passing a parent with attachToParent
    // true adds it, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_recommend_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // If the content view is missing, the lookups stop here and the image and title are never
      // checked.
      id = R.id.recommend_content;
      FontTextView recommendContent = ViewBindings.findChildViewById(rootView, id);
      if (recommendContent == null) {
        break missingId;
      }

      id = R.id.recommend_img;
      ImageView recommendImg = ViewBindings.findChildViewById(rootView, id);
      if (recommendImg == null) {
        break missingId;
      }

      id = R.id.recommend_title;
      FontTextView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      // All three children have been found at this point; only the root cast can still fail.
      return new ItemRecommendCardBinding((CardView) rootView, recommendContent, recommendImg,
          recommendTitle);
    }
    // id still holds the failed lookup, so the exception names the first missing view in the order
    // content, image, title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
