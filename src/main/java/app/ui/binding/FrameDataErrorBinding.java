/*
 * Binds a FrameLayout root to a DataErrorLayout and two ViewStubs found by id. The inflate
 * overloads build the tree and hand its root to bind. bind may also be called on a tree inflated
 * elsewhere, and it fails with a NullPointerException naming the first absent child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.multibase.R2;
import com.peldavik.multibase.view.DataErrorLayout;

public final class FrameDataErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DataErrorLayout errorLayout;

  /**
   * Once inflate has been called on this stub, it leaves the tree, and a second inflate call on it
   * throws IllegalStateException.
   */
  @NonNull
  public final ViewStub firstStub;

  @NonNull
  public final ViewStub secondStub;

  private FrameDataErrorBinding(@NonNull FrameLayout rootView,
      @NonNull DataErrorLayout errorLayout, @NonNull ViewStub firstStub,
      @NonNull ViewStub secondStub) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.firstStub = firstStub;
    this.secondStub = secondStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameDataErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameDataErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the new root layout params from parent, while keeping
    // the return value the root itself.
    View root = inflater.inflate(R2.layout.frame_data_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameDataErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each failed lookup breaks out with id still set to the view that was just searched for.
    missingId: {
      id = R2.id.error_layout;
      DataErrorLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R2.id.first_stub;
      ViewStub firstStub = ViewBindings.findChildViewById(rootView, id);
      if (firstStub == null) {
        break missingId;
      }

      id = R2.id.second_stub;
      ViewStub secondStub = ViewBindings.findChildViewById(rootView, id);
      if (secondStub == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new FrameDataErrorBinding((FrameLayout) rootView, errorLayout, firstStub, secondStub);
    }
    // This point is reached only through a break, so id is always the absent child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
