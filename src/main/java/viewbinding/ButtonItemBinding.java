/*
 * Wraps the button_item layout, whose root must be a LinearLayout holding a Button with id button,
 * so callers reach that Button through a typed field instead of a lookup. Both inflate overloads
 * end in bind, which finds the child, casts the root and builds the immutable holder. bind can
 * also be called on a view tree inflated by other code.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final Button button;
    private ButtonItemBinding(@NonNull LinearLayout rootView, @NonNull Button button) {
        this.root = rootView;
        this.button = button;
    }
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
    @NonNull
    public static ButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout params from parent
        // without adding the view, and the attach is done separately below. When attachToParent is
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(buildinfo.R.layout.button_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ButtonItemBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with id holding the missing view's id.
        int id;
        missingId: {
            id = buildinfo.R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            return new ButtonItemBinding((LinearLayout) rootView, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
