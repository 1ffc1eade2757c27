/*
 * Wraps the list item layout for a stage that has not started: a FrameLayout root with text views
 * for the stage name, completion time, service agent and remarks, the containers around them, two
 * images and a timeline view. bind looks the eleven children up in a fixed order and throws a
 * NullPointerException naming the first absent id. Only when all eleven are found does it call the
 * private constructor, so every public field of an instance refers to a view found under the root.
 * Both inflate methods inflate the layout without attaching it, optionally add it to the parent,
 * and then call bind.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

/**
 * Every field is final and set once by the constructor, so an instance keeps the same views for
 * its whole life.
 */
public final class StageNotStartItemBinding implements ViewBinding {
    /**
     * Typed as FrameLayout; exposed only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FontTextView completeTime;

    @NonNull
    public final LinearLayout detailLayout;

    @NonNull
    public final ImageView iconArrow;

    @NonNull
    public final LinearLayout llDeal;

    @NonNull
    public final FontTextView remarks;

    @NonNull
    public final LinearLayout remarksLayout;

    @NonNull
    public final FontTextView serviceAgent;

    @NonNull
    public final FontTextView stageName;

    @NonNull
    public final ImageView stageStatus;

    @NonNull
    public final LinearLayout stepLayout;

    /**
     * Typed as plain View because bind applies no cast for time_line, so a view of any class is
     * accepted under that id.
     */
    @NonNull
    public final View timeLine;

    /**
     * Private so that only bind creates instances; the arguments are stored without null checks
     * because bind has already checked each one.
     */
    private StageNotStartItemBinding(@NonNull FrameLayout rootView,
            @NonNull FontTextView completeTime, @NonNull LinearLayout detailLayout,
            @NonNull ImageView iconArrow, @NonNull LinearLayout llDeal, @NonNull FontTextView remarks,
            @NonNull LinearLayout remarksLayout, @NonNull FontTextView serviceAgent,
            @NonNull FontTextView stageName, @NonNull ImageView stageStatus,
            @NonNull LinearLayout stepLayout, @NonNull View timeLine) {
        this.rootView = rootView;
        this.completeTime = completeTime;
        this.detailLayout = detailLayout;
        this.iconArrow = iconArrow;
        this.llDeal = llDeal;
        this.remarks = remarks;
        this.remarksLayout = remarksLayout;
        this.serviceAgent = serviceAgent;
        this.stageName = stageName;
        this.stageStatus = stageStatus;
        this.stepLayout = stepLayout;
        this.timeLine = timeLine;
    }

    /**
     * The covariant FrameLayout return spares callers a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a FrameLayout containing every id looked up below. A missing id raises
     * NullPointerException; a view of an unexpected class raises ClassCastException at its cast.
     */
    @NonNull
    public static StageNotStartItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // A labeled block replaces nested ifs: every failed check breaks to the shared error code,
        // and falling through to the return means all eleven lookups succeeded.
        missingId: {
            // id is assigned before each lookup so that, after a break, it still holds the failing
            // id. For example, with complete_time through remarks present but remarks_layout
            // absent, the fifth check passes, the sixth breaks, and the message names
            // remarks_layout while the last five ids go unchecked.
            id = R.id.complete_time;
            // A null result passes the cast and is caught by the check below; a view of a
            // different class fails here first.
            FontTextView completeTime = ((FontTextView) ViewBindings.findChildViewById(rootView, id));
            if (completeTime == null) {
                break missingId;
            }

            id = R.id.detail_layout;
            LinearLayout detailLayout = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
            if (detailLayout == null) {
                break missingId;
            }

            id = R.id.icon_arrow;
            ImageView iconArrow = ((ImageView) ViewBindings.findChildViewById(rootView, id));
            if (iconArrow == null) {
                break missingId;
            }

            id = R.id.ll_deal;
            LinearLayout llDeal = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
            if (llDeal == null) {
                break missingId;
            }

            id = R.id.remarks;
            FontTextView remarks = ((FontTextView) ViewBindings.findChildViewById(rootView, id));
            if (remarks == null) {
                break missingId;
            }

            id = R.id.remarks_layout;
            LinearLayout remarksLayout = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
            if (remarksLayout == null) {
                break missingId;
            }

            id = R.id.service_agent;
            FontTextView serviceAgent = ((FontTextView) ViewBindings.findChildViewById(rootView, id));
            if (serviceAgent == null) {
                break missingId;
            }

            id = R.id.stage_name;
            FontTextView stageName = ((FontTextView) ViewBindings.findChildViewById(rootView, id));
            if (stageName == null) {
                break missingId;
            }

            id = R.id.stage_status;
            ImageView stageStatus = ((ImageView) ViewBindings.findChildViewById(rootView, id));
            if (stageStatus == null) {
                break missingId;
            }

            id = R.id.step_layout;
            LinearLayout stepLayout = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
            if (stepLayout == null) {
                break missingId;
            }

            id = R.id.time_line;
            // No cast is applied, so only a missing time_line can fail this step.
            View timeLine = ViewBindings.findChildViewById(rootView, id);
            if (timeLine == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a FrameLayout is detected only when
            // every child was found.
            return new StageNotStartItemBinding((FrameLayout) rootView, completeTime, detailLayout,
                    iconArrow, llDeal, remarks, remarksLayout, serviceAgent, stageName, stageStatus,
                    stepLayout, timeLine);
        }
        // Only reached through a break. getResourceName turns the numeric id into its full
        // resource name so the exception message can be read; an id the resources do not know
        // would make this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StageNotStartItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the item is neither attached nor given layout parameters
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StageNotStartItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the item's own root is returned rather than the
        // parent; the parent, if any, only supplies layout parameters.
        View root = inflater.inflate(R.layout.item_stage_not_start_list, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws NullPointerException here.
            parent.addView(root);
        }
        // bind runs after the item has been added, so if a required view is missing the item stays
        // attached to the parent when the exception propagates.
        return bind(root);
    }
}
