/*
 * Binds the layout_sign_center layout, exposing an agent block (container, name and circular
 * photo), a tag icon, and a sign-center text with its container as typed fields. inflate creates
 * the tree and hands the root to bind, which looks up the six children in order. bind builds the
 * binding only if all six exist, and getRoot returns the LinearLayout root. Two of the six bound
 * views are themselves LinearLayout containers.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Use the {@link SignCenterBinding#inflate} static method to create a new binding instance.
 */
public final class SignCenterBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @androidx.annotation.NonNull
  private final LinearLayout root;

  /**
   * Identifier of {@link LinearLayout} with ID {@code community_agent_layout}.
   */
  @androidx.annotation.NonNull
  public final LinearLayout agentLayout;

  /**
   * Identifier of {@link TextView} with ID {@code community_agent_name}.
   */
  @androidx.annotation.NonNull
  public final TextView agentName;

  /**
   * Identifier of {@link CircleImageView} with ID {@code community_agent_photo}.
   */
  @androidx.annotation.NonNull
  public final CircleImageView agentPhoto;

  /**
   * Identifier of {@link ImageView} with ID {@code iv_tag}.
   */
  @androidx.annotation.NonNull
  public final ImageView tagIcon;

  /**
   * Identifier of {@link TextView} with ID {@code sign_center}.
   */
  @androidx.annotation.NonNull
  public final TextView signCenter;

  /**
   * Identifier of {@link LinearLayout} with ID {@code sign_center_layout}.
   */
  @androidx.annotation.NonNull
  public final LinearLayout signCenterLayout;

  /**
   * Private, so instances exist only after bind has found all six views.
   */
  private SignCenterBinding(@androidx.annotation.NonNull LinearLayout root, @androidx.annotation.NonNull LinearLayout agentLayout,
      @androidx.annotation.NonNull TextView agentName, @androidx.annotation.NonNull CircleImageView agentPhoto,
      @androidx.annotation.NonNull ImageView tagIcon, @androidx.annotation.NonNull TextView signCenter,
      @androidx.annotation.NonNull LinearLayout signCenterLayout) {
    this.root = root;
    this.agentLayout = agentLayout;
    this.agentName = agentName;
    this.agentPhoto = agentPhoto;
    this.tagIcon = tagIcon;
    this.signCenter = signCenter;
    this.signCenterLayout = signCenterLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static SignCenterBinding bind(@androidx.annotation.NonNull View rootView) {
    // Stops at the first missing view and reports its ID
    int missingId = R.id.community_agent_layout;
    // Lookups run in the order community_agent_layout, community_agent_name,
    // community_agent_photo, iv_tag, sign_center, sign_center_layout. Each is nested inside the
    // previous success, with missingId updated first.
    LinearLayout agentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.community_agent_layout);
    if (agentLayout != null) {
      missingId = R.id.community_agent_name;
      TextView agentName = (TextView) ViewBindings.findChildViewById(rootView, R.id.community_agent_name);
      if (agentName != null) {
        missingId = R.id.community_agent_photo;
        // The found view is cast to CircleImageView, so the layout must declare
        // community_agent_photo as that type or a ClassCastException is thrown.
        CircleImageView agentPhoto = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.community_agent_photo);
        if (agentPhoto != null) {
          missingId = R.id.iv_tag;
          ImageView tagIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_tag);
          if (tagIcon != null) {
            missingId = R.id.sign_center;
            // Example: if the first four views are found but sign_center is absent, missingId is
            // sign_center, sign_center_layout is never searched, and the exception names
            // sign_center.
            TextView signCenter = (TextView) ViewBindings.findChildViewById(rootView, R.id.sign_center);
            if (signCenter != null) {
              missingId = R.id.sign_center_layout;
              LinearLayout signCenterLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.sign_center_layout);
              if (signCenterLayout != null) {
                // The root itself must be a LinearLayout for this cast to succeed.
                return new SignCenterBinding((LinearLayout) rootView, agentLayout, agentName, agentPhoto,
                    tagIcon, signCenter, signCenterLayout);
              }
            }
          }
        }
      }
    }
    // Converts the first failing ID to its resource name so the NullPointerException message says
    // which view the layout lacks.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @androidx.annotation.NonNull
  public static SignCenterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SignCenterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but the root is attached only by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sign_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
