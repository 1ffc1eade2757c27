/*
 * Shows the final step of posting a house, with a progress bar, a hint built from a user count,
 * and a button that leaves the flow. The count and house id come in through the arguments set by
 * newInstance. The button opens SaleHouseIndexActivity when the current city id equals "4101", and
 * HouseOwnActivity for any other city. Page start and end are reported to Umeng analytics.
 */
package com.peldavik.house.secondhouse;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.peldavik.base.ui.view.bootstrap.BootstrapProgressBar;
import com.peldavik.house.R;
import com.peldavik.house.city.CityManager;

/**
 * 详细信息完成页
 */
public class PostDetailInfoCompleteFragment extends Fragment implements PositionListener {

    private View rootView;
    private TextView progressNum;
    private BootstrapProgressBar progressBar;

    /**
     * Needs rootView inflated and arguments set. A missing "userCount" reads as 0, and the count
     * is passed as a string into the user_count_hint format resource.
     */
    private void initViews() {
        progressNum = (TextView) rootView.findViewById(R.id.progress_num);
        progressBar = (BootstrapProgressBar) rootView.findViewById(R.id.progress_bar);
        TextView firstHint = (TextView) rootView.findViewById(R.id.user_count_hint);
        String hint = String.format(getResources().getString(R.string.user_count_hint), String.valueOf(getArguments().getLong("userCount")));
        firstHint.setText(hint);
        rootView.findViewById(R.id.complete_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = null;
                // The city id is compared as a string; a new Intent is built on each click, and
                // this screen stays on the back stack.
                if (CityManager.getInstance().getCurrentCityId().equals("4101") ){
                    intent = new Intent(getContext(), SaleHouseIndexActivity.class);
                }else {
                    intent = new Intent(getContext(), HouseOwnActivity.class);
                }
                startActivity(intent);
            }
        });
    }

    /**
     * userCount is read back in initViews to fill the hint, and both values survive recreation
     * because they live in the arguments Bundle.
     */
    public static PostDetailInfoCompleteFragment newInstance(int houseId, long userCount) {
        Bundle args = new Bundle();
        args.putInt("houseId", houseId);
        args.putLong("userCount", userCount);
        PostDetailInfoCompleteFragment fragment = new PostDetailInfoCompleteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Like the other completion screen, this needs the views bound first and shows the position
     * unchanged, so 100 reads as "100%".
     */
    @Override
    public void onPositionChanged(int position) {
        progressBar.setProgress(position);
        progressNum.setText(position + "%");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //页面埋点
        MobclickAgent.onPageStart("发布房源-发布完成页");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getActivity().setTitle("发布房源-发布完成页");
        // The inflated tree is cached, so initViews runs only on the first call, and later calls
        // return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_post_detail_info_complete, null);
            initViews();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //页面埋点
        MobclickAgent.onPageEnd("发布房源-发布完成页");
    }
}
