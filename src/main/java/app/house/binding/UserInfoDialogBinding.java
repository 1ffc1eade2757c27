/*
 * Binds a dialog layout whose RelativeLayout root holds eight required children: a LinearLayout,
 * an ImageView, a CircleImageView and five FontTextViews. inflate builds the tree and hands it to
 * bind, which resolves the children by id in the order they are declared. The holder exists only
 * if all eight are found; otherwise bind throws naming the first missing id. The fields are final
 * and public, so callers work on the child views directly after binding.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserInfoDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView btnLayout;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as CircleImageView from the hdodenhof circleimageview library, so the view under
   * owner_portrait must be of that class.
   */
  @NonNull
  public final CircleImageView ownerPortrait;

  @NonNull
  public final FontTextView registerTime;

  @NonNull
  public final FontTextView replyDegree;

  @NonNull
  public final FontTextView saleCountNow;

  @NonNull
  public final FontTextView tvOwnerName;

  private UserInfoDialogBinding(@NonNull RelativeLayout rootView, @NonNull FontTextView btnLayout,
                                @NonNull LinearLayout containerLayout, @NonNull ImageView ivClose,
                                @NonNull CircleImageView ownerPortrait,
                                @NonNull FontTextView registerTime, @NonNull FontTextView replyDegree,
                                @NonNull FontTextView saleCountNow, @NonNull FontTextView tvOwnerName) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.containerLayout = containerLayout;
    this.ivClose = ivClose;
    this.ownerPortrait = ownerPortrait;
    this.registerTime = registerTime;
    this.replyDegree = replyDegree;
    this.saleCountNow = saleCountNow;
    this.tvOwnerName = tvOwnerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent without attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attaching is done below when
    // requested, which fails if the parent is null.
    View root = inflater.inflate(R.layout.dialog_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoDialogBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    // Lookups follow the field order. With both iv_close and tv_owner_name missing, the message
    // names iv_close because it is checked earlier and ends the block.
    missingId: {
      id = R.id.btn_layout;
      // findChildViewById returns its result through a generic type, so the cast to FontTextView
      // happens at this assignment. A view of another type under this id throws ClassCastException
      // instead of the missing-view error.
      FontTextView btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.owner_portrait;
      CircleImageView ownerPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ownerPortrait == null) {
        break missingId;
      }

      id = R.id.register_time;
      FontTextView registerTime = ViewBindings.findChildViewById(rootView, id);
      if (registerTime == null) {
        break missingId;
      }

      id = R.id.reply_degree;
      FontTextView replyDegree = ViewBindings.findChildViewById(rootView, id);
      if (replyDegree == null) {
        break missingId;
      }

      id = R.id.sale_count_now;
      FontTextView saleCountNow = ViewBindings.findChildViewById(rootView, id);
      if (saleCountNow == null) {
        break missingId;
      }

      id = R.id.tv_owner_name;
      FontTextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      // The root is cast only once every child is found, so a root that is not a RelativeLayout
      // throws ClassCastException after all lookups pass.
      return new UserInfoDialogBinding((RelativeLayout) rootView, btnLayout, containerLayout, ivClose,
          ownerPortrait, registerTime, replyDegree, saleCountNow, tvOwnerName);
    }
    // Turns the id left by the failed lookup into its resource name so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
