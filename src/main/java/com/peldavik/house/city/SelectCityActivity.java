/*
 * Lets the user pick a city from an indexed list sorted by the index bar, a grid of hot cities and
 * a header driven by the device location. onCreate binds the views and wraps CityAdapter in a
 * RecyclerWrapperAdapter with two header rows. It then loads cities from CityManager and asks for
 * location permission. Pull-to-refresh reloads through fetchCityList. The location path runs from
 * a granted permission to locateCity, then an AMap fix, then a server lookup, and ends by
 * rebinding header 0. Every non-null city choice goes through onCitySelected, which returns the
 * city to the caller in result mode, always switches the app's current city and finishes. The
 * items list is shared by the index bar and the sticky decoration and is rebuilt on each load.
 */
package com.peldavik.house.city;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.house.ui.view.loadmore.PullToRefreshHeaderView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.ui.view.navigation.OnNavigationListener;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.common.utilCode.permission.helper.PermissionDialogHelper;
import com.peldavik.common.utilCode.permission.helper.PermissionHelper;
import com.peldavik.common.utilCode.subutil.LocationUtils;
import com.peldavik.common.utilCode.util.IntentUtils;
import com.peldavik.common.view.cityIndexBar.IndexBar.widget.IndexBar;
import com.peldavik.common.view.cityIndexBar.suspension.SuspensionDecoration;
import com.peldavik.common.view.recyclerWrapper.RecyclerWrapperAdapter;
import com.peldavik.common.view.recyclerWrapper.WrapperViewHolder;
import com.peldavik.house.R;
import com.peldavik.house.Zhen22Application;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.multibase.network.data.response.BaseResponse;
import com.peldavik.house.data.model.CityHeaderBean;
import com.peldavik.house.data.model.CityInfo;
import com.peldavik.house.data.model.city.LocationCityBean;
import com.peldavik.house.map.LocationClientHolder;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.version.assets.CityDataManager;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import indexbar.IndexBarItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换城市
 */
public class SelectCityActivity extends BaseActivity implements OnNavigationListener {
    private static final String TAG = "SelectCityActivity";

    /**
     * 城市选择页面加载到类型
     */
    private static final String START_TYPE_KEY = "params-start-type";
    /**
     * Only start() writes TYPE_FOR_RESULT; any other launch gets TYPE_DEFAULT through the default
     * value passed to getIntExtra.
     */
    private static final int TYPE_FOR_RESULT = 22;
    private static final int TYPE_DEFAULT = 23;
    /**
     * 请求码
     * */
    private static final int REQUEST_CODE_LOCATION_SETTINGS = 102;

    /**
     * 回调返回结果
     */
    public static final String RESULT_CITY_NAME_KEY = "params-result-city-name";
    /**
     * A caller that opened this screen through start() reads the chosen city's name and id from
     * these extras in its onActivityResult.
     */
    public static final String RESULT_CITY_ID_KEY = "params-result-city-id";



    @BindView(R.id.navigation)
    NavigationView navigation;
    @BindView(R.id.list_view)
    RecyclerView listView;
    private CityAdapter cityAdapter;
    private RecyclerWrapperAdapter headerAdapter;
    /**
     * Holds the hot-city header followed by every city, in the order the index bar and
     * SuspensionDecoration index. The same instance is handed to the decoration at construction,
     * so showCities clears and refills it rather than replacing it.
     */
    private List<IndexBarItem> items = new ArrayList<>();
    /**
     * Starts as the empty list given to CityAdapter; showCities replaces this reference and sets
     * the new list on the adapter.
     */
    private List<CityInfo> cityList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private SuspensionDecoration suspensionDecoration;



    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    @BindView(R.id.ptr_refresh_layout)
    PtrFrameLayout refreshLayout;

    /**
     * Model for header position 1. Its city list is replaced on every load, and it is also the
     * first entry of items, which gives the hot-city grid its own index label.
     */
    private CityHeaderBean hotCityHeader = new CityHeaderBean(new ArrayList<>(), "热门城市", "热");

    private int startType = TYPE_DEFAULT;

