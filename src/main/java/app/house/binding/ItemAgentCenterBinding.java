/*
 * Gives typed access to the item_agent_center layout: a LinearLayout root with an address text, an
 * AgentNameLayout, a cover ImageView and a detail text. inflate creates the views and passes the
 * root to bind. bind needs all four children before the private constructor runs and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.common.view.widget.AgentNameLayout;
import com.peldavik.house.R;

public final class ItemAgentCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView address;

  /**
   * Its id is centerNameLayout in camel case, unlike the snake_case ids of its siblings. bind
   * requires an AgentNameLayout there, or the assignment throws ClassCastException.
   */
  @NonNull
  public final AgentNameLayout centerNameLayout;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final FontTextView detail;

  private ItemAgentCenterBinding(@NonNull LinearLayout rootView, @NonNull FontTextView address,
      @NonNull AgentNameLayout centerNameLayout, @NonNull ImageView cover,
      @NonNull FontTextView detail) {
    this.rootView = rootView;
    this.address = address;
    this.centerNameLayout = centerNameLayout;
    this.cover = cover;
    this.detail = detail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgentCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the inflated root rather than parent. The addView below then
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_agent_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgentCenterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Order is address, centerNameLayout, cover, detail. With cover and detail both absent, only
    // cover is reported.
    missingId: {
      id = R.id.address;
      FontTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.centerNameLayout;
      AgentNameLayout centerNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerNameLayout == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.detail;
      FontTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      return new ItemAgentCenterBinding((LinearLayout) rootView, address, centerNameLayout, cover,
          detail);
    }
    // Turns the failed id into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
