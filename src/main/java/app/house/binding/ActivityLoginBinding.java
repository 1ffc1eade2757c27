/*
 * Binds the views of the activity_login layout to typed fields. The inflate overloads create the
 * view tree, and bind looks up each of the eleven required children in order. bind builds the
 * binding only when every child is present; otherwise it throws an exception naming the first
 * missing id. The root must be a RelativeLayout, since bind casts it before calling the private
 * constructor.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private root of the inflated tree, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public views are final and set only through the constructor, after bind has confirmed each
   * one is non-null, so none is null on a returned binding.
   */
  @NonNull
  public final FontTextView btnLogin;

  @NonNull
  public final FontTextView btnValidationCode;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etValidationCode;

  @NonNull
  public final TextView loginAgree;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final FontTextView thirdLoginHint;

  @NonNull
  public final FontTextView thirdLoginAction;

  @NonNull
  public final ImageView wechatLogin;

  /**
   * Only bind calls this, after every lookup has succeeded. The parameter order must match the
   * argument list in bind, since several parameters share a type and a swap would still compile.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull FontTextView btnLogin,
      @NonNull FontTextView btnValidationCode, @NonNull CheckBox cbAgree,
      @NonNull LinearLayout contentLayout, @NonNull EditText etPhone,
      @NonNull EditText etValidationCode, @NonNull TextView loginAgree,
      @NonNull NavigationView navigation, @NonNull FontTextView thirdLoginHint,
      @NonNull FontTextView thirdLoginAction, @NonNull ImageView wechatLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnValidationCode = btnValidationCode;
    this.cbAgree = cbAgree;
    this.contentLayout = contentLayout;
    this.etPhone = etPhone;
    this.etValidationCode = etValidationCode;
    this.loginAgree = loginAgree;
    this.navigation = navigation;
    this.thirdLoginHint = thirdLoginHint;
    this.thirdLoginAction = thirdLoginAction;
    this.wechatLogin = wechatLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; a parent, when given, only supplies the root's
    // layout parameters. addView below runs only when attachToParent is true, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id left at that view's id, skipping the
    // return. For example, if et_phone is missing, the four views before it were found and id
    // equals R.id.et_phone when control reaches the message code.
    missingId: {
      id = R.id.btn_login;
      FontTextView btnLogin = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_validation_code;
      FontTextView btnValidationCode = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnValidationCode == null) {
        break missingId;
      }

      id = R.id.cbAgree;
      CheckBox cbAgree = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_validation_code;
      EditText etValidationCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etValidationCode == null) {
        break missingId;
      }

      id = R.id.login_agree;
      TextView loginAgree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginAgree == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.third_login_hint;
      FontTextView thirdLoginHint = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdLoginHint == null) {
        break missingId;
      }

      id = butterknife.R.id.B;
      FontTextView thirdLoginAction = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdLoginAction == null) {
        break missingId;
      }

      id = R.id.wechat_login;
      ImageView wechatLogin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (wechatLogin == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; a root that is not a RelativeLayout fails
      // here with ClassCastException.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnLogin, btnValidationCode,
          cbAgree, contentLayout, etPhone, etValidationCode, loginAgree, navigation, thirdLoginHint,
          thirdLoginAction, wechatLogin);
    }
    // Resolves the failed id to its resource name so the message points at the layout entry, for
    // example one ending in id/et_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
