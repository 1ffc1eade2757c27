/*
 * Shows new-house listings around the stations of one subway line on an AMap map. Setup loads the
 * city's subway lines, selects the line and station from the fragment arguments, then loads
 * houses. Loading runs two sources in parallel: per-house counts from the server (current zoom
 * level plus any drawer filters) and the full new-house list parsed from a local city file. Houses
 * without a count are dropped. On the main thread, each remaining house is assigned to the first
 * station within 3 km, and station and house markers are redrawn. Confirming a drawer filter
 * stores its keys and reloads; tapping a house marker restyles it and opens the detail screen.
 */
package com.peldavik.house.map.subway

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.GravityCompat
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONReader
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.peldavik.base.ui.view.menu.MenuData
import com.peldavik.house.R
import com.peldavik.house.city.CityManager
import com.peldavik.house.data.api.ApiClient2
import com.peldavik.house.data.model.MapHouseCountResponse
import com.peldavik.house.data.model.MarkerInfo
import com.peldavik.house.data.model.NewHouse_
import com.peldavik.house.data.model.SubwayStation
import com.peldavik.house.map.MapDrawerMenuView
import com.peldavik.house.newhouse.NewHouseDetailActivity
import com.peldavik.house.version.assets.CityDataManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileReader

class NewHouseSubwayFragment : BaseSubwayFilterFragment() {
    private var mapDrawerMenuView: MapDrawerMenuView? = null
    /**
     * Set in onCreate from the arguments written by create, defaulting to 0, and handed to
     * selectLineAndStation when the filters are set up.
     */
    private var lineIndex: Int = 0
    private var stationIndex: Int = 0
    /**
     * Houses that fell within 3 km of a station on the latest refresh; it is cleared at the start
     * of each refreshMarkers and is the only source for house markers.
     */
    private var nearNewHouseList: ArrayList<NewHouse_> = ArrayList<NewHouse_>()

    // API请求参数容器
    private val requestCountParams: HashMap<String, String> = HashMap<String, String>()

    /**
     * Subway lines are assigned before a line and station are selected, and houses are loaded only
     * after that, because refreshMarkers reads selectedLine with a non-null assertion.
     */
    public override fun initFilters() {
        this.subwayLines = CityDataManager.getInstance().getSubwayLines()
        selectLineAndStation(this.lineIndex, this.stationIndex)
        loadAndShowHouses()
    }

    /**
     * Mutates the list it receives: each house matched to a station is removed from houseList, so
     * a house is counted for one station at most.
     */
    private fun refreshMarkers(houseList: ArrayList<NewHouse_>) {
        // 清理旧数据
        this.nearNewHouseList.clear()
        // 1. 计算每个站有多少个新房（3公里内）
        val stationHouseCountMap = HashMap<SubwayStation, Int>()
        // Throws if no line has been selected when results arrive.
        val line = this.selectedLine!!

        for (station in line.stations) {
            val stationLatLng = LatLng(
                station.lat,
                station.lng
            )

            // 倒序遍历所有新房，计算距离（已归入某站的新房从列表移除）
            for (i in houseList.size downTo 1) {
                // Walks from the end so that removing the current house does not shift the
                // unvisited indices. A house 2 km from station A and 1 km from a later station B
                // goes to A only, because A's pass removes it first.
                val house = houseList[i - 1]
                val houseLatLng = LatLng(house.a_lat, house.a_lng)
                // Straight-line distance in metres, compared against 3000 below.
                val distance = AMapUtils.calculateLineDistance(houseLatLng, stationLatLng)

                // 在3公里内
                if (distance < 3000) {
                    this.nearNewHouseList.add(house)
                    // The first house for a station stores 1, the next one 2, and so on.
                    val count = if (stationHouseCountMap.containsKey(station))
                        stationHouseCountMap.get(station)!! + 1 else 1
                    stationHouseCountMap.put(station, count)
                    houseList.remove(house)
                }
            }
        }

        // 2. 创建站点标记
        val stationHouseCountMarkersOption: ArrayList<MarkerOptions?> = ArrayList<MarkerOptions?>()
        // Only stations with at least one nearby house get a count marker. Iteration order follows
        // the HashMap, not the line's station order.
        for (station in stationHouseCountMap.keys) {
            val count = stationHouseCountMap.get(station) ?: 0
            val marker = createStationMarkerOption(station, count, 2)
            stationHouseCountMarkersOption.add(marker)
        }

        // 3. 添加站点标记到地图
        for (marker in this.stationMarkers) {
            // Old station markers are removed from the map before the list is replaced, so
            // repeated loads do not stack markers.
            marker.remove()
        }
        this.stationMarkers.clear()
        this.stationMarkers = aMap!!.addMarkers(stationHouseCountMarkersOption, false)

        // 4. 创建并显示新房标记
        val houseMarkersOption: ArrayList<MarkerOptions?> = ArrayList<MarkerOptions?>()
        for (house in this.nearNewHouseList) {
            val marker = createHouseMarkerOption(house)
            houseMarkersOption.add(marker)
        }

        // 先清除旧的新房标记
        for (houseMarker in this.houseMarkers) {
            houseMarker.remove()
        }
        this.houseMarkers.clear()
        this.houseMarkers = aMap!!.addMarkers(houseMarkersOption, false)

        // 5. 更新地图视图
        updateMapView()
    }

