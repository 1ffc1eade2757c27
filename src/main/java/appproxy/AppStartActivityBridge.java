/*
 * Implements StartActivityBridge by turning each request into an explicit Intent for one of the
 * app's activities. Agent requests and house-agent requests reuse the detail screens, and
 * openHouse and openHouseAgent both go through openHouseDetail. The for-result methods start from
 * an Activity, so any result comes back to that Activity under the given requestCode.
 */
package appproxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.peldavik.house.agent.AgentDetailActivity;
import com.peldavik.house.agent.AgentListActivity;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.community.CommunityDetailActivity;
import com.peldavik.house.secondhouse.HouseDetailActivity;
import com.peldavik.house.secondhouse.HouseListActivity;
import com.peldavik.house.ui.activity.ReportActivity;
import com.peldavik.house.ui.activity.SearchActivity;
import com.peldavik.multibase.proxy.StartActivityBridge;

/**
 * 公共模块打开主工程页面的实现，由 Application 交给 StartActivityBridgeProxy
 */
public class AppStartActivityBridge implements StartActivityBridge {

    /**
     * 打开经纪人店铺页，在店铺页发起聊天
     */
    @Override
    public void openAgentChat(Context context, String agentId, String agentName, String avatarUrl, boolean isAgent) {
        // avatarUrl and isAgent are not passed on; only the id and name reach the detail page.
        AgentDetailActivity.start(context, agentId, agentName);
    }

    @Override
    public void openAgentProfile(Context context, String agentId) {
        // An empty name is passed where openAgentChat passes agentName.
        AgentDetailActivity.start(context, agentId, "");
    }

    @Override
    public void openCommunity(Context context, String communityId) {
        // communityId must be a decimal int string; null, empty or non-numeric text throws
        // NumberFormatException before anything starts.
        CommunityDetailActivity.start(context, Integer.parseInt(communityId));
    }

    @Override
    public void openHouse(Context context, String houseId) {
        openHouseDetail(context, houseId);
    }

    /**
     * 房源的经纪人列在房源详情页中
     */
    @Override
    public void openHouseAgent(Context context, String houseId) {
        openHouseDetail(context, houseId);
    }

    @Override
    public void openHouseDetail(Context activity, String houseId) {
        Intent intent = new Intent(activity, HouseDetailActivity.class);
        // houseId is sent as an int extra, so "1024" becomes 1024, while openHouseReport sends the
        // string unchanged; a non-numeric id throws NumberFormatException.
        intent.putExtra("houseId", Integer.parseInt(houseId));
        // The city is read from CityManager when the page opens, not supplied by the caller.
        intent.putExtra("cityId", CityManager.getInstance().getCurrentCityId());
        activity.startActivity(intent);
    }

    @Override
    public void openHouseReport(Context activity, String houseId) {
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra("houseId", houseId);
        activity.startActivity(intent);
    }

    @Override
    public void startCommunityForResult(Activity activity, int requestCode) {
        // The community picker is SearchActivity, opened without extras.
        activity.startActivityForResult(new Intent(activity, SearchActivity.class), requestCode);
    }

    @Override
    public void startHouseForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(createHouseIntent(activity), requestCode);
    }

    @Override
    public void startAgentForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(createAgentIntent(activity), requestCode);
    }

    @Override
    public Intent createHouseIntent(Activity activity) {
        return new Intent(activity, HouseListActivity.class);
    }

    @Override
    public Intent createAgentIntent(Context context) {
        return new Intent(context, AgentListActivity.class);
    }
}
