/*
 * Binds the item_agent_recommend_house layout: a LinearLayout row with agent name, phone and
 * portrait views plus an included house section. Instances come only from bind, reached directly
 * or through either inflate overload after it inflates the layout. bind checks the four agent
 * views by ID in order, then hands the included view to ItemRecommendHouseBinding, which binds the
 * views inside it. The first absent ID is reported in a NullPointerException.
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
import com.peldavik.house.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAgentRecommendHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout agentLayout;

  @NonNull
  public final FontTextView agentName;

  @NonNull
  public final FontTextView agentPhone;

  @NonNull
  public final CircleImageView agentPortrait;

  /**
   * Nested binding for the included house section rather than a plain view; its children are
   * reached through that binding's fields.
   */
  @NonNull
  public final ItemRecommendHouseBinding houseLayout;

  private ItemAgentRecommendHouseBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout agentLayout, @NonNull FontTextView agentName,
      @NonNull FontTextView agentPhone, @NonNull CircleImageView agentPortrait,
      @NonNull ItemRecommendHouseBinding houseLayout) {
    this.rootView = rootView;
    this.agentLayout = agentLayout;
    this.agentName = agentName;
    this.agentPhone = agentPhone;
    this.agentPortrait = agentPortrait;
    this.houseLayout = houseLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgentRecommendHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgentRecommendHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params and attaches solely through addView below. A
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_agent_recommend_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgentRecommendHouseBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break out of this block the code below can
    // name exactly the view that was not found.
    missingId: {
      id = R.id.agent_layout;
      RelativeLayout agentLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentLayout == null) {
        break missingId;
      }

      id = R.id.agent_name;
      FontTextView agentName = ViewBindings.findChildViewById(rootView, id);
      if (agentName == null) {
        break missingId;
      }

      id = R.id.agent_phone;
      FontTextView agentPhone = ViewBindings.findChildViewById(rootView, id);
      if (agentPhone == null) {
        break missingId;
      }

      id = R.id.agent_portrait;
      CircleImageView agentPortrait = ViewBindings.findChildViewById(rootView, id);
      if (agentPortrait == null) {
        break missingId;
      }

      id = R.id.house_layout;
      View houseLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseLayout == null) {
        break missingId;
      }
      // Reached only after the included view is found; the lookups inside it belong to the nested
      // binding, not to this class.
      ItemRecommendHouseBinding binding_houseLayout = ItemRecommendHouseBinding.bind(houseLayout);

      return new ItemAgentRecommendHouseBinding((LinearLayout) rootView, agentLayout, agentName,
          agentPhone, agentPortrait, binding_houseLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
