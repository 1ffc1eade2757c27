/*
 * Inflates the item_knowledge_wiki_mini_list layout and keeps typed references to its
 * RelativeLayout root and three required children: a plain View, an ImageView and a FontTextView.
 * Either inflate overload builds the tree and calls bind. bind resolves the children in order and
 * creates the holder, or throws with the resource name of the first missing view.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class ItemKnowledgeWikiMiniListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView knowledgeImg;

  @NonNull
  public final FontTextView knowledgeTitle;

  /**
   * Private, so instances come only from bind, after every child has been confirmed non-null.
   */
  private ItemKnowledgeWikiMiniListBinding(@NonNull RelativeLayout root, @NonNull View divider,
      @NonNull ImageView knowledgeImg, @NonNull FontTextView knowledgeTitle) {
    this.root = root;
    this.divider = divider;
    this.knowledgeImg = knowledgeImg;
    this.knowledgeTitle = knowledgeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemKnowledgeWikiMiniListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgeWikiMiniListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_knowledge_wiki_mini_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgeWikiMiniListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // divider is checked first and typed as a plain View, so any view class under that id
    // satisfies it. If both divider and knowledge_title are absent, the message names divider.
    missingId: {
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

      id = R.id.knowledge_title;
      FontTextView knowledgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout raises ClassCastException here, even when all three
      // children were found.
      return new ItemKnowledgeWikiMiniListBinding((RelativeLayout) rootView, divider, knowledgeImg,
          knowledgeTitle);
    }
    // getResourceName converts the failed id into a package:id/entry string, and the exception
    // reports that instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
