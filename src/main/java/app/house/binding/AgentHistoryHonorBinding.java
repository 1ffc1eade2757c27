/*
 * Gives typed access to the layout_agent_history_honor views: two LinearLayout sections, two
 * ImageView icons and two FontTextView texts under a LinearLayout root. Callers either inflate the
 * layout through one of the two inflate methods or pass an existing root to bind. bind checks six
 * ids one after another and builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AgentHistoryHonorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView honorTipsIcon;

  @NonNull
  public final LinearLayout honorLayout;

  @NonNull
  public final LinearLayout scholarLayout;

  @NonNull
  public final ImageView studyTipsIcon;

  @NonNull
  public final FontTextView honorText;

  @NonNull
  public final FontTextView studyText;

  private AgentHistoryHonorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView honorTipsIcon, @NonNull LinearLayout honorLayout,
      @NonNull LinearLayout scholarLayout, @NonNull ImageView studyTipsIcon,
      @NonNull FontTextView honorText, @NonNull FontTextView studyText) {
    this.rootView = rootView;
    this.honorTipsIcon = honorTipsIcon;
    this.honorLayout = honorLayout;
    this.scholarLayout = scholarLayout;
    this.studyTipsIcon = studyTipsIcon;
    this.honorText = honorText;
    this.studyText = studyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentHistoryHonorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the view is built without layout params from any parent and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentHistoryHonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps the returned root equal to the inflated
    // layout. It also requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_agent_history_honor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentHistoryHonorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Lookups run in the order honor_tips, ll_honor, ll_scholar, study_tips, tv_honor, tv_study,
    // and the first null ends the block. For example, a layout lacking both ll_scholar and
    // tv_study is reported as missing ll_scholar only.
    missingId: {
      id = R.id.honor_tips;
      ImageView honorTipsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (honorTipsIcon == null) {
        break missingId;
      }

      id = R.id.ll_honor;
      LinearLayout honorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (honorLayout == null) {
        break missingId;
      }

      id = R.id.ll_scholar;
      LinearLayout scholarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (scholarLayout == null) {
        break missingId;
      }

      id = R.id.study_tips;
      ImageView studyTipsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (studyTipsIcon == null) {
        break missingId;
      }

      id = R.id.tv_honor;
      FontTextView honorText = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (honorText == null) {
        break missingId;
      }

      id = R.id.tv_study;
      FontTextView studyText = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (studyText == null) {
        break missingId;
      }

      return new AgentHistoryHonorBinding((LinearLayout) rootView, honorTipsIcon, honorLayout,
          scholarLayout, studyTipsIcon, honorText, studyText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
