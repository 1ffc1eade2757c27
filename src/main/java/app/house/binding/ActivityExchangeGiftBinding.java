/*
 * Holds the views of the activity_exchange_gift layout, a LinearLayout root with three EditTexts,
 * a commit TextView, a nested LinearLayout and a TopBarSimple. The inflate overloads produce the
 * root and pass it to bind, which checks each child id and either returns a fully populated
 * instance or throws naming the first missing id.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;
import com.peldavik.multibase.view.TopBarSimple;

public final class ActivityExchangeGiftBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final TextView btnCommit;

    @androidx.annotation.NonNull
    public final EditText etAddress;

    @androidx.annotation.NonNull
    public final EditText etExtra;

    @androidx.annotation.NonNull
    public final EditText etPhone;

    /**
     * Found by its own id beneath the root, so it is a different LinearLayout from the one getRoot
     * returns.
     */
    @androidx.annotation.NonNull
    public final LinearLayout llEditLayout;

    @androidx.annotation.NonNull
    public final TopBarSimple tbSimple;

    private ActivityExchangeGiftBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull TextView btnCommit, @androidx.annotation.NonNull EditText etAddress, @androidx.annotation.NonNull EditText etExtra, @androidx.annotation.NonNull EditText etPhone, @androidx.annotation.NonNull LinearLayout llEditLayout, @androidx.annotation.NonNull TopBarSimple tbSimple) {
        this.rootView = rootView;
        this.btnCommit = btnCommit;
        this.etAddress = etAddress;
        this.etExtra = etExtra;
        this.etPhone = etPhone;
        this.llEditLayout = llEditLayout;
        this.tbSimple = tbSimple;
    }

    /**
     * Checks six ids in the order btnCommit, etAddress, etExtra, etPhone, llEditLayout, tbSimple;
     * the first one not found decides the id reported. A view of an unexpected class, or a root
     * that is not a LinearLayout, ends in a ClassCastException instead.
     */
    @androidx.annotation.NonNull
    public static ActivityExchangeGiftBinding bind(@androidx.annotation.NonNull View rootView) {
        // Stays assigned after the break, which is how the error path knows the failing id.
        int id;
        missingId:
        {
            id = R.id.btnCommit;
            TextView btnCommit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnCommit == null) {
                break missingId;
            }

            id = R.id.etAddress;
            EditText etAddress = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.etExtra;
            EditText etExtra = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etExtra == null) {
                break missingId;
            }

            id = R.id.etPhone;
            EditText etPhone = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.llEditLayout;
            LinearLayout llEditLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llEditLayout == null) {
                break missingId;
            }

            id = R.id.tbSimple;
            TopBarSimple tbSimple = (TopBarSimple) ViewBindings.findChildViewById(rootView, id);
            if (tbSimple == null) {
                break missingId;
            }

            // All six lookups returned non-null here.
            return new ActivityExchangeGiftBinding((LinearLayout) rootView, btnCommit, etAddress, etExtra, etPhone, llEditLayout, tbSimple);
        }
        // Example: a layout lacking only tbSimple passes the first five checks, leaves id at
        // R.id.tbSimple, and the thrown NullPointerException names that resource in
        // package:id/tbSimple form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static ActivityExchangeGiftBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a container; the result is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityExchangeGiftBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the return value is the layout root itself, which bind expects;
        // passing parent still lets it create layout parameters for the root.
        View root = inflater.inflate(R.layout.activity_exchange_gift, parent, false);
        // Requires parent to be non-null when true.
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
