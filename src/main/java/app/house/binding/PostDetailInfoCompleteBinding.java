/*
 * Binds the post detail info completion layout: a LinearLayout root with a complete button, a
 * BootstrapProgressBar, a progress number text and a user count hint. The inflate overloads create
 * the view tree and pass its root to bind; bind gathers the four required children and throws if
 * any is absent, so a built binding holds no null field.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.bootstrap.BootstrapProgressBar;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class PostDetailInfoCompleteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FontTextView completeBtn;

    /**
     * Declared as BootstrapProgressBar, so the view with ID progress_bar in this layout must be
     * that class; a plain ProgressBar there would fail the typed assignment in bind with
     * ClassCastException.
     */
    @NonNull
    public final BootstrapProgressBar progressBar;

    @NonNull
    public final FontTextView progressNum;

    @NonNull
    public final FontTextView userCountHint;

    private PostDetailInfoCompleteBinding(@NonNull LinearLayout rootView,
            @NonNull FontTextView completeBtn, @NonNull BootstrapProgressBar progressBar,
            @NonNull FontTextView progressNum, @NonNull FontTextView userCountHint) {
        this.rootView = rootView;
        this.completeBtn = completeBtn;
        this.progressBar = progressBar;
        this.progressNum = progressNum;
        this.userCountHint = userCountHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PostDetailInfoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PostDetailInfoCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so only layout params come from parent; attaching is done by
        // addView below and requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_post_detail_info_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PostDetailInfoCompleteBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by name.
        int id;
        // Each failed lookup breaks out with id still naming it; for instance, a missing
        // progress_num stops after two successful lookups and skips user_count_hint.
        missingId: {
            id = R.id.complete_btn;
            FontTextView completeBtn = ViewBindings.findChildViewById(rootView, id);
            if (completeBtn == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            BootstrapProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_num;
            FontTextView progressNum = ViewBindings.findChildViewById(rootView, id);
            if (progressNum == null) {
                break missingId;
            }

            id = R.id.user_count_hint;
            FontTextView userCountHint = ViewBindings.findChildViewById(rootView, id);
            if (userCountHint == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root, or ClassCastException is thrown after all
            // four lookups succeed.
            return new PostDetailInfoCompleteBinding((LinearLayout) rootView, completeBtn,
                    progressBar, progressNum, userCountHint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
