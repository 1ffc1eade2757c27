/*
 * Gives typed, non-null access to the children of an inflated layout whose root is a
 * PtrFrameLayout. The parts are an empty-state LinearLayout with an ImageView and three TextViews,
 * a ListView and a LoadMoreListViewContainer. bind finds seven children by id, one after another,
 * and then uses the root itself as the eighth reference. If any child is missing it throws a
 * NullPointerException naming that id. Both inflate methods route through bind.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.loadmore.LoadMoreListViewContainer;
import com.peldavik.house.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public final class RefreshListBinding implements ViewBinding {
    @NonNull
    private final PtrFrameLayout rootView;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final ImageView iconEmpty;
    @NonNull
    public final ListView listView;
    @NonNull
    public final LoadMoreListViewContainer loadMoreContainer;
    @NonNull
    public final TextView mtvMsg;
    @NonNull
    public final TextView mtvMsgRemind;
    @NonNull
    public final TextView mtvRetry;
    /**
     * Public alias of the root, so callers can reach the PtrFrameLayout without going through
     * getRoot.
     */
    @NonNull
    public final PtrFrameLayout refreshLayout;

    /**
     * Private; rootView and refreshLayout receive the same object, and the other seven arguments
     * come from the lookups in bind.
     */
    private RefreshListBinding(@NonNull PtrFrameLayout rootView, @NonNull LinearLayout emptyLayout, @NonNull ImageView iconEmpty, @NonNull ListView listView, @NonNull LoadMoreListViewContainer loadMoreContainer, @NonNull TextView mtvMsg, @NonNull TextView mtvMsgRemind, @NonNull TextView mtvRetry, @NonNull PtrFrameLayout refreshLayout) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.iconEmpty = iconEmpty;
        this.listView = listView;
        this.loadMoreContainer = loadMoreContainer;
        this.mtvMsg = mtvMsg;
        this.mtvMsgRemind = mtvMsgRemind;
        this.mtvRetry = mtvRetry;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public PtrFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            // Seven lookups run in this order; each one is reached only if every earlier one found
            // its view.
            id = R.id.empty_layout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, R.id.empty_layout);
            if (emptyLayout != null) {
                id = R.id.icon_empty;
                ImageView iconEmpty = ViewBindings.findChildViewById(rootView, R.id.icon_empty);
                if (iconEmpty != null) {
                    id = R.id.list_view;
                    ListView listView = ViewBindings.findChildViewById(rootView, R.id.list_view);
                    if (listView != null) {
                        id = R.id.load_more_container;
                        LoadMoreListViewContainer loadMoreContainer = ViewBindings.findChildViewById(rootView, R.id.load_more_container);
                        if (loadMoreContainer != null) {
                            id = R.id.mtv_msg;
                            TextView mtvMsg = ViewBindings.findChildViewById(rootView, R.id.mtv_msg);
                            if (mtvMsg != null) {
                                // The id name with a double underscore is used as it stands; it
                                // must match the layout's id exactly or this lookup returns null.
                                id = R.id.mtv__msg_remind;
                                TextView mtvMsgRemind = ViewBindings.findChildViewById(rootView, R.id.mtv__msg_remind);
                                if (mtvMsgRemind != null) {
                                    id = R.id.mtv_retry;
                                    TextView mtvRetry = ViewBindings.findChildViewById(rootView, R.id.mtv_retry);
                                    if (mtvRetry != null) {
                                        // The root view is also the pull-to-refresh layout
                                        PtrFrameLayout refreshLayout = (PtrFrameLayout) rootView;

                                        // The cast fails with ClassCastException if the root is
                                        // not a PtrFrameLayout, even after all seven children were
                                        // found.
                                        return new RefreshListBinding((PtrFrameLayout) rootView, emptyLayout, iconEmpty, listView,
                                                loadMoreContainer, mtvMsg, mtvMsgRemind, mtvRetry, refreshLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if list_view is absent, id is R.id.list_view, the last four lookups are
        // skipped, and the message ends with id/list_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root the parent's layout params and
        // returns the inflated root.
        View view = inflater.inflate(R.layout.refresh_list_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; the one-argument inflate
            // avoids this by passing null with false.
            parent.addView(view);
        }
        return bind(view);
    }
}
