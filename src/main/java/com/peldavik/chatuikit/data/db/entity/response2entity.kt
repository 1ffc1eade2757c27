/*
 * Turns server conversation and chat responses into the local TbConversation and TbMessage
 * entities. conversationRes2tb copies the response fields and, when chats is non-empty, converts
 * only the last chat through messageRes2tb to fill the last_msg preview. messageRes2tb copies the
 * message fields, sets direction by comparing the cached account nickname with the sender uid,
 * then picks a MessageContent subclass from content_type and parses the payload with Gson. An
 * unrecognised content_type returns the entity without setting content, and a parse failure sets
 * content to null.
 */
package com.peldavik.chatuikit.data.db.entity

import android.util.Log

import com.google.gson.Gson
import com.peldavik.chatuikit.data.response.ResChat
import com.peldavik.chatuikit.data.response.ResConversation
import com.peldavik.chatuikit.message.AuctionHouseMessageContent
import com.peldavik.chatuikit.message.CommunityMessageContent
import com.peldavik.chatuikit.message.MessageContent
import com.peldavik.chatuikit.message.NewHouseMessageContent
import com.peldavik.chatuikit.message.RentHouseMessageContent
import com.peldavik.chatuikit.message.SecondHouseMessageContent
import com.peldavik.chatuikit.message.TextMessageContent
import com.peldavik.chatuikit.message.core.MessageDirection
import com.peldavik.multibase.proxy.CacheAccountInfoProxy

object response2entity {
    /**
     * Arguments are positional, so their order must follow the TbConversation constructor; the
     * chats list itself is not copied.
     */
    fun conversationRes2tb(resConversation: ResConversation): TbConversation {
        val tbConversation = TbConversation(
            resConversation.id,
            resConversation.from_id,
            resConversation.from_uid,
            resConversation.from_type,
            resConversation.from_name,
            resConversation.from_avatar,
            resConversation.from_is_seller,
            resConversation.to_id,
            resConversation.to_name,
            resConversation.to_brand,
            resConversation.to_telephone,
            resConversation.to_avatar,
            resConversation.to_uid,
            resConversation.to_type,
            resConversation.to_is_seller,

            resConversation.create_time,
            resConversation.update_time,
            resConversation.need_send_number
        )
        val chats =  resConversation.chats
        // A null or empty chats list leaves last_msg untouched.
        if (chats != null){
            //最后一条消息不为空
            if (chats.isNotEmpty()) {
                // The full message conversion, including the direction lookup, runs only to get
                // the preview text.
                val msg = messageRes2tb(chats.last())
                Log.d("服务器会话转本地会话", "conversationRes2tb: 服务器接收的会话，最后消息列表不为空")
                // If the last chat had an unknown type or failed to parse, content is null and
                // last_msg becomes null.
                tbConversation.last_msg = msg.content?.contentBaseInfo
            }
        }
        return tbConversation
    }

    fun messageRes2tb(resMessage: ResChat): TbMessage {
        val tbMessage = TbMessage(
            resMessage.id,
            resMessage.conversation_id,
            resMessage.create_time,
            resMessage.content_type,

            resMessage.from_id,
            resMessage.from_uid,
            resMessage.from_type,
            resMessage.from_user_name,

            resMessage.to_id,
            resMessage.to_uid,
            resMessage.to_type,

            resMessage.need_send
        )
        // Direction 0 is chosen when the cached nickname equals from_uid as a string, for example
        // nickname "1024" and from_uid 1024; any other sender gives direction 1.
        tbMessage.direction = if (CacheAccountInfoProxy.getInstance().getNickname() ==
                resMessage.from_uid.toString()){
            MessageDirection.direction(0)
        } else {
            MessageDirection.direction(1)
        }
        Log.d("消息体转换", "messageRes2tb: " + resMessage.content_type)
        try {
            // The payload may arrive as a String or as another object; the branches below turn
            // non-String values back into JSON text so Gson parses one form.
            var content: Any? = resMessage.content

            var msgContent:MessageContent? = null

            // Maps text, house, new_house, community, auction and rent to their content classes,
            // with house going to SecondHouseMessageContent.
            msgContent = when(resMessage.content_type){
                "text" -> {
                    Log.d("消息体转换", "messageRes2tb: $content")
                    // Plain toString is used, so a null payload becomes the text "null".
                    TextMessageContent(content.toString())
                }
                "house" -> {
                    content =
                        if (content is String){
                            content
                        } else{
                            Gson().toJson(content)
                        }
                    Log.d("消息体转换", "messageRes2tb: $content")
                    Gson().fromJson(content.toString(), SecondHouseMessageContent::class.java)
                }
                "new_house" -> {
                    Log.d("消息体转换", "messageRes2tb: $content")
                    content =
                        if (content is String){
                            content
                        } else{
                            Gson().toJson(content)
                        }
                    Gson().fromJson(content.toString(), NewHouseMessageContent::class.java)
                }
                "community" -> {
                    Log.d("消息体转换", "messageRes2tb: $content")
                    content =
                        if (content is String){
                            content
                        } else{
                            Gson().toJson(content)
                        }
                    Gson().fromJson(content.toString(), CommunityMessageContent::class.java)
                }
                "auction" -> {
                    Log.d("消息体转换", "messageRes2tb: $content")
                    content =
                        if (content is String){
                            content
                        } else{
                            Gson().toJson(content)
                        }
                    Gson().fromJson(content.toString(), AuctionHouseMessageContent::class.java)
                }
                "rent" -> {
                    Log.d("消息体转换", "messageRes2tb: $content")
                    content =
                        if (content is String){
                            content
                        } else{
                            Gson().toJson(content)
                        }
                    Gson().fromJson(content.toString(), RentHouseMessageContent::class.java)
                }
                else -> return tbMessage
            }
            tbMessage.content = msgContent
        }catch (e: Exception){
            // Any exception while parsing, such as malformed JSON, clears content while the copied
            // fields and direction are kept.
            tbMessage.content = null
        }
        return tbMessage
    }
}
