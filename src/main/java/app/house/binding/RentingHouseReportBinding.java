/*
 * Binds renting_house_detail_report, a RelativeLayout root with one required FontTextView under
 * R.id.house_report. inflate creates the tree and passes it to bind. bind looks up that view,
 * throws when it is missing and otherwise wraps the root and the view in a new instance.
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
import com.peldavik.house.R;

/**
 * View binding for {@code R.layout.renting_house_detail_report}.
 */
public final class RentingHouseReportBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final FontTextView houseReport;

    private RentingHouseReportBinding(@NonNull RelativeLayout root,
            @NonNull FontTextView houseReport) {
        this.root = root;
        this.houseReport = houseReport;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static RentingHouseReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RentingHouseReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from that
        // parent. The optional addView then needs parent to be non-null.
        final View root = inflater.inflate(R.layout.renting_house_detail_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RentingHouseReportBinding bind(@NonNull View rootView) {
        final FontTextView houseReport = ViewBindings.findChildViewById(rootView, R.id.house_report);
        if (houseReport == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.house_report)));
        }
        // The root cast runs only after the child is found, so a missing house_report is reported
        // first even when the root has the wrong type.
        return new RentingHouseReportBinding((RelativeLayout) rootView, houseReport);
    }
}
