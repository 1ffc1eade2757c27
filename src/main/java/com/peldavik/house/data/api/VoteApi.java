package com.peldavik.house.data.api;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.z_2;

import java.util.Map;

import z4.f_2;
import z4.u_2;

public interface VoteApi {

    /**
     * This is the only path here with a leading slash. The reply stays a raw JSONObject.
     */
    @f_2("/zz/api/choose_create_vote")
    z_2<JSONObject> chooseCreateVote(@u_2 Map<String,String> params);
}
