/*
 * Wraps the views of the buyer-info dialog layout in one object, with a typed field for each view.
 * inflate builds the view tree and passes it to bind. bind looks up six required children by id,
 * stops at the first one not found and throws. Otherwise bind builds the binding through the
 * private constructor, and callers read the public fields or take getRoot as the dialog's content.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogBuyerInfoBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind fills it by casting the passed view to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView buyerPortrait;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FontTextView registerTime;

  @NonNull
  public final FontTextView replyDegree;

  @NonNull
  public final FontTextView tvBuyerName;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which is why each
   * field can be marked non-null.
   */
  private DialogBuyerInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView buyerPortrait, @NonNull RelativeLayout containerLayout,
      @NonNull ImageView ivClose, @NonNull FontTextView registerTime,
      @NonNull FontTextView replyDegree, @NonNull FontTextView tvBuyerName) {
    this.rootView = rootView;
    this.buyerPortrait = buyerPortrait;
    this.containerLayout = containerLayout;
    this.ivClose = ivClose;
    this.registerTime = registerTime;
    this.replyDegree = replyDegree;
    this.tvBuyerName = tvBuyerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to produce layout parameters
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed at false here so the parent only supplies layout parameters;
    // attaching, when asked for, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_buyer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyerInfoBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in this order and the first absent view decides the message: if only iv_close
      // is missing, the two earlier lookups succeed, id is left at R.id.iv_close and the block is
      // exited.
      id = R.id.buyer_portrait;
      CircleImageView buyerPortrait = ViewBindings.findChildViewById(rootView, id);
      if (buyerPortrait == null) {
        break missingId;
      }

      id = R.id.container_layout;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.tv_buyer_name;
      FontTextView tvBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerName == null) {
        break missingId;
      }

      return new DialogBuyerInfoBinding((RelativeLayout) rootView, buyerPortrait, containerLayout,
          ivClose, registerTime, replyDegree, tvBuyerName);
    }
    // getResourceName gives the full name in the form package:id/iv_close, so the exception names
    // the exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
