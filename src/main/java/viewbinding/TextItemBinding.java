/*
 * Wraps the text_item layout, a LinearLayout root holding a TextView with id text, as a typed
 * holder. inflate builds the tree and passes it to bind. bind finds the TextView and builds the
 * binding, or throws naming the missing id. bind also accepts views inflated by other code.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView text;
    private TextItemBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
        this.root = rootView;
        this.text = text;
    }
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given to the inflater, so the view stays unattached and gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(buildinfo.R.layout.text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static TextItemBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with id holding the missing view's id.
        int id;
        missingId: {
            id = buildinfo.R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            // The root cast is unchecked until this point, so a root that is not a LinearLayout
            // throws ClassCastException even though the TextView was found.
            return new TextItemBinding((LinearLayout) rootView, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
