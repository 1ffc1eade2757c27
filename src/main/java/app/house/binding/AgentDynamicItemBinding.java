/*
 * Wraps the item_agent_dynamic layout, a LinearLayout holding four FontTextViews, so callers get
 * typed fields instead of separate view lookups. inflate creates the tree and delegates to bind.
 * bind resolves content, the title id, type and type_str in that order and stops at the first one
 * absent. A binding is either complete with all four views non-null or not created at all.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AgentDynamicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView contentView;

  @NonNull
  public final FontTextView titleView;

  @NonNull
  public final FontTextView typeView;

  @NonNull
  public final FontTextView typeStrView;

  private AgentDynamicItemBinding(@NonNull LinearLayout rootView, @NonNull FontTextView contentView,
      @NonNull FontTextView titleView, @NonNull FontTextView typeView,
      @NonNull FontTextView typeStrView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.titleView = titleView;
    this.typeView = typeView;
    this.typeStrView = typeStrView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentDynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentDynamicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always given to the inflater, so the returned root is the inflated item itself
    // rather than the parent. When attachToParent is true the root is added afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_agent_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentDynamicItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // The order of lookups decides which id is reported. If both type and type_str are missing,
    // only type is named, because the block is left at the first null.
    missingId: {
      id = R.id.content;
      FontTextView contentView = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = butterknife.R.id.A;
      FontTextView titleView = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.type;
      FontTextView typeView = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      id = R.id.type_str;
      FontTextView typeStrView = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (typeStrView == null) {
        break missingId;
      }

      // Only reached once all four lookups succeeded; rootView must be a LinearLayout or the cast
      // throws ClassCastException.
      return new AgentDynamicItemBinding((LinearLayout) rootView, contentView, titleView, typeView,
          typeStrView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
