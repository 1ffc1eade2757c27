/*
 * Binds the agent report layout: a LinearLayout root holding two FontTextViews, three EditText
 * fields and an ImageView, each exposed as a public final field. Both inflate overloads build the
 * view tree and hand it to bind. bind looks up each child by id and constructs an instance only
 * when every lookup succeeds. Otherwise it throws, naming the first id it could not find. getRoot
 * returns the same root view that bind received.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class AgentReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView btnReport;

  @NonNull
  public final EditText infoEdit;

  @NonNull
  public final ImageView mivClose;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final FontTextView reportTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every field is a
   * non-null view found under the root.
   */
  private AgentReportBinding(@NonNull LinearLayout rootView, @NonNull FontTextView btnReport,
      @NonNull EditText infoEdit, @NonNull ImageView mivClose, @NonNull EditText nameEdit,
      @NonNull EditText phoneEdit, @NonNull FontTextView reportTitle) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.infoEdit = infoEdit;
    this.mivClose = mivClose;
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.reportTitle = reportTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the inflated root gets no layout params from a container and is
   * attached nowhere.
   */
  @NonNull
  public static AgentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here.
    // Attaching is done separately below, and with attachToParent true the parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.agent_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // A null lookup breaks out of this block and skips the constructor. For example, if btn_report
    // and info_edit are found but miv_close is not, id still holds R.id.miv_close when control
    // reaches the throw, and later ids are never looked up.
    missingId: {
      id = R.id.btn_report;
      FontTextView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.info_edit;
      EditText infoEdit = ViewBindings.findChildViewById(rootView, id);
      if (infoEdit == null) {
        break missingId;
      }

      id = R.id.miv_close;
      ImageView mivClose = ViewBindings.findChildViewById(rootView, id);
      if (mivClose == null) {
        break missingId;
      }

      id = R.id.name_edit;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.phone_edit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.report_title;
      FontTextView reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      // The root is cast only after all six children were found, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new AgentReportBinding((LinearLayout) rootView, btnReport, infoEdit, mivClose,
          nameEdit, phoneEdit, reportTitle);
    }
    // getResourceName turns the numeric id left by the failing lookup into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
