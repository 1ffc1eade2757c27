/*
 * Wraps the room type section of the new house detail page: a LinearLayout root with two
 * RelativeLayout groups, a RecyclerView, a TabLayout and two text views. bind looks the six
 * children up in a fixed order and throws a NullPointerException naming the first absent id. Only
 * when all six are found does it build an instance, so every public field refers to a view found
 * under the root. Both inflate methods inflate the layout without attaching it, optionally add it
 * to the parent, and then call bind.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class NewHouseDetailRoomTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Field names do not match the layout ids: this field is bound to rl_room_type_group,
     * roomTypeList to rv_room_type, and the two introduction fields to ids spelled
     * tab_households_instroduction and tv_households_instroduction.
     */
    @NonNull
    public final RelativeLayout roomTypeGroup;

    @NonNull
    public final RelativeLayout roomTypeLayoutTitle;

    @NonNull
    public final RecyclerView roomTypeList;

    @NonNull
    public final TabLayout householdsTab;

    @NonNull
    public final FontTextView householdsIntroduction;

    /**
     * Typed as TextView rather than FontTextView, so its cast in bind accepts TextView or any
     * subclass.
     */
    @NonNull
    public final TextView noData;

    /**
     * Only bind calls this, after every lookup has succeeded; the arguments are stored without
     * checks.
     */
    private NewHouseDetailRoomTypeBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout roomTypeGroup, @NonNull RelativeLayout roomTypeLayoutTitle,
            @NonNull RecyclerView roomTypeList, @NonNull TabLayout householdsTab,
            @NonNull FontTextView householdsIntroduction, @NonNull TextView noData) {
        this.rootView = rootView;
        this.roomTypeGroup = roomTypeGroup;
        this.roomTypeLayoutTitle = roomTypeLayoutTitle;
        this.roomTypeList = roomTypeList;
        this.householdsTab = householdsTab;
        this.householdsIntroduction = householdsIntroduction;
        this.noData = noData;
    }

    /**
     * The root must be a LinearLayout. It is cast only on the return line, after all six children
     * were found, so a wrong root type shows up as ClassCastException only when the children are
     * all present.
     */
    @NonNull
    public static NewHouseDetailRoomTypeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // id is assigned before each search so that, after a break, it still holds the id that
            // failed; for example, if rv_room_type is absent the message names it and the tab and
            // text ids are never looked up.
            id = R.id.rl_room_type_group;;
            RelativeLayout roomTypeGroup = ((RelativeLayout) ViewBindings.findChildViewById(rootView, id));
            if (roomTypeGroup == null) {
                break missingId;
            }

            id = R.id.room_type_layout_title;
            RelativeLayout roomTypeLayoutTitle = ((RelativeLayout) ViewBindings.findChildViewById(rootView, id));
            if (roomTypeLayoutTitle == null) {
                break missingId;
            }

            id = R.id.rv_room_type;
            RecyclerView roomTypeList = ((RecyclerView) ViewBindings.findChildViewById(rootView, id));
            if (roomTypeList == null) {
                break missingId;
            }

            id = R.id.tab_households_instroduction;
            TabLayout householdsTab = ((TabLayout) ViewBindings.findChildViewById(rootView, id));
            if (householdsTab == null) {
                break missingId;
            }

            id = R.id.tv_households_instroduction;
            FontTextView householdsIntroduction = ((FontTextView) ViewBindings.findChildViewById(rootView, id));
            if (householdsIntroduction == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            TextView noData = ((TextView) ViewBindings.findChildViewById(rootView, id));
            if (noData == null) {
                break missingId;
            }

            return new NewHouseDetailRoomTypeBinding((LinearLayout) rootView, roomTypeGroup,
                    roomTypeLayoutTitle, roomTypeList, householdsTab, householdsIntroduction,
                    noData);
        }
        // Only reached by a break. getResourceName turns the stored numeric id into its full name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NewHouseDetailRoomTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewHouseDetailRoomTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; a non-null parent is needed when
        // attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.new_house_detail_room_type_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any attach, so on failure the layout has already been added to the parent.
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
