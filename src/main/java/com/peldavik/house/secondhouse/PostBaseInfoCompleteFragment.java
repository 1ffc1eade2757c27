/*
 * Shows the step reached after the basic details of a house listing are done, with a progress bar,
 * a percentage label and two buttons. The host activity must be a PostHouseActivity, since the
 * buttons cast to it and call either its detail step or its image upload step. Progress arrives
 * through PositionListener, and the page's start and end are reported to Umeng analytics from
 * onCreate and onDestroy.
 */
package com.peldavik.house.secondhouse;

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

/**
 * 基础信息完成页
 */
public class PostBaseInfoCompleteFragment extends Fragment implements View.OnClickListener, PositionListener {

    private static final String TAG = "PostBaseInfoCompleteFragment";
    private View rootView;
    private BootstrapProgressBar progressBar;
    private TextView progressNum;

    /**
     * The id is passed through the arguments Bundle, so it survives the fragment being recreated
     * by the system.
     */
    public static PostBaseInfoCompleteFragment newInstance(int houseId) {
        Bundle args = new Bundle();
        args.putInt("houseId", houseId);
        PostBaseInfoCompleteFragment fragment = new PostBaseInfoCompleteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPositionChanged(int position) {
        // Requires onCreateView to have run first, because the bar and label are bound there. The
        // value is used directly for both, so a position of 60 sets the bar to 60 and the label to
        // "60%".
        progressBar.setProgress(position);
        progressNum.setText(position + "%");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.end_complete:
                // 完成
                PostHouseActivity activity = (PostHouseActivity) getActivity();
                activity.onHouseDetailClick();
                break;
            case R.id.bottom_btn:
                // 上传图片
                PostHouseActivity activiy = (PostHouseActivity) getActivity();
                activiy.showUploadImgStep();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 页面埋点
        MobclickAgent.onPageStart("发布房源-基础信息完成页面");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getActivity().setTitle("发布房源-基础信息完成页面");
        // The view is inflated once and kept in rootView, so when onCreateView runs again the same
        // tree, listeners and bound views are returned.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_post_base_info_complete, null);
            rootView.findViewById(R.id.bottom_btn).setOnClickListener(this);
            rootView.findViewById(R.id.end_complete).setOnClickListener(this);
            progressNum = (TextView) rootView.findViewById(R.id.progress_num);
            progressBar = (BootstrapProgressBar) rootView.findViewById(R.id.progress_bar);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // 页面埋点
        MobclickAgent.onPageEnd("发布房源-基础信息完成页面");
        super.onDestroy();
    }
}
