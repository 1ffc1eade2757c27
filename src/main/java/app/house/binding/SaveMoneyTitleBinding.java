/*
 * Wraps the save money title layout: a RelativeLayout root holding a NavigationView and two
 * FontTextViews. bind looks the three children up in a fixed order and throws a
 * NullPointerException naming the first absent id, so a returned instance always holds all three
 * views. Both inflate methods inflate the layout without attaching it, optionally add it to the
 * parent, and then call bind.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

public final class SaveMoneyTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NavigationView navigation;

    @NonNull
    public final FontTextView saveMoneyNum;

    @NonNull
    public final FontTextView saveMoneyText;

    /**
     * Private; bind is the only caller and passes only views it has found.
     */
    private SaveMoneyTitleBinding(@NonNull RelativeLayout rootView,
            @NonNull NavigationView navigation, @NonNull FontTextView saveMoneyNum,
            @NonNull FontTextView saveMoneyText) {
        this.rootView = rootView;
        this.navigation = navigation;
        this.saveMoneyNum = saveMoneyNum;
        this.saveMoneyText = saveMoneyText;
    }

    /**
     * Returns the root that bind was given, typed as RelativeLayout so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a RelativeLayout holding navigation, save_money_num and save_money_text;
     * the root cast happens only after the three lookups succeed.
     */
    @NonNull
    public static SaveMoneyTitleBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // id is set before each search so that, after a break, it names the view that failed;
            // for example, if only save_money_text is absent, id is R.id.save_money_text and the
            // message names it.
            id = R.id.navigation;
            NavigationView navigation = ((NavigationView) ViewBindings.findChildViewById(rootView, id));
            if (navigation == null) {
                break missingId;
            }

            id = R.id.save_money_num;
            FontTextView saveMoneyNum = ((FontTextView) ViewBindings.findChildViewById(rootView, id));
            if (saveMoneyNum == null) {
                break missingId;
            }

            id = R.id.save_money_text;
            FontTextView saveMoneyText = ((FontTextView) ViewBindings.findChildViewById(rootView, id));
            if (saveMoneyText == null) {
                break missingId;
            }

            return new SaveMoneyTitleBinding((RelativeLayout) rootView, navigation, saveMoneyNum,
                    saveMoneyText);
        }
        // Only reached by a break. The numeric id is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SaveMoneyTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and gets no layout parameters from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SaveMoneyTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root itself is returned; parent, if given,
        // supplies layout parameters only.
        View root = inflater.inflate(R.layout.save_money_title_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
