/*
 * Binds a LinearLayout root to four children: a DataErrorLayout, a TopBarSimple and two ViewStubs.
 * inflate creates the tree and delegates to bind, which resolves each child by id and returns a
 * binding only when all four exist. Otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.multibase.R2;
import com.peldavik.multibase.view.DataErrorLayout;
import com.peldavik.multibase.view.TopBarSimple;

public final class DataErrorTopBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DataErrorLayout errorLayout;

  @NonNull
  public final TopBarSimple topBar;

  /**
   * Held as a ViewStub; once a stub is inflated it replaces itself in the tree, so this reference
   * then points at a detached stub rather than the inflated content.
   */
  @NonNull
  public final ViewStub firstStub;

  @NonNull
  public final ViewStub secondStub;

  private DataErrorTopBarBinding(@NonNull LinearLayout rootView,
      @NonNull DataErrorLayout errorLayout, @NonNull TopBarSimple topBar,
      @NonNull ViewStub firstStub, @NonNull ViewStub secondStub) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.topBar = topBar;
    this.firstStub = firstStub;
    this.secondStub = secondStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataErrorTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataErrorTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the return value is the new root, not parent.
    View root = inflater.inflate(R2.layout.data_error_top_bar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataErrorTopBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in the order error_layout, top_bar, first_stub, second_stub; if both stubs are
    // absent, only first_stub is reported.
    missingId: {
      id = R2.id.error_layout;
      DataErrorLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R2.id.top_bar;
      TopBarSimple topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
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

      // Casting throws ClassCastException when the root is not a LinearLayout.
      return new DataErrorTopBarBinding((LinearLayout) rootView, errorLayout, topBar, firstStub,
          secondStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
