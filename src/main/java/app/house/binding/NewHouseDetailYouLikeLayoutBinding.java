/*
 * Binds the new_house_detail_you_like_layout layout, whose root is a LinearLayout, to a
 * RecyclerView, a FontTextView title and a TextView. inflate builds the tree and calls bind. bind
 * checks rv_you_like_list, tv_you_may_like and tv_you_may_like_no_data in that order, and throws a
 * NullPointerException naming the first one that is absent.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class NewHouseDetailYouLikeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from rv_you_like_list. The binding only finds the list; setting an adapter or layout
   * manager is left to the caller.
   */
  @NonNull
  public final RecyclerView youLikeList;

  @NonNull
  public final FontTextView youMayLikeTitle;

  /**
   * Bound from tv_you_may_like_no_data and declared as TextView, unlike the FontTextView title.
   */
  @NonNull
  public final TextView noDataText;

  private NewHouseDetailYouLikeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView youLikeList, @NonNull FontTextView youMayLikeTitle,
      @NonNull TextView noDataText) {
    this.rootView = rootView;
    this.youLikeList = youLikeList;
    this.youMayLikeTitle = youMayLikeTitle;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewHouseDetailYouLikeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHouseDetailYouLikeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the LinearLayout root itself, which bind
    // then casts.
    View root = inflater.inflate(R.layout.new_house_detail_you_like_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHouseDetailYouLikeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_you_like_list;
      RecyclerView youLikeList = ViewBindings.findChildViewById(rootView, id);
      if (youLikeList == null) {
        break missingId;
      }

      id = R.id.tv_you_may_like;
      FontTextView youMayLikeTitle = ViewBindings.findChildViewById(rootView, id);
      if (youMayLikeTitle == null) {
        break missingId;
      }

      id = R.id.tv_you_may_like_no_data;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root of another type throws
      // ClassCastException here.
      return new NewHouseDetailYouLikeLayoutBinding((LinearLayout) rootView, youLikeList,
          youMayLikeTitle, noDataText);
    }
    // Example: if the layout lacks tv_you_may_like, youLikeList has already been found but is
    // dropped, and the exception names tv_you_may_like.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
