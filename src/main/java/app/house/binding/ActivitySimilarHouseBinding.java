/*
 * Wraps the similar-house screen layout so callers get typed references to its close button and
 * its wrapping view pager instead of repeated lookups. Both inflate methods end in bind, and bind
 * can also be handed a view that is already inflated. bind finds each child by ID and builds the
 * object only when all of them are present; otherwise it throws a NullPointerException naming the
 * first missing ID.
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

import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.house.R;
import com.peldavik.house.ui.view.wrapviewpager.WrappingViewPager;

public final class ActivitySimilarHouseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final IconTextView btnClose;

  @NonNull
  public final WrappingViewPager viewpager;

  private ActivitySimilarHouseBinding(@NonNull RelativeLayout root, @NonNull IconTextView btnClose,
      @NonNull WrappingViewPager viewpager) {
    this.root = root;
    this.btnClose = btnClose;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySimilarHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no parent until the caller adds
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimilarHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // that parent. It still returns the inflated root itself, which bind must receive, so
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_similar_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimilarHouseBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.btn_close;
      IconTextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.viewpager;
      WrappingViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivitySimilarHouseBinding((RelativeLayout) rootView, btnClose, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
