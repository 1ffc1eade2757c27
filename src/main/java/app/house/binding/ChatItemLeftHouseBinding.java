/*
 * Binds the chat_item_left_house_layout item layout to typed fields for a cover image, a circular
 * portrait, a content container, a time label and four house text views under a LinearLayout root.
 * The inflate overloads inflate that layout and delegate to bind, which resolves the eight ids in
 * order and throws for the first one not found. Callers fill the item through the public final
 * fields.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatItemLeftHouseBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, so callers get the item's top view without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHouseCover;

  @NonNull
  public final CircleImageView portrait;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final FontTextView timeView;

  @NonNull
  public final TextView houseBaseData;

  @NonNull
  public final TextView houseName;

  @NonNull
  public final TextView houseTotalPrice;

  @NonNull
  public final TextView houseUnitPrice;

  /**
   * Private, so every instance comes from bind with all eight views already checked for null.
   */
  private ChatItemLeftHouseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHouseCover,
      @NonNull CircleImageView portrait, @NonNull RelativeLayout rlContent,
      @NonNull FontTextView timeView, @NonNull TextView houseBaseData,
      @NonNull TextView houseName, @NonNull TextView houseTotalPrice,
      @NonNull TextView houseUnitPrice) {
    this.rootView = rootView;
    this.ivHouseCover = ivHouseCover;
    this.portrait = portrait;
    this.rlContent = rlContent;
    this.timeView = timeView;
    this.houseBaseData = houseBaseData;
    this.houseName = houseName;
    this.houseTotalPrice = houseTotalPrice;
    this.houseUnitPrice = houseUnitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemLeftHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root gets no parent layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemLeftHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; adding happens
    // separately below, because attaching here would make inflate return the parent rather than
    // the item root.
    View root = inflater.inflate(R.layout.chat_item_left_house_layout, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemLeftHouseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first failure and leave its id in id. Example: if time_view, the fourth
    // id, is missing, the break happens with id equal to R.id.time_view and the four text-view
    // lookups after it never run.
    missingId: {
      id = R.id.iv_house_cover;
      ImageView ivHouseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivHouseCover == null) {
        break missingId;
      }

      id = R.id.portrait;
      // The lookup's return type is inferred from the variable, so a view of another type under
      // this id fails with ClassCastException on assignment rather than a null.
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
      TextView houseBaseData = ViewBindings.findChildViewById(rootView, id);
      if (houseBaseData == null) {
        break missingId;
      }

      id = R.id.tv_house_name;
      TextView houseName = ViewBindings.findChildViewById(rootView, id);
      if (houseName == null) {
        break missingId;
      }

      id = R.id.tv_house_total_price;
      TextView houseTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (houseTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_house_unit_price;
      TextView houseUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (houseUnitPrice == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ChatItemLeftHouseBinding((LinearLayout) rootView, ivHouseCover, portrait, rlContent,
          timeView, houseBaseData, houseName, houseTotalPrice, houseUnitPrice);
    }
    // Only the first missing view is named, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
