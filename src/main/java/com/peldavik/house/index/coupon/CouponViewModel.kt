/*
 * Loads coupon lists and performs gift or cash exchanges through the repository, publishing each
 * outcome as a Resource on one of two LiveData streams. Every public call launches a coroutine on
 * the main dispatcher, runs the repository call on the IO dispatcher, then maps MyResult.Success
 * or Error into a Resource through the private update helpers. Both exchange methods publish to
 * the same result stream, so an observer sees only the latest outcome and not which exchange
 * produced it.
 */
package com.peldavik.house.index.coupon

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldavik.house.data.model.Coupon
import com.peldavik.house.data.model.CouponReceivingAddress
import com.peldavik.multibase.network.data.api.MyResult
import com.peldavik.multibase.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CouponViewModel (val repository: CouponRepository) : BaseViewModel() {

    private val TAG = CouponViewModel::class.java.simpleName

    // 优惠券
    private val _couponList = MutableLiveData<Resource<List<Coupon>>>()

    val uiCouponList: LiveData<Resource<List<Coupon>>>
        get() = _couponList

    // 兑换结果
    private val _exchangeResult = MutableLiveData<Resource<Boolean>>()

    val uiExchangeResult: LiveData<Resource<Boolean>>
        get() = _exchangeResult

    private fun updateCouponList(showSuccess: List<Coupon> = ArrayList(), showError: String? = "") {
        // The success flag is true only when no error message was passed. An Error whose exception
        // message is null still gives success false, because null differs from the default.
        val uiModel = Resource(message = showError, data = showSuccess, success = showError == "")
        // Setting value directly must happen on the main thread, which holds here because every
        // caller resumes on Dispatchers.Main after the IO work.
        _couponList.value = uiModel
    }

    private fun updateExchangeResult(showSuccess: Boolean, showError: String? = "") {
        val uiModel = Resource(message = showError, data = showSuccess, success = showError == "")
        _exchangeResult.value = uiModel
    }

    fun loadCouponList(type: Int, offset: Int) {
        // The repository call runs on IO inside withContext, and the result is handled back on
        // Main, so the LiveData update never happens on a background thread.
        viewModelScope.launch(Dispatchers.Main) {
            when (val result =
                withContext(Dispatchers.IO) { repository.loadCouponList(type, offset) }) {
                is MyResult.Success -> {
                    Log.d(TAG, "loadCouponList: ")
                    updateCouponList(result.data)
                }
                is MyResult.Error -> {
                    Log.e(TAG, "loadCouponList: ")
                    // On failure an empty list is published together with the message, so
                    // observers never receive a null data list.
                    updateCouponList(ArrayList(), result.exception.message)

                }
            }
        }
    }


    fun exchangeGift(couponId: String, action: String, addressCoupon: CouponReceivingAddress) {
        viewModelScope.launch(Dispatchers.Main) {
            when (val result =
                withContext(Dispatchers.IO) { repository.exchangeGift(couponId, action, addressCoupon) }) {
                is MyResult.Success -> {
                    Log.d(TAG, "exchangeGift: ")
                    updateExchangeResult(true)
                }
                is MyResult.Error -> {
                    Log.e(TAG, "exchangeGift: ")
                    updateExchangeResult(false, result.exception.message)
                }
            }
        }
    }

    fun exchangeMoney(couponId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            when (val result =
                withContext(Dispatchers.IO) { repository.exchangeMoney(couponId) }) {
                is MyResult.Success -> {
                    Log.d(TAG, "exchangeMoney: ")
                    updateExchangeResult(true)
                }
                is MyResult.Error -> {
                    // The message is read once and used for both the log line and the published
                    // result.
                    val message = result.exception.message
                    Log.e(TAG, "exchangeMoney:$message ")
                    updateExchangeResult(false, message)
                }
            }
        }

    }

}
