/*
 * Collects the views of the activity_map_hot_business layout, whose root is a VerticalDragGroup,
 * into one object, with the drag_view child wrapped in its own MapBottomHouseBinding instead of
 * kept as a raw view. The inflate overloads feed the inflated root to bind, which checks the three
 * child ids and throws on the first one missing.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.peldavik.base.ui.view.dragview.VerticalDragGroup;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

public final class ActivityMapHotBusinessBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final VerticalDragGroup rootView;

    @androidx.annotation.NonNull
    public final MapBottomHouseBinding dragView;

    @androidx.annotation.NonNull
    public final MapView mapView;

    @androidx.annotation.NonNull
    public final NavigationView navigation;

    /**
     * The same object as rootView; it is taken from the root by cast, not looked up by id, because
     * findChildViewById only searches beneath the root.
     */
    @androidx.annotation.NonNull
    public final VerticalDragGroup rootGroup;

    private ActivityMapHotBusinessBinding(@androidx.annotation.NonNull VerticalDragGroup rootView, @androidx.annotation.NonNull MapBottomHouseBinding dragView, @androidx.annotation.NonNull MapView mapView, @androidx.annotation.NonNull NavigationView navigation, @androidx.annotation.NonNull VerticalDragGroup rootGroup) {
        this.rootView = rootView;
        this.dragView = dragView;
        this.mapView = mapView;
        this.navigation = navigation;
        this.rootGroup = rootGroup;
    }

    @androidx.annotation.NonNull
    public static ActivityMapHotBusinessBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.drag_view;
            // Left as a plain View, since it is handed to MapBottomHouseBinding.bind instead of
            // being stored.
            View dragView = ViewBindings.findChildViewById(rootView, id);
            if (dragView == null) {
                break missingId;
            }
            // Runs before the map_view and navigation lookups, so an exception from this nested
            // bind surfaces before either of those ids is checked.
            MapBottomHouseBinding dragViewBinding = MapBottomHouseBinding.bind(dragView);

            id = R.id.map_view;
            MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.navigation;
            NavigationView navigation = (NavigationView) ViewBindings.findChildViewById(rootView, id);
            if (navigation == null) {
                break missingId;
            }

            // Cannot fail as a lookup; a root of another class throws ClassCastException here
            // instead.
            VerticalDragGroup rootGroup = (VerticalDragGroup) rootView;

            return new ActivityMapHotBusinessBinding((VerticalDragGroup) rootView, dragViewBinding, mapView, navigation, rootGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static ActivityMapHotBusinessBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityMapHotBusinessBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root, which bind casts to
        // VerticalDragGroup; a parent must be given when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_map_hot_business, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public VerticalDragGroup getRoot() {
        return rootView;
    }
}
