/*
 * Loads the new-house subject from the repository and publishes the outcome through two read-only
 * LiveData streams. fetchNewHouseSubject runs the repository call on the IO dispatcher and handles
 * its result on the main thread. A success is wrapped in a Resource with isLoading false. An error
 * is logged and sets a boolean flag that tells observers to hide the subject.
 */
package com.peldavik.house.index.viewModel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldavik.house.data.model.ResNewHouseSubject
import com.peldavik.house.data.repository.NewHouseSubjectRepository
import com.peldavik.multibase.vm.BaseViewModel
import com.peldavik.multibase.vm.BaseViewModel.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.result.Result

class NewHouseViewModel(val repository: NewHouseSubjectRepository): BaseViewModel() {

    /**
     * New house subject data state
     */
    private val newHouseSubject = MutableLiveData<Resource<ResNewHouseSubject>>()
    val uiNewHouseSubject: LiveData<Resource<ResNewHouseSubject>>
        get() = newHouseSubject
    /**
     * This flag is only ever set to true and is not cleared by a later successful fetch.
     */
    private val nullNewHouseSubject = MutableLiveData<Boolean>()
    /**无新房专题, 不显示新房专题*/
    val uiNullNewHouseSubject: LiveData<Boolean>
        get() = nullNewHouseSubject

    /**
     * This assigns LiveData.value directly, so it must be called on the main thread.
     */
    private fun setSubjectValue(showSuccess: ResNewHouseSubject, showLoading: Boolean = false){

        Resource(
            isLoading = showLoading,
            data = showSuccess
        ).let { data ->
            newHouseSubject.value = data
        }
    }

    fun fetchNewHouseSubject(){
        // Each call starts a new load, and the load is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Main){

            // withContext moves only the repository call onto IO and returns its result to Main,
            // so the LiveData assignments below run on the main thread.
            when(val result = withContext(Dispatchers.IO){repository.getNewHouseSubject()}){
                is Result.Success->setSubjectValue(result.data,false)
                is Result.Error->{
                    Log.d("获取新房专题",result.exception.message.toString())
                    nullNewHouseSubject.value = true
                }
            }

        }
    }
}
