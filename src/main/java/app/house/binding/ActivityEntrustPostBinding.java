/*
 * Gives typed access to the six required child views of the activity_entrust_post layout, whose
 * root is a LinearLayout. Both inflate overloads inflate the layout and hand the tree to bind, and
 * bind can also be called on a tree inflated elsewhere. bind looks up each child by id and builds
 * the object only when all six exist. The constructor is private and only bind calls it, after
 * every null check, so no instance ever holds a null field.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEntrustPostBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as LinearLayout rather than plain
   * View.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final FontTextView btnSubmit;

  @androidx.annotation.NonNull
  public final FontTextView communityName;

  @androidx.annotation.NonNull
  public final RelativeLayout communityNameLayout;

  @androidx.annotation.NonNull
  public final IconTextView iconCommunityName;

  @androidx.annotation.NonNull
  public final NavigationView navigation;

  @androidx.annotation.NonNull
  public final EditText ownerPhone;

  private ActivityEntrustPostBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull FontTextView btnSubmit,
      @androidx.annotation.NonNull FontTextView communityName,
      @androidx.annotation.NonNull RelativeLayout communityNameLayout,
      @androidx.annotation.NonNull IconTextView iconCommunityName,
      @androidx.annotation.NonNull NavigationView navigation,
      @androidx.annotation.NonNull EditText ownerPhone) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.communityName = communityName;
    this.communityNameLayout = communityNameLayout;
    this.iconCommunityName = iconCommunityName;
    this.navigation = navigation;
    this.ownerPhone = ownerPhone;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityEntrustPostBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the inflated root is not placed in any container
    // and the caller must add getRoot itself.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityEntrustPostBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater but attachment is always false there, so parent only
    // shapes the root's layout params; adding it is done by hand below. Passing true with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_entrust_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a child is missing the new root is already in parent
    // when the exception escapes.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityEntrustPostBinding bind(@androidx.annotation.NonNull View rootView) {
    // Look up every required child view; break out with the id of the first one missing.
    int id;
    // Falling out of this block means a break fired, and id then holds the id just searched for.
    // Lookups run in this fixed order, so the first absent one is reported: with btn_submit
    // present and community_name absent, the message names community_name and the last four ids
    // are never checked.
    missingId: {
      id = R.id.btn_submit;
      FontTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.community_name;
      FontTextView communityName = ViewBindings.findChildViewById(rootView, id);
      if (communityName == null) {
        break missingId;
      }

      id = R.id.community_name_layout;
      RelativeLayout communityNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (communityNameLayout == null) {
        break missingId;
      }

      id = R.id.icon_community_name;
      IconTextView iconCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (iconCommunityName == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.owner_phone;
      EditText ownerPhone = ViewBindings.findChildViewById(rootView, id);
      if (ownerPhone == null) {
        break missingId;
      }

      // Every child is non-null at this point; the cast still throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityEntrustPostBinding((LinearLayout) rootView, btnSubmit, communityName,
          communityNameLayout, iconCommunityName, navigation, ownerPhone);
    }
    // Turns the int id into its full resource name, of the form package:id/entry, so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
