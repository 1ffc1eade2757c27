/*
 * Binds the item_knowledge_first_news layout: a FrameLayout root holding a divider, an image and
 * three FontTextViews for title, subtitle and time. inflate builds the tree and hands it to bind.
 * bind checks divider, knowledge_img, knowledge_sub_title, knowledge_time and knowledge_title in
 * that order, and creates the binding only when all five exist.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KnowledgeFirstNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Kept as a plain View, so any view class carrying the divider id is accepted; bind applies no
   * cast to it.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView knowledgeImage;

  @NonNull
  public final FontTextView knowledgeSubTitle;

  @NonNull
  public final FontTextView knowledgeTime;

  @NonNull
  public final FontTextView knowledgeTitle;

  private KnowledgeFirstNewsBinding(@NonNull FrameLayout rootView, @NonNull View dividerView,
      @NonNull ImageView knowledgeImage, @NonNull FontTextView knowledgeSubTitle,
      @NonNull FontTextView knowledgeTime, @NonNull FontTextView knowledgeTitle) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.knowledgeImage = knowledgeImage;
    this.knowledgeSubTitle = knowledgeSubTitle;
    this.knowledgeTime = knowledgeTime;
    this.knowledgeTitle = knowledgeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeFirstNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeFirstNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned root is the item itself; a requested
    // attach then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_knowledge_first_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeFirstNewsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // A missing view stops the lookups at that point. For example, if knowledge_img is absent, the
    // three text views are never searched and the message names knowledge_img.
    missingId: {
      id = R.id.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.knowledge_img;
      ImageView knowledgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (knowledgeImage == null) {
        break missingId;
      }

      id = R.id.knowledge_sub_title;
      FontTextView knowledgeSubTitle = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (knowledgeSubTitle == null) {
        break missingId;
      }

      id = R.id.knowledge_time;
      FontTextView knowledgeTime = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (knowledgeTime == null) {
        break missingId;
      }

      id = R.id.knowledge_title;
      FontTextView knowledgeTitle = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (knowledgeTitle == null) {
        break missingId;
      }

      // Only reached with all five views found; the root must be a FrameLayout or this cast throws
      // ClassCastException.
      return new KnowledgeFirstNewsBinding((FrameLayout) rootView, dividerView, knowledgeImage,
          knowledgeSubTitle, knowledgeTime, knowledgeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
