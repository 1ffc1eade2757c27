/*
 * Inflates a layout with a RelativeLayout root and holds typed references to its two FontTextView
 * children. Both inflate overloads build the view tree and pass it to bind, and bind can also wrap
 * a tree the caller already has. bind checks every required child and returns a binding only when
 * all are present; otherwise it throws, naming the first one it could not find.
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

public final class AgentSearchNoResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView reportAgent;

  @NonNull
  public final FontTextView searchNoResultHint;

  private AgentSearchNoResultBinding(@NonNull RelativeLayout rootView,
                                     @NonNull FontTextView reportAgent,
                                     @NonNull FontTextView searchNoResultHint) {
    this.rootView = rootView;
    this.reportAgent = reportAgent;
    this.searchNoResultHint = searchNoResultHint;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentSearchNoResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentSearchNoResultBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; attaching happens
    // by hand below, so parent must be non-null whenever attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.agent_search_no_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentSearchNoResultBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // Children are looked up in a fixed order, so if both are missing the exception names
    // report_agent, because the second lookup is never reached.
    missingId: {
      id = R.id.report_agent;
      FontTextView reportAgent = ViewBindings.findChildViewById(rootView, id);
      if (reportAgent == null) {
        break missingId;
      }

      id = R.id.search_no_result_hint;
      FontTextView searchNoResultHint = ViewBindings.findChildViewById(rootView, id);
      if (searchNoResultHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, for example a tree
      // inflated from a different layout.
      return new AgentSearchNoResultBinding((RelativeLayout) rootView, reportAgent,
          searchNoResultHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
