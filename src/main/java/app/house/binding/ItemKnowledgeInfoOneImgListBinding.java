/*
 * Binds a list row whose RelativeLayout root holds a CardView, a divider, an ImageView and three
 * font text views. inflate builds the row from its resource and hands the root to bind, which
 * looks up the six children by ID. It stops at the first child that is absent and throws with its
 * resource name. On success the holder exposes each child as a final field and the root through
 * getRoot.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class ItemKnowledgeInfoOneImgListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * cardImage is bound from R.id.cvImg, so the field name and the layout ID differ; a search in
   * the layout must use cvImg.
   */
  @NonNull
  public final CardView cardImage;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView knowledgeImg;

  @NonNull
  public final FontTextView knowledgeSubTitle;

  @NonNull
  public final FontTextView knowledgeTime;

  @NonNull
  public final FontTextView knowledgeTitle;

  private ItemKnowledgeInfoOneImgListBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardImage, @NonNull View divider, @NonNull ImageView knowledgeImg,
      @NonNull FontTextView knowledgeSubTitle, @NonNull FontTextView knowledgeTime,
      @NonNull FontTextView knowledgeTitle) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.divider = divider;
    this.knowledgeImg = knowledgeImg;
    this.knowledgeSubTitle = knowledgeSubTitle;
    this.knowledgeTime = knowledgeTime;
    this.knowledgeTitle = knowledgeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root is typed as RelativeLayout here, unlike the LinearLayout roots of the other row
    // holders.
    return rootView;
  }

  @NonNull
  public static ItemKnowledgeInfoOneImgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgeInfoOneImgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters; attaching is done by addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_knowledge_info_one_img_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgeInfoOneImgListBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // If the card is absent, the error names cvImg, not cardImage, because the message uses the
      // resource name.
      id = R.id.cvImg;
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.knowledge_img;
      ImageView knowledgeImg = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeImg == null) {
        break missingId;
      }

      id = R.id.knowledge_sub_title;
      FontTextView knowledgeSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeSubTitle == null) {
        break missingId;
      }

      id = R.id.knowledge_time;
      FontTextView knowledgeTime = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeTime == null) {
        break missingId;
      }

      id = R.id.knowledge_title;
      FontTextView knowledgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; otherwise ClassCastException
      // is thrown before any holder exists.
      return new ItemKnowledgeInfoOneImgListBinding((RelativeLayout) rootView, cardImage, divider,
          knowledgeImg, knowledgeSubTitle, knowledgeTime, knowledgeTitle);
    }
    // getResourceName converts the stored ID into readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
