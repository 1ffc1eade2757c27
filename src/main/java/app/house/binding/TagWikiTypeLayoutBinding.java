/*
 * Binds item_tag_wiki_type_layout, whose root is itself a TextView. inflate builds the view,
 * optionally adds it to a parent, and bind casts the root and stores it under both getRoot and the
 * public text field.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peldavik.house.R;

/**
 * View binding for the item_tag_wiki_type_layout layout.
 */
public final class TagWikiTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootText;

  @NonNull
  public final TextView text;

  private TagWikiTypeLayoutBinding(@NonNull TextView rootText, @NonNull TextView text) {
    this.rootText = rootText;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootText;
  }

  @NonNull
  public static TagWikiTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagWikiTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated TextView as the returned view, so bind's cast sees it
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_tag_wiki_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagWikiTypeLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the text view.
    TextView text = (TextView) rootView;
    // Both arguments are the same object, so changes made through text show on getRoot too.
    return new TagWikiTypeLayoutBinding((TextView) rootView, text);
  }
}
