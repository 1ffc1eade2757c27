/*
 * Holds typed references into a layout with a FrameLayout root: three FontEditText inputs, three
 * FontTextViews and an ImageView. An instance is created only by bind, which inflate calls after
 * building the tree from the layout resource. bind searches for all seven children in a fixed
 * order and constructs the binding only after every lookup succeeds. It throws a
 * NullPointerException that names the first missing id, so a partly filled binding is never
 * returned.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.base.ui.view.font.FontEditText;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DealQuestionSubmitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView buyer;

  @NonNull
  public final FontEditText contentEdit;

  /**
   * Filled from R.id.iv_close, so the field name does not match the id it is bound to.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final FontEditText nameEdit;

  @NonNull
  public final FontEditText phoneEdit;

  @NonNull
  public final FontTextView seller;

  @NonNull
  public final FontTextView submitButton;

  /**
   * The arguments come straight from bind's lookups, and all of them have been checked for null
   * beforehand.
   */
  private DealQuestionSubmitBinding(@NonNull FrameLayout rootView, @NonNull FontTextView buyer,
      @NonNull FontEditText contentEdit, @NonNull ImageView closeIcon,
      @NonNull FontEditText nameEdit, @NonNull FontEditText phoneEdit,
      @NonNull FontTextView seller, @NonNull FontTextView submitButton) {
    this.rootView = rootView;
    this.buyer = buyer;
    this.contentEdit = contentEdit;
    this.closeIcon = closeIcon;
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.seller = seller;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealQuestionSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back standalone without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealQuestionSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root layout params from parent while the
    // returned view is still the layout root itself.
    View root = inflater.inflate(R.layout.deal_question_submit_view, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true requires a non-null parent, because addView is invoked on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealQuestionSubmitBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; on a miss, id holds the one not found.
    int id;
    // Seven lookups run in sequence. For example, if name_edit is the only missing view, buyer,
    // content_edit and iv_close succeed, the break leaves id at R.id.name_edit, and phone_edit,
    // seller and submit_btn are not searched.
    missingId: {
      id = R.id.buyer;
      FontTextView buyer = ViewBindings.findChildViewById(rootView, id);
      if (buyer == null) {
        break missingId;
      }

      id = R.id.content_edit;
      FontEditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.name_edit;
      FontEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.phone_edit;
      FontEditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.seller;
      FontTextView seller = ViewBindings.findChildViewById(rootView, id);
      if (seller == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      FontTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, and any other root type throws
      // ClassCastException.
      return new DealQuestionSubmitBinding((FrameLayout) rootView, buyer, contentEdit, closeIcon,
          nameEdit, phoneEdit, seller, submitButton);
    }
    // The reported name is the resource name for whichever id the break left in id, which is
    // always the first one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
