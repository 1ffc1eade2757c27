/*
 * Binds the house_detail_transaction_attribute layout, a LinearLayout holding a RecyclerView and a
 * FontTextView that are both required. bind looks up rvTransKeyValue first and
 * transaction_attributes_view second. It either returns a binding holding both or throws with the
 * name of the first one missing.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class HouseDetailTransactionAttributeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView rvTransKeyValue;

  @NonNull
  public final FontTextView transactionAttributesView;

  private HouseDetailTransactionAttributeBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView rvTransKeyValue, @NonNull FontTextView transactionAttributesView) {
    this.root = root;
    this.rvTransKeyValue = rvTransKeyValue;
    this.transactionAttributesView = transactionAttributesView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HouseDetailTransactionAttributeBinding bind(@NonNull View rootView) {
    int id;
    // Failed lookups break to the throw after this block, so the exception reflects the latest
    // value of id. If only transaction_attributes_view is absent, rvTransKeyValue is found first,
    // and id already holds the second id when the break happens.
    missingId: {
      id = R.id.rvTransKeyValue;
      RecyclerView rvTransKeyValue = ViewBindings.findChildViewById(rootView, id);
      if (rvTransKeyValue == null) {
        break missingId;
      }

      id = R.id.transaction_attributes_view;
      FontTextView transactionAttributesView = ViewBindings.findChildViewById(rootView, id);
      if (transactionAttributesView == null) {
        break missingId;
      }

      return new HouseDetailTransactionAttributeBinding((LinearLayout) rootView, rvTransKeyValue,
          transactionAttributesView);
    }
    // The message uses the full resource name from getResourceName, of the form package:id/entry,
    // instead of the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HouseDetailTransactionAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseDetailTransactionAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added to parent before bind runs. If bind then
    // throws, parent already holds the new view.
    View root = inflater.inflate(R.layout.house_detail_transaction_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