    /**
     * 由外界启动城市选择，并且选择的城市结果返回至外
     * 部调用者。
     */
    public static void start(Activity context, int requestCode) {
        Intent intent = new Intent(context, SelectCityActivity.class);
        intent.putExtra(START_TYPE_KEY, TYPE_FOR_RESULT);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Only logs; the caller in loadCities has already ended the pull-to-refresh animation.
     */
    private static void onCityListError(Throwable throwable) throws Exception {
        Log.e(TAG, "getCityInfo error: " + throwable.getMessage());
    }

    private void onLocationResponse(BaseResponse<LocationCityBean> cityBeanBaseResponse) throws Exception {
        showLocationCity(cityBeanBaseResponse);
    }

    private void onLocationRequestError(Throwable throwable) throws Exception {
        showLocationError(throwable);
    }

    private void onCitySelected(CityInfo city) {

        if (city == null) return;

        String cityId = city.getId();
        // In result mode the result is set and finish() is requested, but execution continues, so
        // the app's current city is still switched below and finish() is called again at the end.
        if (startType == TYPE_FOR_RESULT) {
            Intent reuslt = new Intent();
            reuslt.putExtra(RESULT_CITY_NAME_KEY, city.getName());
            reuslt.putExtra(RESULT_CITY_ID_KEY, city.getId());
            setResult(Activity.RESULT_OK, reuslt);
            finish();
        }

        // The comparison runs before switchCity, so it checks against the old current id. Example:
        // with current id "1", picking "2" sends the broadcast, while picking "1" sends nothing.
        if (!cityId.equals(CityManager.getInstance().getCurrentCityId())) {
            sendCityChangeBroadcast();
        }


        CityManager.getInstance().switchCity(cityId);
        CityManager.getInstance().saveCityName(city.getName());


        CityDataManager.getInstance().refresh();

        // Only a city with a non-empty force_jump list is cached; an empty list skips caching, and
        // the list must not be null.
        if (city.getForce_jump().size() > 0) {
            CityForceCache.getInstance().saveForceJump(city);
        }
        Zhen22Application.setEnabled(false);
        finish();
    }


    private void refreshCities() {
        // Pull-to-refresh uses fetchCityList, while onCreate uses loadCities; both results go
        // through loadCities and showCities.
        loadCities(CityManager.getInstance().fetchCityList());
    }

    private void requestLocationCity(String longitude, String latitude) {
        // The result is observed on the main thread because showLocationCity updates
        // headerAdapter. addDisposable registers the subscription with the base activity.
        addDisposable(ApiClient2.getInstance()
                .getLocationCity(longitude, latitude)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLocationResponse
                        , this::onLocationRequestError)
        );
    }

    @Override
    protected String getPageName() {
        return "选择城市";
    }

    private void locateCity() {

        // With location services off, a dialog offers the system location settings. Coming back
        // from there calls locateCity again through onActivityResult.
        if(!LocationUtils.isLocationEnabled()) {
            PermissionDialogHelper.INSTANCE.showDialog(context,"获取当前城市需要获取当前定位，请打开当前位置开关！", new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    Intent intent = IntentUtils.getLocationSettingsIntent();
                    startActivityForResult(intent,REQUEST_CODE_LOCATION_SETTINGS);
                }
            });


