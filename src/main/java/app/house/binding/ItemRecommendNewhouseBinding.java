/*
 * Inflates one list-item layout, finds eighteen required child views by id and keeps them as typed
 * final fields next to the ConstraintLayout root. Both inflate overloads end in bind, and bind is
 * the only caller of the private constructor, so a returned instance never holds a null view. A
 * caller can inflate a fresh layout here or pass an already inflated root to bind. A root missing
 * any expected child makes bind throw instead of returning a partly filled object.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.common.view.widget.AgentNameLayout;
import com.peldavik.house.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRecommendNewhouseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AgentNameLayout agentNameLayout;

  @NonNull
  public final CircleImageView circleImage;

  @NonNull
  public final ConstraintLayout clCommunity;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final LinearLayout imagesLayout;

  @NonNull
  public final TextView agentStoreText;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textEight;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   * Arguments are matched by position, so their order must agree with the call in bind.
   */
  private ItemRecommendNewhouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgentNameLayout agentNameLayout, @NonNull CircleImageView circleImage,
      @NonNull ConstraintLayout clCommunity, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull ImageView imageThree, @NonNull ImageView imageFour,
      @NonNull ImageView imageFive, @NonNull LinearLayout imagesLayout,
      @NonNull TextView agentStoreText, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull TextView textFour, @NonNull TextView textFive,
      @NonNull TextView textSix, @NonNull TextView textSeven, @NonNull TextView textEight) {
    this.rootView = rootView;
    this.agentNameLayout = agentNameLayout;
    this.circleImage = circleImage;
    this.clCommunity = clCommunity;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imagesLayout = imagesLayout;
    this.agentStoreText = agentStoreText;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendNewhouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendNewhouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the returned View is the layout root and not the
    // parent, which is what bind needs. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.item_recommend_newhouse_layout, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendNewhouseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Each successful lookup falls through to the return. Any break skips the return and lands on
    // the throw, with id still holding the id that failed.
    missingId: {
      // id is set before each lookup so that after a break it names exactly the missing view.
      id = R.id.agentNameLayout;
      // Searches the views below rootView; null means no descendant has this id, or rootView is
      // not a ViewGroup.
      AgentNameLayout agentNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentNameLayout == null) {
        break missingId;
      }

      id = R.id.circle_image;
      CircleImageView circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.clCommunity;
      ConstraintLayout clCommunity = ViewBindings.findChildViewById(rootView, id);
      if (clCommunity == null) {
        break missingId;
      }

      id = R.id.image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.image_three;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.image_four;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.image_five;
      ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.llImgs;
      LinearLayout imagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagesLayout == null) {
        break missingId;
      }

      id = R.id.tvAgentStore;
      TextView agentStoreText = ViewBindings.findChildViewById(rootView, id);
      if (agentStoreText == null) {
        break missingId;
      }

      id = R.id.text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_four;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.text_five;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.text_six;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.text_seven;
      TextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.text_eight;
      TextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after every lookup has passed.
      return new ItemRecommendNewhouseBinding((ConstraintLayout) rootView, agentNameLayout,
          circleImage, clCommunity, imageOne, imageTwo, imageThree, imageFour, imageFive,
          imagesLayout, agentStoreText, textOne, textTwo, textThree, textFour, textFive, textSix,
          textSeven, textEight);
    }
    // Example: if image_three is absent, the first five lookups pass, the break leaves id as
    // R.id.image_three, and the message reads "Missing required view with ID:
    // <package>:id/image_three".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
