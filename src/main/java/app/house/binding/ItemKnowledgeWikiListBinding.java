/*
 * Binds one list row made of an ImageView and three FontTextViews under a RelativeLayout root.
 * inflate creates the row, attaches it to the given parent if asked, and hands the view to bind.
 * bind resolves the four children by ID in name order and only then constructs the binding, so its
 * public fields are never null. A missing child raises NullPointerException carrying that ID's
 * resource name.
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

/**
 * ItemKnowledgeWikiListBinding generated from item_knowledge_wiki_list.xml
 */
public final class ItemKnowledgeWikiListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView knowledgeImg;

  @NonNull
  public final FontTextView knowledgeSubTitle;

  @NonNull
  public final FontTextView knowledgeTime;

  @NonNull
  public final FontTextView knowledgeTitle;

  /**
   * Private so that instances come only from bind, after every child has passed its null check.
   */
  private ItemKnowledgeWikiListBinding(@NonNull RelativeLayout root,
      @NonNull ImageView knowledgeImg, @NonNull FontTextView knowledgeSubTitle,
      @NonNull FontTextView knowledgeTime, @NonNull FontTextView knowledgeTitle) {
    this.root = root;
    this.knowledgeImg = knowledgeImg;
    this.knowledgeSubTitle = knowledgeSubTitle;
    this.knowledgeTime = knowledgeTime;
    this.knowledgeTitle = knowledgeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemKnowledgeWikiListBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.knowledge_img;
      ImageView knowledgeImg = ViewBindings.findChildViewById(view, id);
      if (knowledgeImg == null) {
        break missingId;
      }

      // knowledge_sub_title is checked before knowledge_time and knowledge_title, so if all three
      // were missing the error would name knowledge_sub_title.
      id = R.id.knowledge_sub_title;
      FontTextView knowledgeSubTitle = ViewBindings.findChildViewById(view, id);
      if (knowledgeSubTitle == null) {
        break missingId;
      }

      id = R.id.knowledge_time;
      FontTextView knowledgeTime = ViewBindings.findChildViewById(view, id);
      if (knowledgeTime == null) {
        break missingId;
      }

      id = R.id.knowledge_title;
      FontTextView knowledgeTitle = ViewBindings.findChildViewById(view, id);
      if (knowledgeTitle == null) {
        break missingId;
      }

      return new ItemKnowledgeWikiListBinding((RelativeLayout) view, knowledgeImg,
          knowledgeSubTitle, knowledgeTime, knowledgeTitle);
    }
    String missingId = view.getResources().getResourceName(id);
    // The message carries the full name from getResourceName, for example one ending in
    // id/knowledge_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemKnowledgeWikiListBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static ItemKnowledgeWikiListBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = layoutInflater.inflate(R.layout.item_knowledge_wiki_list, parent, false);
    // Adding after inflation, instead of letting inflate attach, keeps the returned view as the
    // row root that bind expects.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