    /**
     * 从服务端获取指定缩放级别的房源数量
     */
    private fun fetchHouseCountByLevel(level: Int): Observable<MutableMap<Int?, Int?>> {
        // "level" is put first and the filter map is merged after it, so a filter key named
        // "level" would overwrite the zoom level.
        val params: MutableMap<String?, String?> = HashMap<String?, String?>()
        params.put("level", level.toString())
        if (!this.requestCountParams.isEmpty()) {
            params.putAll(this.requestCountParams)
        }
        // The response is reduced to its list, a map from house id to listing count.
        return ApiClient2.getInstance().getNewHouseCountByMapLevel(params)
            .map { obj: MapHouseCountResponse -> obj.list }
    }

    /**
     * 获取新房数据列表（从本地文件）
     */
    private fun fetchNewHouseData(): Observable<ArrayList<NewHouse_>> {
        // The file for the current city is loaded and parsed on the IO scheduler. A parse
        // exception surfaces as an Observable error.
        return CityDataManager.getInstance().loadNewHouseFile(CityManager.getInstance().currentCityId)
            .subscribeOn(Schedulers.io())
            .map { file: File -> this.parseNewHouseData(file) }
    }

    /**
     * Replaces any earlier filter keys rather than merging with them, closes the end-side drawer,
     * and reloads with the new parameters.
     */
    private fun onFilterSelected(keyMap: Map<String, String>, filterName: String?) {
        this.requestCountParams.clear()
        this.requestCountParams.putAll(keyMap)
        getDrawerLayout().closeDrawer(GravityCompat.END)
        loadAndShowHouses()
    }

    /**
     * 解析新房数据文件（IO线程执行）
     */
    private fun parseNewHouseData(file: File): ArrayList<NewHouse_> {
        val newHouseList = ArrayList<NewHouse_>()

        // Streams the file's top-level JSON array one object at a time instead of building the
        // whole document in memory. The finally block closes the reader even when reading throws.
        val reader = JSONReader(FileReader(file))
        try {
            reader.startArray()

            while (reader.hasNext()) {
                val newHouse = reader.readObject(NewHouse_::class.java)
                newHouseList.add(newHouse)
            }

            reader.endArray()
        } finally {
            reader.close()
        }

        return newHouseList
    }

    /**
     * 根据数量映射过滤新房列表
     *
     *
     * 只保留在countMap中存在的房源，并设置其count值
     * 如果房源不在countMap中，该房源会被移除
     *
     * @param countMap 房源ID与数量的映射
     * @param newHouseList 原始房源列表
     * @return 过滤后的房源列表
     */
    private fun filterHousesByCount(
        countMap: MutableMap<Int?, Int?>,
        newHouseList: ArrayList<NewHouse_>
    ): ArrayList<NewHouse_> {
        // Reverse walk for the same index-safety reason as in refreshMarkers. Example: ids [1, 2,
        // 3] with countMap {1: 5, 3: 2} leave [1, 3] with counts 5 and 2. The input list itself is
        // edited and returned.
        for (i in newHouseList.size downTo 1) {
            val newHouse = newHouseList[i - 1]
            val count = countMap.get(newHouse.id)
            if (count != null) {
                newHouse.count = count!!
            } else {
                newHouseList.remove(newHouse)
            }
        }
        return newHouseList
    }

    /**
     * 成功回调，执行房源标记更新
     *
     * @param newHouseList 处理后的新房数据
     */
    private fun onHousesLoaded(newHouseList: ArrayList<NewHouse_>) {
        refreshMarkers(newHouseList)
    }

    /**
     * 失败回调
     *
     * @param throwable 错误信息
     */
    private fun onHousesLoadFailed(throwable: Throwable) {
        onLoadError(throwable)
    }

    /**
     * 初始化抽屉式菜单视图
     * 从CityDataManager获取地图筛选数据
     */
    override // 获取地图筛选菜单数据
    /**
     * Existing children are cleared first so that repeated calls do not stack menus. Missing
     * filter data becomes an empty list, so the menu is still built.
     */
    fun setupMenuView() {
        getFilterContainer().removeAllViews()
        var mapIconFilterData = CityDataManager.getInstance().getCityData().getMapIconFilterNewHouse()
        if(mapIconFilterData == null){
            mapIconFilterData = ArrayList<MenuData>()
        }
        // 创建MapDrawerMenuView,设置选中监听器
        this.mapDrawerMenuView = MapDrawerMenuView(getContext(), mapIconFilterData,
            MapDrawerMenuView.OnMenuConfirmListener { keyMap, filterName ->
                this.onFilterSelected(keyMap, filterName)
            })
        // 设置布局参数并添加到容器中
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // Fills the filter container and makes it visible. Confirming a choice routes to
        // onFilterSelected.
        this.mapDrawerMenuView!!.setLayoutParams(params) // 全屏填充
        getFilterContainer().addView(this.mapDrawerMenuView)
        getFilterContainer().setVisibility(View.VISIBLE) // 显示筛选容器
    }

