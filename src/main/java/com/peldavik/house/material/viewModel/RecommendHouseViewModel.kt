/*
 * Loads three recommended-house lists from the repository and exposes each as read-only LiveData
 * holding a Resource built from a loading flag, a message and a list. Each load method launches a
 * coroutine on the main dispatcher in viewModelScope and runs the repository call on the IO
 * dispatcher. It then publishes the outcome through a private post helper, back on main. Only the
 * second-house load publishes a loading state before its request.
 */
package com.peldavik.house.material.viewModel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldavik.house.data.bean.RecommendNewHouse
import com.peldavik.house.data.bean.RecommendSecondHouse
import com.peldavik.house.data.model.BaseHouse
import com.peldavik.multibase.vm.BaseViewModel
import com.peldavik.multibase.vm.BaseViewModel.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.result.Result

class RecommendHouseViewModel(private val repository: RecommendHouseRepository) :
    BaseViewModel() {
    private val tag = RecommendHouseViewModel::class.java.simpleName
    private val secondHouseList = MutableLiveData<Resource<List<RecommendSecondHouse>>>()
    private val recommendHouseList = MutableLiveData<Resource<List<BaseHouse>>>()
    private val newHouseList = MutableLiveData<Resource<List<RecommendNewHouse>>>()

    private fun postRecommendHouseList(
        list: List<BaseHouse>,
        isLoading: Boolean = false,
        message: String = ""
    ) {
        // Assigning value directly needs the main thread, which holds because the only caller runs
        // inside a Dispatchers.Main coroutine.
        recommendHouseList.value = Resource(isLoading, message, list)
    }

    private fun postNewHouseList(list: List<RecommendNewHouse>, message: String = "") {
        // The loading flag is always false here, because new-house loading never publishes a
        // loading state first.
        newHouseList.value = Resource(false, message, list)
    }

    private fun postSecondHouseList(
        list: List<RecommendSecondHouse>,
        isLoading: Boolean = false,
        message: String = ""
    ) {
        secondHouseList.value = Resource(isLoading, message, list)
    }

    fun loadNewHouseList(page: Int = 0) {
        // viewModelScope cancels this request when the ViewModel is cleared, and page defaults to
        // 0.
        viewModelScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                repository.getRemoteRecommendNewHouseList(page)
            }
            when (result) {
                is Result.Success -> {
                    postNewHouseList(result.data)
                }

                is Result.Error -> {
                    // If the exception has no message, nothing is published and observers keep the
                    // previous value.
                    result.exception.message?.let {
                        postNewHouseList(ArrayList(), it)
                    }
                }
            }
        }
    }

    fun loadSecondHouseList(page: Int = 0) {
        viewModelScope.launch(Dispatchers.Main) {
            // Publishes an empty list with loading set to true, so observers can show progress;
            // any list shown earlier is replaced.
            postSecondHouseList(ArrayList(), true)
            val result = withContext(Dispatchers.IO) {
                repository.getRemoteRecommendSecondHouseList(page)
            }
            when (result) {
                is Result.Success -> {
                    postSecondHouseList(result.data, false)
                }

                is Result.Error -> {
                    val message = result.exception.message
                    Log.e("获取推荐二手房失败", message.toString())
                    // A null message is logged as "null", but nothing is published, so the loading
                    // flag set above stays true.
                    message?.let {
                        postSecondHouseList(ArrayList(), false, it)
                    }
                }
            }
        }
    }

    /**
     * offset and limit are passed to the repository unchanged. On error only a log line is written
     * and recommendHouseList keeps its previous value.
     */
    fun loadRecommendSecondHouseListWhenNoData(offset: Int, limit: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                repository.getRecommendSecondHouseListWhenNoData(offset, limit)
            }
            when (result) {
                is Result.Success -> {
                    postRecommendHouseList(result.data)
                }

                is Result.Error -> {
                    result.exception.message
                    Log.e(tag, "getRecommendSecondHouseListWhenNoData: 获取推荐二手房失败")
                }
            }

        }
    }

    /**
     * Callers get read-only LiveData, so only this ViewModel can change the list.
     */
    fun getNewHouseList(): LiveData<Resource<List<RecommendNewHouse>>> = newHouseList

    fun getRecommendHouseList(): LiveData<Resource<List<BaseHouse>>> = recommendHouseList

    fun getSecondHouseList(): LiveData<Resource<List<RecommendSecondHouse>>> = secondHouseList

    fun getRepository() = repository

}
