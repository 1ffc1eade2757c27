/*
 * Gives typed access to the VR house details screen: a RelativeLayout root holding two ImageViews,
 * a ProgressBar and a WebView. inflate builds the tree and, if asked, adds it to a parent, then
 * passes the root to bind, which looks up the four children and constructs the binding only if
 * every one exists.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;

public final class VrHouseDetailsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Held as found; nothing in this binding configures or loads the WebView.
     */
    @NonNull
    public final WebView webView;

    private VrHouseDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageFirst,
            @NonNull ImageView imageSecond, @NonNull ProgressBar progressBar,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VrHouseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VrHouseDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only shapes the layout params; addView attaches on
        // request and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_vr_house_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VrHouseDetailsBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by name.
        int id;
        missingId: {
            id = R.id.image_first;
            ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageFirst == null) {
                break missingId;
            }

            id = R.id.image_second;
            ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }

            // Here progress_bar is a plain ProgressBar, while the same R.id.progress_bar is typed
            // as BootstrapProgressBar in another binding; the ID constant is shared, but each
            // layout decides the class.
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; other root types throw ClassCastException.
            return new VrHouseDetailsBinding((RelativeLayout) rootView, imageFirst, imageSecond,
                    progressBar, webView);
        }
        // Turns the failing ID, for example R.id.web_view when only the WebView is missing, into
        // its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