    /**
     * 标记点击事件处理
     * 更新点击的Marker为选中状态样式
     *
     * @param markerInfo 点击的Marker信息
     * @param marker 点击的Marker对象
     */
    protected override fun onMarkerClicked(markerInfo: MarkerInfo, marker: Marker) {
        // The marker's content field carries the house as JSON. The tapped marker gets the
        // selected layout with the house name.
        val house = JSON.parseObject<NewHouse_>(markerInfo.content, NewHouse_::class.java)
        val newHouseMarker = View.inflate(this.getContext(), R.layout.map_community_select, null)
        val textView = newHouseMarker.findViewById<TextView>(R.id.name)
        textView.setText(house.name)

        // 将View转换为BitmapDescriptor
        val bitmapDescriptor = BitmapDescriptorFactory.fromView(newHouseMarker)
        marker.setIcon(bitmapDescriptor)

        // 取消上个选中的Marker
        val selectedMarker = this.selectedMarker
        if (selectedMarker != null) {
            // The previous selection is identified by the id in its snippet JSON, and it is left
            // alone when the same marker is tapped again.
            val selectedInfo = JSON.parseObject<MarkerInfo>(selectedMarker!!.getSnippet(), MarkerInfo::class.java)
            val id: Int = selectedInfo.id
            if (id != markerInfo.id) {
                val newHouseMarker2 =
                    View.inflate(this.getContext(), R.layout.map_new_house_marker, null)
                val house2 = JSON.parseObject<NewHouse_>(selectedInfo.content, NewHouse_::class.java)
                val textView2 = newHouseMarker2.findViewById<TextView>(R.id.name)
                textView2.setText(house2.name)
                // All house markers are searched, so a previous selection that has scrolled
                // off screen is also reset.
                for (marker2 in this.houseMarkers) {
                    // Markers are matched by the id parsed from each snippet, not by object
                    // identity. The search stops at the first match.
                    val id2: Int = JSON.parseObject<MarkerInfo>(marker2.getSnippet(), MarkerInfo::class.java)
                        .id
                    if (id2 == id) {
                        val bitmapDescriptor2 = BitmapDescriptorFactory.fromView(newHouseMarker2)
                        marker2.setIcon(bitmapDescriptor2)
                        break
                    }
                }
            }
        }
        // Recording the marker lets the next tap find it and restore its normal icon before the
        // detail screen opens.
        this.selectMarker(marker)
        NewHouseDetailActivity.start(getContext(), house.id)
    }

    override fun onCleared() {
    }

    protected override fun loadAndShowHouses() {
        // zip emits only after both the count request and the file parse have produced a value. An
        // error from either source goes to onHousesLoadFailed.
        val disposable =
            Observable.zip(
                this.fetchHouseCountByLevel(getZoomLevel()),
                this.fetchNewHouseData(),
                BiFunction { countList: MutableMap<Int?, Int?>, newHouseList: ArrayList<NewHouse_> ->
                    this.filterHousesByCount(
                        countList, newHouseList
                    )
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer { newHouseList: ArrayList<NewHouse_> ->
                        this.onHousesLoaded(
                            newHouseList
                        )
                    },
                    Consumer { throwable: Throwable ->
                        this.onHousesLoadFailed(
                            throwable
                        )
                    })
        // The subscription is kept in the shared composite disposable rather than dropped.
        getCompositeDisposable().add(disposable)
    }

    override fun getTitle(): String {
        // Title for the new-house subway search screen.
        return "地铁找房-新房"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, both indices keep their default of 0.
        if (getArguments() != null) {
            lineIndex = getArguments()!!.getInt(PARAMS_KEY_SELECT_LINE_INDEX, 0)
            stationIndex = getArguments()!!.getInt(PARAMS_KEY_SELECT_STATION_INDEX, 0)
        }
    }

    companion object {
        private const val PARAMS_KEY_SELECT_LINE_INDEX = "line"
        private const val PARAMS_KEY_SELECT_STATION_INDEX = "station"

        /**
         * 创建新房地铁找房Fragment实例
         *
         * @param lineIndex 默认选中的线路索引
         * @param stationIndex 默认选中的站点索引
         * @return 新房地铁找房Fragment实例
         */
        @JvmStatic
        fun create(lineIndex: Int, stationIndex: Int): NewHouseSubwayFragment {
            // The indices travel in the arguments Bundle, which Android restores when the fragment
            // is recreated, and onCreate reads them back.
            val fragment = NewHouseSubwayFragment()
            val args = Bundle()
            args.putInt(PARAMS_KEY_SELECT_LINE_INDEX, lineIndex)
            args.putInt(PARAMS_KEY_SELECT_STATION_INDEX, stationIndex)
            fragment.setArguments(args)
            return fragment
        }
    }
}
