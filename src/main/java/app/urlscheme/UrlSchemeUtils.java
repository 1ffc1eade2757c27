/*
 * Turns a link string into an Android Intent for the matching screen, and can start it. getIntent
 * parses the query into a map and dispatches by scheme: http and https links go to getWebIntent,
 * which opens an in-app web view, while the custom scheme goes to getLocalUrlIntent, which picks a
 * screen by path prefix and copies query values into extras. openUrl is the entry point that
 * starts the result and does nothing when no Intent comes back. getWebCommonUrl reads only the
 * embedded url parameter of a web/common link. All methods are static and keep no state of their
 * own; they read the current city and the session from their singletons.
 */
package app.urlscheme;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.peldavik.base.util.RegexValidators;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.account.OneKeyLoginActivity;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.agent.AgentListActivity;
import com.peldavik.house.auction.AuctionDetailActivity;
import com.peldavik.house.auction.AuctionListActivity;
import com.peldavik.house.AppConfig;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.community.CommunityListActivity;
import com.peldavik.house.community.CommunityNewUpMessageActivity;
import com.peldavik.house.config.H5UrlBuilder;
import com.peldavik.house.index.ActivityListActivity;
import com.peldavik.house.index.AdVideoActivity;
import com.peldavik.house.index.LaunchActivity;
import com.peldavik.house.index.MainActivity;
import com.peldavik.house.map.MapShowHouseActivity;
import com.peldavik.house.newhouse.LivingHouseIndexActivity;
import com.peldavik.house.newhouse.NewHouseDetailActivity;
import com.peldavik.house.newhouse.NewHouseIndexActivity;
import com.peldavik.house.newhouse.NewHouseSubjectActivity;
import com.peldavik.house.newhouse.NewHouseUpdateMsgListActivity;
import com.peldavik.house.renthouse.OwnRentingHouseActivity;
import com.peldavik.house.renthouse.RentingHouseDetailActivity;
import com.peldavik.house.renthouse.RentingHouseListActivity;
import com.peldavik.house.secondhouse.AppointmentListActivity;
import com.peldavik.house.secondhouse.DemandHouseListActivity;
import com.peldavik.house.secondhouse.HouseDemandMsgListActivity;
import com.peldavik.house.secondhouse.HouseDetailActivity;
import com.peldavik.house.secondhouse.HouseEstimateActivity;
import com.peldavik.house.secondhouse.HouseListActivity;
import com.peldavik.house.secondhouse.HouseSubjectActivity;
import com.peldavik.house.secondhouse.HouseUpdateMsgListActivity;
import com.peldavik.house.secondhouse.SaleHouseActivity;
import com.peldavik.house.secondhouse.SaleHouseIndexActivity;
import com.peldavik.house.share.ShareInfo;
import com.peldavik.house.signcenter.SignCenterListActivity;
import com.peldavik.house.ui.activity.OrderMessageCenterActivity;
import com.peldavik.house.ui.activity.SingleFragmentActivity;
import com.peldavik.house.webview.WebViewActivity;

