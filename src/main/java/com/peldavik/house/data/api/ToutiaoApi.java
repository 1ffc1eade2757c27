package com.peldavik.house.data.api;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.z_2;

import z4.f_2;
import z4.t_2;

public interface ToutiaoApi {

    /**
     * Each argument goes out under the exact key in its annotation. Note that "androidid" has no
     * underscore, unlike "event_type" and "user_id".
     */
    @f_2("external/toutiao/update")
    z_2<JSONObject> sendToutiaoUpdate(@t_2("os") String os,
                                             @t_2("event_type") String event_type,
                                             @t_2("imei") String imei,
                                             @t_2("user_id") String user_id,
                                             @t_2("androidid") String androidid);
}
