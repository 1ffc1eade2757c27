/*
 * Runs four account-related requests against the repository: deleting the account with a phone
 * code, fetching the exclusive agent, fetching a page of favourite agents and unbinding the
 * exclusive agent. Each public method launches on the main dispatcher, runs the repository call on
 * IO through withContext, then wraps the outcome in a Resource and sets it on one private
 * MutableLiveData through its matching post helper. Read-only getters expose those streams. The
 * requests are independent, and each new result replaces the previous value on its stream.
 */
package com.peldavik.house.account.viewModel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldavik.house.data.model.ExclusiveAgentInfo
import com.peldavik.house.data.model.HouseAgent
import com.peldavik.multibase.network.data.api.MyResult
import com.peldavik.multibase.vm.BaseViewModel
import com.peldavik.multibase.vm.BaseViewModel.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CancelAccountViewModel(val repository: AccountRepository) : BaseViewModel() {
    /**
     * Only the post helpers write these fields, and they assign `.value`, which must happen on the
     * main thread, so every request is launched on Dispatchers.Main.
     */
    private val exclusiveAgentState = MutableLiveData<Resource<ExclusiveAgentInfo>>()
    private val unbindExclusiveAgentState = MutableLiveData<Resource<Boolean>>()
    private val myFavAgentListState = MutableLiveData<Resource<List<HouseAgent>>>()
    private val delAccountState = MutableLiveData<Resource<Boolean>>()
    private val tag = CancelAccountViewModel::class.java.simpleName


    /**
     * Hands out the mutable field typed as LiveData, so observers can read results but cannot post
     * their own.
     */
    fun getDelAccountState(): LiveData<Resource<Boolean>> {
        return delAccountState
    }


    fun getExclusiveAgentState(): LiveData<Resource<ExclusiveAgentInfo>> {
        return exclusiveAgentState
    }

    fun getMyFavAgentListState(): LiveData<Resource<List<HouseAgent>>> {
        return myFavAgentListState
    }

    fun getUnbindExclusiveAgentState(): LiveData<Resource<Boolean>> {
        return unbindExclusiveAgentState
    }

    // The result flag is carried as the resource's data
    private fun postDelAccount(success: Boolean, msg: String? = "") {
        // No success argument is passed, so the outcome travels in data: true after a successful
        // delete, false after an error, with the exception message as the message.
        val resource = Resource<Boolean>(message = msg, data = success)
        delAccountState.value = resource
    }

    private fun postExclusiveAgent(
        info: ExclusiveAgentInfo? = null,
        success: Boolean = false,
        msg: String = ""
    ) {
        val resource = Resource<ExclusiveAgentInfo>(success = success, message = msg, data = info)
        exclusiveAgentState.value = resource
    }

    /**
     * Both outcomes post a list: the fetched one on success, an empty ArrayList with the exception
     * message on error.
     */
    private fun postFavAgentList(list: List<HouseAgent>, msg: String? = "") {
        val resource = Resource<List<HouseAgent>>(message = msg, data = list)
        myFavAgentListState.value = resource
    }

    private fun postUnbindExclusiveAgent(success: Boolean = false, data: Boolean? = null, msg: String? = "") {
        val resource = Resource<Boolean>(success = success, message = msg, data = data)
        unbindExclusiveAgentState.value = resource
    }


    fun delAccount(phoneCode: String) {
        // The coroutine suspends on IO for the repository call and resumes on Main, so the
        // following post runs on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                repository.delAccount(phoneCode)
            }
            when (result) {

                is MyResult.Success<*> -> {
                    val data = result.data
                    Log.d(tag, "delAccount: 成功")
                    postDelAccount(true)
                }

                is MyResult.Error -> {
                    val msg = result.exception.message
                    Log.e(tag, "delAccount: 出错")
                    postDelAccount(false, msg)
                }
            }
        }
    }


    fun fetchExclusiveAgent() {
        viewModelScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                repository.getExclusiveAgent()
            }
            when (result) {

                is MyResult.Success -> {
                    val data = result.data
                    postExclusiveAgent(data, false, "")
                }

                is MyResult.Error -> {
                    val msg = result.exception.message
                    // The fixed text is posted instead of the exception message, and info keeps
                    // its null default.
                    postExclusiveAgent(success = false, msg = "获取失败")
                }
            }
        }
    }


    /**
     * The offset goes to the repository unchanged, and each result replaces the previous list
     * instead of being appended to it.
     */
    fun fetchFavAgentList(offset: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                repository.getFavAgentList(offset)
            }
            when (result) {

                is MyResult.Success<List<HouseAgent>> -> {
                    val data = result.data
                    Log.d(tag, "getFavAgentList: 成功")
                    postFavAgentList(data)
                }

                is MyResult.Error -> {
                    val msg = result.exception.message
                    Log.e(tag, "getFavAgentList: ")
                    postFavAgentList(ArrayList(), msg)
                }
            }
        }
    }


    fun unbindExclusiveAgent() {
        viewModelScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                repository.unbindExclusiveAgent()
            }
            when (result) {
                is MyResult.Success<*> -> {
                    val data = result.data
                    // Both branches pass success = false, so the outcome is read from data: true
                    // after a successful unbind, false after an error along with the exception
                    // message.
                    postUnbindExclusiveAgent(success = false, data = true, "")
                }

                is MyResult.Error -> {
                    val msg = result.exception.message
                    postUnbindExclusiveAgent(false, data = false, msg)
                }
            }
        }
    }
}
