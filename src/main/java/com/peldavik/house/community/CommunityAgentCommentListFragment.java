/*
 * Shows a paged list of agent comments on a community, under a header holding the average score
 * and a radar chart of per-category scores. newInstance packs the arguments, and onCreate reads
 * the agent flag that createAdapter later passes on. createRequest fetches one page using the base
 * class's page counter. createListHeader sets up the chart, fills it through setupRadarData and
 * starts loadScoreIcons, whose image callbacks pass the finished icon set to setXAxisIcons. The
 * three chart methods share the radarChart field, which createListHeader assigns before calling
 * the other two.
 */
package com.peldavik.house.community;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.font.FontManager;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.house.R;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.CommunityAgentComment;
import com.peldavik.house.data.model.CommunityScore;
import com.peldavik.house.ui.fragment.BaseRefreshFragment;
import com.peldavik.house.ui.radar.IconXAxis;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;

import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CommunityAgentCommentListFragment extends BaseRefreshFragment<CommunityAgentComment> {
     private boolean showAgent = true;
     public static final String EXTRA_ID = "id";
     public static final String EXTRA_AVG_SCORE = "avgScore";
     public static final String EXTRA_IS_NEW_HOUSE = "isNewHouse";
     public static final String EXTRA_SCORE_LIST = "scoreList";
     public static final String EXTRA_SHOW_AGENT = "params-show-agent";
     /**
      * The score list goes into the arguments as given; createListHeader reads it back and calls
      * size() on it, so a usable header needs a non-null list.
      */
     public static CommunityAgentCommentListFragment newInstance(int ID, float avgScore, ArrayList<CommunityScore> scoreList, boolean isNewHouse, boolean showAgent) {
          Bundle bundle = new Bundle();
          bundle.putInt(EXTRA_ID, ID);
          bundle.putFloat(EXTRA_AVG_SCORE, avgScore);
          bundle.putBoolean(EXTRA_IS_NEW_HOUSE, isNewHouse);
          bundle.putParcelableArrayList(EXTRA_SCORE_LIST, scoreList);
          bundle.putBoolean(EXTRA_SHOW_AGENT, showAgent);

          CommunityAgentCommentListFragment fragment = new CommunityAgentCommentListFragment();
          fragment.setArguments(bundle);
          return fragment;

     }
     @Override
     protected Observable<List<CommunityAgentComment>> createRequest() {
          Bundle arguments = getArguments();
          if (arguments == null) {
               // Without arguments there is no id to query, so the request emits no list and just
               // completes.
               return Observable.empty();
          }
          boolean isNewHouse = arguments.getBoolean(EXTRA_IS_NEW_HOUSE, false);
          int id = arguments.getInt(EXTRA_ID, 0);
          // The second argument grows with the page counter: page 0 gives 0, page 2 gives 20 * 2 =
          // 40, and the page size 20 follows it.
          return ApiClient2.getInstance().getAgentComments(id, getPageSize() * page, getPageSize(), isNewHouse);
     }

     @Override
     protected int getPageSize() {
          return 20;
     }

     @Override
     protected String getEmptyTitle() {
          return "暂无点评";
     }

     @Override
     protected String getEmptySubtitle() {
          return "";
     }

     @Override
     protected String getRetryText() {
          return "";
     }

     @Override
     protected void onEmptyClick() {

     }

     @Override
     protected boolean isPullToRefreshEnabled() {
          return true;
     }

     @Override
     protected boolean isLoadMoreEnabled() {
          return false;
     }

     @Override
     protected void showEmptyView() {
          super.showEmptyView();
          // The retry button is hidden because getRetryText is empty and onEmptyClick does
          // nothing, so the empty state only shows its title.
          retryView.setVisibility(View.GONE);
     }

     @Override
     protected BaseListAdapter<CommunityAgentComment> createAdapter() {
          // showAgent holds the argument value once onCreate has run; before that the field is
          // still true.
          return new CommunityAgentCommentAdapter(getContext(), true, showAgent);
     }

     @Override
     protected View createListHeader() {
          Bundle arguments = getArguments();
          if (arguments == null) {
               return null;
          }

          List<CommunityScore> scoreList = arguments.getParcelableArrayList(EXTRA_SCORE_LIST);
          View view = View.inflate(getContext(), R.layout.community_agent_comment_header, null);
          view.findViewById(R.id.radar_chart);
          TextView avgScoreView = view.findViewById(R.id.avg_score);
          // String.valueOf prints the float with at least one decimal, so 4.5 shows "4.5" and 4
          // shows "4.0".
          avgScoreView.setText(String.valueOf(arguments.getFloat(EXTRA_AVG_SCORE)));

          // The field must be set here because setupRadarData and, later, the icon callbacks both
          // read radarChart.
          radarChart = view.findViewById(R.id.radar_chart);
          Legend legend = radarChart.getLegend();
          legend.setEnabled(false);
          radarChart.setRotationEnabled(false);
          radarChart.setWebAlpha(100);
          Description des = radarChart.getDescription();
          des.setEnabled(false);
          radarChart.setWebColor(Color.parseColor("#dcdcdc"));
          radarChart.setWebColorInner(Color.parseColor("#dcdcdc"));

          // The chart data is set first; the icons arrive asynchronously and only change the x
          // axis afterwards.
          setupRadarData(scoreList);
          loadScoreIcons(scoreList);

          return view;

     }

     private RadarChart radarChart;

     /**
      * Loads one icon per score, scaled to a 17dp square, and collects the results by list index.
      * The axis is updated only once every icon has arrived. If one never loads, the chart keeps
      * no icons. An empty list starts no loads, so setXAxisIcons is never called.
      */
     private void loadScoreIcons(final List<CommunityScore> scores) {
          int radius = DensityUtil.dp2px(getContext(), 17);
          int size = scores.size();
          final int count = size;
          final SparseArray<Bitmap> icons = new SparseArray<>();
          for (int i = 0; i < size; i++) {
               final int position = i;
               CommunityScore score = scores.get(i);
               String iconUrl = score.getIcon();
               Glide.with(getContext())
                       .asBitmap()
                       .override(radius, radius)
                       .load(iconUrl)
                       .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                 icons.put(position, resource);
                                 // Each index is stored once, so the count reaches the list size
                                 // only when every icon is in, whatever order they finish in. For
                                 // example, five icons arriving as 3, 0, 4, 1, 2 trigger the
                                 // update only on index 2.
                                 if (icons.size() == count) {
                                      setXAxisIcons(radius, icons);
                                 }
                            }
                       });
          }
     }

     private void setupRadarData(final List<CommunityScore> scores) {

          // Three or fewer scores leave the chart unconfigured and without data, though
          // loadScoreIcons still fetches their icons.
          if (scores.size() <= 3) {
               return;
          }
          XAxis xAxis = radarChart.getXAxis();
          xAxis.setTypeface(FontManager.getInstance().getTypeface());
          xAxis.setTextSize(9f);
          xAxis.setXOffset(0f);
          xAxis.setYOffset(0f);
          xAxis.setValueFormatter(new IAxisValueFormatter() {
               @Override
               public String getFormattedValue(float value, AxisBase axis) {
                    // The axis value is the entry index, so 2.0 labels that spoke with the third
                    // score's name.
                    return scores.get((int) value).getName();
               }
          });
          xAxis.setTextColor(Color.parseColor("#999999"));


          AxisBase yAxis = radarChart.getYAxis();
          // Forcing six labels across 0 to 5 draws web rings at every whole score, with their
          // labels hidden.
          yAxis.setLabelCount(6, true);
          yAxis.setAxisMinimum(0f);
          yAxis.setAxisMaximum(5f);
          yAxis.setDrawLabels(false);

          List<RadarEntry> values = new ArrayList<>();
          for (CommunityScore score : scores) {
               // Entries follow list order, so entry i lines up with label i and icon i.
               values.add(new RadarEntry(score.getValue()));
          }

          RadarDataSet dataSet = new RadarDataSet(values, "");
          dataSet.setColor(Color.parseColor("#00AB84"));
          dataSet.setFillAlpha(20);
          dataSet.setFillColor(Color.parseColor("#00AB84"));
          dataSet.setDrawFilled(true);
          dataSet.setLineWidth(1.5f);

          RadarData data = new RadarData();
          data.addDataSet(dataSet);
          data.setValueTextSize(9f);
          data.setValueFormatter(new IValueFormatter() {
               @Override
               public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // The ".0" pattern keeps one fractional digit and drops a leading zero: 3.96
                    // shows "4.0" and 0.5 shows ".5".
                    return new DecimalFormat(".0").format(value);
               }
          });
          data.setDrawValues(true);
          data.setValueTextColor(Color.parseColor("#00AB84"));

          radarChart.setTouchEnabled(false);
          radarChart.setData(data);
          radarChart.invalidate();
     }

     private void setXAxisIcons(final int iconSize, final SparseArray<Bitmap> icons) {
          // The chart in the header layout must return an IconXAxis from getXAxis, or this cast
          // throws.
          IconXAxis xAxis = (IconXAxis) radarChart.getXAxis();
          xAxis.setIconHeight(iconSize);
          xAxis.setIconWidth(iconSize);
          xAxis.setIconProvider(new IconXAxis.IconProvider() {
               @Override
               public Bitmap getIcon(int index) {
                    // Every index from 0 to count - 1 is filled before this provider is installed,
                    // so each spoke finds its bitmap.
                    return icons.get(index);
               }
          });
          radarChart.invalidate();
     }


     @Override
     public void onCreate(@Nullable Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          if (getArguments() != null) {
               // getBoolean without a default gives false when the key is absent, unlike the
               // field's initial true.
               showAgent = getArguments().getBoolean(EXTRA_SHOW_AGENT);
          }
     }

     @Override
     @Instrumented
     public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          // A tap is only reported to GrowingIO; comment rows open nothing.
          VdsAgent.onItemClick(this, parent, view, position, id);
     }
}
