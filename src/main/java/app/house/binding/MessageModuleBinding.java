/*
 * Binds the fragment_message_module layout, giving typed access to its LinearLayout root and six
 * descendants: a FrameLayout, two RadioButtons, a nested LinearLayout and two TextViews. inflate
 * creates the root and hands it to bind. bind checks the six ids in a fixed order and builds the
 * binding only when all are present, otherwise throwing with the first missing id's name. The
 * fields are final and set once in the private constructor.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;

public final class MessageModuleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final RadioButton radioFirst;

    @NonNull
    public final RadioButton radioSecond;

    /**
     * Typed as LinearLayout: bind casts whatever view carries rgChangeMsg to LinearLayout, so a
     * different class under that id fails at the cast.
     */
    @NonNull
    public final LinearLayout rgChangeMsg;

    /**
     * Filled from the id text_first, not from an id matching the field name.
     */
    @NonNull
    public final TextView msgLabel;

    /**
     * Filled from the id tvNotify.
     */
    @NonNull
    public final TextView notifyText;

    private MessageModuleBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout flContent,
            @NonNull RadioButton radioFirst, @NonNull RadioButton radioSecond,
            @NonNull LinearLayout rgChangeMsg, @NonNull TextView msgLabel,
            @NonNull TextView notifyText) {
        this.rootLayout = rootLayout;
        this.flContent = flContent;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.rgChangeMsg = rgChangeMsg;
        this.msgLabel = msgLabel;
        this.notifyText = notifyText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MessageModuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageModuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching happens in the addView below, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_message_module, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageModuleBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its resource name.
        int id;
        // id is reassigned before every lookup, so a break leaves the first missing one in it.
        // With radio_first absent, for instance, the block stops after two lookups and the message
        // names radio_first.
        missingId: {
            id = R.id.flContent;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.radio_first;
            RadioButton radioFirst = ViewBindings.findChildViewById(rootView, id);
            if (radioFirst == null) {
                break missingId;
            }

            id = R.id.radio_second;
            RadioButton radioSecond = ViewBindings.findChildViewById(rootView, id);
            if (radioSecond == null) {
                break missingId;
            }

            id = R.id.rgChangeMsg;
            LinearLayout rgChangeMsg = ViewBindings.findChildViewById(rootView, id);
            if (rgChangeMsg == null) {
                break missingId;
            }

            id = R.id.text_first;
            TextView msgLabel = ViewBindings.findChildViewById(rootView, id);
            if (msgLabel == null) {
                break missingId;
            }

            id = R.id.tvNotify;
            TextView notifyText = ViewBindings.findChildViewById(rootView, id);
            if (notifyText == null) {
                break missingId;
            }

            // All six views were found; the cast requires rootView to be a LinearLayout.
            return new MessageModuleBinding((LinearLayout) rootView, flContent, radioFirst,
                    radioSecond, rgChangeMsg, msgLabel, notifyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
