/*
 * Binds the one-key login layout, which is inflated from activity_login_one_key: a LinearLayout
 * root holding two FontTextViews, a NavigationView and an ImageView. inflate builds the tree and
 * hands it to bind. bind resolves the four children by id in order and constructs the binding only
 * when all are present. Otherwise it throws with the first missing id's resource name.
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
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

public final class LoginOneKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView loginAgree;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final FontTextView thirdLoginHint;

  @NonNull
  public final ImageView wechatLogin;

  private LoginOneKeyBinding(@NonNull LinearLayout rootView, @NonNull FontTextView loginAgree,
      @NonNull NavigationView navigation, @NonNull FontTextView thirdLoginHint,
      @NonNull ImageView wechatLogin) {
    this.rootView = rootView;
    this.loginAgree = loginAgree;
    this.navigation = navigation;
    this.thirdLoginHint = thirdLoginHint;
    this.wechatLogin = wechatLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginOneKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginOneKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name differs from this class's name. The inflater never attaches, and
    // with attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_login_one_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginOneKeyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // A null lookup breaks out of this block with id still set to it. For example, if login_agree
    // resolves but navigation does not, the throw reports R.id.navigation, and third_login_hint
    // and wechat_login are never searched.
    missingId: {
      id = R.id.login_agree;
      FontTextView loginAgree = ViewBindings.findChildViewById(rootView, id);
      if (loginAgree == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.third_login_hint;
      FontTextView thirdLoginHint = ViewBindings.findChildViewById(rootView, id);
      if (thirdLoginHint == null) {
        break missingId;
      }

      id = R.id.wechat_login;
      ImageView wechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (wechatLogin == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed, and a non-LinearLayout root throws
      // ClassCastException here.
      return new LoginOneKeyBinding((LinearLayout) rootView, loginAgree, navigation,
          thirdLoginHint, wechatLogin);
    }
    // getResourceName turns the stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
