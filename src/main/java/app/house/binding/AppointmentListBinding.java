/*
 * Binds the views of the fragment_appointment_list layout to typed final fields, so callers reach
 * them without repeated lookups. Either inflate overload inflates the layout and passes the root
 * to bind, and bind can also be called directly on a view already inflated from that layout. bind
 * resolves each child by ID in a fixed order and wraps the included step layout in its own
 * binding. It treats the root itself as the pull-to-refresh container, and any missing child
 * aborts construction with an exception naming that ID.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.loadmore.LoadMoreListViewContainer;
import com.peldavik.house.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public final class AppointmentListBinding implements ViewBinding {
  @NonNull
  private final PtrFrameLayout rootView;

  @NonNull
  public final FontTextView btnAppointment;

  @NonNull
  public final FontTextView btnCancelList;

  @NonNull
  public final FontTextView btnRetry;

  @NonNull
  public final FontTextView emptyHint;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * Nested binding for the included step layout, not a raw view; the views inside it are reached
   * through that binding's own fields.
   */
  @NonNull
  public final AppointmentStepLayoutBinding emptyStepLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LoadMoreListViewContainer loadMoreContainer;

  @NonNull
  public final PtrFrameLayout refreshLayout;

  private AppointmentListBinding(@NonNull PtrFrameLayout rootView,
      @NonNull FontTextView btnAppointment, @NonNull FontTextView btnCancelList,
      @NonNull FontTextView btnRetry, @NonNull FontTextView emptyHint,
      @NonNull LinearLayout emptyLayout, @NonNull AppointmentStepLayoutBinding emptyStepLayout,
      @NonNull LinearLayout errorLayout, @NonNull ListView listView,
      @NonNull LoadMoreListViewContainer loadMoreContainer, @NonNull PtrFrameLayout refreshLayout) {
    this.rootView = rootView;
    this.btnAppointment = btnAppointment;
    this.btnCancelList = btnCancelList;
    this.btnRetry = btnRetry;
    this.emptyHint = emptyHint;
    this.emptyLayout = emptyLayout;
    this.emptyStepLayout = emptyStepLayout;
    this.errorLayout = errorLayout;
    this.listView = listView;
    this.loadMoreContainer = loadMoreContainer;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public PtrFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params. Attachment is a separate
    // addView call, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_appointment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentListBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: id is set before every lookup, so a null result breaks out with id still
    // naming the view just tried. Only the first missing view is reported, and lookups after it
    // never run.
    missingId: {
      id = R.id.btn_appointment;
      FontTextView btnAppointment = ViewBindings.findChildViewById(rootView, id);
      if (btnAppointment == null) {
        break missingId;
      }

      id = R.id.btn_cancel_list;
      FontTextView btnCancelList = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelList == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      FontTextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.empty_hint;
      FontTextView emptyHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyHint == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_step_layout;
      View emptyStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStepLayout == null) {
        break missingId;
      }
      // Runs only once the included view is found; the lookups inside that subtree are done by the
      // nested binding's bind.
      AppointmentStepLayoutBinding binding_emptyStepLayout = AppointmentStepLayoutBinding.bind(emptyStepLayout);

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.load_more_container;
      LoadMoreListViewContainer loadMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreContainer == null) {
        break missingId;
      }

      // The refresh layout is the root itself rather than a descendant, so it is taken by a cast
      // and aliases rootView. A root of any other type fails with ClassCastException instead of
      // the missing-view exception.
      PtrFrameLayout refreshLayout = (PtrFrameLayout) rootView;

      return new AppointmentListBinding((PtrFrameLayout) rootView, btnAppointment, btnCancelList,
          btnRetry, emptyHint, emptyLayout, binding_emptyStepLayout, errorLayout, listView,
          loadMoreContainer, refreshLayout);
    }
    // Reached only through a break. getResourceName turns the int ID into its resource name, so a
    // missing list view is reported by a name ending in id/list_view rather than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
