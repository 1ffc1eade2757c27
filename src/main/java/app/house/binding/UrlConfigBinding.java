/*
 * Gives typed access to the views of the url_config layout: one EditText and two buttons under a
 * RelativeLayout root. inflate builds the layout and passes its root to bind, which looks up the
 * three children by id and throws a NullPointerException naming the first one missing.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;

public final class UrlConfigBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Field names differ from ids: inputText, localButton and okButton come from R.id.editText,
     * R.id.local_btn and R.id.ok_btn.
     */
    @NonNull
    public final EditText inputText;

    @NonNull
    public final Button localButton;

    @NonNull
    public final Button okButton;

    private UrlConfigBinding(@NonNull RelativeLayout rootView, @NonNull EditText inputText,
                             @NonNull Button localButton, @NonNull Button okButton) {
        this.rootView = rootView;
        this.inputText = inputText;
        this.localButton = localButton;
        this.okButton = okButton;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UrlConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UrlConfigBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the view is added below so parent still supplies layout
        // params, and attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.url_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UrlConfigBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up; if local_btn is missing, id stays R.id.local_btn and
        // ok_btn is never searched.
        int id;
        missingId:
        {
            id = R.id.editText;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText != null) {
                id = R.id.local_btn;
                Button localBtn = ViewBindings.findChildViewById(rootView, id);
                if (localBtn != null) {
                    id = R.id.ok_btn;
                    Button okBtn = ViewBindings.findChildViewById(rootView, id);
                    if (okBtn != null) {
                        // The cast needs the root to be a RelativeLayout, or a ClassCastException
                        // replaces the missing-view error.
                        return new UrlConfigBinding((RelativeLayout) rootView, editText, localBtn, okBtn);
                    }
                }
            }
        }
        // Converts the id to its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
