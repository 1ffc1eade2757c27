/*
 * Keeps the conversation list screen's state in LiveData, fed by a ConversationListRepository and
 * by ChatManager callbacks. A public method or callback starts a coroutine on Main and moves the
 * repository call to Dispatchers.IO with withContext. It then returns to Main and writes the
 * outcome into one private MutableLiveData through a post helper, and the UI observes only the
 * read-only ui* views. getInstance hands out a shared instance, which registers itself as a create
 * and update listener when built and unregisters in onCleared. Deleting is two steps: the
 * repository delete first, then removal of the local record in a separate IO coroutine.
 */
package com.peldavik.chatuikit.conversationlist

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldavik.chatuikit.data.db.entity.TbConversation
import com.peldavik.chatuikit.data.repository.ConversationListRepository
import com.peldavik.chatuikit.remote.ChatManager
import com.peldavik.chatuikit.remote.ConversationCreateListener
import com.peldavik.chatuikit.remote.ConversationUpdateListener
import com.peldavik.multibase.network.data.api.MyResult
import com.peldavik.multibase.vm.BaseViewModel
import com.peldavik.multibase.vm.BaseViewModel.Resource
import com.peldavik.multibase.vm.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Conversation 列表页的 ViewModel。
 *
 * 说明：
 * - 对上暴露 LiveData（新会话、历史会话、更新会话、删除会话、会话列表）。
 * - 对下调用 ConversationListRepository 获取和删除会话。
 */
