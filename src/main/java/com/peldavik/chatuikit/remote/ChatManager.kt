/*
 * Keeps a single WebSocket chat connection alive and turns the server's JSON frames into database
 * writes and listener callbacks. The companion's init builds the instance, sets its main and
 * worker handlers, connects, starts a 10-second heartbeat that reconnects a dropped socket, and
 * takes a partial wake lock. After the socket opens the server sends "onConnect", the manager
 * replies with an "init" frame built from the cached account, and the server answers "init" with
 * the full conversation list, which is saved on the worker thread. Later "chat", "conversation"
 * and read frames are parsed on background coroutines, stored through the repositories, and then
 * announced to registered listeners on the main thread; incoming chats may also wake the screen
 * and post a notification.
 */
package com.peldavik.chatuikit.remote

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.PowerManager
import android.util.Log
import android.widget.ImageView
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import res.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.peldavik.chatuikit.client.NotInitializedException
import com.peldavik.chatuikit.conversation.ConversationActivity
import com.peldavik.chatuikit.data.db.entity.TbConversation
import com.peldavik.chatuikit.data.db.entity.TbMessage
import com.peldavik.chatuikit.data.db.entity.response2entity
import com.peldavik.chatuikit.data.repository.ConversationListRepository
import com.peldavik.chatuikit.data.repository.ConversationRepository
import com.peldavik.chatuikit.data.response.ResChat
import com.peldavik.chatuikit.data.response.ResConversation
import com.peldavik.chatuikit.message.core.MessageDirection
import com.peldavik.emojilibrary.EmojiManager
import com.peldavik.multibase.proxy.CacheAccountInfoProxy
import websocket.BaseWebSocketClient
import java.net.URI
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.java_websocket.enums.ReadyState
import org.java_websocket.handshake.ServerHandshake
import org.json.JSONObject
import com.peldavik.multibase.network.retrofit.ServerHost

/**
 * 消息管理单例，持有 WebSocket 连接，并执行与服务器相关的操作
 * 需要先初始化
 */
