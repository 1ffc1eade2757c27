/*
 * Wraps the views of the activity_bind_phone layout, whose root is a LinearLayout, in one object
 * with a typed field for each required child. Callers either use an inflate overload, which
 * inflates the layout and hands the root to bind, or pass an already inflated root to bind
 * directly. bind looks up each child id in a fixed order and either builds the object or throws on
 * the first id it cannot find, so a returned instance never holds a null view.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityBindPhoneBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final FontTextView btnOk;

    @androidx.annotation.NonNull
    public final FontTextView btnValidationCode;

    @androidx.annotation.NonNull
    public final IconTextView centerPhone;

    @androidx.annotation.NonNull
    public final EditText etPhone;

    @androidx.annotation.NonNull
    public final EditText etValidationCode;

    @androidx.annotation.NonNull
    public final IconTextView iconValidationCode;

    @androidx.annotation.NonNull
    public final NavigationView navigation;

    @androidx.annotation.NonNull
    public final CircleImageView userPortrait;

    @androidx.annotation.NonNull
    public final FontTextView userWxInfo;

    private ActivityBindPhoneBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull FontTextView btnOk, @androidx.annotation.NonNull FontTextView btnValidationCode, @androidx.annotation.NonNull IconTextView centerPhone, @androidx.annotation.NonNull EditText etPhone, @androidx.annotation.NonNull EditText etValidationCode, @androidx.annotation.NonNull IconTextView iconValidationCode, @androidx.annotation.NonNull NavigationView navigation, @androidx.annotation.NonNull CircleImageView userPortrait, @androidx.annotation.NonNull FontTextView userWxInfo) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.btnValidationCode = btnValidationCode;
        this.centerPhone = centerPhone;
        this.etPhone = etPhone;
        this.etValidationCode = etValidationCode;
        this.iconValidationCode = iconValidationCode;
        this.navigation = navigation;
        this.userPortrait = userPortrait;
        this.userWxInfo = userWxInfo;
    }

    /**
     * Uses ViewBindings.findChildViewById, which searches the views beneath rootView and not
     * rootView itself, so the root must be a ViewGroup that contains all nine ids. A found view of
     * the wrong class fails its cast with a ClassCastException, and so does a root that is not a
     * LinearLayout.
     */
    @androidx.annotation.NonNull
    public static ActivityBindPhoneBinding bind(@androidx.annotation.NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup returned null.
        int id;
        // Each null check breaks out of this block instead of returning, so one shared error path
        // below reports whichever id failed.
        missingId:
        {
            id = R.id.btn_ok;
            FontTextView btnOk = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.btn_validation_code;
            FontTextView btnValidationCode = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnValidationCode == null) {
                break missingId;
            }

            id = R.id.center_phone;
            IconTextView centerPhone = (IconTextView) ViewBindings.findChildViewById(rootView, id);
            if (centerPhone == null) {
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

            id = R.id.icon_validation_code;
            IconTextView iconValidationCode = (IconTextView) ViewBindings.findChildViewById(rootView, id);
            if (iconValidationCode == null) {
                break missingId;
            }

            id = R.id.navigation;
            NavigationView navigation = (NavigationView) ViewBindings.findChildViewById(rootView, id);
            if (navigation == null) {
                break missingId;
            }

            id = R.id.user_portrait;
            CircleImageView userPortrait = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (userPortrait == null) {
                break missingId;
            }

            id = R.id.user_wx_info;
            FontTextView userWxInfo = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (userWxInfo == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded.
            return new ActivityBindPhoneBinding((LinearLayout) rootView, btnOk, btnValidationCode, centerPhone, etPhone, etValidationCode, iconValidationCode, navigation, userPortrait, userWxInfo);
        }
        // Example: if et_phone and navigation are both missing, et_phone is checked first, so id
        // is R.id.et_phone and the message ends with its full resource name, of the form
        // package:id/et_phone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static ActivityBindPhoneBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout parameters from, so the
        // root's layout attributes from the XML are not turned into layout parameters here.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityBindPhoneBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent with attachToRoot false, so parent only supplies layout
        // parameters and the returned view is the layout's own root, which is what bind expects;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
        // A non-null parent is required when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
