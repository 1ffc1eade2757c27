/*
 * Binds the for-sale house list item: an agent row (portrait, name layout, contact button) plus a
 * nested house block that has its own binding. bind finds each agent view by id, then finds the
 * nested block as a plain View and hands it to ItemHouseBinding.bind. The resulting object is
 * stored as a field, so callers reach the inner views through houseLayout. A missing agent view or
 * nested block root ends bind with an exception naming that id.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.common.view.widget.AgentNameLayout;
import com.peldavik.house.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSaleHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout agentLayout;

  @NonNull
  public final CircleImageView agentPortrait;

  @NonNull
  public final AgentNameLayout agentNameLayout;

  @NonNull
  public final FontTextView btnContactAgent;

  /**
   * Holds a child binding rather than a view; the nested block's own root is available through
   * that binding.
   */
  @NonNull
  public final ItemHouseBinding houseLayout;

  private ItemSaleHouseBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout agentLayout, @NonNull CircleImageView agentPortrait,
      @NonNull AgentNameLayout agentNameLayout, @NonNull FontTextView btnContactAgent,
      @NonNull ItemHouseBinding houseLayout) {
    this.rootView = rootView;
    this.agentLayout = agentLayout;
    this.agentPortrait = agentPortrait;
    this.agentNameLayout = agentNameLayout;
    this.btnContactAgent = btnContactAgent;
    this.houseLayout = houseLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaleHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaleHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item layout is inflated with parent only for layout parameters, then added explicitly
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sale_house_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaleHouseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The agent views are checked before the nested block, so a missing agent view is reported
      // even if the block is also absent.
      id = R.id.agent_layout;
      RelativeLayout agentLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentLayout == null) {
        break missingId;
      }

      id = R.id.agent_portrait;
      CircleImageView agentPortrait = ViewBindings.findChildViewById(rootView, id);
      if (agentPortrait == null) {
        break missingId;
      }

      id = R.id.anlSale;
      AgentNameLayout agentNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentNameLayout == null) {
        break missingId;
      }

      id = R.id.btn_contact_agent;
      FontTextView btnContactAgent = ViewBindings.findChildViewById(rootView, id);
      if (btnContactAgent == null) {
        break missingId;
      }

      id = R.id.house_layout;
      // Fetched as a plain View because its contents are resolved by the nested binding, not here.
      View houseLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseLayout == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes out of this method unchanged, since nothing
      // here catches it.
      ItemHouseBinding binding_houseLayout = ItemHouseBinding.bind(houseLayout);

      // Reached only after the nested binding is built, so houseLayout is never null in a returned
      // binding.
      return new ItemSaleHouseBinding((LinearLayout) rootView, agentLayout, agentPortrait,
          agentNameLayout, btnContactAgent, binding_houseLayout);
    }
    // Only failures of this method's own five lookups produce this message; failures inside the
    // nested block come from the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
