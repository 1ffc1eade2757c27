/*
 * Gives typed, non-null access to six required children of an inflated layout whose root is a
 * RelativeLayout. The first two are found through R.id constants and the last four through literal
 * integer ids. bind checks each in turn and builds the instance only when all six exist. Both
 * inflate methods route through bind.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;

public final class ItemPostBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final CardView cvImg;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView postImage;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    /**
     * Private, so only bind creates instances, and only after all six lookups return non-null
     * views.
     */
    private ItemPostBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvImg, @NonNull View divider, @NonNull ImageView postImage, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.cvImg = cvImg;
        this.divider = divider;
        this.postImage = postImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPostBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            // The order of these assignments matters: id must name the view about to be searched
            // so the throw after the block reports the right one.
            id = R.id.cvImg;
            CardView cvImg = ViewBindings.findChildViewById(rootView, R.id.cvImg);
            if (cvImg != null) {
                id = R.id.divider;
                View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
                if (divider != null) {
                    // Raw view ids of this layout
                    id = 2131231854;
                    // The same literal is assigned to id and used as the search key, so a failed
                    // lookup reports this exact value through getResourceName.
                    ImageView postImage = ViewBindings.findChildViewById(rootView, 2131231854);
                    if (postImage != null) {
                        id = 2131232922;
                        TextView firstText = ViewBindings.findChildViewById(rootView, 2131232922);
                        if (firstText != null) {
                            id = 2131232923;
                            TextView secondText = ViewBindings.findChildViewById(rootView, 2131232923);
                            if (secondText != null) {
                                id = 2131232924;
                                TextView thirdText = ViewBindings.findChildViewById(rootView, 2131232924);
                                // Example: if the view for 2131232922 is missing, id keeps that
                                // value, the last two text lookups are skipped, and its resource
                                // name goes into the message.
                                if (thirdText != null) {
                                    // The cast fails with ClassCastException if the root is not a
                                    // RelativeLayout, even when every child was found.
                                    return new ItemPostBinding((RelativeLayout) rootView, cvImg, divider, postImage, firstText,
                                            secondText, thirdText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id here is always the first id whose lookup came back null, because each success moves
        // id forward before the next search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root the parent's layout params
        // while returning the inflated view itself.
        View view = inflater.inflate(R.layout.item_post_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
