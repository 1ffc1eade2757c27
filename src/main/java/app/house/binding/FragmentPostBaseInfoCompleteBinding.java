/*
 * Binds a fragment layout made of a LinearLayout root, three FontTextViews and a
 * BootstrapProgressBar. Either inflate overload builds the tree and calls bind. bind finds each
 * child by id in the order declared and either returns a binding holding all four or throws,
 * naming the first id not found.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.base.ui.view.bootstrap.BootstrapProgressBar;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPostBaseInfoCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView bottomBtn;

  @NonNull
  public final FontTextView endComplete;

  @NonNull
  public final BootstrapProgressBar progressBar;

  @NonNull
  public final FontTextView progressNum;

  private FragmentPostBaseInfoCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView bottomBtn, @NonNull FontTextView endComplete,
      @NonNull BootstrapProgressBar progressBar, @NonNull FontTextView progressNum) {
    this.rootView = rootView;
    this.bottomBtn = bottomBtn;
    this.endComplete = endComplete;
    this.progressBar = progressBar;
    this.progressNum = progressNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostBaseInfoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to add getRoot() to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostBaseInfoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; it becomes the view's
    // actual parent only through addView below.
    View root = inflater.inflate(R.layout.fragment_post_base_info_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostBaseInfoCompleteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, if progress_bar is absent, progress_num is
    // never searched and the exception names progress_bar.
    missingId: {
      id = R.id.bottom_btn;
      FontTextView bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.end_complete;
      FontTextView endComplete = ViewBindings.findChildViewById(rootView, id);
      if (endComplete == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      BootstrapProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_num;
      FontTextView progressNum = ViewBindings.findChildViewById(rootView, id);
      if (progressNum == null) {
        break missingId;
      }

      return new FragmentPostBaseInfoCompleteBinding((LinearLayout) rootView, bottomBtn,
          endComplete, progressBar, progressNum);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
