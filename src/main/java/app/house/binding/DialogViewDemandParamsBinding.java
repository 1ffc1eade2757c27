/*
 * Binds a dialog layout with a LinearLayout root and four TextViews. inflate builds the tree and
 * passes it to bind. bind looks up each TextView by id in order and throws naming the first one
 * missing; otherwise it returns a binding with final references to all four.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogViewDemandParamsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMyDemand;

  @NonNull
  public final TextView tvViewDemandHouse;

  @NonNull
  public final TextView tvViewDemandStep;

  /**
   * Only bind calls this, after all four lookups have returned non-null views.
   */
  private DialogViewDemandParamsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvMyDemand, @NonNull TextView tvViewDemandHouse,
      @NonNull TextView tvViewDemandStep) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvMyDemand = tvMyDemand;
    this.tvViewDemandHouse = tvViewDemandHouse;
    this.tvViewDemandStep = tvViewDemandStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewDemandParamsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewDemandParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; adding to the parent happens below only when asked, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_view_dimand_params_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewDemandParamsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's id,
    // which getResourceName turns into the name used in the message.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMyDemand;
      TextView tvMyDemand = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDemand == null) {
        break missingId;
      }

      id = R.id.tvViewDemandHouse;
      TextView tvViewDemandHouse = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDemandHouse == null) {
        break missingId;
      }

      id = R.id.tvViewDemandStep;
      TextView tvViewDemandStep = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDemandStep == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogViewDemandParamsBinding((LinearLayout) rootView, tvCancel, tvMyDemand,
          tvViewDemandHouse, tvViewDemandStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
