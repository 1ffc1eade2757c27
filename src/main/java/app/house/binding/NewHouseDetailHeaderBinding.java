/*
 * Binds the new_house_detail_header layout, exposing an image-index text, an ad ImageView and a
 * ViewPagerEx pager as typed fields. inflate creates the tree and calls bind, which locates the
 * three views in the order img_index, ivAd, viewpager. An instance is built only if all three are
 * present, and getRoot returns the RelativeLayout root.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.ViewPagerEx;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

/**
 * Use the {@link NewHouseDetailHeaderBinding#inflate} static method to create a new binding instance.
 */
public final class NewHouseDetailHeaderBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  /**
   * Identifier of {@link FontTextView} with ID {@code img_index}.
   */
  @androidx.annotation.NonNull
  public final FontTextView imageIndex;

  /**
   * Identifier of {@link android.widget.ImageView} with ID {@code ivAd}.
   */
  @androidx.annotation.NonNull
  public final ImageView adImage;

  /**
   * Identifier of {@link ViewPagerEx} with ID {@code viewpager}.
   */
  @androidx.annotation.NonNull
  public final ViewPagerEx viewPager;

  /**
   * Private constructor: instances come from bind after every lookup has succeeded.
   */
  private NewHouseDetailHeaderBinding(@androidx.annotation.NonNull RelativeLayout root, @androidx.annotation.NonNull FontTextView imageIndex,
      @androidx.annotation.NonNull ImageView adImage, @androidx.annotation.NonNull ViewPagerEx viewPager) {
    this.root = root;
    this.imageIndex = imageIndex;
    this.adImage = adImage;
    this.viewPager = viewPager;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static NewHouseDetailHeaderBinding bind(@androidx.annotation.NonNull View rootView) {
    // Stops at the first missing view and reports its ID
    int missingId = R.id.img_index;
    // Each lookup sits inside the previous non-null check, so the first absent view stops the
    // search. With img_index absent, neither ivAd nor viewpager is looked up and img_index is
    // reported.
    FontTextView imageIndex = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.img_index);
    if (imageIndex != null) {
      missingId = R.id.ivAd;
      ImageView adImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivAd);
      if (adImage != null) {
        missingId = R.id.viewpager;
        ViewPagerEx viewPager = (ViewPagerEx) ViewBindings.findChildViewById(rootView, R.id.viewpager);
        if (viewPager != null) {
          // The root cast requires the layout's top view to be a RelativeLayout.
          return new NewHouseDetailHeaderBinding((RelativeLayout) rootView, imageIndex, adImage,
              viewPager);
        }
      }
    }
    // missingId holds the ID of the view that failed; getResourceName converts it into the
    // NullPointerException message.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @androidx.annotation.NonNull
  public static NewHouseDetailHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static NewHouseDetailHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params. When
    // attachment is requested, addView does it, so parent must be non-null.
    View root = inflater.inflate(R.layout.new_house_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
