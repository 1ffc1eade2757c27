/*
 * Base class for controllers that draw house and center markers on an AMap map, with subclasses
 * handling the camera, click and path-drawing callbacks. Each marker carries a JSON snippet of
 * type, id and content built by toMarkerJson, and selectMarker parses that snippet back to toggle
 * the selection and swap icons. updateSignIcon groups the city's centers by coordinates into
 * centerInfos, and addCenterMarkers must run after it, since it draws only what that list holds.
 * samplePath turns a drawn screen path into spaced points and sets withinRange. Rx subscriptions
 * added to disposables are released together by disposeAll.
 */
package com.peldavik.house.map;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.growingio.android.sdk.agent.VdsAgent;
import com.peldavik.base.ui.view.pickerview.OptionsPickerDialog;
import com.peldavik.house.R;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.data.model.Business_;
import com.peldavik.house.data.model.CenterInfo;
import com.peldavik.house.data.model.CenterMarkerInfo;
import com.peldavik.house.data.model.Community_;
import com.peldavik.house.data.model.District_;
import com.peldavik.house.data.model.MarkerInfo;
import com.peldavik.house.data.model.NewHouse_;
import com.peldavik.house.data.model.SubwayLine;
import com.peldavik.house.data.model.SubwayStation;
import com.peldavik.house.version.assets.CityDataManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractMapController {
  /** 默认缩放级别 */
  protected static float defaultZoom = 11;
  static final int TYPE_BUSINESS = 0;
  static final int TYPE_COMMUNITY = 1;
  static final int TYPE_NEW_HOUSE = 2;
  static final int TYPE_MARKER = 3;
  static final int TYPE_DISTRICT = 3;
  static final int TYPE_CENTER = 4;
  /**
   * Camera target used by moveToCurrentCity when CityManager has no coordinates for the current
   * city.
   */
  protected final LatLng defaultLocation = new LatLng(34.766422D, 113.674014D);
  boolean initialized = false;
  /**
   * Written only by updateRangeFlag through samplePath; it keeps its old value when fewer than two
   * points were sampled.
   */
  protected boolean withinRange;
  protected boolean enabled;
  final AMap map;
  protected Marker selectedMarker;
  protected Marker tempMarker;
  /**
   * Markers added here are destroyed by clearMarkers; center markers are added by
   * addCenterMarkers.
   */
  protected List<Marker> markers;
  protected List<CenterMarkerInfo> centerInfos;
  final Context context;
  protected List<Disposable> disposables;

  public AbstractMapController(Context context, AMap map) {
    this.context = context;
    this.map = map;
    this.disposables = new ArrayList<Disposable>();
    this.markers = new ArrayList<Marker>();
    this.centerInfos = new ArrayList<>();
  }

  /**
   * Divides the full path length by the distance between the first two samples, which is normally
   * one touch slop. For example, a 60 px path with samples 16 px apart gives 3.75, so withinRange
   * becomes true, while an 80 px path gives 5 and false. If the first two points coincide, the
   * division by zero yields infinity and the flag is false.
   */
  private void updateRangeFlag(float pathLength, List<Point> points) {
    if ((points == null) || (points.size() < 2)) {
      return;
    }
    Point firstPoint = points.get(0);
    Point secondPoint = points.get(1);
    int deltaX = Math.abs(secondPoint.x - firstPoint.x);
    int deltaY = Math.abs(secondPoint.y - firstPoint.y);
    double diagonalLength = Math.sqrt(deltaX * deltaX + deltaY * deltaY);
    double zoomFactor = pathLength / diagonalLength;
    withinRange = (zoomFactor <= 4.0D);
  }

  /**
   * The snippet format read back by selectMarker as MarkerInfo, which compares only the id, not
   * the type.
   */
  private String toMarkerJson(int type, int id, Object markerObject) {
    HashMap<Object, Object> markerMap = new HashMap<Object, Object>();
    markerMap.put("type", type);
    markerMap.put("id", id);
    markerMap.put("content", markerObject);
    return JSON.toJSONString(markerMap);
  }

  /**
   * Centers whose coordinates build equal LatLng keys share one entry, and each group takes the
   * cover of its first center. Output order follows HashMap iteration, not input order; null input
   * gives an empty list.
   */
  private List<CenterMarkerInfo> groupByLocation(List<CenterInfo> centers) {
    if (centers == null) {
      return new ArrayList<>();
    }
    Map<LatLng, List<CenterInfo>> map = new HashMap<>();
    List<CenterMarkerInfo> list = new ArrayList<>();
    for (CenterInfo centerInfo : centers) {
      LatLng latLng = new LatLng(centerInfo.getA_lat(), centerInfo.getA_lng());
      if (map.containsKey(latLng)) {
        map.get(latLng).add(centerInfo);
        continue;
      }
      List<CenterInfo> centerInfoList = new ArrayList<>();
      centerInfoList.add(centerInfo);
      map.put(latLng, centerInfoList);
    }
    for (Map.Entry<LatLng, List<CenterInfo>> entry : map.entrySet()) {
      LatLng latLng = entry.getKey();
      CenterMarkerInfo centerMarkerInfo = new CenterMarkerInfo();
      centerMarkerInfo.setA_lat(latLng.latitude);
      centerMarkerInfo.setA_lng(latLng.longitude);
      centerMarkerInfo.setCenterInfoList(entry.getValue());
      centerMarkerInfo.setCover((entry.getValue().get(0)).getCover());
      list.add(centerMarkerInfo);
    }
    return list;
  }

  /**
   * Samples one point per touch-slop distance, truncating the count. For example, a 100 px path
   * with a 16 px slop gives 6 points at 0, 16, 32, 48 and 64, then the final one moved to 100. A
   * path shorter than one slop yields no points.
   */
  protected List<Point> samplePath(Path path) {
    // 获取 ViewConfiguration 实例
    int touchSlop = android.view.ViewConfiguration.get(context).getScaledTouchSlop();
    // 创建 PathMeasure 对象
    PathMeasure pathMeasure = new PathMeasure(path, false);
    // 获取路径总长度
    float length = pathMeasure.getLength();
    // 计算采样点数量
    int numPoints = (int) (length / touchSlop);
    // 存储采样点的列表
    List<Point> samplePoints = new ArrayList<>();

    // 循环采样，每隔 touchSlop 的距离取一个点
    for (int i = 0; i < numPoints; i++) {
      float distanceFromStart = i * touchSlop;
      float[] pos = new float[2];

      // 确保最后一个点位于路径的终点
      if (i == numPoints - 1) {
        distanceFromStart = length;
      }

      // 获取当前点的坐标
      pathMeasure.getPosTan(distanceFromStart, pos, null);

      // 创建 Point 对象并添加到列表中
      samplePoints.add(new Point((int) pos[0], (int) pos[1]));
    }
    // Must run after sampling, because the range check needs the first two sampled points.
    updateRangeFlag(length, samplePoints);
    return samplePoints;
  }

  // 屏幕像素坐标转换为地图坐标
  protected LatLng toLatLng(Point screenPoint) {
    return map.getProjection().fromScreenLocation(screenPoint);
  }

  public abstract void refresh();

  public void setEnabled(boolean enable) {
    this.enabled = enable;
  }

  /**
   * Keeps the current zoom and only recenters the camera on the new marker.
   */
  public void addMarkerAt(LatLng latLng) {
    float zoom = map.getCameraPosition().zoom;
    addMarker(latLng, zoom);
  }

  /**
   * The marker is kept in neither markers nor tempMarker, so clearMarkers and removeTempMarker
   * leave it on the map. The maximum z-index draws it above the center markers.
   */
  public void addMarker(LatLng latLng, float zoom) {
    if (latLng == null) return;
    MarkerOptions markerOptions =
            new MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.defaultMarker(210))
                    .zIndex(Float.MAX_VALUE);
    map.addMarker(markerOptions);
    animateTo(latLng, zoom);
  }

  public boolean hasCenters() {
    return (centerInfos != null) && (centerInfos.size() > 0);
  }

  /**
   * Snippets are tagged TYPE_CENTER, and every marker starts with the unselected icon.
   */
  public void addCenterMarkers() {
    if (markers == null) markers = new ArrayList<>();
    for (CenterMarkerInfo info : centerInfos) {
      MarkerOptions markerOptions =
              new MarkerOptions()
                      .position(info.getLatLng())
                      .icon(createIcon(false))
                      .snippet(toCenterJson(TYPE_CENTER, info))
                      .zIndex(Float.MAX_VALUE);
      Marker marker = map.addMarker(markerOptions);
      markers.add(marker);
    }
  }

  //显示地铁选择器
  public void showSubwayPicker(OptionsPickerDialog.OnOptionsSelectListener onOptionsSelectListener) {
    OptionsPickerDialog pickerView =
            new OptionsPickerDialog.Builder(
                    context, onOptionsSelectListener)
                    .setCancelText(context.getString(R.string.cancel))
                    .setSubmitText(context.getString(R.string.ok))
                    .setCancelable(true)
                    .build();

    // A copy of each line's station list is made, so inserting the "不限" entry at index 0 leaves
    // the city data unchanged. A selected station index is therefore one higher than its position
    // in line.getStations().
    List<SubwayLine> lines = CityDataManager.getInstance().getSubwayLines();
    List<List<SubwayStation>> stations = new ArrayList<>();
    for (SubwayLine line : lines) {
      List<SubwayStation> stationList = new ArrayList<>(line.getStations());
      stationList.add(0, new SubwayStation("不限"));
      stations.add(stationList);
    }
    pickerView.setPicker(lines, stations);
    // The Dialog branch routes the show call through the analytics agent.
    if (pickerView instanceof Dialog)
      VdsAgent.showDialog(pickerView);
    else pickerView.show();
  }

  /**
   * Null entries are skipped, and the list is cleared so the same subscriptions are never disposed
   * twice.
   */
  public void disposeAll() {
    for (Disposable disposable : disposables) {
      if (disposable != null) disposable.dispose();
    }
    disposables.clear();
  }

  public abstract boolean onBackPressed();

  public void clearSelection() {
    // Restores the unselected icon before dropping the reference, so no marker stays highlighted.
    if (selectedMarker != null) selectedMarker.setIcon(createIcon(false));
    selectedMarker = null;
  }

  public abstract void load();

  protected abstract void bindViews();

  protected void removeTempMarker() {
    if (tempMarker == null) return;
    tempMarker.destroy();
    tempMarker = null;
  }

  public void clearMarkers() {
    // Dropped first, because the selected marker may be among those destroyed below.
    selectedMarker = null;
    if (markers == null) markers = new ArrayList<Marker>();
    for (Marker marker : markers) marker.destroy();
    markers.clear();
  }

  String toBusinessJson(int type, Business_ businessInfo) {
    return toMarkerJson(type, businessInfo.getId(), businessInfo);
  }

  String toCenterJson(int type, CenterMarkerInfo centerInfo) {
    return toMarkerJson(type, centerInfo.getId(), centerInfo);
  }

  String toCommunityJson(int type, Community_ communityInfo) {
    return toMarkerJson(type, communityInfo.getId(), communityInfo);
  }

  String toDistrictJson(int type, District_ districtInfo) {
    return toMarkerJson(type, districtInfo.getId(), districtInfo);
  }

  String toNewHouseJson(int type, NewHouse_ newHouseInfo) {
    return toMarkerJson(type, newHouseInfo.getId(), newHouseInfo);
  }

  /**
   * Decodes the drawable afresh on every call; selected picks the highlighted variant.
   */
  BitmapDescriptor createIcon(boolean selected) {
    Resources resources = context.getResources();
    int source = R.drawable.icon_sign_center;
    if (selected) source = R.drawable.icon_sign_center_selected;
    return BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, source));
  }

  public void moveToCurrentCity() {
    CityManager cityManager = CityManager.getInstance();
    LatLng latLng = cityManager.getCityLatLng();
    if (latLng == null) latLng = defaultLocation;
    animateTo(latLng, defaultZoom);
  }

  void updateSignIcon() {
    // Requires the context to be a MapShowHouseActivity, or the cast fails. The sign icon is shown
    // only when at least one center group exists.
    List<CenterMarkerInfo> list = groupByLocation(CityDataManager.getInstance().getCenterInfos());
    if (list.size() <= 0)
      ((MapShowHouseActivity) context).signIcon.setVisibility(View.INVISIBLE);
    else ((MapShowHouseActivity) context).signIcon.setVisibility(View.VISIBLE);
    centerInfos = list;
  }

  public boolean isEnabled() {
    return enabled;
  }

  protected void animateTo(LatLng latLng, float zoomLevel) {
    map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
  }

  public void moveToSelected(){
    if (selectedMarker == null) return;
    // Jumps without animation and keeps the current zoom level.
    map.moveCamera(CameraUpdateFactory.newLatLngZoom(selectedMarker.getPosition(), map.getCameraPosition().zoom));
  }

  public abstract void onCameraChange(CameraPosition cameraPosition);

  public abstract void onCameraChangeFinish(CameraPosition cameraPosition);

  public abstract void onPathDrawn(Path path);

  public abstract void onMapClick(LatLng latLng);

  public abstract boolean onMarkerClick(Marker marker);

  /**
   * Tapping the marker whose id matches the current selection toggles it off and hides the center
   * panel. Tapping any other marker resets the old icon, highlights the new one and shows its
   * content. The temp marker is always removed first.
   */
  protected void selectMarker(Marker marker, MarkerInfo markerInfo) {
    removeTempMarker();
    if (selectedMarker != null) {
      String selectedSnippet = selectedMarker.getSnippet();
      MarkerInfo selectedMarkerInfo = JSON.parseObject(selectedSnippet, MarkerInfo.class);
      if (selectedMarkerInfo.getId() == markerInfo.getId()) {
        ((MapShowHouseActivity) context).hideSignCenter();
        selectedMarker = null;
        // Resets the tapped marker, which has the same id as the one just deselected.
        marker.setIcon(createIcon(false));
        return;
      }
      selectedMarker.setIcon(createIcon(false));
    }
    selectedMarker = marker;
    selectedMarker.setIcon(createIcon(true));
    ((MapShowHouseActivity) context).showSignCenter(markerInfo.getContent());
  }
}
