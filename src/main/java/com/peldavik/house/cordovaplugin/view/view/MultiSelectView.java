/*
 * Shows a titled multi-select panel: a four-column grid of option cells with cancel and submit
 * buttons. setOptions feeds the OptionAdapter. The selection lives in one list of positions shared
 * by the adapter, refreshItemStyles and the click handlers. Each grid tap toggles a position and
 * restyles the current cells. Submit hands the current list to the SubmitListener and cancel calls
 * the CancelListener, then both dismiss the view; the two static factories build fixed option sets
 * for callers to pass to setOptions.
 */
package com.peldavik.house.cordovaplugin.view.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.BaseContainerView;
import com.peldavik.base.ui.view.NoScrollGridView;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.house.R;
import com.peldavik.house.cordovaplugin.view.model.MultiSelectData;
import com.peldavik.house.cordovaplugin.view.model.OptionItem;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectView extends BaseContainerView implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Tags set on the two buttons; onClick itself switches on view id.
     */
    private static final String SUBMIT_TAG = "submit";
    private static final String CANCEL_TAG = "cancel";
    private final TextView cancelButton;
    private final TextView submitButton;
    private final TextView titleView;
    private final NoScrollGridView gridView;
    /**
     * Cell height in pixels, 34dp converted for the screen density; every cell built by getView
     * uses it.
     */
    private final int itemHeight;
    private SubmitListener submitListener;
    private CancelListener cancelListener;
    private final OptionAdapter adapter;
    /**
     * The adapter reads this list directly, so swapping it needs notifyDataSetChanged, as
     * setOptions does.
     */
    private List<OptionItem> options=new ArrayList<>();
    /**
     * Adapter positions currently selected, in tap order; after setSelectedIndexes this is the
     * caller's own list.
     */
    private List<Integer> selectedIndexes=new ArrayList<>();

    public MultiSelectView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.pickerview_multi_select, contentContainer);
        submitButton= (TextView) findViewById(R.id.btnSubmit);
        submitButton.setTag(SUBMIT_TAG);
        cancelButton = (TextView)findViewById(R.id.btnCancel);
        cancelButton.setTag(CANCEL_TAG);
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        titleView=(TextView) findViewById(R.id.tvTitle);

        gridView=(NoScrollGridView) findViewById(R.id.grid_layout);
        itemHeight=DensityUtil.dp2px(context, 34);
        adapter=new OptionAdapter();
        gridView.setAdapter(adapter);
        // Four columns with 10dp spacing both ways; for example, nine options lay out as rows of
        // 4, 4 and 1.
        gridView.setNumColumns(4);
        int gap=DensityUtil.dp2px(context,10);
        gridView.setHorizontalSpacing(gap);
        gridView.setVerticalSpacing(gap);
        gridView.setOnItemClickListener(this);

        // Posting defers the restyle until the grid has been laid out and its child cells exist;
        // during construction getChildCount is still 0.
        gridView.post(new Runnable() {
            @Override
            public void run() {
                refreshItemStyles();
            }
        });
    }

    /**
     * Builds a new view on every call and ignores convertView. Cells start in the unselected look,
     * or in the selected look when their position is in selectedIndexes.
     */
    private class OptionAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return options.size();
        }

        @Override
        public Object getItem(int position) {
            return options.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0, so ids cannot tell options apart.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            OptionItem item=options.get(position);
            TextView view= new FontTextView(getContext());
            view.setBackgroundResource(R.drawable.menu_item_bg_normal);
            view.setTextColor(getContext().getResources().getColor(R.color.assist_font));
            view.setTextSize(12);
            view.setGravity(Gravity.CENTER);
            view.setText(item.getText());
            view.setSingleLine();
            // AbsListView.LayoutParams is used because the grid is an AbsListView; width fills the
            // column and height is itemHeight.
            AbsListView.LayoutParams lp=new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,itemHeight);
            view.setLayoutParams(lp);
            if(selectedIndexes.contains(position)) {
                applySelectedStyle(view);
            }
            return view;
        }
    }

    /**
     * Builds nine house-feature options with display text and keys; unlike createEquipmentOptions,
     * no index is set on them.
     */
    public static MultiSelectData createHouseFeatureOptions() {
        MultiSelectData mData=new MultiSelectData();
        ArrayList<OptionItem> datas=new ArrayList<>();

        OptionItem o1=new OptionItem();
        o1.setText("阁楼");
        o1.setKey("support_attic");
        datas.add(o1);

        OptionItem o2=new OptionItem();
        o2.setText("花园/小院");
        o2.setKey("support_garden");
        datas.add(o2);

        OptionItem o3=new OptionItem();
        o3.setText("露台");
        o3.setKey("support_terrace");
        datas.add(o3);

        OptionItem o4=new OptionItem();
        o4.setText("家电");
        o4.setKey("support_appliance");
        datas.add(o4);

        OptionItem o5=new OptionItem();
        o5.setText("家具");
        o5.setKey("support_furniture");
        datas.add(o5);

        OptionItem o6=new OptionItem();
        o6.setText("暖气");
        o6.setKey("support_heating");
        datas.add(o6);

        OptionItem o7=new OptionItem();
        o7.setText("车位/车库");
        o7.setKey("support_parking");
        datas.add(o7);

        OptionItem o8=new OptionItem();
        o8.setText("储藏室/地下室");
        o8.setKey("support_basement");
        datas.add(o8);

        OptionItem o9=new OptionItem();
        o9.setText("天然气");
        o9.setKey("support_gas");
        datas.add(o9);

        mData.setDatas(datas);
        return mData;
    }

    /**
     * Builds eight equipment options whose index values 0 to 7 match their list positions.
     */
    public static MultiSelectData createEquipmentOptions() {
        MultiSelectData mData=new MultiSelectData();
        ArrayList<OptionItem> options=new ArrayList<>();
        options.add(new OptionItem.Builder().setIndex(0).setKey("support_bed").setText("床").build());
        options.add(new OptionItem.Builder().setIndex(1).setKey("support_net").setText("宽带").build());
        options.add(new OptionItem.Builder().setIndex(2).setKey("support_tv").setText("电视").build());
        options.add(new OptionItem.Builder().setIndex(3).setKey("support_washer").setText("洗衣机").build());
        options.add(new OptionItem.Builder().setIndex(4).setKey("support_heating").setText("暖气").build());
        options.add(new OptionItem.Builder().setIndex(5).setKey("support_air_conditioner").setText("空调").build());
        options.add(new OptionItem.Builder().setIndex(6).setKey("support_fridge").setText("冰箱").build());
        options.add(new OptionItem.Builder().setIndex(7).setKey("support_heater").setText("热水器").build());
        mData.setDatas(options);
        return mData;
    }

    /**
     * Restyles each current child cell by matching child i with selection position i. For example,
     * selectedIndexes [2, 0] marks children 0 and 2 as selected and all others as normal. Null
     * children are skipped.
     */
    private void refreshItemStyles() {
        int count=gridView.getChildCount();
        for(int i=0; i < count; i++) {
            TextView view=(TextView) gridView.getChildAt(i);
            if(view != null) {
                if(selectedIndexes.contains(i)) {
                    applySelectedStyle(view);
                } else {
                    applyNormalStyle(view);
                }
            }
        }
    }

    private void applySelectedStyle(TextView view) {
        view.setBackgroundResource(R.drawable.menu_item_bg_selected);
        view.setTextColor(getContext().getResources().getColor(R.color.theme_green));
    }

    /**
     * The normal text color here is text_normal, while getView starts cells with assist_font, so a
     * cell's text color can change after its first refresh.
     */
    private void applyNormalStyle(TextView view) {
        view.setBackgroundResource(R.drawable.menu_item_bg_normal);
        view.setTextColor(getContext().getResources().getColor(R.color.text_normal));
    }




    /**
     * 设置取消按钮的文字内容
     */
    public void setCancelText(String cancelText) {
        cancelButton.setText(cancelText);
    }

    /**
     * 设置取消按钮的颜色
     */
    public void setCancelTextColor(int color) {
        cancelButton.setTextColor(color);
    }

    /**
     * 设置提交按钮的文字内容
     */
    public void setSubmitText(String submitText) {
        submitButton.setText(submitText);
    }

    /**
     * 设置提交按钮的颜色
     */
    public void setSubmitTextColor(int color) {
        submitButton.setTextColor(color);
    }


    public void setOnSubmitListener(SubmitListener submitListener){
        this.submitListener=submitListener;
    }

    public void setOnCancelListener(CancelListener cancelListener){
        this.cancelListener=cancelListener;
    }


    public void setOptions(List<OptionItem> options) {
        // A null list is ignored and the previous options stay.
        if(options==null){
            return;
        }
        // The list is stored as given, not copied, and the adapter is told to rebuild its cells.
        this.options=options;
        adapter.notifyDataSetChanged();
    }

    public void setSelectedIndexes(List<Integer> indexes) {
        if(indexes==null){
            return;
        }
        // Stored by reference, so onItemClick adds to and removes from the caller's list; null is
        // ignored.
        this.selectedIndexes=indexes;
        refreshItemStyles();
    }

    public interface SubmitListener{
        public void onSubmit(List<Integer> selected);
    }

    public interface CancelListener{
        public void onCancel();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id=v.getId();
        // Submit and cancel notify their listener, if set, and then fall through to dismiss; any
        // other id returns without dismissing.
        switch(id) {
            case R.id.btnSubmit:
                if(submitListener!=null){
                    // The live selection list is passed, not a copy, in tap order; for example,
                    // tapping 3 then 1 gives [3, 1].
                    submitListener.onSubmit(selectedIndexes);
                }
                break;
            case R.id.btnCancel:
                if(cancelListener!=null){
                    cancelListener.onCancel();
                }
                break;
            default:
                return;
        }
        dismiss();
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // Toggles the tapped position in or out of the selection.
        if(selectedIndexes.contains(position)){
            // Integer.valueOf makes remove(Object) drop the value; remove(int) would drop by
            // index, so with [3, 0], tapping 0 would remove 3.
            selectedIndexes.remove(Integer.valueOf(position));
        } else {
            selectedIndexes.add(position);
        }

        // Restyles the existing cells in place instead of rebuilding them through the adapter.
        refreshItemStyles();
    }


    public void setTitle(String title) {
        titleView.setText(title);
    }

}
