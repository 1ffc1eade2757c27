/*
 * Binds the fragment_buying_diary layout, whose root is a FrameLayout, to four typed fields: an
 * error layout, a header image, a list and a refresh container. inflate builds the view tree and
 * passes it to bind. bind finds each child by id in the order the fields are declared and
 * constructs the binding only if all four exist. A missing child ends bind with a
 * NullPointerException carrying that child's resource name, so a partly filled binding is never
 * returned.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.peldavik.base.ui.view.DataErrorLayout;
import com.peldavik.common.view.widget.ResizableImageView;
import com.peldavik.house.R;

public final class FragmentBuyingDiaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final DataErrorLayout dataErrorLayout;

  @NonNull
  public final ResizableImageView ivHeader;

  @NonNull
  public final RecyclerView rvHouse;

  @NonNull
  public final SmartRefreshLayout srlContent;

  private FragmentBuyingDiaryBinding(@NonNull FrameLayout root,
      @NonNull DataErrorLayout dataErrorLayout, @NonNull ResizableImageView ivHeader,
      @NonNull RecyclerView rvHouse, @NonNull SmartRefreshLayout srlContent) {
    this.root = root;
    this.dataErrorLayout = dataErrorLayout;
    this.ivHeader = ivHeader;
    this.rvHouse = rvHouse;
    this.srlContent = srlContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBuyingDiaryBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the constructor call to the throw, with id left at the failing lookup.
    // For example, a layout without rvHouse gets through dataErrorLayout and ivHeader and is
    // reported with a name ending in id/rvHouse.
    missingId: {
      id = R.id.dataErrorLayout;
      DataErrorLayout dataErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataErrorLayout == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ResizableImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.rvHouse;
      RecyclerView rvHouse = ViewBindings.findChildViewById(rootView, id);
      if (rvHouse == null) {
        break missingId;
      }

      id = R.id.srlContent;
      SmartRefreshLayout srlContent = ViewBindings.findChildViewById(rootView, id);
      if (srlContent == null) {
        break missingId;
      }

      return new FragmentBuyingDiaryBinding((FrameLayout) rootView, dataErrorLayout, ivHeader,
          rvHouse, srlContent);
    }
    // getResourceName turns the integer id back into its full name of the form package:id/entry,
    // so the message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentBuyingDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a container and is
    // attached nowhere, so the caller has to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyingDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_buying_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
