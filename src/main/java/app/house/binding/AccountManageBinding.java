/*
 * Holds typed references to the views of the account management layout so callers can reach them
 * without separate lookups. Either inflate overload loads the layout and passes its root to bind.
 * bind looks up each required child by id, throws on the first one that is absent, and otherwise
 * hands all of them to the private constructor. Every field is final and set once, so a binding
 * stays tied to the one view tree it was built from.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * getRoot returns the view that was given to bind, so the layout's top element must be a
 * LinearLayout or the cast in bind fails.
 */
public final class AccountManageBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final LinearLayout bindPhoneLayout;

  @androidx.annotation.NonNull
  public final LinearLayout bindWxLayout;

  @androidx.annotation.NonNull
  public final LinearLayout cancelAccountLayout;

  @androidx.annotation.NonNull
  public final LinearLayout nameLayout;

  @androidx.annotation.NonNull
  public final NavigationView navigation;

  @androidx.annotation.NonNull
  public final LinearLayout nicknameLayout;

  @androidx.annotation.NonNull
  public final LinearLayout sexLayout;

  @androidx.annotation.NonNull
  public final FontTextView userName;

  @androidx.annotation.NonNull
  public final FontTextView userNickname;

  @androidx.annotation.NonNull
  public final FontTextView userPhone;

  @androidx.annotation.NonNull
  public final CircleImageView userPortrait;

  @androidx.annotation.NonNull
  public final FontTextView userSex;

  @androidx.annotation.NonNull
  public final FontTextView userWechat;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor itself does no checks.
   */
  private AccountManageBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull LinearLayout bindPhoneLayout,
      @androidx.annotation.NonNull LinearLayout bindWxLayout,
      @androidx.annotation.NonNull LinearLayout cancelAccountLayout,
      @androidx.annotation.NonNull LinearLayout nameLayout,
      @androidx.annotation.NonNull NavigationView navigation,
      @androidx.annotation.NonNull LinearLayout nicknameLayout,
      @androidx.annotation.NonNull LinearLayout sexLayout,
      @androidx.annotation.NonNull FontTextView userName,
      @androidx.annotation.NonNull FontTextView userNickname,
      @androidx.annotation.NonNull FontTextView userPhone,
      @androidx.annotation.NonNull CircleImageView userPortrait,
      @androidx.annotation.NonNull FontTextView userSex,
      @androidx.annotation.NonNull FontTextView userWechat) {
    this.root = root;
    this.bindPhoneLayout = bindPhoneLayout;
    this.bindWxLayout = bindWxLayout;
    this.cancelAccountLayout = cancelAccountLayout;
    this.nameLayout = nameLayout;
    this.navigation = navigation;
    this.nicknameLayout = nicknameLayout;
    this.sexLayout = sexLayout;
    this.userName = userName;
    this.userNickname = userNickname;
    this.userPhone = userPhone;
    this.userPortrait = userPortrait;
    this.userSex = userSex;
    this.userWechat = userWechat;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static AccountManageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes from XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AccountManageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the explicit addView below does the attaching. parent must be non-null whenever
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_account_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws with the view already added to
    // parent.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AccountManageBinding bind(@androidx.annotation.NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Each lookup sets id before searching, so when a break jumps past this block, id names the
    // view that was not found. For example, if both user_name and user_wechat are absent, only
    // user_name is reported because it is checked first.
    missingId: {
      id = R.id.bind_phone_layout;
      // findChildViewById searches below rootView and returns the match as the declared variable
      // type. A view that has this id but a different class fails here with ClassCastException
      // instead of the missing-id error.
      LinearLayout bindPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneLayout == null) {
        break missingId;
      }

      id = R.id.bind_wx_layout;
      LinearLayout bindWxLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindWxLayout == null) {
        break missingId;
      }

      id = R.id.llCancelAccount;
      LinearLayout cancelAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccountLayout == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.nickname_layout;
      LinearLayout nicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLayout == null) {
        break missingId;
      }

      id = R.id.sex_layout;
      LinearLayout sexLayout = ViewBindings.findChildViewById(rootView, id);
      if (sexLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      FontTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_nickname;
      FontTextView userNickname = ViewBindings.findChildViewById(rootView, id);
      if (userNickname == null) {
        break missingId;
      }

      id = R.id.user_phone;
      FontTextView userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      id = R.id.user_portrait;
      CircleImageView userPortrait = ViewBindings.findChildViewById(rootView, id);
      if (userPortrait == null) {
        break missingId;
      }

      id = R.id.user_sex;
      FontTextView userSex = ViewBindings.findChildViewById(rootView, id);
      if (userSex == null) {
        break missingId;
      }

      id = R.id.user_wechat;
      FontTextView userWechat = ViewBindings.findChildViewById(rootView, id);
      if (userWechat == null) {
        break missingId;
      }

      // Reached only when all thirteen children were found; the cast requires rootView to be a
      // LinearLayout.
      return new AccountManageBinding((LinearLayout) rootView, bindPhoneLayout, bindWxLayout,
          cancelAccountLayout, nameLayout, navigation, nicknameLayout, sexLayout, userName,
          userNickname, userPhone, userPortrait, userSex, userWechat);
    }
    // getResourceName gives the package-qualified name, ending in id/user_name for example, so the
    // message names the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