            return;
        }

        // Without fine-location permission this returns silently. The permission itself is
        // requested in requestLocationPermission, which calls this method only once it is granted.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        LocationClientHolder.getInstance(context).requestLocation(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                VdsAgent.onLocationChanged(this, aMapLocation);
                // A non-zero error code means there is no usable fix. It is only logged, and
                // header 0 keeps whatever it showed before.
                if (aMapLocation.getErrorCode() != 0) {
                    Log.e(TAG, "onLocationChanged error: " + aMapLocation.getErrorCode());
                    return;
                }
                // Coordinates are sent as decimal strings, longitude first, in the order
                // getLocationCity takes them.
                String longitude = String.valueOf(aMapLocation.getLongitude());
                String latitude = String.valueOf(aMapLocation.getLatitude());
                requestLocationCity(longitude, latitude);
            }
        });
    }

    private void sendCityChangeBroadcast() {
        Log.d(TAG, "sendCityChangeBroadCast: ");
        Intent intent = new Intent();
        // Only receivers in this app process that are registered with LocalBroadcastManager for
        // the "ChangeCity" action receive this.
        intent.setAction("ChangeCity");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }



    private void showLocationCity(BaseResponse<LocationCityBean> cityBeanBaseResponse) {
        Log.d(TAG, "setLocation: " + cityBeanBaseResponse.toString());
        // Both branches only log; header 0 is rebound whatever the code. If the data is null,
        // onBindView wires the re-locate button and then returns before setting any location text.
        if (cityBeanBaseResponse.getCode() == 200) {
            Log.d(TAG, "showLocationCity: ");
        } else {
            Log.e(TAG, "showLocationCity: ");


        }

        // Replaces the model of header 0, and notifyDataSetChanged then rebinds every row, headers
        // included.
        headerAdapter.setHeaderView(0, R.layout.item_city_header_top, cityBeanBaseResponse.getData());
        headerAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarStyle(this,"white");
        initView();
        // Runs after initView, so the adapters, the decoration and the index bar exist before
        // showCities uses them.
        loadCities(CityManager.getInstance().loadCities());

    }

    private void initView() {
        navigation.setOnNavigationListener(this);

        final PullToRefreshHeaderView header = new PullToRefreshHeaderView(this);
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                refreshCities();
            }
        });
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setHeaderView(header);



        // startType has to be read before any city can be tapped, because onCitySelected branches
        // on it.
        startType = getIntent().getIntExtra(START_TYPE_KEY, TYPE_DEFAULT);
        listView.setLayoutManager(layoutManager = new LinearLayoutManager(context));
        cityAdapter = new CityAdapter(context, cityList);
        cityAdapter.setOnCityClickListener(new CityAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(int position, CityInfo city) {
                onCitySelected(city);
            }
        });

        // Each row is bound here according to the layout id it was registered with; city rows with
        // other ids fall to the default branch.
        headerAdapter = new RecyclerWrapperAdapter(cityAdapter) {
            @Override
            protected void onBindView(WrapperViewHolder holder, int position, int layoutId, Object model) {
                switch (layoutId) {
                    case R.layout.item_city_header_top:
                        TextView tvResetLocationCity;
                        TextView tvCurrentCity;

                        tvResetLocationCity = holder.getView(R.id.tvResetLocationCity);
                        // The re-locate listener is wired before the null check, so the button
                        // works even before any location result has arrived.
                        tvResetLocationCity.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View view) {
                                VdsAgent.onClick(this, view);
                                requestLocationPermission();
                            }
                        });

                        if (model == null) return;

                        final LocationCityBean cityBean = (LocationCityBean) model;

                        tvCurrentCity = holder.getView(R.id.tvCurrentCity);


                        // When is_open is 1, the header shows the city and a tap selects its
                        // city_detail. Otherwise the name gets a not-yet-open suffix, and this
                        // bind sets no click listener.
                        if (cityBean.getIs_open() == 1) {
                            tvCurrentCity.setText(cityBean.getLocation().getCity());
                            tvCurrentCity.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View view) {
                                    VdsAgent.onClick(this, view);
                                    Log.d(TAG, "onClick: " + cityBean.getCity_detail().toString());
                                    onCitySelected(cityBean.getCity_detail());
                                }
                            });

                        } else {
                            tvCurrentCity.setText(cityBean.getLocation().getCity() + "(暂未开通)");

                        }

                        break;
                    case R.layout.item_city_header_layout:
                        ArrayList<CityInfo> hotCity;
                        RecyclerView rvCity;
                        CityHeaderBean cityHeaderBean = (CityHeaderBean) model;
                        hotCity = (ArrayList<CityInfo>) cityHeaderBean.getCityList();
                        rvCity = holder.getView(R.id.rvCity);
                        // Each bind of this header creates a new three-column grid manager and a
                        // new CityHeaderAdapter over the current hot-city list, and taps there go
                        // to onCitySelected.
                        rvCity.setLayoutManager(new GridLayoutManager(SelectCityActivity.this.context, 3));
                        CityHeaderAdapter cityHeaderAdapter = new CityHeaderAdapter(SelectCityActivity.this.context, hotCity);
                        cityHeaderAdapter.setOnHeaderCityClickListener(new CityHeaderAdapter.OnHeaderCityClickListener() {
                            @Override
                            public void onHeaderCityClick(int position, @NotNull CityInfo item) {
                                onCitySelected(item);
                            }
                        });
                        rvCity.setAdapter(cityHeaderAdapter);
                        break;
                    case R.layout.select_city_layout:
                        CityInfo cityInfo = (CityInfo) model;
                        holder.setText(R.id.city_name, cityInfo.getName());
                        holder.setText(R.id.city_name_en, cityInfo.getEnName());
                        ImageView cityBg = holder.getView(R.id.city_bg);
                        Glide.with(SelectCityActivity.this.context).load(cityInfo.getCover()).into(cityBg);
                        break;
                    default:
                        break;
                }
            }
        };

        // Header 0 starts with a null model, so until showLocationCity supplies data only the
        // re-locate button is wired.
        headerAdapter.setHeaderView(0, R.layout.item_city_header_top, null);


        headerAdapter.setHeaderView(1, R.layout.item_city_header_layout, hotCityHeader);


        listView.setAdapter(headerAdapter);
        // The header count minus one makes the top location header the only row outside the index.
        // Example: with 2 headers the offset is 1, so adapter position 1, the hot-city header,
        // maps to items[0] and position 2 maps to the first city.
        listView.addItemDecoration(suspensionDecoration = new SuspensionDecoration(this, items).setTitleSize(8).setHeaderViewCount(headerAdapter.getHeaderCount()-1));
        indexBar.setHintTextView(tvSideBarHint)
                .setNeedRealIndex(true)
                .setLayoutManager(layoutManager)
                .setHeaderViewCount(headerAdapter.getHeaderCount()-1);

        // Location is requested on every creation, without waiting for the city list to load.
        requestLocationPermission();
    }

    private void requestLocationPermission() {
        PermissionHelper.INSTANCE.requestLocation(context, new PermissionHelper.OnPermissionGrantedListener() {
            @Override
            public void onGranted() {
                //已同意定位权限
                Log.d(TAG, "onPermissionGranted: 已同意定位权限");
                locateCity();
            }
        },new PermissionHelper.OnPermissionDeniedListener() {
            @Override
            public void onDenied() {
                Log.d(TAG, "onPermissionDenied: 拒绝定位权限");

                // On denial, a dialog leads to the app's details settings. It is opened with
                // startActivity, not for a result, so coming back does not retry location.
                PermissionDialogHelper.INSTANCE.showDialog(context,"请到设置中开启定位权限",new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View view) {
                                VdsAgent.onClick(this, view);
                                Intent localIntent = IntentUtils.getAppDetailsSettingsIntent(context.getPackageName());
                                startActivity(localIntent);
                            }
                        });

            }
        });
    }

    private void showLocationError(Throwable throwable) {
        Log.e(TAG, "getLocationError: " + throwable.getMessage());
    }

    /**
     * This is used both for the first load and for pull-to-refresh. Errors are logged and end the refresh.
     */
    private void loadCities(Observable<List<CityInfo>> fetchCitySource) {
        addDisposable(fetchCitySource
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCities
                        , throwable -> {
                            // refreshComplete is called on both the success and the error path, so
                            // the pull header does not stay in its refreshing state.
                            refreshLayout.refreshComplete();
                            onCityListError(throwable);
                        }
                )
        );
    }

    private void showCities(List<CityInfo> cityList) throws Exception {

        this.cityList = cityList;
        refreshLayout.refreshComplete();
        // The list is sorted through the index bar's data helper before the adapter and items
        // receive it, so rows, index letters and sticky titles share one order.
        indexBar.getDataHelper().sortSourceData(this.cityList);
        cityAdapter.setCities(this.cityList);


        ArrayList<CityInfo> hotCity = new ArrayList<>();
        for (CityInfo city : this.cityList) {
            // A hot city is one with is_hot equal to 1; hot cities keep the sorted order of the
            // full list.
            if (city.getIs_hot() == 1) {
                hotCity.add(city);
            }
        }

        // Cleared and refilled in place because the decoration was built on this same list
        // instance; setData is still called again below.
        items.clear();
        hotCityHeader.setCityList(hotCity);
        items.add(hotCityHeader);
        items.addAll(this.cityList);
        headerAdapter.notifyDataSetChanged();

        indexBar.setSourceData(items).invalidate();
        suspensionDecoration.setData(items);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the return from location settings is handled here, whatever resultCode; every
        // request code is still passed to super.
        if (requestCode == REQUEST_CODE_LOCATION_SETTINGS) {
           locateCity();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onExtraAction() {

    }
}
