/*
 * Binds the dialog_report_agent layout to typed fields: a RelativeLayout root, three EditTexts, an
 * ImageView, a TagFlowLayout and three TextViews. Both inflate overloads end in bind. bind looks
 * up the eight child ids in a fixed order, then either builds the binding through the private
 * constructor or throws with the resource name of the first id it could not find. Callers reach
 * the views only through the public final fields and getRoot.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ReportAgentDialogBinding implements ViewBinding {
    /**
     * Private; getRoot returns it with its concrete RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etUserName;

    @NonNull
    public final ImageView ivClose;

    /**
     * bind casts the view under tflTags directly to TagFlowLayout, so the layout must use that
     * class or a subclass for the id.
     */
    @NonNull
    public final TagFlowLayout tflTags;

    @NonNull
    public final TextView tvCommit;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvTitle;

    /**
     * Takes the views in the same order bind finds them; being private, it is only reached from
     * bind once all eight are non-null.
     */
    private ReportAgentDialogBinding(@NonNull RelativeLayout rootLayout,
            @NonNull EditText etContent, @NonNull EditText etPhone, @NonNull EditText etUserName,
            @NonNull ImageView ivClose, @NonNull TagFlowLayout tflTags, @NonNull TextView tvCommit,
            @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.etContent = etContent;
        this.etPhone = etPhone;
        this.etUserName = etUserName;
        this.ivClose = ivClose;
        this.tflTags = tflTags;
        this.tvCommit = tvCommit;
        this.tvInfo = tvInfo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ReportAgentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is inflated detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportAgentDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the inflater can create matching layout params; the addView
        // below attaches it, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_report_agent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportAgentDialogBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its resource name.
        int id;
        // Each step sets id before testing, so a break leaves the first missing id in it. If
        // etContent, etPhone and etUserName are found but ivClose is not, the block exits after
        // four lookups, tflTags through tvTitle are never checked, and the message names ivClose.
        missingId: {
            id = R.id.etContent;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.etPhone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.etUserName;
            EditText etUserName = ViewBindings.findChildViewById(rootView, id);
            if (etUserName == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tflTags;
            TagFlowLayout tflTags = ViewBindings.findChildViewById(rootView, id);
            if (tflTags == null) {
                break missingId;
            }

            id = R.id.tvCommit;
            TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
            if (tvCommit == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All eight lookups succeeded; the cast needs rootView to be a RelativeLayout.
            return new ReportAgentDialogBinding((RelativeLayout) rootView, etContent, etPhone,
                    etUserName, ivClose, tflTags, tvCommit, tvInfo, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
