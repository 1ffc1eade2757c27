/*
 * Binds the house list load-more footer, whose LinearLayout root holds an add-demand area with its
 * button, a finish view, a loading icon, a footer text and a loading row. Both inflate overloads
 * end in bind, and the private constructor is reached only from bind. bind resolves the six
 * children in a fixed order and aborts with the first missing one's resource name. It therefore
 * never returns a binding with a null field.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadMoreFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addDemandLayout;

  @NonNull
  public final TextView btnAddDemand;

  /**
   * Typed as a plain View, so the layout may use any view class for this id and callers get no
   * narrower type.
   */
  @NonNull
  public final View finishLayout;

  @NonNull
  public final ImageView iconLoading;

  /**
   * A FontTextView, looked up by load_more_default_footer_text_view.
   */
  @NonNull
  public final FontTextView loadMoreDefaultFooterTextView;

  @NonNull
  public final LinearLayout loadingLayout;

  private LoadMoreFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addDemandLayout, @NonNull TextView btnAddDemand,
      @NonNull View finishLayout, @NonNull ImageView iconLoading,
      @NonNull FontTextView loadMoreDefaultFooterTextView,
      @NonNull LinearLayout loadingLayout) {
    this.rootView = rootView;
    this.addDemandLayout = addDemandLayout;
    this.btnAddDemand = btnAddDemand;
    this.finishLayout = finishLayout;
    this.iconLoading = iconLoading;
    this.loadMoreDefaultFooterTextView = loadMoreDefaultFooterTextView;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached. The root is added to it afterwards
    // only when attachToParent is true, and a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.house_list_load_more_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreFooterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Six lookups share the single id variable. After a break, it still holds the id of the view
    // that was not found, for example btn_add_demand when only add_demand_layout resolved.
    missingId: {
      id = R.id.add_demand_layout;
      LinearLayout addDemandLayout = ViewBindings.findChildViewById(rootView, id);
      if (addDemandLayout == null) {
        break missingId;
      }

      id = R.id.btn_add_demand;
      TextView btnAddDemand = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDemand == null) {
        break missingId;
      }

      id = R.id.finish_layout;
      View finishLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.icon_loading;
      ImageView iconLoading = ViewBindings.findChildViewById(rootView, id);
      if (iconLoading == null) {
        break missingId;
      }

      id = R.id.load_more_default_footer_text_view;
      FontTextView loadMoreDefaultFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreDefaultFooterTextView == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // The cast requires the footer layout's root element to be a LinearLayout. Arguments are
      // passed in the same order as the constructor declares them.
      return new LoadMoreFooterBinding((LinearLayout) rootView, addDemandLayout, btnAddDemand,
          finishLayout, iconLoading, loadMoreDefaultFooterTextView, loadingLayout);
    }
    // The resource name is looked up only on failure, so the successful path does no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
