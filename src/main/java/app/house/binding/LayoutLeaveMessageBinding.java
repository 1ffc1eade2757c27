/*
 * Gives typed access to the views of the layout_leave_message layout: a back control, three
 * FontEditText inputs and a submit button. inflate builds the layout and passes its root to bind,
 * which looks up five required children by id and throws a NullPointerException naming the first
 * one absent. The root must be a LinearLayout.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontEditText;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.house.R;

public final class LayoutLeaveMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Field names differ from the ids: backButton, contentInput, nameInput, phoneInput and
     * submitButton come from R.id.back, R.id.content, R.id.name, R.id.phone and R.id.submit.
     */
    @NonNull
    public final IconTextView backButton;

    @NonNull
    public final FontEditText contentInput;

    @NonNull
    public final FontEditText nameInput;

    @NonNull
    public final FontEditText phoneInput;

    @NonNull
    public final Button submitButton;

    private LayoutLeaveMessageBinding(@NonNull LinearLayout rootView, @NonNull IconTextView backButton,
                                      @NonNull FontEditText contentInput, @NonNull FontEditText nameInput,
                                      @NonNull FontEditText phoneInput, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.contentInput = contentInput;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.submitButton = submitButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLeaveMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLeaveMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attaching is done below so parent still supplies layout
        // params, and attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_leave_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLeaveMessageBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up, so a failed chain leaves the first missing id here for the
        // message.
        int id;
        missingId:
        {
            // Lookups run back, content, name, phone, submit; if name is missing, id stays
            // R.id.name and phone and submit are never searched.
            id = R.id.back;
            IconTextView back = ViewBindings.findChildViewById(rootView, id);
            if (back != null) {
                id = R.id.content;
                FontEditText content = ViewBindings.findChildViewById(rootView, id);
                if (content != null) {
                    id = R.id.name;
                    FontEditText name = ViewBindings.findChildViewById(rootView, id);
                    if (name != null) {
                        id = R.id.phone;
                        FontEditText phone = ViewBindings.findChildViewById(rootView, id);
                        if (phone != null) {
                            id = R.id.submit;
                            Button submit = ViewBindings.findChildViewById(rootView, id);
                            if (submit != null) {
                                // The cast requires the root to be a LinearLayout, or a
                                // ClassCastException replaces the missing-view error.
                                return new LayoutLeaveMessageBinding((LinearLayout) rootView, back, content, name, phone, submit);
                            }
                        }
                    }
                }
            }
        }
        // Converts the id to its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