class ChatManager(
    var context: Context,
    var imWSUri: String
) {
    companion object{
        /**
         * Log tag shared by the companion and the instance.
         */
        private val TAG = ChatManager::class.java.simpleName
        @SuppressLint("StaticFieldLeak")
        private var instance: ChatManager? = null
        /**
         * Throws NotInitializedException until init has run once.
         */
        fun getInstance(): ChatManager {
            return instance?:throw NotInitializedException()
        }
        fun init(context: Context, imServerUri:String){
            // A second init keeps the first instance and its context and URI, and ignores the new
            // arguments.
            if(instance!=null)
            {
                Log.e(TAG, "init: chatManager已存在")
                return
            }
            // The application context is stored so the long-lived singleton does not hold an
            // Activity; the URI is passed through ServerHost.rewrite before use.
            instance = ChatManager(context.applicationContext,ServerHost.rewrite(imServerUri))
            // Both handlers are set before connect() because "msgRead" frames use mainHandler and
            // "init" frames use workHandler; reading a lateinit field before assignment would
            // throw UninitializedPropertyAccessException.
            instance!!.mainHandler = Handler(Looper.getMainLooper())
            // The worker thread is started and never quit, so it serves every later init-list save
            // for the life of the process.
            val handlerThread = HandlerThread("workHandler").apply { start() }
            instance!!.workHandler = Handler(handlerThread.looper)
            //连接服务器
            instance!!.connect()
            //开启循环心跳
            instance!!.startHeartBeat()
            instance!!.acquireWakeLock()
            Log.d(TAG, "init: chatmanager初始化成功")
            // Hands the emoji library a loader that routes every image request through loadAvatar.
            EmojiManager.setImageLoader(context.applicationContext){
                ctx:Context, url:String,imageView: ImageView ->
                loadAvatar(ctx,url,imageView)
            }
        }
        private fun loadAvatar(ctx: Context, url: String, imgView: ImageView) {
            // Every image is cropped to a circle, shown without a fade, and its downloaded data is
            // kept in Glide's disk cache.
            Glide.with(ctx)
                .load(url)
                .apply(RequestOptions().dontAnimate().diskCacheStrategy(
                    DiskCacheStrategy.DATA).circleCrop()).into(imgView)
        }

        @Deprecated("change user_id user_type acquisition method")
        fun bindAccount(user_id:String,user_type:String = "1") {
            // Like rebindAccount, it sends a new "init" frame, or starts a connect if the socket
            // is not open.
            if(instance==null)
            {
                throw NotInitializedException()
            }
            instance!!.bindAccountInfo()
        }
        fun rebindAccount(){
            if(instance==null)
            {
                throw NotInitializedException()
            }
            instance!!.bindAccountInfo()
        }

        /**
         * 清除本地所有会话列表，不清除会话内消息
         */
        fun clearConversations(){
            if(instance==null)
            {
                throw NotInitializedException()
            }
            instance!!.clearLocalConversations()
        }
    }

    //WebSocket连接单例
    private var client: BaseWebSocketClient ? = null

    /**
     * Posts to the main looper; used for read receipts.
     */
    private lateinit var mainHandler: Handler
    /**
     * Backed by the "workHandler" thread, so conversation-list saves run one at a time in arrival
     * order.
     */
    private lateinit var workHandler: Handler

    var wakeLock: PowerManager.WakeLock ? = null

    /**
     * Set to 1 when the server's "init" reply arrives, and set back to -1 when binding finds no
     * cached account data.
     */
    private var loginStatus = -1 //登录状态，-1：未登录  1：已登录
    /**
     * Filled from the "client_id" of the "onConnect" frame.
     */
    private var socketClientId = "" //socket连接的id，身份标识
    /**
     * 处理服务端返回的会话列表，更新到本地
     */
    private fun postInitConversations(
        conversationArray: JsonArray
    ) {
        // Moves the parsing and database writes off the socket callback and onto the worker
        // thread.
        workHandler.post{
            saveInitConversations(conversationArray)
        }
    }
    /**
     * init拉取下来的会话和消息保存至数据库~
     */
    private fun saveInitConversations(
        conversationArray: JsonArray
    ) {
        // A new Gson is used per element; an element that cannot be mapped to ResConversation
        // throws here and stops the whole save.
        val resConversations = mutableListOf<ResConversation>()
        conversationArray.forEach {
            Log.d(TAG, "onInitSuccess: $it")

            val resConversation = Gson().fromJson(it,ResConversation::class.java)
            resConversations.add(resConversation)
        }
        val conversations = mutableListOf<TbConversation>()
        val messages = mutableListOf<TbMessage>()
        resConversations.forEach {
            // A chat that fails conversion is logged and skipped, so one bad message does not drop
            // its conversation or the other chats.
            it.chats?.forEach { chat ->
                try {
                    messages.add(response2entity.messageRes2tb(chat))
                }catch (e:Exception){
                    Log.e(TAG, "onInitSuccess: 解析失败",e)
                }
            }
            // A conversation that fails conversion is skipped, but its chats already collected
            // above are still saved.
            try {
                conversations.add(response2entity.conversationRes2tb(it))
            }catch (e:Exception){
                Log.e(TAG, "onInitSuccess: 解析失败",e)
            }
        }
        // Messages are written before conversations, so conversation rows appear only after their
        // messages are stored.
        ConversationRepository.getInstance(context)
            .saveMessageList(messages)
        ConversationRepository.getInstance(context)
            .saveConversationList(conversations)
    }

    private fun onReceiveConversation(conversationStr:String){
        Log.d(TAG, "onReceiveConversation: $conversationStr")
        // Parsing and the database write run on Dispatchers.Default; only the listener calls are
        // moved to the main thread.
        GlobalScope.launch(Dispatchers.Default) {
            val resConversation = Gson().fromJson(conversationStr, ResConversation::class.java)
            val conversation = response2entity.conversationRes2tb(resConversation)
            ConversationListRepository.getInstance(context)
                .saveConversation2db(conversation)
            // Listeners run after the row is saved, so they can read it back from the database.
            GlobalScope.launch(Dispatchers.Main) {
                onReceiveConversationListeners.forEach {
                    Log.d(TAG, "onReceiveConversation: 通知ui层")
                    it.onConversationCreated(conversation)
                }
            }
        }
    }
    private fun onReceiveMessage(msgStr:String){
        GlobalScope.launch(Dispatchers.Default) {
            // The frame's "content" object is mapped to ResChat and then converted to a TbMessage
            // row.
            val resChat = Gson().fromJson(msgStr,ResChat::class.java)
            val message = response2entity.messageRes2tb(resChat)
            ConversationRepository.getInstance(context).saveMessage(message)
            // The conversation is read after the message is saved, so the row passed to the
            // notification reflects this message.
            val conversation = ConversationListRepository.getInstance(context)
                .queryConversationById(message.conversation_id)

            //回到主线程
            GlobalScope.launch(Dispatchers.Main) {
                // Order on the main thread: message listeners, then conversation-update listeners
                // with the message's conversation id, then the screen wake and notification.
                onReceiveMessageListeners.forEach {
                    it.onMessage(message)
                }
                onConversationUpdateListeners.forEach {
                    it.onConversationUpdate(message.conversation_id)
                }
                wakeScreenAndNotify(message,conversation)
            }
        }
    }
    private fun onReceiveSocketMessage(message:String){
        // Every frame must be a JSON object with a "type" key; otherwise JSONObject or get throws.
        val jMsg = JSONObject(message)
        //根据消息类型处理
        val msgType = jMsg.get("type").toString()
        Log.d(TAG, "onReceiveSocketMessage: msgType:$msgType")
        // A blank type is dropped here, and any type not listed below falls through the when and
        // is ignored.
        if(msgType.isBlank())return
        when(msgType){
            //接收到新消息
            "chat"->{
                Log.d(TAG, "onReceiveSocketMessage: chat收到一条新消息$message")
                val content = jMsg.getJSONObject("content")
                val msgStr = content.toString()
                onReceiveMessage(msgStr)
            }
            //接收到新会话
            "conversation"->{
                Log.d(TAG, "onReceiveSocketMessage: conversation 创建一个新会话$message")
                val content = jMsg.getJSONObject("content")
                val conversationStr = content.toString()
                onReceiveConversation(conversationStr)
            }
            "ping"->{
                // Answers a server ping with the frame {"type":"pong"}, sent only if the socket is
                // still open.
                val pong = mutableMapOf<String,String>()
                pong["type"] = "pong"

                val pongJson = JSONObject(pong).toString()
                sendMessage(pongJson)
            }
            "init"->{
                Log.d(TAG, "onReceiveSocketMessage: init账号与socket绑定成功$message")
                // Marks the account as bound before the conversation list is saved.
                loginStatus = 1
                // Here "content" is read as text and parsed with Gson as a JSON array, one element
                // per conversation.
                val conversations = jMsg.getString("content")
                val conversationArray = Gson().fromJson(conversations, JsonArray::class.java)
                postInitConversations(conversationArray)
            }
            "conversationRead"->{
                Log.d(TAG, "onReceiveSocketMessage: 清除未读消息")
                val content = jMsg.getJSONObject("content")
                val conversation_id = content.getString("conversation_id")
                Log.d(TAG, "onReceiveSocketMessage: $conversation_id")
                // Clears the unread count in the database first, then tells update listeners on
                // the main thread so they reload the new count.
                GlobalScope.launch(Dispatchers.Default) {
                    ConversationRepository.getInstance(context)
                        .clearConversationUnread(conversation_id)

                    GlobalScope.launch(Dispatchers.Main) {
                        onConversationUpdateListeners.forEach{
                            it.onConversationUpdate(conversation_id)
                        }
                    }
                }
            }
            "msgRead"->{
                Log.d(TAG, "onReceiveSocketMessage: 接收到已读通知")
                val content = jMsg.getJSONObject("content")
                val conversationId = content.getString("conversation_id")
                // The reader's id is read as a long, unlike the string conversation id.
                val readUserId = content.getLong("read_user_id")
                // Nothing is stored; listeners only receive the conversation id and reader id on
                // the main thread.
                mainHandler.post {
                    onReceiveMessageListeners.forEach{
                        it.onMessageRead(conversationId,readUserId)
                    }
                }
            }
            "error"->{
                // Error frames are only logged; no state changes and no listener is called.
                Log.e(TAG, "onReceiveSocketMessage: 返回数据出错")
            }
            "onConnect"->{
                Log.d(TAG, "onReceiveSocketMessage: onConnect scocket连接成功$message")
                //保存连接的id来识别身份
                socketClientId = jMsg
                    .getJSONObject("content")
                    .getString("client_id")

                // The id is stored before binding, so it is already set when the "init" frame goes
                // out.
                Log.d(TAG, "onReceiveSocketMessage: onConnect clientId获取成功$socketClientId")

                //连接服务器成功后，需要发送绑定账号信息
                bindAccountInfo()
            }
        }
    }


    //定时心跳检测
    private val HEART_BEAT_RATE: Long = 10 * 1000 //每隔10秒进行一次对长连接的心跳检测
    /**
     * The no-argument Handler uses the looper of the thread that constructed ChatManager, so init
     * must be called on a thread that has a Looper.
     */
    private val mHandler = Handler() // Handler 对象

    //发送心跳包 每10s检测一次连接状态
    private val heartBeatRunnable = object : Runnable {
        // Runs every HEART_BEAT_RATE, 10 * 1000 = 10000 ms, on mHandler's looper.
        override fun run() {
            Log.d(TAG, "心跳包检测websocket连接状态")
            if (client != null) {
                if (client!!.isClosed) {
                    // A client that exists but is closed is reopened in place; a null client is
                    // rebuilt by connect().
                    reconnect()
                }
            } else {
                //如果client为空，就有可能是重连失败，需要开始重连
                client = null
                connect()
            }

            //每隔一定的时间，对长连接进行一次心跳检测
            mHandler.postDelayed(this, HEART_BEAT_RATE)
        }
    }

    //重连
    private fun reconnect() {
        // This removes pending heartbeat posts, but when called from the heartbeat's own run, the
        // postDelayed at the end of run schedules the next check anyway.
        mHandler.removeCallbacks(heartBeatRunnable)
        // reconnectBlocking waits for the handshake, so it runs on its own thread to keep the
        // heartbeat's looper free.
        object : Thread() {
            override fun run() {
                try {
                    //重连
                    Log.d(TAG, "开启重连")
                    client!!.reconnectBlocking()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    Log.e(TAG,"重连接失败"+e.message)
                }
            }
        }.start()
    }
    //连接需要建立socket连接全局唯一（client是!null） 与账号进行绑定
    //每当创建新会话时，调度逻辑：
    //如果socket已断开，则重连并发送启动业务
    //否则直接发送新建会话业务

    private fun bindAccountInfo() {
        //由于连接上socket时会获得对应的client_id，需要执行初始化操作绑定用户信息，来区分不同的通道

        if(client != null && client!!.isOpen){
            // The nickname is sent as user_id and the phone as user_type; both must be non-empty
            // or no frame is sent.
            val  account_id = CacheAccountInfoProxy.getInstance().getNickname()
            val  account_phone = CacheAccountInfoProxy.getInstance().getPhone()
            if(account_id.isNullOrEmpty() || account_phone.isNullOrEmpty()){
                Log.e(TAG, "bindAccountInfo: 绑定账号时，账号信息为空")
                loginStatus = -1
                return
            }
            // With nickname "a" and phone "1" the frame is
            // {"type":"init","user_id":"a","user_type":"1"}, though HashMap key order may differ.
            val initMessage = HashMap<String,Any?>()

            initMessage["type"] = "init"

            initMessage["user_id"]=account_id
            initMessage["user_type"]=account_phone
            //初始化业务
            val initJSON = JSONObject(initMessage).toString()
            Log.d(TAG, "bindAccountInfo: 成功执行绑定账号"+initJSON)
            client!!.send(initJSON)
        }else{
            // When the socket is not open (closed, or still connecting), nothing is sent here. The
            // bind happens later, when the connected server sends "onConnect".
            connect()
        }

    }

    //创建新会话 并且发送给服务器通知对方
    fun createConversation(toUserId:String,toUserType:String = "2"){

        // When the socket is not open the request is not queued; connect() is started and the
        // caller must call again after connecting.
        if(client != null && client!!.isOpen){

            // The sender uses the same nickname and phone fields as bindAccountInfo, but here they
            // are not checked for empty values.
            val account_id = CacheAccountInfoProxy.getInstance().getNickname()
            val account_phone = CacheAccountInfoProxy.getInstance().getPhone()

            val fromUser = HashMap<String,Any?>()
            fromUser["user_id"]=account_id
            fromUser["user_type"]=account_phone

            val toUser = HashMap<String,Any?>()
            toUser["user_id"]=toUserId
            toUser["user_type"]=toUserType

            val creation = HashMap<String,Any?>()
            creation["type"] = "conversation"
            creation["from"] = fromUser
            creation["to"] = toUser

            // JSONObject wraps the nested from and to maps, so they are sent as nested JSON
            // objects.
            val creationJson = JSONObject(creation)
            Log.d(TAG, "createConversation: $creationJson")
            client!!.send(creationJson.toString())
        }else{
            connect()
        }
    }

    //连接服务器
    fun connect(){
        // The client is created once and reused; disconnect() sets it to null, so the next
        // connect() builds a new one.
        if(client==null){
            val uri = URI.create(imWSUri)
            client = ChatWebSocketClient(uri)
        }
        ensureConnected()
    }

    private fun ensureConnected() {
        // Both connect calls block, so they run on a new thread each time.
        Thread {
            // A fresh client is opened with connectBlocking, because java_websocket allows connect
            // only once per client; every later state goes through reconnect.
            if (!client!!.isOpen && (client!!.readyState == ReadyState.NOT_YET_CONNECTED)) {
                try {
                    client!!.connectBlocking()
                } catch (e: IllegalStateException) {
                    Log.e(TAG, "run: $e")
                }
            } else if (client!!.isOpen || client!!.readyState == ReadyState.CLOSING || client!!.readyState == ReadyState.CLOSED) {
                // On an open client this closes and reopens the connection; on a closing or closed
                // one it opens it again.
                client!!.reconnect()
            }
        }.start()
    }

    /**
     * Plain lists that are read on the main thread; adds are not checked for duplicates, so a
     * listener added twice is called twice and one remove drops only one copy.
     */
    private val onConversationUpdateListeners = mutableListOf<ConversationUpdateListener>()
    private val onReceiveConversationListeners = mutableListOf<ConversationCreateListener>()
    private val onReceiveMessageListeners = mutableListOf<ChatMessageListener>()

    fun removeOnConversationUpdateListener(listener: ConversationUpdateListener) {
        onConversationUpdateListeners.remove(listener)
    }

    fun removeOnReceiveConversationListener(listener: ConversationCreateListener?) {
        if(listener==null)return
        onReceiveConversationListeners.remove(listener)
    }

    fun removeOnReceiveMessageListener(listener: ChatMessageListener) {
        onReceiveMessageListeners.remove(listener)
    }

    fun sendMessage(message:String) {
        // Like createConversation, an unsent message is dropped, not queued, while a connection is
        // started.
        if(client != null && client!!.isOpen){
            Log.d(TAG, "sendMessage: 发送消息$message")
            client!!.send(message)
        }else{
            connect()
        }

    }

    @SuppressLint("InvalidWakeLockTag")
    fun acquireWakeLock(){
        // Only the first call creates and acquires the lock. It is a partial lock that is released
        // after ten minutes, or by disconnect(), whichever comes first.
        if(wakeLock==null){
            val powerManager  = context.getSystemService(Context.POWER_SERVICE) as PowerManager;
            wakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK or
                        PowerManager.ON_AFTER_RELEASE,
                "IMWebSocketService"
            )
            // The timeout is 10 * 60 * 1000 = 600000 ms.
            wakeLock?.acquire(10 * 60 * 1000L)
        }
    }

    fun addOnConversationUpdateListener(listener: ConversationUpdateListener) {
        onConversationUpdateListeners.add(listener)
    }
    //添加接收新会话事件的监听者
    fun addOnReceiveConversationListener(listener: ConversationCreateListener?) {
        if(listener==null)return
        onReceiveConversationListeners.add(listener)
    }
    //添加消息监听
    fun addOnReceiveMessageListener(listener: ChatMessageListener) {
        onReceiveMessageListeners.add(listener)
    }


     fun startHeartBeat(){
        // The first check runs 10 s after this call; each further call adds another pending run of
        // the same Runnable.
        mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE) //开启心跳检测
    }

    fun clearLocalConversations() {
        // Removes all conversation rows through the list repository; the messages inside them
        // stay.
        ConversationListRepository
            .getInstance(context)
            .delLocalAllConversation()
    }


    fun disconnect(){
        try {
            // Exceptions from close are printed, and the finally block still clears the client and
            // releases the lock.
            client?.close()
        }catch (e:Exception){
            e.printStackTrace()
        }finally {
            // The heartbeat is not removed here, so its next run finds client null and calls
            // connect().
            client = null
            // Checking isHeld avoids the RuntimeException that release throws on a lock that is
            // not held.
            if (wakeLock?.isHeld == true) wakeLock?.release()
        }

    }
    /**
     * Declared inner so the socket callbacks can reach onReceiveSocketMessage on the outer
     * manager.
     */
    private inner class ChatWebSocketClient(serverUri: URI) : BaseWebSocketClient(serverUri) {
        override fun onMessage(message: String?) {
            super.onMessage(message)
            Log.d(TAG, "onMessage:接收到消息\n$message")
            // Null frames are ignored.
            message?.let { onReceiveSocketMessage(it) }
        }
        override fun onOpen(handshakedata: ServerHandshake?) {
            // Opening the socket does nothing beyond logging; binding waits for the server's
            // "onConnect" frame.
            super.onOpen(handshakedata)
            Log.d(TAG, "webSocket连接成功")
            //onOpen的信息要等onMessage收到才有
        }

    }
    private fun showNotification(message: TbMessage, conversation: TbConversation) {
        // Messages this account sent never produce a notification.
        if (message.direction == MessageDirection.Send) {
            return
        }

        val intent = Intent().setClass(context, ConversationActivity::class.java)
        // Tapping the notification opens the conversation through ConversationActivity's own
        // PendingIntent.
        val conversationPendingIntent = ConversationActivity.createPendingIntent(context,conversation)
        val notificationManager = NotificationManagerCompat.from(context.applicationContext)

        // from_type 1 picks the first label and any other value picks the second; the label is put
        // in front of to_name in the title.
        val conversationTypeString = when (conversation.from_type) {
            1 -> {
                "房小二"
            }
            else -> {
                "用户"
            }
        }
        // The channel id is the package name, which matches the channel created below on Android O
        // and later.
        val builder = NotificationCompat.Builder(context, context.packageName)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(conversationTypeString+conversation.to_name)
            .setContentText("[${conversation.unread_count}条]"+message.content?.contentBaseInfo) //副标题
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setWhen(System.currentTimeMillis())
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setContentIntent(conversationPendingIntent) //绑定打开的页面
        // 兼容8.0的消息通道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 创建通知渠道
            val notificationChannel = NotificationChannel(
                context.packageName,
                "acmechat",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // Creating a channel that already exists with the same id does not add a second
            // channel, so calling this on every message is harmless.
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // 设置channelId
        builder.setChannelId(context.packageName)
        // The text puts the unread count in brackets before the content summary, for example an
        // unread_count of 3 gives "[3条]" followed by the summary.
        val notification = builder.build()
        // 通知
        notificationManager.notify("acmechat", 0x41, notification)
    }

    /**
     * Runs on the main thread after listeners have been called.
     */
    private fun wakeScreenAndNotify(message: TbMessage, conversation: TbConversation) {
        // 判断设备是否处于锁屏状态
        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // The screen is woken only when the device is locked and the screen is off; otherwise it
        // only posts the notification.
        if (keyguardManager.isKeyguardLocked) {
            // 判断手机是否熄屏
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            if (!powerManager.isScreenOn) {
                // 点亮屏幕
                val wakeLock = powerManager.newWakeLock(
                    PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
                    "bright"
                )
                // ACQUIRE_CAUSES_WAKEUP turns the screen on at acquire time; the lock is released
                // right away, so it is not held afterward.
                wakeLock.acquire()
                wakeLock.release()
            }
        }
        // 显示通知
        showNotification(message, conversation)
    }

}
