/*
 * Binds a form whose ScrollView root holds fourteen child views, including one FontEditText, an
 * ImageView, a BootstrapProgressBar and several layouts and text views. inflate builds the tree
 * and passes it to bind, which looks up all fourteen children in ID-name order before calling the
 * private constructor. If any lookup returns null, control leaves the labelled block and a
 * NullPointerException names that ID, so a caller gets every view or none. The fields are final
 * and public, so callers read them directly after binding.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.bootstrap.BootstrapProgressBar;
import com.peldavik.base.ui.view.font.FontEditText;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.house.R;

/**
 * PostHouseUploadBinding generated from fragment_post_house_upload_img.xml
 */
public final class PostHouseUploadBinding implements ViewBinding {
  /**
   * The root is a ScrollView, so bind casts the passed view to that type.
   */
  @NonNull
  private final ScrollView root;

  @NonNull
  public final FontTextView bottomBtn;

  @NonNull
  public final FontTextView buyTime;

  @NonNull
  public final RelativeLayout buyTimeLayout;

  @NonNull
  public final ImageView houseCover;

  @NonNull
  public final FontTextView houseDesc;

  /**
   * The only editable view in the binding; every other text view here is a FontTextView or an
   * IconTextView.
   */
  @NonNull
  public final FontEditText houseTitle;

  @NonNull
  public final RelativeLayout houseTitleLayout;

  @NonNull
  public final IconTextView iconBuyTime;

  @NonNull
  public final IconTextView iconUploadImg;

  @NonNull
  public final FontTextView imgIndex;

  @NonNull
  public final BootstrapProgressBar progressBar;

  @NonNull
  public final FontTextView progressNum;

  @NonNull
  public final RelativeLayout uploadImgLayout;

  @NonNull
  public final FontTextView uploadImgText;

  /**
   * Takes the fourteen children in the same order as the fields and bind's lookups. Swapping two
   * parameters of the same type would still compile but would put views in the wrong fields.
   */
  private PostHouseUploadBinding(@NonNull ScrollView root, @NonNull FontTextView bottomBtn,
      @NonNull FontTextView buyTime, @NonNull RelativeLayout buyTimeLayout,
      @NonNull ImageView houseCover, @NonNull FontTextView houseDesc,
      @NonNull FontEditText houseTitle, @NonNull RelativeLayout houseTitleLayout,
      @NonNull IconTextView iconBuyTime, @NonNull IconTextView iconUploadImg,
      @NonNull FontTextView imgIndex, @NonNull BootstrapProgressBar progressBar,
      @NonNull FontTextView progressNum, @NonNull RelativeLayout uploadImgLayout,
      @NonNull FontTextView uploadImgText) {
    this.root = root;
    this.bottomBtn = bottomBtn;
    this.buyTime = buyTime;
    this.buyTimeLayout = buyTimeLayout;
    this.houseCover = houseCover;
    this.houseDesc = houseDesc;
    this.houseTitle = houseTitle;
    this.houseTitleLayout = houseTitleLayout;
    this.iconBuyTime = iconBuyTime;
    this.iconUploadImg = iconUploadImg;
    this.imgIndex = imgIndex;
    this.progressBar = progressBar;
    this.progressNum = progressNum;
    this.uploadImgLayout = uploadImgLayout;
    this.uploadImgText = uploadImgText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static PostHouseUploadBinding bind(@NonNull View view) {
    int id;
    // id is updated before every lookup so that, after a break, it identifies the first absent
    // view. For example, with house_cover and progress_bar both missing, bind stops at
    // house_cover, the fourth check, and never searches for progress_bar.
    missingId: {
      id = R.id.bottom_btn;
      FontTextView bottomBtn = ViewBindings.findChildViewById(view, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.buy_time;
      FontTextView buyTime = ViewBindings.findChildViewById(view, id);
      if (buyTime == null) {
        break missingId;
      }

      id = R.id.buy_time_layout;
      RelativeLayout buyTimeLayout = ViewBindings.findChildViewById(view, id);
      if (buyTimeLayout == null) {
        break missingId;
      }

      id = R.id.house_cover;
      ImageView houseCover = ViewBindings.findChildViewById(view, id);
      if (houseCover == null) {
        break missingId;
      }

      id = R.id.house_desc;
      FontTextView houseDesc = ViewBindings.findChildViewById(view, id);
      if (houseDesc == null) {
        break missingId;
      }

      // The lookup's generic result is cast to FontEditText on assignment, so a different view
      // type under house_title throws ClassCastException instead of breaking out.
      id = R.id.house_title;
      FontEditText houseTitle = ViewBindings.findChildViewById(view, id);
      if (houseTitle == null) {
        break missingId;
      }

      id = R.id.house_title_layout;
      RelativeLayout houseTitleLayout = ViewBindings.findChildViewById(view, id);
      if (houseTitleLayout == null) {
        break missingId;
      }

      id = R.id.icon_buy_time;
      IconTextView iconBuyTime = ViewBindings.findChildViewById(view, id);
      if (iconBuyTime == null) {
        break missingId;
      }

      id = R.id.icon_upload_img;
      IconTextView iconUploadImg = ViewBindings.findChildViewById(view, id);
      if (iconUploadImg == null) {
        break missingId;
      }

      id = R.id.img_index;
      FontTextView imgIndex = ViewBindings.findChildViewById(view, id);
      if (imgIndex == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      BootstrapProgressBar progressBar = ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_num;
      FontTextView progressNum = ViewBindings.findChildViewById(view, id);
      if (progressNum == null) {
        break missingId;
      }

      id = R.id.upload_img_layout;
      RelativeLayout uploadImgLayout = ViewBindings.findChildViewById(view, id);
      if (uploadImgLayout == null) {
        break missingId;
      }

      id = R.id.upload_img_text;
      FontTextView uploadImgText = ViewBindings.findChildViewById(view, id);
      if (uploadImgText == null) {
        break missingId;
      }

      // Reached only after all fourteen null checks pass.
      return new PostHouseUploadBinding((ScrollView) view, bottomBtn, buyTime, buyTimeLayout,
          houseCover, houseDesc, houseTitle, houseTitleLayout, iconBuyTime, iconUploadImg,
          imgIndex, progressBar, progressNum, uploadImgLayout, uploadImgText);
    }
    // Runs only after a break. The resource name has the package:id/entry form, so the message
    // names the layout ID rather than its number.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PostHouseUploadBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // Inflates with a null parent, so the root's XML layout params are dropped; a caller that adds
    // the view somewhere must supply params itself.
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static PostHouseUploadBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding below keeps view as the ScrollView root. An attaching inflate
    // would return the parent instead, and the ScrollView cast in bind would reject it.
    View view = layoutInflater.inflate(R.layout.fragment_post_house_upload_img, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null.
      parent.addView(view);
    }
    return bind(view);
  }
}
