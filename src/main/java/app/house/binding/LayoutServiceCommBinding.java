/*
 * Wraps the layout_service_comm layout, a LinearLayout root with four FontTextViews and a
 * CompScListView, in one object. Either inflate overload builds the tree and calls bind, which
 * looks up the five ids in order and throws a NullPointerException naming the first one it cannot
 * find, so a returned instance never has a null field.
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
import com.peldavik.house.ui.view.CompScListView;

public final class LayoutServiceCommBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final FontTextView commTips;

    @androidx.annotation.NonNull
    public final FontTextView expand;

    @androidx.annotation.NonNull
    public final FontTextView follow;

    /**
     * Must be a CompScListView from the app's ui.view package or the cast in bind throws
     * ClassCastException.
     */
    @androidx.annotation.NonNull
    public final CompScListView lvDeal;

    @androidx.annotation.NonNull
    public final FontTextView textDeal;

    private LayoutServiceCommBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull FontTextView commTips, @androidx.annotation.NonNull FontTextView expand, @androidx.annotation.NonNull FontTextView follow, @androidx.annotation.NonNull CompScListView lvDeal, @androidx.annotation.NonNull FontTextView textDeal) {
        this.rootView = rootView;
        this.commTips = commTips;
        this.expand = expand;
        this.follow = follow;
        this.lvDeal = lvDeal;
        this.textDeal = textDeal;
    }

    /**
     * Four FontTextView lookups and one CompScListView lookup, checked as comm_tips, expand,
     * follow, lv_deal, text_deal; the first null ends the search.
     */
    @androidx.annotation.NonNull
    public static LayoutServiceCommBinding bind(@androidx.annotation.NonNull View rootView) {
        // Holds the failing id once the block is left by break.
        int id;
        missingId:
        {
            id = R.id.comm_tips;
            FontTextView commTips = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (commTips == null) {
                break missingId;
            }

            id = R.id.expand;
            FontTextView expand = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (expand == null) {
                break missingId;
            }

            id = R.id.follow;
            FontTextView follow = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (follow == null) {
                break missingId;
            }

            id = R.id.lv_deal;
            CompScListView lvDeal = (CompScListView) ViewBindings.findChildViewById(rootView, id);
            if (lvDeal == null) {
                break missingId;
            }

            id = R.id.text_deal;
            FontTextView textDeal = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (textDeal == null) {
                break missingId;
            }

            // Every id was found; the root itself is only cast, never looked up.
            return new LayoutServiceCommBinding((LinearLayout) rootView, commTips, expand, follow, lvDeal, textDeal);
        }
        // Example: when only expand is missing, comm_tips passes, id becomes R.id.expand, and the
        // message is the fixed prefix followed by package:id/expand.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static LayoutServiceCommBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutServiceCommBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root, not parent, which is what
        // bind needs; attaching is done by addView below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_service_comm, parent, false);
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
