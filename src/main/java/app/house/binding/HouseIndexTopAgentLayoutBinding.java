/*
 * Binds the house_index_top_agent_layout layout, whose root is a RelativeLayout, to three typed
 * child views: a FontTextView, a RelativeLayout and a LinearLayout. Callers obtain it through
 * inflate, which inflates and then calls bind, or through bind on an existing tree. bind resolves
 * btn_watch_all, top_agent_layout_title and top_agent_list in that order and builds the binding
 * only when all three exist.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class HouseIndexTopAgentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView btnWatchAll;

  @NonNull
  public final RelativeLayout topAgentLayoutTitle;

  @NonNull
  public final LinearLayout topAgentList;

  private HouseIndexTopAgentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView btnWatchAll, @NonNull RelativeLayout topAgentLayoutTitle,
      @NonNull LinearLayout topAgentList) {
    this.rootView = rootView;
    this.btnWatchAll = btnWatchAll;
    this.topAgentLayoutTitle = topAgentLayoutTitle;
    this.topAgentList = topAgentList;
  }

  /**
   * getRoot here returns a RelativeLayout, matching the cast in bind and the type of the rootView
   * field.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseIndexTopAgentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseIndexTopAgentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, yet the view is attached only by the
    // addView call below. attachToParent true with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.house_index_top_agent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseIndexTopAgentLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.btn_watch_all;
      FontTextView btnWatchAll = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAll == null) {
        break missingId;
      }

      id = R.id.top_agent_layout_title;
      RelativeLayout topAgentLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (topAgentLayoutTitle == null) {
        break missingId;
      }

      id = R.id.top_agent_list;
      LinearLayout topAgentList = ViewBindings.findChildViewById(rootView, id);
      if (topAgentList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. A tree with another root type passes every lookup and
      // then fails here with ClassCastException.
      return new HouseIndexTopAgentLayoutBinding((RelativeLayout) rootView, btnWatchAll,
          topAgentLayoutTitle, topAgentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
