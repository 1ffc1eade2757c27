/*
 * Binds a list row rooted in a RelativeLayout that holds a divider view and three FontTextViews.
 * inflate creates it and calls bind. bind checks the four children in order and throws on the
 * first missing one, so the private constructor only ever receives non-null views.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class ItemKnowledgeInfoNoImgListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The plain View type accepts whatever widget sits under the divider ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FontTextView knowledgeSubTitle;

  @NonNull
  public final FontTextView knowledgeTime;

  @NonNull
  public final FontTextView knowledgeTitle;

  private ItemKnowledgeInfoNoImgListBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull FontTextView knowledgeSubTitle,
      @NonNull FontTextView knowledgeTime, @NonNull FontTextView knowledgeTitle) {
    this.rootView = rootView;
    this.divider = divider;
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
  public static ItemKnowledgeInfoNoImgListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes are not applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgeInfoNoImgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_knowledge_info_no_img_list, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so parent must be non-null when attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgeInfoNoImgListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Lookups go divider, sub title, time, title, so a row missing both title views reports
      // knowledge_sub_title.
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

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ItemKnowledgeInfoNoImgListBinding((RelativeLayout) rootView, divider,
          knowledgeSubTitle, knowledgeTime, knowledgeTitle);
    }
    // The resource name of the failing ID makes the message readable; the exception type is
    // NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