class ConversationListViewModel(var repository: ConversationListRepository) :
    BaseViewModel(), ConversationCreateListener, ConversationUpdateListener {

    val TAG = ConversationListViewModel::class.java.simpleName

    companion object {
        /**
         * Volatile, so a thread that sees a non-null instance in the unlocked check also sees it
         * fully built.
         */
        @Volatile
        private var instance: ConversationListViewModel? = null

        /**
         * 获取 ViewModel 单例。
         */
        @JvmStatic
        fun getInstance(context: Context): ConversationListViewModel {
            // Double-checked locking: the outer check skips the lock once the instance exists, and
            // the inner check stops two threads that both passed the outer one from building two
            // ViewModels.
            if (instance == null) {
                synchronized(ConversationListViewModel::class.java) {
                    if (instance == null) {
                        instance = ConversationListViewModel(ConversationListRepository.getInstance(context))
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Every constructed instance registers here, and the registration is undone only in onCleared,
     * so the object receives ChatManager callbacks until then.
     */
    init {
        ChatManager.getInstance().addOnReceiveConversationListener(this)
        ChatManager.getInstance().addOnConversationUpdateListener(this)
    }

    /** 新创建会话通知。 */
    val newConversation = SingleLiveEvent<Resource<TbConversation>>()

    /** 历史会话数据，供 UI 观察并展示更多会话。 */
    private val oldHistoryConversation = MutableLiveData<Resource<List<TbConversation>>>()

    /** 会话更新通知。 */
    private val updateConversation = MutableLiveData<Resource<TbConversation>>()

    /** 删除会话结果通知。 */
    private val delConversation = MutableLiveData<Resource<String>>()

    /** 当前会话列表，由 loadConversationList 加载。 */
    private val conversationList = MutableLiveData<Resource<List<TbConversation>>>()

    // ---------- LiveData 发射 ----------

    private fun postOldHistoryConversation(tbConversationList: List<TbConversation>, message: String = "") {
        // These helpers assign value directly rather than using postValue, which LiveData allows
        // only on the main thread, so every caller must already be on Main.
        oldHistoryConversation.value = Resource(message = message, data = tbConversationList)
    }

    private fun postUpdateConversation(tbConversation: TbConversation, message: String = "") {
        updateConversation.value = Resource(message = message, data = tbConversation)
    }

    private fun deleteLocalConversation(conversationId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.delLocalConversation(conversationId)
        }
    }

    private fun deleteAllLocalConversations() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.delLocalAllConversation()
        }
    }

    private fun postConversationList(tbConversationList: List<TbConversation>, message: String = "") {
        conversationList.value = Resource(message = message, data = tbConversationList)
    }

    private fun postDelConversation(data: String, message: String = "") {
        delConversation.value = Resource(message = message, data = data)
    }

    private fun postNewConversation(tbConversation: TbConversation, message: String = "") {
        newConversation.value = Resource(message = message, data = tbConversation)
    }

    /**
     * These are read-only LiveData views of the private fields, so only this class can emit
     * values.
     */
    val uiNewConversation: LiveData<Resource<TbConversation>>
        get() = newConversation

    val uiOldHistoryConversation: LiveData<Resource<List<TbConversation>>>
        get() = oldHistoryConversation

    val uiUpdateConversation: LiveData<Resource<TbConversation>>
        get() = updateConversation

    val uiDelConversation: LiveData<Resource<String>>
        get() = delConversation

    val uiConversationList: LiveData<Resource<List<TbConversation>>>
        get() = conversationList

    /**
     * 加载历史会话。
     *
     * 从仓库取数成功后通过 oldHistoryConversation 通知 UI。
     */
    fun loadConversationHistory(lastConversationId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                repository.loadConversationHistory(lastConversationId)
            }
            // Only a Success result reaches the UI; any other result leaves
            // uiOldHistoryConversation unchanged and gives the UI no signal.
            if (result is MyResult.Success) {
                postOldHistoryConversation(result.data)
            }
        }
    }

    /**
     * 加载会话列表。
     *
     * 在 IO 线程执行 repository.loadConversationList()，切回 Main 后更新 conversationList。
     */
    fun loadConversationList() {
        viewModelScope.launch(Dispatchers.Main) {
            val tbConversationList = withContext(Dispatchers.IO) {
                repository.loadConversationList()
            }
            // The list is posted exactly as the repository returns it, with message left at its
            // default.
            postConversationList(tbConversationList)
        }
    }

    /**
     * 监听收到会话创建（来自 ChatManager）。
     * 通过 postNewConversation 发射新会话。
     */
    override fun onConversationCreated(tbConversation: TbConversation) {
        Log.d(TAG, "接收到创建会话")
        // This is emitted on whatever thread ChatManager uses for the callback, so the main-thread
        // rule of the post helpers applies here.
        postNewConversation(tbConversation)
    }

    /**
     * 监听会话发生更新（来自 ChatManager）。
     * 从回调只拿到会话 id，需通过仓库查完整会话再通知 UI。
     */
    override fun onConversationUpdate(conversation_id: String?) {
        Log.d(TAG, "onConversationUpdate: 会话发生更新${conversation_id}")
        // A null id only logs and returns, without querying the repository or touching any
        // LiveData.
        if (conversation_id == null) return
        viewModelScope.launch(Dispatchers.Main) {
            val tbConversation = withContext(Dispatchers.IO) {
                repository.queryConversationById(conversation_id)
            }
            postUpdateConversation(tbConversation)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Removes both registrations made in init, so ChatManager stops calling this object after
        // it is cleared.
        ChatManager.getInstance().removeOnReceiveConversationListener(this)
        ChatManager.getInstance().removeOnConversationUpdateListener(this)
    }

    /**
     * 创建会话
     * */
    fun createConversation(toUserId: String, toUserType: Int) {
        // The repository's result is neither kept nor posted by this method.
        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                repository.createConversation(toUserId, toUserType)
            }
        }
    }

    /**
     * 删除会话
     * */
    fun delConversation(conversation_id: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                repository.delConversationById(conversation_id)
            }
            when (result) {
                is MyResult.Success -> {
                    // The id sent to the UI is the one the repository returns in Success, which
                    // need not equal the conversation_id passed in; the local delete below still
                    // uses conversation_id.
                    val outerConversationId = result.data
                    Log.d(TAG, "delConversation: 删除成功")
                    postDelConversation(outerConversationId)
                    // Runs after the success post, in its own IO coroutine, so the UI can be told
                    // of the deletion before the local row is gone.
                    deleteLocalConversation(conversation_id)
                }
                is MyResult.Error -> {
                    val exception = result.exception
                    val message = exception.message
                    // Failure posts an empty string with a message. On success the message is
                    // empty, so observers tell the two cases apart by checking the message or the
                    // empty data.
                    postDelConversation("", "删除失败")
                    Log.e(TAG, "delConveersation: 删除失败")
                }
            }
        }
    }
}
