/*
 * Loads buying-diary entries and wiki types from a PostRepository and publishes each as a Resource
 * through its own LiveData. Each public fetch launches a coroutine on the main thread, runs the
 * repository call on the IO dispatcher, and then replaces the whole Resource with either the
 * returned list or an empty list plus the error message. Views observe uiBuyingDiaryList and
 * uiWikiTypeList, which expose the private mutable holders as read-only.
 */
package com.peldavik.house.material.viewModel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.result.Result
import com.peldavik.house.data.bean.BuyingDiary
import com.peldavik.house.data.bean.WikiType
import com.peldavik.multibase.vm.BaseViewModel
import com.peldavik.multibase.vm.BaseViewModel.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PostViewModel(val repository: PostRepository) :
    BaseViewModel() {
    private val TAG = PostViewModel::class.java.simpleName

    private val _buyingDiaryList = MutableLiveData<Resource<List<BuyingDiary>>>()

    private val _wikiTypeList = MutableLiveData<Resource<List<WikiType>>>()

    /**
     * Every call builds a new Resource, and the default arguments describe a finished load with no
     * error message.
     */
    private fun setBuyingDiaryState(list: List<BuyingDiary>, isLoading: Boolean = false, message: String = "") {
        _buyingDiaryList.value = Resource(
            isLoading = isLoading,
            message = message,
            data = list
        )
    }

    private fun setWikiTypeState(list: List<WikiType>, isLoading: Boolean = false, message: String = "") {
        _wikiTypeList.value = Resource(
            isLoading = isLoading,
            message = message,
            data = list
        )
    }

    /**
     * The page and limit values go to the repository unchanged, so a call with no arguments asks
     * for page 1 with 10 entries.
     */
    fun getBuyingDiaryList(page: Int = 1, limit: Int = 10) {
        // LiveData.value may only be set on the main thread, which is why the coroutine starts on
        // Dispatchers.Main.
        viewModelScope.launch(Dispatchers.Main) {
            // An empty loading state is published first, so observers drop the old list while the
            // request runs.
            setBuyingDiaryState(ArrayList(), true)
            val result = withContext(Dispatchers.IO) {
                repository.getRemoteBuyingDiaryList(page, limit)
            }
            if (result is Result.Success) {
                setBuyingDiaryState(result.data)
            } else if (result is Result.Error) {
                val message = result.exception.message
                // The failure is logged even when the exception carries no message
                Log.e(TAG, "getBuyingDiaryList: 获取失败 $message")
                message?.let {
                    setBuyingDiaryState(ArrayList(), false, it)
                }
            }
        }
    }

    fun getWikiTypeList() {
        // Unlike the diary fetch, this one publishes no loading state before the request.
        viewModelScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                repository.getWikiTypeList()
            }
            if (result is Result.Success) {
                setWikiTypeState(result.data)
            } else if (result is Result.Error) {
                val message = result.exception.message
                Log.e(TAG, "getWikiTypeList: 获取失败" + message)
                message?.let {
                    setWikiTypeState(ArrayList(), false, it)
                }
            }
        }
    }

    val uiBuyingDiaryList: LiveData<Resource<List<BuyingDiary>>>
        get() = _buyingDiaryList

    val uiWikiTypeList: LiveData<Resource<List<WikiType>>>
        get() = _wikiTypeList

}
