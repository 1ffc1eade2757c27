/*
 * Gives typed references to the six views of the activity_complete_info layout, plus its root.
 * Both inflate overloads build the tree and pass its root to bind. bind resolves every view by id
 * and either returns a fully populated instance or throws. bind can also be used on its own with a
 * tree inflated elsewhere. All fields are final, so an instance keeps pointing at the tree it was
 * bound to.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CompleteInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView btnOk;

  @NonNull
  public final FontTextView mtvNickname;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final EditText nickEdit;

  @NonNull
  public final LinearLayout portraitLayout;

  @NonNull
  public final CircleImageView userPortrait;

  private CompleteInfoBinding(@NonNull LinearLayout rootView, @NonNull FontTextView btnOk,
      @NonNull FontTextView mtvNickname, @NonNull NavigationView navigation, @NonNull EditText nickEdit,
      @NonNull LinearLayout portraitLayout, @NonNull CircleImageView userPortrait) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.mtvNickname = mtvNickname;
    this.navigation = navigation;
    this.nickEdit = nickEdit;
    this.portraitLayout = portraitLayout;
    this.userPortrait = userPortrait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached; the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here, so bind receives the layout's own root rather than the
    // parent, while a non-null parent still supplies layout params. Attaching happens afterwards,
    // and passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_complete_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // Any break skips the return and falls through to the throw with id still holding the failing
    // id. For example, if btn_ok is found but mtv_nickname is not, the message names mtv_nickname.
    missingId: {
      id = R.id.btn_ok;
      FontTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.mtv_nickname;
      FontTextView mtvNickname = ViewBindings.findChildViewById(rootView, id);
      if (mtvNickname == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.nick_edit;
      EditText nickEdit = ViewBindings.findChildViewById(rootView, id);
      if (nickEdit == null) {
        break missingId;
      }

      id = R.id.portrait_layout;
      LinearLayout portraitLayout = ViewBindings.findChildViewById(rootView, id);
      if (portraitLayout == null) {
        break missingId;
      }

      id = R.id.user_portrait;
      CircleImageView userPortrait = ViewBindings.findChildViewById(rootView, id);
      if (userPortrait == null) {
        break missingId;
      }

      return new CompleteInfoBinding((LinearLayout) rootView, btnOk, mtvNickname, navigation,
          nickEdit, portraitLayout, userPortrait);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
