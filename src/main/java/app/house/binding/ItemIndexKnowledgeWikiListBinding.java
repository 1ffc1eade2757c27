/*
 * Binds a list item layout with a LinearLayout root that holds an image and a title text view.
 * Both inflate overloads end in bind, which finds the image first and the title second, then
 * builds the instance from the root and the two views. If either view is absent, bind throws an
 * exception naming the first missing id and makes no further lookups.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class ItemIndexKnowledgeWikiListBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView imgKnowledge;

  @androidx.annotation.NonNull
  public final FontTextView tvKnowledgeTitle;

  /**
   * Private and called only from bind once both lookups succeed, so both fields are non-null.
   */
  private ItemIndexKnowledgeWikiListBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView imgKnowledge,
      @androidx.annotation.NonNull FontTextView tvKnowledgeTitle) {
    this.rootView = rootView;
    this.imgKnowledge = imgKnowledge;
    this.tvKnowledgeTitle = tvKnowledgeTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemIndexKnowledgeWikiListBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Gives an unattached item with no parent layout params; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemIndexKnowledgeWikiListBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so root is the item's own view; an attaching inflate would return the
    // parent instead.
    View root = inflater.inflate(R.layout.item_index_knowledge_wiki_list, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemIndexKnowledgeWikiListBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.knowledge_img;
      // The result is cast to ImageView, so a view with id knowledge_img of an unrelated type
      // throws ClassCastException rather than being reported as missing.
      ImageView imgKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (imgKnowledge == null) {
        break missingId;
      }

      id = R.id.knowledge_title;
      FontTextView tvKnowledgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledgeTitle == null) {
        break missingId;
      }

      // Requires the item's root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ItemIndexKnowledgeWikiListBinding((LinearLayout) rootView, imgKnowledge,
          tvKnowledgeTitle);
    }
    // When only knowledge_title is absent, id holds that id and the message ends in
    // id/knowledge_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
