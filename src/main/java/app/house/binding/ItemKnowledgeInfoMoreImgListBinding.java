/*
 * Binds an item layout with a RelativeLayout root that holds a divider, three ImageViews and three
 * FontTextViews. inflate creates the tree, and bind resolves all seven children by id in a fixed
 * order. bind hands them to the private constructor only when each one is present. The first
 * missing id ends the lookups and is reported in a NullPointerException. All three image slots are
 * required, so a layout with fewer image views cannot be bound by this class.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemKnowledgeInfoMoreImgListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  /**
   * First of three image slots. knowledgeImgSecond and knowledgeImgThird are bound the same way,
   * and all three must exist in the layout.
   */
  @NonNull
  public final ImageView knowledgeImg;

  @NonNull
  public final ImageView knowledgeImgSecond;

  @NonNull
  public final ImageView knowledgeImgThird;

  /**
   * bind only checks that these text views exist. It sets no text, so their content is whatever
   * the layout or the caller provides.
   */
  @NonNull
  public final FontTextView knowledgeSubTitle;

  @NonNull
  public final FontTextView knowledgeTime;

  @NonNull
  public final FontTextView knowledgeTitle;

  /**
   * Private, so the only way to get an instance is through bind after all seven lookups succeed.
   */
  private ItemKnowledgeInfoMoreImgListBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull ImageView knowledgeImg,
      @NonNull ImageView knowledgeImgSecond, @NonNull ImageView knowledgeImgThird,
      @NonNull FontTextView knowledgeSubTitle, @NonNull FontTextView knowledgeTime,
      @NonNull FontTextView knowledgeTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.knowledgeImg = knowledgeImg;
    this.knowledgeImgSecond = knowledgeImgSecond;
    this.knowledgeImgThird = knowledgeImgThird;
    this.knowledgeSubTitle = knowledgeSubTitle;
    this.knowledgeTime = knowledgeTime;
    this.knowledgeTitle = knowledgeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgeInfoMoreImgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgeInfoMoreImgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a true attachToParent is handled by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_knowledge_info_more_img_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgeInfoMoreImgListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order: divider, three images, sub title, time, title. With
      // knowledge_time and knowledge_title both missing, the message names knowledge_time.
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

      id = R.id.knowledge_img_second;
      ImageView knowledgeImgSecond = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeImgSecond == null) {
        break missingId;
      }

      id = R.id.knowledge_img_third;
      ImageView knowledgeImgThird = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeImgThird == null) {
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

      // The root is cast to RelativeLayout only here, after every child has been found.
      return new ItemKnowledgeInfoMoreImgListBinding((RelativeLayout) rootView, divider,
          knowledgeImg, knowledgeImgSecond, knowledgeImgThird, knowledgeSubTitle, knowledgeTime,
          knowledgeTitle);
    }
    // Reached only by a break, with id still set to the failed lookup, so the message names that
    // one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
