/*
 * Loads sign centers page by page into a pull-to-refresh list, sending the fragment's location as
 * a_lat and a_lng when it has one. The starting location comes from the lat and lng arguments set
 * by newInstance and is read in initViews. initViews also runs the location permission flow. A fix
 * from the location client replaces the location and calls reloadList, which starts a refresh on
 * the pull-to-refresh frame.
 */
package com.peldavik.house.signcenter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.LatLng;
import com.peldavik.common.utilCode.permission.helper.PermissionDialogHelper;
import com.peldavik.common.utilCode.permission.helper.PermissionHelper;
import com.peldavik.common.utilCode.subutil.LocationUtils;
import com.peldavik.common.utilCode.util.IntentUtils;
import com.peldavik.common.utilCode.util.PermissionUtils;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.CenterInfo;
import com.peldavik.house.map.LocationClientHolder;
import com.peldavik.house.ui.fragment.BaseRefreshFragment;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignCenterListFragment extends BaseRefreshFragment<CenterInfo>{

    /**
     * Set in initViews from the arguments, or replaced by a location fix; createRequest reads it
     * each time it builds a request.
     */
    LatLng location;
    /**
     * With a null ll the Bundle has no lat or lng. initViews then leaves location null
     * rather than (0, 0).
     */
    public static SignCenterListFragment newInstance(LatLng ll){

        Bundle bundle = new Bundle();
        if(ll!=null) {
            bundle.putDouble("lat",ll.getLatitude());
            bundle.putDouble("lng",ll.getLongitude());
        }
        SignCenterListFragment fragment = new SignCenterListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected String getEmptyTitle() {
        return null;
    }

    @Override
    protected String getEmptySubtitle() {
        return null;
    }

    @Override
    protected String getRetryText() {
        return null;
    }

    @Override
    protected BaseListAdapter<CenterInfo> createAdapter() {
        return new SignCenterListAdapter(getContext());
    }

    /**
     * Builds the query from location and the paging fields at call time, so a changed location
     * takes effect on the next request built.
     */
    @Override
    protected Observable<List<CenterInfo>> createRequest() {


        final Map<String, String> params = new HashMap<>();
        // location is null before initViews runs, or without starting coordinates until a fix. In
        // that case the coordinates are left out of the request.
        if (location != null) {
            double lat = location.getLatitude();
            double lng = location.getLongitude();
            params.put("a_lat", String.valueOf(lat));
            params.put("a_lng", String.valueOf(lng));
        }

        // Paging is offset-based: with the page size of 20, page 2 asks for @limit 20 and @offset
        // 40.
        params.put("@limit", String.valueOf(getPageSize()));
        params.put("@offset", String.valueOf(page * getPageSize()));

        return ApiClient2.getInstance().getCenterInfosMap(params);
    }

    @Override
    protected int getPageSize() {
        return 20;
    }

    @Override
    protected void showEmptyView() {
        super.showEmptyView();

        // The retry view is hidden whenever the empty state shows, and a click on the empty view
        // does nothing.
        retryView.setVisibility(View.GONE);
    }

    @Override
    protected void onEmptyClick() {

   }

    @Override
    protected boolean isPullToRefreshEnabled() {
        return true;
    }

    @Override
    protected void initViews(View v) {
        super.initViews(v);

        if (getArguments().containsKey("lat")) {
            double lat = getArguments().getDouble("lat");
            double lng = getArguments().getDouble("lng");
            location = new LatLng(lat,lng);
        }
        listView.setPadding(0, DensityUtil.dp2px(getContext(), 10), 0, 0);

        // Without fine location permission, a rationale dialog comes first and tapping it requests
        // the permission. A grant goes on to requestLocation. A denial shows a dialog whose click
        // opens this app's details page in system settings. With the permission already held, the
        // fix is requested straight away.
        if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            PermissionDialogHelper.INSTANCE.showDialog(getContext(),
                    "我们需要您的定位权限，以便通过您的位置更好的为你推荐签约中心",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PermissionHelper.INSTANCE.requestLocation(getContext(), new PermissionHelper.OnPermissionGrantedListener() {
                                @Override
                                public void onGranted() {
                                    requestLocation();
                                }
                            }, new PermissionHelper.OnPermissionDeniedListener() {
                                @Override
                                public void onDenied() {
                                    PermissionDialogHelper.INSTANCE.showDialog(getContext(), "打开定位权限", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = IntentUtils
                                                    .getAppDetailsSettingsIntent(getContext().getPackageName());
                                            startActivity(intent);
                                        }
                                    });
                                }
                            });
                        }
                    });
        } else {
            requestLocation();
        }
    }

    private void requestLocation() {
        // Rechecks the permission itself, so a call without it returns without prompting or
        // requesting a fix.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // With location services switched off, a dialog offers the system location settings, no
        // fix is requested, and the list keeps its current location.
        if (!LocationUtils.isLocationEnabled()) {
            PermissionDialogHelper.INSTANCE.showDialog(getContext(), "获取当前城市需要获取当前定位，请打开当前位置开关！", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = IntentUtils.getLocationSettingsIntent();
                    startActivity(intent);
                }
            });

            return;
        }

        LocationClientHolder locationClientHolder = LocationClientHolder.getInstance(getContext());
        // Each fix replaces location with the reported coordinates and reloads the list, so later
        // requests carry the device position instead of the city's.
        locationClientHolder.requestLocation(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {

                location = new LatLng(aMapLocation.getLatitude(),aMapLocation.getLongitude());
                reloadList();
            }
        });
    }

    /**
     * Refreshes through the pull-to-refresh frame rather than loading here directly. It is called
     * by the activity after a search result and by the location callback above.
     */
    public void reloadList(){
        ptrFrame.autoRefresh(false);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
