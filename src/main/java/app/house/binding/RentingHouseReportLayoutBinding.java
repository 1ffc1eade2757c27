/*
 * Gives typed access to the three FontTextView children of renting_house_report_layout and to its
 * LinearLayout root. inflate builds the view tree without attaching it, adds it to a parent only
 * on request, and then hands it to bind. bind looks up each child by id in a fixed order and
 * constructs the binding only when every lookup succeeds. Otherwise it throws NullPointerException
 * naming the first id that was not found.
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

/**
 * Binds renting_house_report_layout. The class is written by hand, so renaming the layout does not
 * rename the class.
 */
public final class RentingHouseReportLayoutBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; it is typed LinearLayout because bind casts the
     * root to that type.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final FontTextView btnReport;

    @androidx.annotation.NonNull
    public final FontTextView reportHadRent;

    @androidx.annotation.NonNull
    public final FontTextView reportShamHouse;

    private RentingHouseReportLayoutBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull FontTextView btnReport, @androidx.annotation.NonNull FontTextView reportHadRent, @androidx.annotation.NonNull FontTextView reportShamHouse) {
        this.rootView = rootView;
        this.btnReport = btnReport;
        this.reportHadRent = reportHadRent;
        this.reportShamHouse = reportShamHouse;
    }

    @androidx.annotation.NonNull
    public static RentingHouseReportLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Labelled block: each null lookup breaks straight out to the throw below, so the return
        // inside is reached only when all three children exist.
        missingId:
        {
            id = R.id.btn_report;
            // The cast is checked at runtime, so a view with this id that is not a FontTextView
            // throws ClassCastException instead of reaching the null check.
            FontTextView btnReport = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnReport == null) {
                break missingId;
            }

            id = R.id.report_had_rent;
            FontTextView reportHadRent = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (reportHadRent == null) {
                break missingId;
            }

            id = R.id.report_sham_house;
            FontTextView reportShamHouse = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (reportShamHouse == null) {
                break missingId;
            }

            // The root is cast only after every child lookup succeeded, so a root of the wrong
            // type surfaces as ClassCastException, never as a missing-id error.
            return new RentingHouseReportLayoutBinding((LinearLayout) rootView, btnReport, reportHadRent, reportShamHouse);
        }
        // When control reaches here, id still holds the first ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static RentingHouseReportLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With a null parent and false, the root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static RentingHouseReportLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated root itself. With true the inflater would return
        // parent, which is not this layout's root.
        View root = inflater.inflate(R.layout.renting_house_report_layout, parent, false);
        // A true attachToParent with a null parent throws NullPointerException here, after
        // inflation has already run.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        // The same object that bind received as rootView.
        return rootView;
    }
}
