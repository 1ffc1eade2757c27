package com.peldavik.house.data.api;

import io.reactivex.z_2;

import java.util.Map;

import retrofit2.q_2;

import z4.o_2;

public interface CommentApi {

    /**
     * The keys of data are sent exactly as given.
     */
    @o_2("wp-comments-post.php")
    z_2<q_2<String>> postComment(@z4.a_2 Map<String, String> data);
}