import utils.UrlParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UrlSchemeUtils {

    private static final String TAG = "UrlSchemeUtils";

    public static Intent getIntent(String url, Context context) {
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        HashMap<String, String> map = UrlParams.parseQueryParams(url);
        Log.d(TAG, "getIntent: " + map);
        String protocol = uri.getScheme();
        Intent intent = null;
        if ("http".equals(protocol) || "https".equals(protocol)) {
            intent = getWebIntent(url, map, context);
        } else if ("zhen22".equals(protocol)) {
            intent = getLocalUrlIntent(url, map, context);
        }
        return intent;
    }

    /**
     * 获取H5跳转的Intent
     */
    private static Intent getWebIntent(String url, Map<String, String> map, Context context) {
        Bundle bundle = new Bundle();
        if (!StringUtils.isEmpty(url)) {
            bundle.putString("url", url);
        } else {
            return null;
        }

        // Share mode needs all three share values to be non-empty, and the link itself becomes the
        // shared url; if any one is missing, the web view opens normally instead.
        String shareText = map.get("share_text");
        String shareTitle = map.get("share_title");
        String shareCover = map.get("share_cover");
        if (StringUtils.isNotEmpty(shareText) && StringUtils.isNotEmpty(shareTitle) && StringUtils.isNotEmpty(shareCover)) {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setImgPath(shareCover);
            shareInfo.setText(shareText);
            shareInfo.setTitle(shareTitle);
            shareInfo.setUrl(url);
            return WebViewActivity.newShareIntent(context, shareInfo);
        }
        // The title parameter is used when present, and an absent or empty title becomes an empty
        // string.
        String title = StringUtils.isNotEmpty(map.get("title")) ? map.get("title") : "";
        return WebViewActivity.newIntent(context, url, title);
    }

    /**
     * Compares the link against fixed path prefixes in order and takes the first that matches. A
     * branch therefore also catches any longer path that begins with its prefix; for example,
     * second_house/list2 goes to the list screen. The shared bundle is attached to many of the
     * intents. A null return means no prefix matched or the branch's required parameters were
     * missing. Some branches return early with their own intent instead of falling through to the
     * end.
     */
    private static Intent getLocalUrlIntent(String url, Map<String, String> map, Context context) {
        Intent intent = null;
        Log.d(TAG, "getIntentByLocalUrl: " + url);
        Bundle bundle = new Bundle();
        if (url.startsWith("zhen22://second_house/list")) {
            String communityId = map.get("community_id");
            String communityName = map.get("community_name");
            // Community extras are added only when both id and name are present; one without the
            // other is dropped.
            if (StringUtils.isNotEmpty(communityId) && StringUtils.isNotEmpty(communityName)) {
                bundle.putString("communityId", communityId);
                bundle.putString("communityName", communityName);
            }
            String cityId = map.get("city_id");
            String currentCityId = CityManager.getInstance().getCurrentCityId();
            // The list screen opens only when the link's city_id equals the current city. A link
            // for another city, or one without city_id, returns null even though community extras
            // were set. For example, current city 1 with city_id=2 gives null.
            if (currentCityId.equals(cityId)) {
                HashMap<String, String> filterParams = new HashMap<>();
                // Every other query value becomes a list filter. For
                // ?city_id=1&community_id=5&community_name=A&price=100 the filter map ends as
                // {price=100}, while the community travels separately in the bundle.
                filterParams.putAll(map);
                //此处需要将二手房小区信息剔除,以免发送请求时出现多余参数
                filterParams.remove("city_id");
                filterParams.remove("community_id");
                filterParams.remove("community_name");
                bundle.putSerializable("filterParams", filterParams);
                bundle.putBoolean("containerFilter", true);
                intent = new Intent(context, HouseListActivity.class);
                intent.putExtras(bundle);
            }
        } else if (url.startsWith("zhen22://miniprogram")) {
            // Launches a WeChat mini program directly instead of building a screen intent. intent
            // stays null, so openUrl starts nothing for this link.
            Log.d(TAG, "getIntentByLocalUrl: " + "跳转小程序" + map);
            String cityIdKey = "city_id";
            String cityId = map.get(cityIdKey);
            String userName = map.get("userName");
            // path arrives encoded inside the query and is decoded before the extra parameters are
            // combined with it.
            String path = Uri.decode(map.get("path"));
            // The mini program receives every query value except userName and path, plus the
            // session token and a caller marker. city_id is always overwritten with the app's
            // current city, whatever the link carried.
            HashMap<String, String> filterParams = new HashMap<>();
            filterParams.putAll(map);
            filterParams.remove("userName");
            filterParams.remove("path");
            filterParams.put("session", SessionManager.getInstance().getToken());
            filterParams.put("call_from", "android_user");
            filterParams.put(cityIdKey, CityManager.getInstance().getCurrentCityId());
            // UrlParams.sortAndEncodeUrl combines the decoded path with these parameters into the
            // path string that is sent in the request.
            String sortedPath = UrlParams.sortAndEncodeUrl(path, filterParams);
            IWXAPI api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName; // 小程序原始id
            req.path = sortedPath;//拉起小程序页面的可带参路径，不填默认拉起小程序首页
            // The test flag in AppConfig decides which build of the mini program is launched.
            if (AppConfig.MINI_PROGRAM_TEST) {
                req.miniprogramType = 2;// 体验版
            } else {
                req.miniprogramType = 0;// 正式版
            }
            api.sendReq(req);
        } else if (url.startsWith("zhen22://second_house/detail")) {
            String houseId = map.get("house_id");
            String cityId = map.get("city_id");
            // The detail screen needs a non-empty, all-digit house_id and a non-empty city_id. For
            // example, house_id=12a or a missing city_id leaves intent null. The auction, new
            // house and rent detail branches below use the same check.
            if (StringUtils.isNotEmpty(houseId)&&StringUtils.isNotEmpty(cityId)&&RegexValidators.isDigits(houseId)){
                bundle.putInt("houseId",Integer.parseInt(houseId));
                bundle.putString("cityId",cityId);
                intent = new Intent(context, HouseDetailActivity.class);
                intent.putExtras(bundle);
            }
        } else if (url.startsWith("zhen22://home_page")) {
            // Opens the launch screen rather than the main screen, with an empty bundle.
            intent = new Intent(context, LaunchActivity.class);
            intent.putExtras(bundle);
        } else if (url.startsWith("zhen22://second_house/subject")) {
            String coverKey = "cover";
            String cover = map.get(coverKey);
            String cityId = map.get("city_id");
            String currentCityId = CityManager.getInstance().getCurrentCityId();
            // Requires a non-empty cover and a city_id equal to the current city. The cover goes
            // into its own extra and is removed from the filters along with city_id, which leaves
            // the remaining values as list filters.
            if (StringUtils.isNotEmpty(cover) && currentCityId.equals(cityId)) {
                HashMap<String, String> filterParams = new HashMap<>();
                filterParams.putAll(map);
                filterParams.remove(coverKey);
                filterParams.remove("city_id");
                bundle.putString(coverKey, cover);
                bundle.putSerializable("filterParams", filterParams);
                intent = new Intent(context, HouseSubjectActivity.class);
                intent.putExtras(bundle);
            }
        } else if (url.startsWith("zhen22://community/list")) {
            // Plain list screens such as this one receive only the empty shared bundle.
            intent = new Intent(context, CommunityListActivity.class);
            intent.putExtras(bundle);
        } else if (url.startsWith("zhen22://auction_house/list")) {
            intent = new Intent(context, AuctionListActivity.class);
            intent.putExtras(bundle);
        } else if (url.startsWith("zhen22://auction_house/detail")) {
            String houseId = map.get("house_id");
            String cityId = map.get("city_id");
            if (StringUtils.isNotEmpty(houseId)&&StringUtils.isNotEmpty(cityId)&&RegexValidators.isDigits(houseId)){
                bundle.putInt("houseId",Integer.parseInt(houseId));
                bundle.putString("cityId",cityId);
                intent = new Intent(context, AuctionDetailActivity.class);
                intent.putExtras(bundle);
            }
        } else if (url.startsWith("zhen22://new_house/index")) {
            intent = new Intent(context, NewHouseIndexActivity.class);
            intent.putExtras(bundle);
        } else if (url.startsWith("zhen22://new_house/list")) {
            intent = new Intent(context, NewHouseIndexActivity.class);
            intent.putExtras(bundle);
        } else if (url.startsWith("zhen22://new_house/subject")) {
            // ids is a comma list such as 3,8,15, which becomes [3, 8, 15]. Any failure is caught,
            // including a missing ids value or a non-number as in 3,x. In that case the ids extra
            // is left out entirely rather than partly filled, and the screen still opens.
            String ids = map.get("ids");
            try {
                ArrayList<Integer> houseIds = new ArrayList<>();
                String[] id = ids.split(",");
                for (String s : id) {
                    houseIds.add(Integer.parseInt(s));
                }
                bundle.putIntegerArrayList("ids", houseIds);
            } catch (Exception e) {
                e.printStackTrace();
            }

            String nameKey = "name";
            String subjectName = map.get(nameKey);
            if (StringUtils.isNotEmpty(subjectName)) {
                bundle.putString(nameKey, subjectName);
            }
            intent = new Intent(context, NewHouseSubjectActivity.class);
            intent.putExtras(bundle);
        } else if (url.startsWith("zhen22://new_house/detail")) {
            String houseId = map.get("house_id");
            String cityId = map.get("city_id");
            if (StringUtils.isNotEmpty(houseId)&&StringUtils.isNotEmpty(cityId)&&RegexValidators.isDigits(houseId)){
                // The new house detail screen takes its id under the key id, not houseId.
                bundle.putInt("id",Integer.parseInt(houseId));
                bundle.putString("cityId",cityId);
                intent = new Intent(context, NewHouseDetailActivity.class);
                intent.putExtras(bundle);
            }
        } else if (url.startsWith("zhen22://rent_house/post")) {
            intent = new Intent(context, OwnRentingHouseActivity.class);
            intent.putExtras(bundle);
        } else if (url.startsWith("zhen22://rent_house/list")) {
            intent = new Intent(context, RentingHouseListActivity.class);
            intent.putExtras(bundle);
        } else if (url.startsWith("zhen22://rent_house/detail")) {
            String houseId = map.get("house_id");
            String cityId = map.get("city_id");
            if (StringUtils.isNotEmpty(houseId)&&StringUtils.isNotEmpty(cityId)&&RegexValidators.isDigits(houseId)){
                bundle.putInt("houseId",Integer.parseInt(houseId));
                bundle.putString("cityId",cityId);
                intent = new Intent(context, RentingHouseDetailActivity.class);
                intent.putExtras(bundle);
            }
        } else if (url.startsWith("zhen22://sale_house/main")) {
            // Without a login the user is sent to the login screen instead, and neither the
            // requested screen nor the bundle is carried along.
            if (!SessionManager.getInstance().isLoggedIn()) {
                intent = new Intent(context, OneKeyLoginActivity.class);
            } else {
                intent = new Intent(context, SaleHouseActivity.class);
                intent.putExtras(bundle);
            }
        } else if (url.startsWith("zhen22://sale_house/index")) {
            if (!SessionManager.getInstance().isLoggedIn()) {
                intent = new Intent(context, OneKeyLoginActivity.class);
            } else {
                intent = new Intent(context, SaleHouseIndexActivity.class);
                intent.putExtras(bundle);
            }
        } else if (url.startsWith("zhen22://map_search/main")) {
            String typeKey = "type";
            String type = map.get(typeKey);
            // A missing type or a type of 0 opens the map; any other type value returns null.
            if (StringUtils.isEmpty(type) || type.equals("0")) {
                intent = new Intent(context, MapShowHouseActivity.class);
                intent.putExtras(bundle);
            }
        } else if ("房小二".equals(map.get("title")) || url.startsWith("zhen22://agent/main")) {
            intent = new Intent(context, AgentListActivity.class);
            intent.putExtras(bundle);
        } else if (url.startsWith("zhen22://house_estimate/main")) {
            intent = new Intent(context, HouseEstimateActivity.class);
            intent.putExtras(bundle);
        } else if (url.startsWith("zhen22://tools/main")) {
            // Returns at once with the discovery tools page in the web view and no bundle.
            return WebViewActivity.newIntent(context, H5UrlBuilder.getDiscoveryToolUrl(0), "");
        } else if (url.startsWith("zhen22://activity/list")) {
            intent = new Intent(context, ActivityListActivity.class);
            intent.putExtras(bundle);
        } else if (url.startsWith("zhen22://web/main")) {
            //格式zhen22://web/main?url=mobile/index.html&title
            String serverUrl = map.get("url");
            if (StringUtils.isEmpty(serverUrl)) {
                return null;
            }
            // The url parameter is relative to the web root, so mobile/index.html becomes the root
            // address followed by mobile/index.html.
            String mUrl = H5UrlBuilder.getWebRootUrl() + serverUrl;
            bundle.putString("url", mUrl);
            String showInnerNavKey = "show_nav_self";
            // Each flag is set only when its value is exactly 1. Any other value, or none, leaves
            // the extra out, and the screen keeps its default.
            if ("1".equals(map.get(showInnerNavKey))) {
                bundle.putBoolean("showNavSelf", true);
            }
            String titleKey = "title";//H5界面标题
            if (StringUtils.isNotEmpty(map.get(titleKey))) {
                bundle.putString("title", map.get(titleKey));
            }
            String isCanRefresh = "pull_to_refresh";//是否支持下拉刷新
            if ("1".equals(map.get(isCanRefresh))) {
                bundle.putBoolean("canRefresh", true);
            }
            //支持分享功能配置
            String shareTextKey = "share_text";//分享内容
            String shareTitleKey = "share_title";//分享标题
            String shareCoverKey = "share_cover";//分享图片

            String shareText = map.get(shareTextKey);
            String shareTitle = map.get(shareTitleKey);
            String shareCover = map.get(shareCoverKey);
            // Share data is attached only when all three share values are present. The shared url
            // is the full rooted address, not the relative one from the link.
            if (StringUtils.isNotEmpty(shareText) && StringUtils.isNotEmpty(shareTitle) && StringUtils.isNotEmpty(shareCover)) {
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setImgPath(shareCover);
                shareInfo.setText(shareText);
                shareInfo.setTitle(shareTitle);
                shareInfo.setUrl(mUrl);
                bundle.putParcelable("shareObj", shareInfo);
            }

            //用于配置H5状态栏
            String statusBarKey = "status_bar_color";
            if (StringUtils.isNotEmpty(map.get(statusBarKey))) {
                String statusBarColor = map.get(statusBarKey);
                bundle.putString("statusBar",statusBarColor);
            }

            // putExtras merges the bundle into the intent after newIntent has built it, so bundle
            // keys replace any same-named extras already on the intent.
            intent = WebViewActivity.newIntent(context, mUrl, "");
            intent.putExtras(bundle);
            return intent;
        } else if (url.startsWith("zhen22://web/common")) {
            //格式为zhen22://web/common?url=...&title=...
            String common_url = map.get("url");
            if (StringUtils.isEmpty(common_url)) {
                return null;
            }
            String shareText = map.get("share_text");
            String shareTitle = map.get("share_title");
            String shareCover = map.get("share_cover");
            // Unlike web/main, the url is used as given with no root prefix, and a missing title
            // becomes an empty string.
            String mTitle = map.get("title") != null ? map.get("title") : "";

            String newUrl = common_url;
            // With full share data the share intent is returned. Otherwise a plain web view intent
            // carrying the title is returned.
            if (StringUtils.isNotEmpty(shareText) && StringUtils.isNotEmpty(shareTitle) && StringUtils.isNotEmpty(shareCover)) {
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setImgPath(shareCover);
                shareInfo.setText(shareText);
                shareInfo.setTitle(shareTitle);
                shareInfo.setUrl(newUrl);
                bundle.putParcelable("shareObj", shareInfo);
                return WebViewActivity.newShareIntent(context, shareInfo);
            } else {
                bundle.putString("userId", SessionManager.getInstance().getUserId());
                return WebViewActivity.newIntent(context, newUrl, mTitle);
            }
        } else if (url.startsWith("zhen22://web/cordova")) {
            //格式为zhen22://web/cordova?url=...&title=...
            String common_url = map.get("url");
            if (StringUtils.isEmpty(common_url)) {
                return null;
            }
            // The cordova path keeps the url unprefixed like web/common. Like web/main, it returns
            // the bundle merged into the intent, and it always adds the current user id.
            bundle.putString("url", common_url);
            //分享功能配置
            String shareTextKey = "share_text";//分享内容
            String shareTitleKey = "share_title";//分享标题
            String shareCoverKey = "share_cover";//分享图片

            String shareText = map.get(shareTextKey);
            String shareTitle = map.get(shareTitleKey);
            String shareCover = map.get(shareCoverKey);
            if (StringUtils.isNotEmpty(shareText) && StringUtils.isNotEmpty(shareTitle) && StringUtils.isNotEmpty(shareCover)) {
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setImgPath(shareCover);
                shareInfo.setText(shareText);
                shareInfo.setTitle(shareTitle);
                shareInfo.setUrl(common_url);
                bundle.putParcelable("shareObj", shareInfo);
            }
            String titleKey = "title";//H5界面标题
            if (StringUtils.isNotEmpty(map.get(titleKey))) {
                bundle.putString("title", map.get(titleKey));
            }
            bundle.putString("userId", SessionManager.getInstance().getUserId());
            intent = WebViewActivity.newIntent(context, common_url, "");
            intent.putExtras(bundle);
            return intent;

        } else if (url.startsWith("zhen22://msg_center/order/list")) {
            // The message center screens here open with no extras at all.
            intent = new Intent(context, OrderMessageCenterActivity.class);
        } else if (url.startsWith("zhen22://msg_center/community_new_up/list")) {
            intent = new Intent(context, CommunityNewUpMessageActivity.class);
        } else if (url.startsWith("zhen22://msg_center/house_update/list")) {
            //此处的房源更新消息，其实是二手房更新消息
            intent = new Intent(context, HouseUpdateMsgListActivity.class);
        } else if (url.startsWith("zhen22://msg_center/newhouse_update/list")) {
            //此处是新房更新消息
            intent = new Intent(context, NewHouseUpdateMsgListActivity.class);
        } else if (url.startsWith("zhen22://msg_center/house_recommend/list")) {
            intent = new Intent(context, HouseDemandMsgListActivity.class);
        } else if (url.startsWith("zhen22://house_recommend/list")) {
            intent = new Intent(context, DemandHouseListActivity.class);
        } else if (url.startsWith("zhen22://appointment/list")) {
            intent = new Intent(context, AppointmentListActivity.class);
            String typeKey = "type";
            String type = map.get(typeKey);
            // type is passed on only if it parses as an int. For example, type=2 adds 2, while
            // type=abc is logged and the screen opens without it.
            if (StringUtils.isNotEmpty(type)) {
                try {
                    int type1 = Integer.parseInt(type);
                    intent.putExtra(typeKey, type1);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else if (url.startsWith("zhen22://mine/index")) {
            intent = new Intent(context, MainActivity.class);
            intent.putExtra("tag", "mine");
        } else if (url.startsWith("zhen22://ad_video/detail")) {
            intent = new Intent(context, AdVideoActivity.class);
            // The id and title come from _id and ad_title; when they are absent, the extras are
            // added with null values.
            intent.putExtra("id", map.get("_id"));
            intent.putExtra("title", map.get("ad_title"));
        }else if (url.startsWith("zhen22://sign_center/list")){
            intent = new Intent(context, SignCenterListActivity.class);
        }else if (url.startsWith("zhen22://living_house/index")){
            intent = new Intent(context, LivingHouseIndexActivity.class);
        }else if (url.startsWith("zhen22://diary/list")){
            // Returns the factory intent directly and skips the shared bundle.
            return SingleFragmentActivity.newIntent(context);
        }
        // Branches that set intent end here; when no prefix matched, the result is null.
        return intent;
    }

    /**
     * Returns the embedded url of a web/common link unchanged. It returns an empty string for an
     * empty link, for any other kind of link, or for a missing url parameter, so it never returns
     * null.
     */
    public static String getWebCommonUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            return "";
        }
        HashMap<String, String> map = UrlParams.parseQueryParams(url);
        if (url.startsWith("zhen22://web/common")) {
            //格式为zhen22://web/common?url=...&title=...
            String common_url = map.get("url");
            if (StringUtils.isEmpty(common_url)) {
                return "";
            }
            return common_url;
        }
        return "";
    }

    /**
     * Starts the resolved screen with the given context. Links that resolve to null, including
     * mini program launches, are ignored without any notice.
     */
    public static void openUrl(String url, Context context) {
        Intent intent = UrlSchemeUtils.getIntent(url, context);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

}
