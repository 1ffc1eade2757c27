/*
 * Inflates or wraps the activity_single_fragment tree and keeps typed references to its
 * LinearLayout root, a FrameLayout and a TopBarSimple. inflate builds the tree and passes its root
 * to bind, which looks up flContent and then top_bar, creating an instance only when both exist
 * and otherwise throwing with the missing ID's resource name.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;
import com.peldavik.multibase.view.TopBarSimple;

public final class SingleFragmentBinding implements ViewBinding {
  /**
   * Private; getRoot() returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TopBarSimple topBar;

  private SingleFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull TopBarSimple topBar) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from its layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root while parent, if given, supplies LayoutParams;
    // attachToParent true therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_single_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A missing view breaks to the throw, so with both absent the message names flContent, which
    // is checked first.
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarSimple topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new SingleFragmentBinding((LinearLayout) rootView, flContent, topBar);
    }
    // getResourceName yields package:type/entry form, such as <package>:id/top_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
