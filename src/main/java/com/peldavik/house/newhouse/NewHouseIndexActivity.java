/*
 * Builds the new-home landing screen: a search bar, a grid of subject icons, an auto-playing
 * banner of ads and a list of hot buildings. These are filled by two independent ContentApi
 * requests started from onCreate. onCreate sets the layout, makes the status bar translucent and
 * wires the views before loading data, because the request callbacks use those views and adapters.
 * Taps on subject icons and banner slides open their action through UrlSchemeUtils, while hot
 * building rows open a detail screen, or a fixed web page for one id. A failed index request shows
 * a network error layout, and tapping that layout hides it and runs both requests again.
 */
package com.peldavik.house.newhouse;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.cardview.widget.CardView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.NoScrollGridView;
import com.peldavik.base.ui.view.RoundImageView;
import com.peldavik.base.ui.view.banner.Banner;
import com.peldavik.base.ui.view.banner.loader.ImageLoaderInterface;
import com.peldavik.base.ui.view.navigation.NavigationCallback;
import com.peldavik.base.ui.view.navigation.SearchNavigationListener;
import com.peldavik.base.ui.view.navigation.SearchNavigationView;
import com.peldavik.base.util.DisplayUtil;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import app.urlscheme.UrlSchemeUtils;
import com.peldavik.house.data.api.ContentApi;
import com.peldavik.house.data.api.ErrorConsumer;
import com.peldavik.house.data.model.AdInfo;
import com.peldavik.house.data.model.BaseNewHouse;
import com.peldavik.house.data.model.FuncIcon;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.model.NewHouseIndexInfo;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.ui.activity.SearchActivity;
import com.peldavik.house.webview.CommonWebViewActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class NewHouseIndexActivity extends BaseActivity implements NavigationCallback, SearchNavigationListener {

    private static final String LOG_TAG = "NewHouseIndexActivity";

    private SearchNavigationView navigationView;
    private NoScrollGridView subjectGrid;
    private SubjectAdapter subjectAdapter;
    private LinearLayout hotBuildingList;
    private NewHouseListAdapter hotBuildingAdapter;
    private Banner banner;
    private View netErrorLayout;
    /**
     * Ads shown in the banner, kept so a banner tap can map its position back to an action; stays
     * null until a non-empty list arrives.
     */
    private List<AdInfo> adInfos;
    /**
     * Read once in onCreate and later added to the navigation bar's height and top padding.
     */
    private int statusBarHeight;

    private void openHouseDetail(BaseNewHouse house) {
        // A null house is ignored.
        if (house == null) {
            return;
        }
        int id = house.getId();
        Intent intent;
        // This project is shown as a dedicated web page instead of the detail screen
        if (id == 702) {
            intent = new Intent(this, CommonWebViewActivity.class);
            intent.putExtra("url", "https://static.listing.example/promo-m/");
            intent.putExtra("showNavSelf", true);
            intent.putExtra("title", "示例楼盘");
        } else {
            intent = new Intent(this, NewHouseDetailActivity.class);
            intent.putExtra("id", id);
        }
        startActivity(intent);
    }

    final void onHotBuildingTitleClicked(View view) {
        openNewHouseList();
    }

    /**
     * The row index captured when the rows were built selects the house from the list passed in.
     */
    final void onHotBuildingClicked(List<BaseNewHouse> houses, int position, View view) {
        openHouseDetail(houses.get(position));
    }

    /**
     * Back and clear events from the navigation bar are ignored on this screen.
     */
    @Override
    public void onBackClicked() {
    }

    @Override
    public void onSearchClicked() {
        openSearch();
    }

    @Override
    public void onEditTextClick() {
        // The edit text is set up as a button, so tapping it opens search just like the search
        // icon.
        onSearchClicked();
    }

    @Override
    public void onClearClick() {
    }

    @Override
    public void onNetError() {
        // Runs the change on the UI thread, so this can be called from any thread; the visibility
        // check skips the change when the layout is already showing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (netErrorLayout.getVisibility() == View.GONE) {
                    netErrorLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onNetRecovered() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (netErrorLayout.getVisibility() == View.VISIBLE) {
                    netErrorLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_house_index);
        StatusBarUtil.setTranslucentStatus(this, null);
        statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        initViews();
        loadData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner auto play runs only while the activity is started and pauses in onStop.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    protected String getPageTitle() {
        return "新房首页";
    }

    private void initViews() {
        navigationView = (SearchNavigationView) findViewById(R.id.navigation);
        navigationView.setEditTextAsButton();
        navigationView.setNavigationListener(this);

        netErrorLayout = findViewById(R.id.net_error_layout);
        // Hides the error layout first, then reloads both requests; if the index request fails
        // again, onNetError shows the layout again.
        netErrorLayout.setOnClickListener(clicked -> {
            netErrorLayout.setVisibility(View.GONE);
            loadData();
        });

        subjectGrid = (NoScrollGridView) findViewById(R.id.new_house_index_subject_grid);
        subjectGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // A null icon at the tapped position is ignored; otherwise its action string is
                // opened as a URL scheme.
                FuncIcon icon = (FuncIcon) parent.getAdapter().getItem(position);
                if (icon == null) {
                    return;
                }
                UrlSchemeUtils.openUrl(icon.getAction(), NewHouseIndexActivity.this);
            }
        });
        subjectAdapter = new SubjectAdapter(this);
        subjectGrid.setAdapter(subjectAdapter);

        hotBuildingList = (LinearLayout) findViewById(R.id.hot_building_list);
        // Used only to create row views; the hot buildings are added to a plain LinearLayout, not
        // to a list view.
        hotBuildingAdapter = new NewHouseListAdapter(this);

        findViewById(R.id.new_house_index_hot_building_title).setOnClickListener(this::onHotBuildingTitleClicked);

        // Posted so it runs after layout, when getHeight returns the measured height instead of 0.
        navigationView.post(this::adjustNavigationPadding);

        initBanner();
    }

    // Extends the navigation bar under the translucent status bar
    private void adjustNavigationPadding() {
        // Translucent status bars are available from KitKat, so older versions keep the original
        // height and padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int oldHeight = navigationView.getHeight();
            ViewGroup.MarginLayoutParams marginLayout = (ViewGroup.MarginLayoutParams) navigationView.getLayoutParams();
            // For example, a 48 px bar under a 24 px status bar becomes 72 px tall with 24 px of
            // top padding, so its content sits below the status bar.
            int newHeight = oldHeight + statusBarHeight;
            marginLayout.height = newHeight;
            navigationView.setLayoutParams(marginLayout);
            navigationView.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    private void initBanner() {
        banner = (Banner) findViewById(R.id.banner);
        banner.setBannerStyle(Banner.CIRCLE_INDICATOR);
        // Each banner page is a CardView holding a rounded image with the id R.id.image_view;
        // bindCardView finds that image again by id and loads the cover into it with Glide.
        banner.setImageLoader(new ImageLoaderInterface() {
            @Override
            public View createImageView(Context context) {
                return createCardView(context);
            }

            @Override
            public void displayImage(Context context, Object path, View imageView) {
                bindCardView(context, path, (CardView) imageView);
            }

            public CardView createCardView(Context context) {
                CardView cardView = new CardView(context);
                cardView.setCardElevation(4);
                cardView.setPreventCornerOverlap(false);
                cardView.setUseCompatPadding(true);
                cardView.setCardBackgroundColor(Color.parseColor("#eeeeee"));
                RoundImageView imageView = new RoundImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setId(R.id.image_view);
                cardView.addView(imageView);
                return cardView;
            }

            public void bindCardView(Context context, Object path, CardView cardView) {
                ImageView imageView = (ImageView) cardView.findViewById(R.id.image_view);
                // Glide is given the application context, so the load is not tied to this
                // activity's lifecycle.
                Glide.with(context.getApplicationContext())
                        .load(path)
                        .into(imageView);
            }
        });
        banner.setIndicatorGravity(3);
        banner.setPageMargin(DisplayUtil.dp2px(this, 10));
        banner.setAutoPlay(true);
        // Slides advance every 3000 ms while auto play is on.
        banner.setDelayTime(3000);
        banner.setOffscreenPageLimit(6);
        // Ignores taps that come before the ads load, taps whose index is past the list, and ads
        // with an empty action.
        banner.setOnBannerListener((int position) -> {
            if (adInfos == null) {
                return;
            }
            if (adInfos.size() <= 0) {
                return;
            }
            if (position < adInfos.size()) {
                AdInfo adInfo = adInfos.get(position);
                String action = adInfo.getAction();
                if (StringUtils.isEmpty(action)) {
                    return;
                }
                UrlSchemeUtils.openUrl(action, NewHouseIndexActivity.this);
            }
        });
    }

    private void openNewHouseList() {
        startActivity(new Intent(this, NewHouseListActivity.class));
    }

    private void loadData() {
        // Both subscriptions are passed to addDisposable and observe on the main thread, because
        // their callbacks update views.
        addDisposable(ContentApi.getInstance().getNewHouseIndex()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((NewHouseIndexInfo newHouseIndexInfo) -> {
                    subjectAdapter.setSubjects(newHouseIndexInfo.getSubjectList());
                    subjectGrid.setVisibility(View.VISIBLE);
                    showHotBuildings(newHouseIndexInfo.getHouseList());
                }, (Throwable throwable) -> {
                    // A failed index request only logs and shows the net error layout; the grid
                    // and the hot buildings keep their earlier content.
                    Log.e(LOG_TAG, "initData error: " + throwable.getMessage());
                    onNetError();
                }));
        // Banner errors go to onLoadError, which does nothing, so a failed banner request leaves
        // the banner as it was.
        addDisposable(ContentApi.getInstance().getNewHouseBanners()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showBanners, new ErrorConsumer((HttpError error) -> onLoadError(error))));
    }

    private void showHotBuildings(List<BaseNewHouse> houses) {
        // Rebuilds every row: old views are removed and a new view is created for each house, with
        // no reuse. houses must not be null, since its size is read directly.
        hotBuildingAdapter.setData(houses);
        hotBuildingList.removeAllViews();
        int hotBuildingCount = houses.size();
        int i;
        for (i = 0; i < hotBuildingCount; i++) {
            View view = hotBuildingAdapter.getView(i, null, null);
            // Copied into an effectively final local so each click lambda keeps its own index.
            int position = i;
            view.setOnClickListener(clicked -> onHotBuildingClicked(houses, position, clicked));
            hotBuildingList.addView(view);
        }
    }

    @Override
    public void openSearch() {
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("type", "new_house");
        // Marks the search as started from this index page.
        intent.putExtra("isFromIndex", true);
        startActivityForResult(intent, 111);
    }

    private void onLoadError(HttpError error) {

    }

    private void showBanners(List<AdInfo> adInfos) {
        // A null or empty list hides the banner and leaves the previous adInfos in place.
        if (adInfos == null) {
            banner.setVisibility(View.GONE);
            return;
        }
        if (adInfos.size() == 0) {
            banner.setVisibility(View.GONE);
            return;
        }
        this.adInfos = adInfos;
        // Auto play is stopped before the images are replaced and the banner is started again.
        banner.stopAutoPlay();
        banner.setVisibility(View.VISIBLE);
        List<Object> coverUrls = new ArrayList<>();
        for (AdInfo adInfo : this.adInfos) {
            // Each ad's cover becomes one page, in the same order as adInfos, so a tap's position
            // indexes the matching ad.
            coverUrls.add(adInfo.getCover());
        }
        banner.setImages(coverUrls);
        banner.start();
    }
}
