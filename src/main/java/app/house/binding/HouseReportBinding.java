/*
 * Maps the house_report_layout, a LinearLayout, to four FontTextView fields: a report button and
 * three report options. inflate builds the tree and calls bind, which looks up btn_report,
 * report_agency, report_had_sale and report_sham_house in that order beneath the root. The first
 * null result stops the sequence and raises a NullPointerException with that view's resource name.
 * A returned binding holds all four views.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HouseReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView btnReport;

  @NonNull
  public final FontTextView reportAgency;

  @NonNull
  public final FontTextView reportHadSale;

  @NonNull
  public final FontTextView reportShamHouse;

  /**
   * The constructor is private, so only bind creates instances, and bind has already verified that
   * all four views are non-null.
   */
  private HouseReportBinding(@NonNull LinearLayout rootView, @NonNull FontTextView btnReport,
      @NonNull FontTextView reportAgency, @NonNull FontTextView reportHadSale,
      @NonNull FontTextView reportShamHouse) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.reportAgency = reportAgency;
    this.reportHadSale = reportHadSale;
    this.reportShamHouse = reportShamHouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attachment, and a given parent affects only layout
    // params. attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.house_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of lookups sets which id is reported. If btn_report and report_sham_house are
      // both missing, the message names btn_report.
      id = R.id.btn_report;
      FontTextView btnReport = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.report_agency;
      FontTextView reportAgency = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (reportAgency == null) {
        break missingId;
      }

      id = R.id.report_had_sale;
      FontTextView reportHadSale = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (reportHadSale == null) {
        break missingId;
      }

      // This is the last lookup; a null here means the first three views were found and only
      // report_sham_house is reported.
      id = R.id.report_sham_house;
      FontTextView reportShamHouse = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (reportShamHouse == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after the lookups, so a root of another type surfaces as
      // ClassCastException only once all four children are found.
      return new HouseReportBinding((LinearLayout) rootView, btnReport, reportAgency, reportHadSale,
          reportShamHouse);
    }
    // id is left set by the failed lookup, and getResourceName turns it into a readable
    // package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
