/*
 * Binds layout_agent_new_house, a row describing an agent: a name layout, a round avatar, message
 * and phone icons, an info container, an intro text and a work-year text. inflate produces the
 * view tree and hands its root to bind, which looks up seven children in a fixed order. The holder
 * is built only when every one is found; otherwise an exception names the first missing id.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.common.view.widget.AgentNameLayout;
import com.peldavik.house.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AgentNewHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AgentNameLayout agentNameLayout;

  /**
   * The layout must declare a CircleImageView under civ_agent_avatar; a view of another type under
   * this id fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final CircleImageView agentAvatar;

  @NonNull
  public final ImageView agentMsg;

  @NonNull
  public final ImageView agentPhone;

  @NonNull
  public final LinearLayout agentInfoLayout;

  @NonNull
  public final TextView agentIntro;

  @NonNull
  public final TextView agentWorkYear;

  private AgentNewHouseBinding(@NonNull LinearLayout rootView,
      @NonNull AgentNameLayout agentNameLayout, @NonNull CircleImageView agentAvatar,
      @NonNull ImageView agentMsg, @NonNull ImageView agentPhone,
      @NonNull LinearLayout agentInfoLayout, @NonNull TextView agentIntro,
      @NonNull TextView agentWorkYear) {
    this.rootView = rootView;
    this.agentNameLayout = agentNameLayout;
    this.agentAvatar = agentAvatar;
    this.agentMsg = agentMsg;
    this.agentPhone = agentPhone;
    this.agentInfoLayout = agentInfoLayout;
    this.agentIntro = agentIntro;
    this.agentWorkYear = agentWorkYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentNewHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentNewHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach off yields a root carrying parent's layout params. The
    // optional addView leaves bind working on the layout root either way. attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_agent_new_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentNewHouseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.agentNameLayout;
      AgentNameLayout agentNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentNameLayout == null) {
        break missingId;
      }

      id = R.id.civ_agent_avatar;
      CircleImageView agentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (agentAvatar == null) {
        break missingId;
      }

      id = R.id.iv_agent_msg;
      ImageView agentMsg = ViewBindings.findChildViewById(rootView, id);
      if (agentMsg == null) {
        break missingId;
      }

      id = R.id.iv_agent_phone;
      ImageView agentPhone = ViewBindings.findChildViewById(rootView, id);
      if (agentPhone == null) {
        break missingId;
      }

      // llAgentInfoLayout is a nested LinearLayout, distinct from the root; findChildViewById
      // looks only below the root, never at the root itself.
      id = R.id.llAgentInfoLayout;
      LinearLayout agentInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentInfoLayout == null) {
        break missingId;
      }

      id = R.id.tv_agent_intro;
      TextView agentIntro = ViewBindings.findChildViewById(rootView, id);
      if (agentIntro == null) {
        break missingId;
      }

      id = R.id.tv_agent_work_year;
      TextView agentWorkYear = ViewBindings.findChildViewById(rootView, id);
      if (agentWorkYear == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Arguments must follow the constructor
      // order, since the two ImageView and the two TextView parameters would accept each other
      // without a compile error.
      return new AgentNewHouseBinding((LinearLayout) rootView, agentNameLayout, agentAvatar,
          agentMsg, agentPhone, agentInfoLayout, agentIntro, agentWorkYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
