/*
 * Inflates the activity_album_preview layout and keeps typed references to its RelativeLayout root
 * and five required children. Both inflate overloads build the view tree and pass it to bind,
 * which finds each child once and creates the holder through the private constructor. Callers then
 * reach the views through the final fields and getRoot.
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

import com.peldavik.base.ui.view.ViewPagerEx;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

public final class ActivityAlbumPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final ViewPagerEx pager;

  @NonNull
  public final FontTextView tvComplete;

  @NonNull
  public final FontTextView tvSelectCount;

  /**
   * Private, so bind is the only path to an instance, and every field it receives has already been
   * checked for null.
   */
  private ActivityAlbumPreviewBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout bottomLayout, @NonNull NavigationView navigation,
      @NonNull ViewPagerEx pager, @NonNull FontTextView tvComplete,
      @NonNull FontTextView tvSelectCount) {
    this.root = root;
    this.bottomLayout = bottomLayout;
    this.navigation = navigation;
    this.pager = pager;
    this.tvComplete = tvComplete;
    this.tvSelectCount = tvSelectCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed to RelativeLayout, so callers get the concrete root without a
    // cast.
    return root;
  }

  @NonNull
  public static ActivityAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_* attributes against,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root, and attaching is done
    // separately below. A true attachToParent therefore needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.activity_album_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A failed lookup leaves the labeled block with id still set to the resource that was not
    // found. For example, if navigation is absent, id equals R.id.navigation when the block ends.
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPagerEx pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      FontTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      FontTextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout raises ClassCastException here, after all five
      // children were found.
      return new ActivityAlbumPreviewBinding((RelativeLayout) rootView, bottomLayout, navigation,
          pager, tvComplete, tvSelectCount);
    }
    // getResourceName gives a name of the form package:id/entry, so the message shows a readable
    // name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
