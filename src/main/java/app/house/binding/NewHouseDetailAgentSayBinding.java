/*
 * Wraps the new_house_detail_agent_say layout, a LinearLayout root with one required FontTextView,
 * agent_say; inflate builds the view tree and bind finds the child or throws naming its id.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class NewHouseDetailAgentSayBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final FontTextView agentSay;

    private NewHouseDetailAgentSayBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull FontTextView agentSay) {
        this.rootView = rootView;
        this.agentSay = agentSay;
    }

    /**
     * With a single lookup the error path can only report agent_say; a root that is not a
     * ViewGroup makes findChildViewById return null and so also ends there.
     */
    @androidx.annotation.NonNull
    public static NewHouseDetailAgentSayBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.agent_say;
            FontTextView agentSay = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (agentSay == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is a ViewGroup other than LinearLayout.
            return new NewHouseDetailAgentSayBinding((LinearLayout) rootView, agentSay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static NewHouseDetailAgentSayBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static NewHouseDetailAgentSayBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root for bind; when attachToParent is true, parent
        // must be non-null for addView.
        View root = inflater.inflate(R.layout.new_house_detail_agent_say, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
