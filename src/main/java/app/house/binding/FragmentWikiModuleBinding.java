/*
 * Gives typed access to the three required children of the fragment_wiki_module layout under a
 * LinearLayout root: a content frame, a RecyclerView and a TagFlowLayout. Every instance is
 * created by bind, either directly or through inflate. bind refuses to build an instance unless
 * all three children are present.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class FragmentWikiModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RecyclerView rvWikiSecondType;

  @NonNull
  public final TagFlowLayout tflWikiType;

  private FragmentWikiModuleBinding(@NonNull LinearLayout root, @NonNull FrameLayout flContent,
      @NonNull RecyclerView rvWikiSecondType, @NonNull TagFlowLayout tflWikiType) {
    this.root = root;
    this.flContent = flContent;
    this.rvWikiSecondType = rvWikiSecondType;
    this.tflWikiType = tflWikiType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentWikiModuleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent view and break to the throw, so a layout missing both
    // rvWikiSecondType and tflWikiType reports only rvWikiSecondType.
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.rvWikiSecondType;
      RecyclerView rvWikiSecondType = ViewBindings.findChildViewById(rootView, id);
      if (rvWikiSecondType == null) {
        break missingId;
      }

      id = R.id.tflWikiType;
      TagFlowLayout tflWikiType = ViewBindings.findChildViewById(rootView, id);
      if (tflWikiType == null) {
        break missingId;
      }

      // rootView becomes the root field unchanged. It must itself be a LinearLayout, while
      // flContent and the other two must be found among its descendants.
      return new FragmentWikiModuleBinding((LinearLayout) rootView, flContent, rvWikiSecondType,
          tflWikiType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentWikiModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWikiModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets its layout parameters apply to the root, while false keeps inflate
    // returning the new view rather than the parent. attachToParent is then honoured by addView,
    // which dereferences parent, so parent must be non-null whenever the flag is true.
    View root = inflater.inflate(R.layout.fragment_wiki_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
