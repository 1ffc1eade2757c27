package com.peldavik.house.data.api;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.z_2;

import java.util.Map;

import okhttp3.c0_2;

import retrofit2.adapter.rxjava2.d_2;

import z4.o_2;

public interface ReportApi {
    @o_2("statis/upload")
    z_2<d_2<String>> uploadStatistics(@z4.a_2 Map<String, Object> params);

    /**
     * data is sent as given, while uploadStatistics takes a map.
     */
    @o_2("android/report/view")
    z_2<JSONObject> reportView(@z4.a_2 c0_2 data);
}
