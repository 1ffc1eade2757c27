/*
 * Binds layout_qrcode: a LinearLayout root with a back IconTextView, an ImageView under iv_qr and
 * a save Button. Both inflate overloads end in bind. bind checks the three IDs in a fixed order
 * and builds the instance only when all are present, so callers can use the public fields without
 * null checks.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;

/**
 * View binding for {@code R.layout.layout_qrcode}.
 */
public final class QrcodeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;
    @NonNull
    public final com.peldavik.base.ui.view.font.IconTextView back;
    @NonNull
    public final ImageView ivQr;
    @NonNull
    public final Button save;

    private QrcodeBinding(@NonNull LinearLayout root,
            @NonNull com.peldavik.base.ui.view.font.IconTextView back,
            @NonNull ImageView ivQr, @NonNull Button save) {
        this.root = root;
        this.back = back;
        this.ivQr = ivQr;
        this.save = save;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static QrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QrcodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.layout_qrcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QrcodeBinding bind(@NonNull View rootView) {
        // Set before each lookup so the exception below reports the view that failed. If back is
        // missing, iv_qr and save are never searched.
        int id;
        missingId: {
            id = R.id.back;
            com.peldavik.base.ui.view.font.IconTextView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) break missingId;

            id = R.id.iv_qr;
            // Each variable's declared type is the cast target of the generic result. A view with
            // the right ID but another class raises ClassCastException instead of the
            // NullPointerException below.
            ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
            if (ivQr == null) break missingId;

            id = R.id.save;
            Button save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) break missingId;

            // The root cast runs last, so a root that is not a LinearLayout fails only after all
            // three children are found.
            return new QrcodeBinding((LinearLayout) rootView, back, ivQr, save);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
