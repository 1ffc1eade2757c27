/*
 * Shows auction-house communities near the stations of one subway line on an AMap map, and opens
 * an auction list when a community marker is tapped. The line and station indices come from the
 * fragment arguments in onCreate and are applied in initFilters, which then starts the first load.
 * loadAndShowHouses combines server counts with a per-city community file on an IO thread, then
 * refreshHouseMarkers draws station and community markers on the main thread. The drawer filter
 * menu stores its choice in requestCountParams, which every later count request merges in, and
 * then reloads. nearCommunityList and requestCountParams are shared state that each reload
 * rebuilds or reads.
 */
package com.peldavik.house.map.subway

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONReader
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.peldavik.base.ui.view.menu.MenuData
import com.peldavik.house.R
import com.peldavik.house.auction.AuctionListActivity
import com.peldavik.house.city.CityManager
import com.peldavik.house.data.api.ApiClient2
import com.peldavik.house.data.model.Community_
import com.peldavik.house.data.model.MapHouseCountResponse
import com.peldavik.house.data.model.MarkerInfo
import com.peldavik.house.data.model.SubwayStation
import com.peldavik.house.map.MapDrawerMenuView
import com.peldavik.house.version.assets.CityDataManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileNotFoundException
import java.io.FileReader

class AuctionSubwayFragment : BaseSubwayFilterFragment() {
    companion object {
        /**
         * 创建实例
         */
        @JvmStatic
        fun newInstance(
            subwayLine: Int,
            subwayStation: Int
        ): AuctionSubwayFragment {
            // The "line" and "station" keys must match the ones onCreate reads back.
            val fragment = AuctionSubwayFragment()
            val args = Bundle()
            args.putInt("line", subwayLine)
            args.putInt("station", subwayStation)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays 0 when the fragment has no arguments.
     */
    private var stationIndex = 0
    private var mapDrawerMenuView: MapDrawerMenuView? = null
    private var lineIndex = 0
    /**
     * Rebuilt on every refresh and holds only communities within 3000 m of a station on the
     * selected line.
     */
    private val nearCommunityList = ArrayList<Community_>()
    /**
     * Extra count-request parameters from the drawer menu, merged over the defaults in
     * fetchHouseCounts.
     */
    private val requestCountParams = HashMap<String, String>()

    override fun getTitle(): String {
        return "地铁找房-拍卖房"
    }

    override fun initFilters() {
        setSubwayLines(
            CityDataManager.getInstance().subwayLines
        )
        // The indices from the arguments are applied to the line list set just above.
        selectLineAndStation(lineIndex, stationIndex)
        loadAndShowHouses()
    }

    override fun setupMenuView() {
        getFilterContainer().removeAllViews()
        var filterMenu: List<MenuData>? =
            CityDataManager.getInstance().cityData.mapIconFilterHouse

        // A null menu becomes an empty list, so the drawer view is still built.
        if (filterMenu == null) {
            filterMenu = ArrayList()
        }
        mapDrawerMenuView = MapDrawerMenuView(
            context, filterMenu
        ) { params, resourceId ->
            requestCountParams.clear()
            requestCountParams.putAll(params)
            getDrawerLayout().closeDrawer(Gravity.END)
            loadAndShowHouses()
        }
        mapDrawerMenuView!!.setLayoutParams(
            FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        )
        getFilterContainer().addView(mapDrawerMenuView)
    }

    /**
     * Mutates the passed list, removing each community once it is matched to a station.
     */
    private fun refreshHouseMarkers(list: ArrayList<Community_>) {
        // 缓存3km内小区
        nearCommunityList.clear()
        // 各站点周边小区数量
        val stationCountMap =
            HashMap<SubwayStation, Int>()
        for (station in getSelectedLine()!!.stations) {
            val stationLatLng = LatLng(station.lat, station.lng)
            // Walks backwards so removing the current element does not shift entries that have not
            // been visited yet.
            var i = list.size
            while (i >= 1) {
                val community = list[i - 1]
                val distance = AMapUtils.calculateLineDistance(
                    LatLng(
                        community.a_lat,
                        community.a_lng
                    ), stationLatLng
                )
                // 小区<3km
                if (distance < 3000) {
                    nearCommunityList.add(community)
                    stationCountMap[station] = if (stationCountMap.containsKey(station))
                        stationCountMap[station]!! + 1
                    else 1
                    // Removal means each community counts only for the first station in line order
                    // that is within 3000 m. For example, a community 2 km from station A and 1 km
                    // from station B, with A listed first, adds 1 to A only.
                    list.remove(community)
                }
                i--
            }
        }
        // 地铁站图标
        val stationMarkerOptions = ArrayList<MarkerOptions>()
        // Stations with no community in range never enter the map, so they get no marker.
        for (station in stationCountMap.keys) {
            val count = stationCountMap[station] ?: 0
            stationMarkerOptions
                .add(createStationMarkerOption(station, count, 3))
        }
        // Old markers are removed from the map before the list is cleared, otherwise they would
        // stay drawn with nothing tracking them.
        for (i in getStationMarkers()) {
            i.remove()
        }
        getStationMarkers().clear()
        setStationMarkers(
            getAMap()!!.addMarkers(
                stationMarkerOptions, false
            )
        )
        // 小区图标
        val houseMarkerOptions = ArrayList<MarkerOptions>()
        for (community in nearCommunityList) {
            houseMarkerOptions.add(createHouseMarkerOption(community))
        }
        for (i in getHouseMarkers()) {
            i.remove()
        }
        getHouseMarkers().clear()
        setHouseMarkers(
            getAMap()!!.addMarkers(
                houseMarkerOptions, false
            )
        )
        // 刷新地图
        updateMapView()
    }


    /**
     * 获取拍卖房小区数据
     *
     */
    override fun loadAndShowHouses() {
        // zip waits for both sources before merging. The disposable goes into the composite so the
        // request can be disposed together with the others.
        getCompositeDisposable().add(
            Observable.zip(
                fetchHouseCounts(getZoomLevel()),
                loadCommunityData()
            ) { counts: Map<Int, Int>, communities: ArrayList<Community_> ->
                var i = communities.size
                // Walks backwards so removals are safe. Communities missing from the count map are
                // dropped, and the rest take their count. For example, counts {5:3} with
                // communities 5 and 7 leaves only community 5, with count 3.
                while (i >= 1) {
                    val community = communities[i - 1]
                    if (counts.get(community.id) == null) {
                        communities.remove(community)
                    } else {
                        community.count = counts[community.id]!!
                    }
                    --i
                }
                communities
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { communities: ArrayList<Community_> -> refreshHouseMarkers(communities) },
                    { t: Throwable? -> onLoadError(t!!) })
        )
    }


    /**
     * Resolves the community file for the current city and parses it on an IO thread.
     */
    private fun loadCommunityData(): Observable<ArrayList<Community_>> {
        return CityDataManager.getInstance()
            .getCommunityFileObservable(
                CityManager.getInstance().currentCityId
            )
            .subscribeOn(Schedulers.io())
            .map { aFile: File? -> aFile?.let { readCommunities(it) } }
    }

    /**
     * level is the current zoom and house_type is fixed to "1". The drawer params are applied
     * after these, so a drawer key with the same name overrides them.
     */
    private fun fetchHouseCounts(level: Int): Observable<Map<Int, Int>> {
        val paramsCount = HashMap<String, String>()
        paramsCount["level"] = level.toString()
        paramsCount["house_type"] = "1"
        if (!requestCountParams.isEmpty()) {
            paramsCount.putAll(requestCountParams)
        }
        // The resulting map is keyed by community id, as loadAndShowHouses reads it.
        return ApiClient2.getInstance()
            .getHouseCountByMapLevel(paramsCount)
            .map(MapHouseCountResponse::getList)
    }

    @Throws(FileNotFoundException::class)
    private fun readCommunities(file: File): ArrayList<Community_> {
        val communities = ArrayList<Community_>()
        // Opening the FileReader happens before the try, so a missing file throws
        // FileNotFoundException with nothing to close.
        val reader = JSONReader(FileReader(file))
        try {
            // Streams a top-level JSON array one Community_ object at a time, and the finally
            // block closes the reader even if parsing fails.
            reader.startArray()
            while (reader.hasNext()) {
                communities.add(reader.readObject(Community_::class.java))
            }
            reader.endArray()
        } finally {
            reader.close()
        }
        return communities
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = this.arguments
        if (bundle != null) {
            lineIndex = bundle.getInt("line", 0)
            stationIndex = bundle.getInt("station", 0)
        }
    }

    private fun openAuctionList(community: Community_) {
        val intent = Intent(context, AuctionListActivity::class.java)
        intent.putExtra("communityName", community.name)
        // The id is passed as a string extra.
        intent.putExtra("communityId", "" + community.id)
        context!!.startActivity(intent)
    }

    override fun onMarkerClicked(markerInfo: MarkerInfo, marker: Marker) {
        // 小区选中
        val community = JSON.parseObject(
            markerInfo.content,
            Community_::class.java
        )
        val selectedHouseView =
            View.inflate(context, R.layout.map_community_select, null)
        val name = selectedHouseView.findViewById<TextView>(R.id.name)
        name.text = community.name
        val count = selectedHouseView.findViewById<TextView>(R.id.count)
        count.text = community.count.toString()
        marker.setIcon(BitmapDescriptorFactory.fromView(selectedHouseView))

        // 取消选中之前还原该小区样式
        if (getSelectedMarker() != null) {
            val markerInfoHouse = JSON.parseObject(
                getSelectedMarker()!!.snippet,
                MarkerInfo::class.java
            )
            // Tapping the already selected marker again skips the restore, so it keeps the
            // selected icon just set.
            if (markerInfoHouse.id != markerInfo.id) {
                // The previous community is redrawn with the normal auction layout, using its own
                // name and count from its snippet.
                val houseView =
                    View.inflate(context, R.layout.map_community_auction, null)
                val community1 = JSON.parseObject(
                    markerInfoHouse.content,
                    Community_::class.java
                )
                val houseName = houseView.findViewById<TextView>(R.id.name)
                houseName.text = community1.name
                val houseCount = houseView.findViewById<TextView>(R.id.count)
                houseCount.text = community1.count.toString()
                // All house markers are searched for the previous selection, so it is also reset
                // when off screen. Its icon is reset at most once, on the first id match.
                for (i in getHouseMarkers()) {
                    val markerOptions = JSON.parseObject(
                        i.snippet,
                        MarkerInfo::class.java
                    )
                    if (markerOptions.id == markerInfoHouse.id) {
                        i.setIcon(BitmapDescriptorFactory.fromView(houseView))
                        break
                    }
                }
            }
        }
        // Records this marker as the selection that the next click will restore.
        selectMarker(marker)
        openAuctionList(community)
    }
}
