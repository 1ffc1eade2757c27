/*
 * Wraps the fragment_material layout, exposing a FrameLayout container and a TagFlowLayout under a
 * RelativeLayout root. Either inflate method inflates the layout and passes the new view to bind.
 * bind checks both children by ID, container first, and throws a NullPointerException naming the
 * first one that is missing.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class FragmentMaterialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  private FragmentMaterialBinding(@NonNull RelativeLayout root,
      @NonNull FrameLayout containerLayout, @NonNull TagFlowLayout tagFlowLayout) {
    this.root = root;
    this.containerLayout = containerLayout;
    this.tagFlowLayout = tagFlowLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for parent while
    // returning the fragment root itself for bind. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.container_layout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // Example: if container_layout is present but tagFlowLayout is not, the break leaves id at
      // R.id.tagFlowLayout and the exception message names that resource.
      id = R.id.tagFlowLayout;
      TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails with a
      // ClassCastException.
      return new FragmentMaterialBinding((RelativeLayout) rootView, containerLayout,
          tagFlowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
