/*
 * Connects MapShowHouseActivity's view fields to views found by id under a root view, and connects
 * clicks on eight of those views to activity methods. The one-argument constructor uses the
 * activity window's decor view as the root. Each clickable view is also kept in a field of this
 * binder so that unbind can remove its listener. unbind clears the activity's fields and those
 * listeners and then treats the binder as spent, so a second call throws IllegalStateException.
 */
package com.peldavik.house.map;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavik.base.ui.view.InterceptLinearLayout;
import com.peldavik.base.ui.view.PathView;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.ui.view.slidinguppanel.SlidingUpPanelLayout;
import com.peldavik.house.R;
import com.peldavik.house.ui.refreshlist.BaseRefreshListMenu;

public class MapShowHouseActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind; that null is what marks the bindings as already cleared.
     */
    private MapShowHouseActivity target;

    /**
     * Each view that gets a click listener is kept here, because unbind needs it to remove the
     * listener.
     */
    private View locationView;
    private View subwayView;
    private View drawAreaView;
    private View closeToastView;
    private View signIconView;
    private View signListIconView;
    private View drawAreaCloseView;
    private View cleanIconView;

    @UiThread
    public MapShowHouseActivity_ViewBinding(MapShowHouseActivity target) {
        // Searching from the decor view covers every view in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapShowHouseActivity_ViewBinding(final MapShowHouseActivity target, View source) {
        this.target = target;

        // The description string names the field in the error raised when a required view is
        // missing or of a different type.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.houseFilterLayout = Utils.findRequiredViewAsType(source, R.id.house_filter, "field 'houseFilterLayout'", FrameLayout.class);
        target.newHouseFilterLayout = Utils.findRequiredViewAsType(source, R.id.new_house_filter, "field 'newHouseFilterLayout'", FrameLayout.class);
        target.auctionHouseFilterLayout = Utils.findRequiredViewAsType(source, R.id.auction_house_filter, "field 'auctionHouseFilterLayout'", FrameLayout.class);

        // The same view serves as the activity's icLocation field and as the click source for
        // locationClicked, so the description names both.
        View view = Utils.findRequiredView(source, R.id.ic_location, "field 'icLocation' and method 'locationClicked'");
        target.icLocation = Utils.castView(view, R.id.ic_location, "field 'icLocation'", ImageView.class);
        locationView = view;
        // After one click, a debouncing listener ignores further clicks until the main thread
        // re-enables it, so a quick double tap calls the method only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.locationClicked();
            }
        });

        // Click on the subway icon calls subwayClick.
        view = Utils.findRequiredView(source, R.id.ic_subway, "field 'icSubway' and method 'subwayClick'");
        target.icSubway = Utils.castView(view, R.id.ic_subway, "field 'icSubway'", ImageView.class);
        subwayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.subwayClick();
            }
        });

        // Click on the draw-area icon calls showPaintContainer.
        view = Utils.findRequiredView(source, R.id.ic_draw_area, "field 'icDrawArea' and method 'showPaintContainer'");
        target.icDrawArea = Utils.castView(view, R.id.ic_draw_area, "field 'icDrawArea'", ImageView.class);
        drawAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPaintContainer();
            }
        });

        // Views bound with findRequiredViewAsType, such as this one, get a field but no listener
        // from this binder.
        target.adImage = Utils.findRequiredViewAsType(source, R.id.ad_image, "field 'adImage'", ImageView.class);

        // The close button calls hideDrawAreaToast.
        view = Utils.findRequiredView(source, R.id.btn_close_toast, "field 'btnCloseToast' and method 'hideDrawAreaToast'");
        target.btnCloseToast = Utils.castView(view, R.id.btn_close_toast, "field 'btnCloseToast'", ImageView.class);
        closeToastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hideDrawAreaToast();
            }
        });

        target.drawAreaHint = Utils.findRequiredViewAsType(source, R.id.draw_area_hint, "field 'drawAreaHint'", LinearLayout.class);

        // signIcon and signListIcon each have their own handler, signIconClick and
        // signListIconClick.
        view = Utils.findRequiredView(source, R.id.sign_icon, "field 'signIcon' and method 'signIconClick'");
        target.signIcon = Utils.castView(view, R.id.sign_icon, "field 'signIcon'", ImageView.class);
        signIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.signIconClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.sign_list_icon, "field 'signListIcon' and method 'signListIconClick'");
        target.signListIcon = Utils.castView(view, R.id.sign_list_icon, "field 'signListIcon'", ImageView.class);
        signListIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.signListIconClick();
            }
        });

        // hotBusiness is bound as a plain ImageView, and this binder attaches no click handler to
        // it.
        target.hotBusiness = Utils.findRequiredViewAsType(source, R.id.hot_business, "field 'hotBusiness'", ImageView.class);
        target.pathView = Utils.findRequiredViewAsType(source, R.id.path_view, "field 'pathView'", PathView.class);
        target.panelTitleBar = Utils.findRequiredViewAsType(source, R.id.panel_title_bar, "field 'panelTitleBar'", NavigationView.class);
        //手势交互控件
        target.dragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'dragView'", InterceptLinearLayout.class);
        //面板菜单
        target.panelMenuView = Utils.findRequiredViewAsType(source, R.id.panel_tv_option, "field 'panelMenuView'", BaseRefreshListMenu.class);
        target.slidingPanelContainer = Utils.findRequiredViewAsType(source, R.id.panel_view, "field 'slidingPanelContainer'", RelativeLayout.class);

        //可拖动的列表
        target.slideUpPanel = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slideUpPanel'", SlidingUpPanelLayout.class);

        target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", FrameLayout.class);

        // The close icon for drawing calls closePaintClicked.
        view = Utils.findRequiredView(source, R.id.ic_draw_area_close, "field 'icDrawAreaClose' and method 'closePaintClicked'");
        target.icDrawAreaClose = Utils.castView(view, R.id.ic_draw_area_close, "field 'icDrawAreaClose'", ImageView.class);
        drawAreaCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closePaintClicked();
            }
        });

        target.signCenterLayout = Utils.findRequiredViewAsType(source, R.id.sign_center_layout, "field 'signCenterLayout'", FrameLayout.class);

        //筛选条件
        target.filterParamsView = Utils.findRequiredViewAsType(source, R.id.filter_params, "field 'filterParamsView'", FontTextView.class);
        target.totalHintView = Utils.findRequiredViewAsType(source, R.id.total_hint, "field 'totalHintView'", FontTextView.class);

        // The clean icon calls cleanIconClick.
        view = Utils.findRequiredView(source, R.id.icon_clean, "field 'iconClean' and method 'cleanIconClick'");
        target.iconClean = Utils.castView(view, R.id.icon_clean, "field 'iconClean'", ImageView.class);
        cleanIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cleanIconClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local variable before the field is cleared, so the activity's
        // fields can still be nulled below.
        MapShowHouseActivity target = this.target;
        // Calling unbind a second time fails here instead of dereferencing the cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views it was bound to.
        target.drawerLayout = null;
        target.houseFilterLayout = null;
        target.newHouseFilterLayout = null;
        target.auctionHouseFilterLayout=null;
        target.icLocation = null;
        target.icSubway = null;
        target.icDrawArea = null;
        target.adImage = null;
        target.btnCloseToast = null;
        target.drawAreaHint = null;
        target.signIcon = null;
        target.signListIcon = null;
        target.hotBusiness = null;
        target.pathView = null;
        target.panelTitleBar = null;
        target.dragView = null;
        target.panelMenuView = null;
        target.slidingPanelContainer = null;
        target.slideUpPanel = null;
        target.mapContainer = null;
        target.icDrawAreaClose = null;
        target.signCenterLayout = null;
        target.filterParamsView = null;
        target.totalHintView = null;
        target.iconClean = null;


        // The anonymous listeners capture the activity, so removing them stops these views from
        // holding a reference to it.
        locationView.setOnClickListener(null);
        locationView = null;
        subwayView.setOnClickListener(null);
        subwayView = null;
        drawAreaView.setOnClickListener(null);
        drawAreaView = null;
        closeToastView.setOnClickListener(null);
        closeToastView = null;
        signIconView.setOnClickListener(null);
        signIconView = null;
        signListIconView.setOnClickListener(null);
        signListIconView = null;
        drawAreaCloseView.setOnClickListener(null);
        drawAreaCloseView = null;
        cleanIconView.setOnClickListener(null);
        cleanIconView = null;
    }
}
