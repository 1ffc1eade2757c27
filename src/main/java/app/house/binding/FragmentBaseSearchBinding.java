/*
 * Binds the fragment_base_search layout: an edit field with clear and cancel controls, history and
 * hot-search sections with their RecyclerViews, a clear-history image and a ListView of results.
 * inflate produces the view tree, and bind resolves all nine children by id before calling the
 * private constructor. A binding therefore exists only when the layout supplies every view with a
 * matching type. The first absent id, in the order bind checks them, is reported in a
 * NullPointerException. Nothing is shared or changed after construction.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontEditText;
import com.peldavik.house.R;

public final class FragmentBaseSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontEditText etSearch;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final LinearLayout hotSearchHorLayout;

  @NonNull
  public final ImageView ivClear;

  /**
   * Typed as ImageView, so the layout entry with this id must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView mllClearHistory;

  @NonNull
  public final RecyclerView rvHotSearch;

  @NonNull
  public final RecyclerView rvSearchHistory;

  @NonNull
  public final ListView searchList;

  @NonNull
  public final TextView tvCancel;

  private FragmentBaseSearchBinding(@NonNull LinearLayout rootView, @NonNull FontEditText etSearch,
      @NonNull LinearLayout historyLayout, @NonNull LinearLayout hotSearchHorLayout,
      @NonNull ImageView ivClear, @NonNull ImageView mllClearHistory,
      @NonNull RecyclerView rvHotSearch, @NonNull RecyclerView rvSearchHistory,
      @NonNull ListView searchList, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.historyLayout = historyLayout;
    this.hotSearchHorLayout = hotSearchHorLayout;
    this.ivClear = ivClear;
    this.mllClearHistory = mllClearHistory;
    this.rvHotSearch = rvHotSearch;
    this.rvSearchHistory = rvSearchHistory;
    this.searchList = searchList;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachment is done separately so that
    // inflate returns the layout's own root, which is what bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_base_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseSearchBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.etSearch;
      // findChildViewById is generic, so the result is cast to FontEditText on assignment; a view
      // of another type under this id throws ClassCastException rather than returning null.
      FontEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.history_layout;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.hot_search_hor_layout;
      LinearLayout hotSearchHorLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchHorLayout == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.mll_clear_history;
      ImageView mllClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (mllClearHistory == null) {
        break missingId;
      }

      id = R.id.rvHotSearch;
      RecyclerView rvHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvHotSearch == null) {
        break missingId;
      }

      id = R.id.rvSearchHistory;
      RecyclerView rvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHistory == null) {
        break missingId;
      }

      id = R.id.search_list;
      ListView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root cast assumes fragment_base_search has a LinearLayout at its top; any other root
      // type throws ClassCastException here.
      return new FragmentBaseSearchBinding((LinearLayout) rootView, etSearch, historyLayout,
          hotSearchHorLayout, ivClear, mllClearHistory, rvHotSearch, rvSearchHistory, searchList,
          tvCancel);
    }
    // getResourceName turns the numeric id into a package:id/entry string; for example, a missing
    // tvCancel yields a name ending in id/tvCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
