/*
 * Wraps the layout of a single update message item: a LinearLayout root with one required
 * FontTextView. bind looks that text view up or throws a NullPointerException naming the missing
 * id, and the two inflate methods inflate the layout and then call bind. The view id comes from
 * the imported R class, while the layout id is taken from com.peldavik.house.R by its full name.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;

public final class NewHouseUpdateMsgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FontTextView textView;

    /**
     * Only bind calls this, once the text view has been found.
     */
    private NewHouseUpdateMsgBinding(@NonNull LinearLayout rootView, @NonNull FontTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    public static NewHouseUpdateMsgBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The constant is read from the imported R class, not from the house module's R used
            // for the layout below.
            id = R.id.A;;
            FontTextView textView = ((FontTextView) ViewBindings.findChildViewById(rootView, id));
            if (textView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, after the child is found; any other root type
            // throws ClassCastException.
            return new NewHouseUpdateMsgBinding((LinearLayout) rootView, textView);
        }
        // Resolves the id through the root's resources, so it must be an id those resources know,
        // or getResourceName throws Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NewHouseUpdateMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewHouseUpdateMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Fully qualified because the short name R refers to the imported class, which is used
        // only for the view id.
        View root = inflater.inflate(com.peldavik.house.R.layout.item_new_house_update_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
