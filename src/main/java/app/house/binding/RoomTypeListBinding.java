/*
 * Binds a room-type list screen whose LinearLayout root holds an AccountContactBar, a
 * NavigationView, a ListView for rows and a RecyclerView. inflate builds the tree from its layout
 * and passes the root to bind. bind checks the four children in declaration order and either
 * returns a holder with every field set or throws on the first missing id. Callers use getRoot for
 * the view to display and the public fields for the children.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.common.view.widget.AccountContactBar;
import com.peldavik.house.R;

public final class RoomTypeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccountContactBar acbAgent;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final ListView roomTypeList;

  @NonNull
  public final RecyclerView roomTypeTitleLayout;

  private RoomTypeListBinding(@NonNull LinearLayout rootView,
                              @NonNull AccountContactBar acbAgent, @NonNull NavigationView navigation,
                              @NonNull ListView roomTypeList, @NonNull RecyclerView roomTypeTitleLayout) {
    this.rootView = rootView;
    this.acbAgent = acbAgent;
    this.navigation = navigation;
    this.roomTypeList = roomTypeList;
    this.roomTypeTitleLayout = roomTypeTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attachment, so the root has no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomTypeListBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The flag decides whether the root is added to the parent
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_house_room_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomTypeListBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    // Order matters only for the error text. With acbAgent and room_type_list both absent, the
    // message names acbAgent, since the first null lookup exits the block.
    missingId: {
      id = R.id.acbAgent;
      AccountContactBar acbAgent = ViewBindings.findChildViewById(rootView, id);
      if (acbAgent == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.room_type_list;
      ListView roomTypeList = ViewBindings.findChildViewById(rootView, id);
      if (roomTypeList == null) {
        break missingId;
      }

      id = R.id.room_type_title_layout;
      RecyclerView roomTypeTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomTypeTitleLayout == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all four lookups, so a missing child is reported before
      // a wrong root type.
      return new RoomTypeListBinding((LinearLayout) rootView, acbAgent, navigation, roomTypeList,
          roomTypeTitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
