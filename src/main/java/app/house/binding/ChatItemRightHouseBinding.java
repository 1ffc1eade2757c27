/*
 * Wraps the chat_item_right_house_layout layout, exposing a cover ImageView, a CircleImageView
 * portrait, a RelativeLayout content area, a FontTextView time label and four house TextViews
 * under a LinearLayout root. Both inflate methods inflate the layout and pass the new view to
 * bind. bind resolves all eight children by ID in a fixed order before it calls the constructor,
 * so a binding that is returned never holds a missing view.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatItemRightHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivHouseCover;

  @NonNull
  public final CircleImageView portrait;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final FontTextView timeView;

  @NonNull
  public final TextView tvHouseBaseData;

  @NonNull
  public final TextView tvHouseName;

  @NonNull
  public final TextView tvHouseTotalPrice;

  @NonNull
  public final TextView tvHouseUnitPrice;

  private ChatItemRightHouseBinding(@NonNull LinearLayout root, @NonNull ImageView ivHouseCover,
      @NonNull CircleImageView portrait, @NonNull RelativeLayout rlContent,
      @NonNull FontTextView timeView, @NonNull TextView tvHouseBaseData,
      @NonNull TextView tvHouseName, @NonNull TextView tvHouseTotalPrice,
      @NonNull TextView tvHouseUnitPrice) {
    this.root = root;
    this.ivHouseCover = ivHouseCover;
    this.portrait = portrait;
    this.rlContent = rlContent;
    this.timeView = timeView;
    this.tvHouseBaseData = tvHouseBaseData;
    this.tvHouseName = tvHouseName;
    this.tvHouseTotalPrice = tvHouseTotalPrice;
    this.tvHouseUnitPrice = tvHouseUnitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChatItemRightHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // The root returned this way is detached and appears on screen only once something adds
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemRightHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching gives the root layout params that suit parent.
    // The inflated row is still returned rather than parent, and bind needs that row.
    View root = inflater.inflate(R.layout.chat_item_right_house_layout, parent, false);
    // parent is dereferenced only in this branch, so passing null is valid as long as
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemRightHouseBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Each break skips the return and falls through to the throw below, with id still holding the
    // ID whose lookup failed.
    missingId: {
      id = R.id.iv_house_cover;
      ImageView ivHouseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivHouseCover == null) {
        break missingId;
      }

      id = R.id.portrait;
      CircleImageView portrait = ViewBindings.findChildViewById(rootView, id);
      if (portrait == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.time_view;
      FontTextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tv_house_base_data;
      TextView tvHouseBaseData = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseBaseData == null) {
        break missingId;
      }

      id = R.id.tv_house_name;
      TextView tvHouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseName == null) {
        break missingId;
      }

      id = R.id.tv_house_total_price;
      TextView tvHouseTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseTotalPrice == null) {
        break missingId;
      }

      // Example: if the first seven views are found but tv_house_unit_price is absent, id is left
      // at R.id.tv_house_unit_price. The thrown message then ends with that resource's full name
      // from getResourceName.
      id = R.id.tv_house_unit_price;
      TextView tvHouseUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseUnitPrice == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. The eight children are passed in
      // the same order as they were looked up, which matches the constructor's parameters.
      return new ChatItemRightHouseBinding((LinearLayout) rootView, ivHouseCover, portrait,
          rlContent, timeView, tvHouseBaseData, tvHouseName, tvHouseTotalPrice, tvHouseUnitPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
