/*
 * Binds the activity_new_house_album layout: a RelativeLayout root with a ViewPagerEx image pager,
 * an index TextView, a NavigationView and a RecyclerView named typeList. bind resolves these four
 * ids in order and constructs the binding only if all exist. Otherwise it converts the failing id
 * to its resource name and throws NullPointerException. The inflate overloads produce the root and
 * delegate to bind.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.base.ui.view.ViewPagerEx;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewHouseAlbumBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ViewPagerEx imagePager;

  @androidx.annotation.NonNull
  public final TextView imgTypeIndex;

  @androidx.annotation.NonNull
  public final NavigationView navigation;

  @androidx.annotation.NonNull
  public final RecyclerView typeList;

  /**
   * Only bind calls this, after every lookup has passed, so the NonNull annotations on each field
   * hold.
   */
  private NewHouseAlbumBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ViewPagerEx imagePager, @androidx.annotation.NonNull TextView imgTypeIndex,
      @androidx.annotation.NonNull NavigationView navigation,
      @androidx.annotation.NonNull RecyclerView typeList) {
    this.rootView = rootView;
    this.imagePager = imagePager;
    this.imgTypeIndex = imgTypeIndex;
    this.navigation = navigation;
    this.typeList = typeList;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static NewHouseAlbumBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static NewHouseAlbumBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so parent only supplies layout
    // params. attachToParent true with a null parent makes the addView call below throw.
    View root = inflater.inflate(R.layout.activity_new_house_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static NewHouseAlbumBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // For example, if image_pager and img_type_index are found but navigation is not, the block
    // breaks with id equal to R.id.navigation, and that name appears in the thrown message.
    missingId: {
      id = R.id.image_pager;
      ViewPagerEx imagePager = (ViewPagerEx) ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.img_type_index;
      TextView imgTypeIndex = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imgTypeIndex == null) {
        break missingId;
      }

      id = R.id.navigation;
      // The cast requires the layout to declare this id as a NavigationView or a subclass. Any
      // other type throws ClassCastException instead of the missing-view exception.
      NavigationView navigation = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.type_list;
      RecyclerView typeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (typeList == null) {
        break missingId;
      }

      // The RelativeLayout cast on the root happens only here, after all four children were found.
      return new NewHouseAlbumBinding((RelativeLayout) rootView, imagePager, imgTypeIndex,
          navigation, typeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
