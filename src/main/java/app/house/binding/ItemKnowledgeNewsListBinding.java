/*
 * Binds the item_knowledge_news_list layout, exposing its divider, image and three text views as
 * typed fields. Callers either inflate the layout through an inflate overload or pass an already
 * inflated row to bind. Both paths run the same ID lookups, so the returned binding has every
 * field filled or the call throws.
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

public final class ItemKnowledgeNewsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  private ItemKnowledgeNewsListBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView knowledgeImg, @NonNull FontTextView knowledgeSubTitle,
      @NonNull FontTextView knowledgeTime, @NonNull FontTextView knowledgeTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.knowledgeImg = knowledgeImg;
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
  public static ItemKnowledgeNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgeNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the inflater build layout params for that
    // parent type, and keeps root pointing at the layout's own root so bind can cast it.
    View root = inflater.inflate(R.layout.item_knowledge_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgeNewsListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.divider;
      // Declared as plain View, so any view type carrying the divider id satisfies this lookup.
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

      // The cast requires a RelativeLayout root; a layout whose root is another type fails here
      // with ClassCastException after all lookups succeed.
      return new ItemKnowledgeNewsListBinding((RelativeLayout) rootView, divider, knowledgeImg,
          knowledgeSubTitle, knowledgeTime, knowledgeTitle);
    }
    // Converts the integer id into its resource name so the message shows which view is absent,
    // for example the knowledge_time entry when that view cannot be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
