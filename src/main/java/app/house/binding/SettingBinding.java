/*
 * Inflates or wraps the activity_setting layout, whose root is a ScrollView, and exposes nineteen
 * required child views as public final fields. Both inflate overloads hand the inflated root to
 * bind, which is the only path to the private constructor. bind checks all nineteen ids in field
 * order and throws NullPointerException naming the first one it cannot find, so a constructed
 * binding never holds a null view. Field order, lookup order and constructor parameter order all
 * agree in this class.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as ScrollView rather than as a
   * plain View.
   */
  @androidx.annotation.NonNull private final ScrollView root;

  @androidx.annotation.NonNull public final RelativeLayout PrivacyOfUser;

  @androidx.annotation.NonNull public final RelativeLayout cacheClearLayout;

  @androidx.annotation.NonNull public final ImageView cacheIcon;

  @androidx.annotation.NonNull public final FontTextView cacheSize;

  @androidx.annotation.NonNull public final ImageView checkIcon;

  @androidx.annotation.NonNull public final RelativeLayout checkLayout;

  @androidx.annotation.NonNull public final FontTextView checkName;

  @androidx.annotation.NonNull public final ImageView evaluateIcon;

  @androidx.annotation.NonNull public final RelativeLayout evaluateLayout;

  @androidx.annotation.NonNull public final ImageView ivNewVersion;

  @androidx.annotation.NonNull public final TextView logoutBtn;

  @androidx.annotation.NonNull public final NavigationView navigation;

  @androidx.annotation.NonNull public final ImageView pushIcon;

  @androidx.annotation.NonNull public final RelativeLayout recommendLayout;

  @androidx.annotation.NonNull public final RelativeLayout rlPushSetting;

  @androidx.annotation.NonNull public final RelativeLayout rlReport;

  @androidx.annotation.NonNull public final FontTextView tvNewVersion;

  @androidx.annotation.NonNull public final FontTextView tvPushSetting;

  @androidx.annotation.NonNull public final FontTextView tvPushState;

  /**
   * Because the constructor is private, instances come only from bind; it stores each argument
   * unchanged in its final field.
   */
  private SettingBinding(@androidx.annotation.NonNull ScrollView root,
      @androidx.annotation.NonNull RelativeLayout PrivacyOfUser,
      @androidx.annotation.NonNull RelativeLayout cacheClearLayout, @androidx.annotation.NonNull ImageView cacheIcon,
      @androidx.annotation.NonNull FontTextView cacheSize, @androidx.annotation.NonNull ImageView checkIcon,
      @androidx.annotation.NonNull RelativeLayout checkLayout, @androidx.annotation.NonNull FontTextView checkName,
      @androidx.annotation.NonNull ImageView evaluateIcon, @androidx.annotation.NonNull RelativeLayout evaluateLayout,
      @androidx.annotation.NonNull ImageView ivNewVersion, @androidx.annotation.NonNull TextView logoutBtn,
      @androidx.annotation.NonNull NavigationView navigation, @androidx.annotation.NonNull ImageView pushIcon,
      @androidx.annotation.NonNull RelativeLayout recommendLayout,
      @androidx.annotation.NonNull RelativeLayout rlPushSetting, @androidx.annotation.NonNull RelativeLayout rlReport,
      @androidx.annotation.NonNull FontTextView tvNewVersion, @androidx.annotation.NonNull FontTextView tvPushSetting,
      @androidx.annotation.NonNull FontTextView tvPushState) {
    this.root = root;
    this.PrivacyOfUser = PrivacyOfUser;
    this.cacheClearLayout = cacheClearLayout;
    this.cacheIcon = cacheIcon;
    this.cacheSize = cacheSize;
    this.checkIcon = checkIcon;
    this.checkLayout = checkLayout;
    this.checkName = checkName;
    this.evaluateIcon = evaluateIcon;
    this.evaluateLayout = evaluateLayout;
    this.ivNewVersion = ivNewVersion;
    this.logoutBtn = logoutBtn;
    this.navigation = navigation;
    this.pushIcon = pushIcon;
    this.recommendLayout = recommendLayout;
    this.rlPushSetting = rlPushSetting;
    this.rlReport = rlReport;
    this.tvNewVersion = tvNewVersion;
    this.tvPushSetting = tvPushSetting;
    this.tvPushState = tvPushState;
  }

  @Override
  @androidx.annotation.NonNull
  public ScrollView getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static SettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which leaves the root detached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the ScrollView root that bind needs rather than
    // parent; the parent argument still determines the root's layout params.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SettingBinding bind(@androidx.annotation.NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // Every failed lookup breaks out of this labelled block to the shared error path below; only
    // the path where all nineteen lookups succeed returns from inside it.
    missingId: {
      // Each step assigns id before searching, so the error path can name the missing view. For
      // example, if rlReport is absent, the fifteen lookups before it have succeeded and id is
      // R.id.rlReport when the block exits.
      id = R.id.Privacy_of_user;
      RelativeLayout PrivacyOfUser = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (PrivacyOfUser == null) {
        break missingId;
      }

      id = R.id.cache_clear_layout;
      RelativeLayout cacheClearLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (cacheClearLayout == null) {
        break missingId;
      }

      id = R.id.cache_icon;
      ImageView cacheIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cacheIcon == null) {
        break missingId;
      }

      id = R.id.cache_size;
      FontTextView cacheSize = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (cacheSize == null) {
        break missingId;
      }

      id = R.id.check_icon;
      ImageView checkIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.check_layout;
      RelativeLayout checkLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.check_name;
      FontTextView checkName = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (checkName == null) {
        break missingId;
      }

      id = R.id.evaluate_icon;
      ImageView evaluateIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (evaluateIcon == null) {
        break missingId;
      }

      id = R.id.evaluate_layout;
      RelativeLayout evaluateLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (evaluateLayout == null) {
        break missingId;
      }

      id = R.id.iv_new_version;
      ImageView ivNewVersion = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNewVersion == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      // The only type check is the cast: a view found at this id that is not a TextView throws
      // ClassCastException instead of the missing-view exception.
      TextView logoutBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.push_icon;
      ImageView pushIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pushIcon == null) {
        break missingId;
      }

      // FragmentHouseFavListBinding casts the same R.id.recommend_layout to LinearLayout, while
      // this class casts it to RelativeLayout, so each binding fits only its own layout.
      id = R.id.recommend_layout;
      RelativeLayout recommendLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = R.id.rlPushSetting;
      RelativeLayout rlPushSetting = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPushSetting == null) {
        break missingId;
      }

      id = R.id.rlReport;
      RelativeLayout rlReport = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlReport == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      FontTextView tvNewVersion = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tvPushSetting;
      FontTextView tvPushSetting = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPushSetting == null) {
        break missingId;
      }

      id = R.id.tvPushState;
      FontTextView tvPushState = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPushState == null) {
        break missingId;
      }

      // The positional arguments follow the constructor's nineteen view parameters in field order.
      // Adding a view means editing the field, the constructor and this call together, and
      // misplaced neighbours of the same type would still compile. The root cast throws
      // ClassCastException if rootView is not a ScrollView.
      return new SettingBinding((ScrollView) rootView, PrivacyOfUser, cacheClearLayout, cacheIcon,
          cacheSize, checkIcon, checkLayout, checkName, evaluateIcon, evaluateLayout, ivNewVersion,
          logoutBtn, navigation, pushIcon, recommendLayout, rlPushSetting, rlReport, tvNewVersion,
          tvPushSetting, tvPushState);
    }
    // id still holds the value assigned just before the break, which is the id whose ViewBindings.findChildViewById result
    // was null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the full resource name from getResourceName, in package:type/entry form,
    // appended to a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
