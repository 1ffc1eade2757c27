/*
 * Binds the sale reasons layout, a LinearLayout root holding five circular image views and one
 * title text view. inflate creates the view tree, optionally adds it to a parent, and calls bind,
 * which checks the six children in a fixed order. The constructor is private, so instances come
 * only from bind, and every public field is non-null.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SaleHouseReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CircleImageView reasonIcon1;

  @NonNull
  public final CircleImageView reasonIcon2;

  @NonNull
  public final CircleImageView reasonIcon3;

  @NonNull
  public final CircleImageView reasonIcon4;

  @NonNull
  public final CircleImageView reasonIcon5;

  @NonNull
  public final FontTextView reasonTitle1;

  private SaleHouseReasonBinding(@NonNull LinearLayout root, @NonNull CircleImageView reasonIcon1,
      @NonNull CircleImageView reasonIcon2, @NonNull CircleImageView reasonIcon3,
      @NonNull CircleImageView reasonIcon4, @NonNull CircleImageView reasonIcon5,
      @NonNull FontTextView reasonTitle1) {
    this.root = root;
    this.reasonIcon1 = reasonIcon1;
    this.reasonIcon2 = reasonIcon2;
    this.reasonIcon3 = reasonIcon3;
    this.reasonIcon4 = reasonIcon4;
    this.reasonIcon5 = reasonIcon5;
    this.reasonTitle1 = reasonTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SaleHouseReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleHouseReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters even when no attaching happens; a null parent with
    // attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.sale_house_reason_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleHouseReasonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The icons are checked in the order one to five and the title last, so when several are
      // missing the message names the earliest one, for example icon_reason_2 when the second and
      // fourth icons are both absent.
      id = R.id.icon_reason_1;
      CircleImageView reasonIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (reasonIcon1 == null) {
        break missingId;
      }

      id = R.id.icon_reason_2;
      CircleImageView reasonIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (reasonIcon2 == null) {
        break missingId;
      }

      id = R.id.icon_reason_3;
      CircleImageView reasonIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (reasonIcon3 == null) {
        break missingId;
      }

      id = R.id.icon_reason_4;
      CircleImageView reasonIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (reasonIcon4 == null) {
        break missingId;
      }

      id = R.id.icon_reason_5;
      CircleImageView reasonIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (reasonIcon5 == null) {
        break missingId;
      }

      // This is the sixth and last lookup; reaching the return below means all six views were
      // found.
      id = R.id.title_reason_1;
      FontTextView reasonTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (reasonTitle1 == null) {
        break missingId;
      }

      // Five parameters share the CircleImageView type, so swapping two arguments would compile
      // and bind the icons to the wrong fields; keep this order matched to the constructor.
      return new SaleHouseReasonBinding((LinearLayout) rootView, reasonIcon1, reasonIcon2,
          reasonIcon3, reasonIcon4, reasonIcon5, reasonTitle1);
    }
    // id still holds the ID whose lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
