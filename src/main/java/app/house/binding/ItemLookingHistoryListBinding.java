/*
 * Binds one item_looking_history_list row, a FrameLayout holding four FontTextViews for a phone
 * button, an SMS button, an agent name and a time. bind resolves the four ids in that order and
 * builds the binding only when all are found. Otherwise it throws a NullPointerException that
 * names the first missing id. Both inflate methods route through bind, so the same check applies
 * however the row is created.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class ItemLookingHistoryListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FontTextView btnPhone;

  @NonNull
  public final FontTextView btnSms;

  @NonNull
  public final FontTextView lookingAgentName;

  @NonNull
  public final FontTextView lookingTime;

  private ItemLookingHistoryListBinding(@NonNull FrameLayout root, @NonNull FontTextView btnPhone,
      @NonNull FontTextView btnSms, @NonNull FontTextView lookingAgentName,
      @NonNull FontTextView lookingTime) {
    this.root = root;
    this.btnPhone = btnPhone;
    this.btnSms = btnSms;
    this.lookingAgentName = lookingAgentName;
    this.lookingTime = lookingTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLookingHistoryListBinding bind(@NonNull View rootView) {
    int id;
    // A miss breaks out of this block to the throw with id still set. A row layout missing only
    // looking_time passes three lookups and reports looking_time.
    missingId: {
      id = R.id.btn_phone;
      FontTextView btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.btn_sms;
      FontTextView btnSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSms == null) {
        break missingId;
      }

      id = R.id.looking_agent_name;
      FontTextView lookingAgentName = ViewBindings.findChildViewById(rootView, id);
      if (lookingAgentName == null) {
        break missingId;
      }

      id = R.id.looking_time;
      FontTextView lookingTime = ViewBindings.findChildViewById(rootView, id);
      if (lookingTime == null) {
        break missingId;
      }

      // The passed view itself becomes the root, so it must be a FrameLayout, or this cast throws
      // ClassCastException.
      return new ItemLookingHistoryListBinding((FrameLayout) rootView, btnPhone, btnSms,
          lookingAgentName, lookingTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemLookingHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLookingHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is added to parent before bind runs, so if bind then throws, parent is already
    // holding the row.
    View root = inflater.inflate(R.layout.item_looking_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
