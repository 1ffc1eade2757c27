/*
 * Wraps an inflated footer layout whose root is a LinearLayout and exposes typed references to
 * five of its child views. Callers get an instance from inflate, which builds the view tree from
 * the layout resource and hands its root to bind, or they call bind directly on a tree that
 * already exists. bind resolves every child before it constructs the object, so a built instance
 * always holds all five views. A tree that lacks any of them throws a NullPointerException
 * instead.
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

public final class AppointmentListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addDemandLayout;

  @NonNull
  public final FontTextView btnShowCancel;

  @NonNull
  public final LinearLayout defaultLoadMoreLayout;

  @NonNull
  public final ImageView iconLoading;

  @NonNull
  public final FontTextView loadMoreFooterText;

  /**
   * Private, so bind is the only path that creates an instance, and it passes only views it has
   * already checked for null.
   */
  private AppointmentListFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addDemandLayout, @NonNull FontTextView btnShowCancel,
      @NonNull LinearLayout defaultLoadMoreLayout, @NonNull ImageView iconLoading,
      @NonNull FontTextView loadMoreFooterText) {
    this.rootView = rootView;
    this.addDemandLayout = addDemandLayout;
    this.btnShowCancel = btnShowCancel;
    this.defaultLoadMoreLayout = defaultLoadMoreLayout;
    this.iconLoading = iconLoading;
    this.loadMoreFooterText = loadMoreFooterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent returns the root detached, and with no container to build them from,
    // the root gets no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointmentListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root's layout params come from
    // parent, while still returning the layout root itself, which bind expects; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.appointment_list_footer, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentListFooterBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; on a miss, id holds the one not found.
    int id;
    // For example, if btn_show_cancel is absent, the break leaves id at R.id.btn_show_cancel, and
    // the three views after it are never searched.
    missingId: {
      id = R.id.add_demand_layout;
      LinearLayout addDemandLayout = ViewBindings.findChildViewById(rootView, id);
      if (addDemandLayout == null) {
        break missingId;
      }

      id = R.id.btn_show_cancel;
      FontTextView btnShowCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnShowCancel == null) {
        break missingId;
      }

      id = R.id.default_load_more_layout;
      LinearLayout defaultLoadMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLoadMoreLayout == null) {
        break missingId;
      }

      id = R.id.icon_loading;
      ImageView iconLoading = ViewBindings.findChildViewById(rootView, id);
      if (iconLoading == null) {
        break missingId;
      }

      id = R.id.load_more_default_footer_text_view;
      FontTextView loadMoreFooterText = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreFooterText == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's LinearLayout root; any other view type throws
      // ClassCastException.
      return new AppointmentListFooterBinding((LinearLayout) rootView, addDemandLayout,
          btnShowCancel, defaultLoadMoreLayout, iconLoading, loadMoreFooterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
