/*
 * OkHttp interceptor that sends each request on unchanged. When the reply has status 401, it posts
 * a BaseResponse with code 1101 and a "please log in again" message through JsonUtil.post, then
 * returns the reply to the caller.
 */
package com.peldavik.house.data.api.interceptor

import com.peldavik.base.util.StringUtils
import com.peldavik.common.utilCode.util.JsonUtil
import com.peldavik.house.account.session.SessionManager
import com.peldavik.house.account.session.UserSession
import com.peldavik.house.data.api.ApiClient2
import com.peldavik.house.data.api.RequestManager
import com.peldavik.multibase.network.data.response.BaseResponse
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class SessionInterceptor: Interceptor {

    private fun getUserSession(): UserSession? {
        val response = ApiClient2.getInstance().refreshUserSession().execute()
        return if(response.isSuccessful) response.body() else null
    }

    private fun refreshSession(requestId: String){
        RequestManager.getInstance().removePending(requestId)
        RequestManager.getInstance().commitPending()
        SessionManager.getInstance().setReady(true)
        // call session api
        val userSession = getUserSession()
        SessionManager.getInstance().saveSession(userSession)
        SessionManager.getInstance().setReady(false)
    }
    private fun retryWithNewToken(chain: Interceptor.Chain, request: Request, response: Response): Response {
        var result = response
        val newToken = SessionManager.getInstance().getToken()
        if(StringUtils.isNotEmpty(newToken)){
            val newRequestId = StringUtils.getUUID()
            val newRequest = request.newBuilder()
                .addHeader("user-session",newToken)
                .addHeader("request-id",newRequestId)
                .build()
            RequestManager.getInstance().addRequestId(newRequestId)
            result = chain.proceed(newRequest)
        }
        return result
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestId = request.headers().get("request-id")
        val response = chain.proceed(request)
        // The 401 reply is still returned as it is and the request is not retried here, so callers
        // get the failed response as well as the posted notice.
        if(response.newBuilder().build().code() == 401){
            JsonUtil.post(BaseResponse<String>(1101,"请重新登录"))
        }
        return response
    }
}
