package com.peldavik.house.data.api;

import com.peldavik.house.data.bean.BaseListResponse;
import com.peldavik.house.data.bean.BaseResponse;
import com.peldavik.house.data.bean.ResChat;
import com.peldavik.house.data.bean.ResAgentList;
import com.peldavik.house.data.bean.ResChatAgent;
import com.peldavik.house.data.bean.ResChatPhrase;
import com.peldavik.house.data.bean.ResConversation;

import java.util.ArrayList;
import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

import q4.d_2;
import q4.e_2;

import z4.f_2;
import z4.i_2;
import z4.o_2;
import z4.p_2;
import z4.s_2;

/**
 * Each method takes a kotlin Continuation, so it is a suspend call. The Object return holds either
 * the result or the coroutine suspension marker. Every call also passes the caller's platform
 * value.
 */
public interface ChatApi {

    @f_2("im/phrase")
    @e_2
    Object loadChatPhrase(@i_2("platform") @d_2 String platform,
            @d_2 Continuation<? super ResChatPhrase> continuation);

    @o_2("im/chat")
    @e_2
    Object sendIMMsg(@i_2("platform") @d_2 String platform, @z4.a_2 @d_2 Map<String, Object> params,
            @d_2 Continuation<BaseResponse<Object>> continuation);

    @o_2("im/history")
    @e_2
    Object loadIMHistory(@i_2("platform") @d_2 String platform, @z4.a_2 @d_2 Map<String, String> params,
            @d_2 Continuation<? super BaseResponse<? extends ArrayList<ResChat>>> continuation);

    @o_2("im/conversation/history")
    @e_2
    Object loadConversationHistory(@i_2("platform") @d_2 String platform, @z4.a_2 @d_2 Map<String, String> params,
            @d_2 Continuation<? super BaseResponse<? extends ArrayList<ResConversation>>> continuation);

    /**
     * This call resolves to a bare ResConversation, while the history calls wrap their lists in
     * BaseResponse.
     */
    @o_2("im/conversation")
    @e_2
    Object createConversation(@i_2("platform") @d_2 String platform, @z4.a_2 @d_2 Map<String, Object> params,
            @d_2 Continuation<? super ResConversation> continuation);

    @f_2("im/agent")
    @e_2
    Object loadChatAgentList(@i_2("platform") @d_2 String platform,
            @d_2 Continuation<? super BaseListResponse<ResChatAgent>> continuation);

    /**
     * conversationId is put into the {conversation_id} placeholder of the path.
     */
    @p_2("im/conversation/{conversation_id}")
    @e_2
    Object setReadConversation(@i_2("platform") @d_2 String platform, @s_2("conversation_id") int conversationId,
            @d_2 Continuation<? super BaseResponse<? extends Object>> continuation);

    @GET("im/agent/house")
    Object getAgentByHouse(@Query("house_id") String houseId, @Query("from_where") String fromWhere,
            Continuation<? super com.peldavik.multibase.network.data.response.BaseResponse<ResAgentList>> continuation);
}
