/*
 * Fetches the recommended agents for one house listing and publishes the outcome to the UI as a
 * Resource. The repository call runs on the IO dispatcher, and its result is handled back on the
 * main thread. It is written into a private MutableLiveData that is exposed read-only as
 * uiRecommendAgentList. Callers invoke queryRecommendAgentListByHouse and observe that LiveData,
 * and each finished request emits exactly one new value.
 */
package com.peldavik.house.agent.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldavik.house.data.bean.BaseAgent
import com.peldavik.multibase.network.data.api.MyResult
import com.peldavik.multibase.vm.BaseViewModel
import com.peldavik.multibase.vm.BaseViewModel.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AgentViewModel(
    val repository: AgentRepository
) : BaseViewModel() {


    private val tag = AgentViewModel::class.java.simpleName

    /**
     * 房源页面的推荐经纪人列表
     */
    private val recommendAgentList = MutableLiveData<Resource<List<BaseAgent>>>()

    // 网络获取后以LiveData反馈给ui<br/>
    val uiRecommendAgentList: LiveData<Resource<List<BaseAgent>>>
        get() = recommendAgentList

    /**
     * 设置房源页面的推荐经纪人列表
     */
    private fun postAgentList(list: List<BaseAgent>, isSuccess: Boolean = false, msg: String = "") {
        //数据状态上报
        val resource = Resource(isSuccess, msg, list)
        // Setting value rather than using postValue requires the main thread. LiveData throws
        // otherwise, so this only works because it is called from the coroutine launched on
        // Dispatchers.Main.
        recommendAgentList.value = resource
    }

    /**
     * 获取房源页面的推荐经纪人列表
     * @param houseId 房源id
     * @param from_where 来源
     */
    fun queryRecommendAgentListByHouse(houseId: String, from_where: String) {
        // The coroutine starts on Main so the result handling and the LiveData write stay on the
        // main thread. viewModelScope cancels it when the ViewModel is cleared.
        viewModelScope.launch(context = Dispatchers.Main) {
            // withContext suspends until the request finishes on IO and then resumes here with its
            // MyResult.
            val result =
                withContext(Dispatchers.IO) {
                    //网络请求，获取推荐经纪人列表
                    repository.queryAgentByHouse(
                        houseId = houseId,
                        from_where = from_where
                    )
                }

            //主线程：根据网络请求结构，刷新界面显示
            when (result) {
                is MyResult.Success -> {
                    postAgentList(list = result.data.agent_list, isSuccess = true)
                }

                is MyResult.Error -> {
                    result.exception.message
                    // A failure emits an empty list with isSuccess false and an empty msg.
                    // Observers must therefore check isSuccess to tell an error apart from a house
                    // with no agents.
                    postAgentList(list = ArrayList(), isSuccess = false)
                }
            }
        }


    }

}
