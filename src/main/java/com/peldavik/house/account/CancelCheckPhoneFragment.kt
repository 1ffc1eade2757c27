/*
 * Runs the phone check step before an account is deleted, showing a masked phone number,
 * requesting an SMS code and sending the typed code to the deletion call. initView binds the views
 * and wires the clicks, and initData reads the phone and creates the view model, so both must run
 * before any click. A successful code request starts a countdown that blocks the send button until
 * it ends. Only a successful deletion reaches the registered DelAccountResultListener; a failure
 * only shows a toast.
 */
package com.peldavik.house.account

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.peldavik.base.ui.view.font.FontTextView
import com.peldavik.base.ui.toast.ToastUtils
import com.peldavik.house.R
import com.peldavik.house.account.session.SessionManager
import com.peldavik.house.account.viewModel.AccountRepository
import com.peldavik.house.account.viewModel.CancelAccountViewModel
import com.peldavik.house.config.PreferenceStore
import com.peldavik.house.data.api.ApiClient2
import com.peldavik.house.data.api.HttpErrorConsumer
import com.peldavik.multibase.network.data.response.HttpError
import com.peldavik.multibase.ui.BaseFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The factory arguments are read back into these fields in onCreate under the same "param1" and
 * "param2" keys.
 */
class CancelCheckPhoneFragment : BaseFragment() {
    private var firstArg: String? = null
    private var secondArg: String? = null

    companion object {
        @JvmStatic
        fun createFragment(param1: String, param2: String): CancelCheckPhoneFragment =
            CancelCheckPhoneFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    private lateinit var validationCodeBtn: FontTextView
    private lateinit var tvCheck: TextView
    private lateinit var tvPhone: TextView
    private lateinit var etPhoneCode: EditText

    /**
     * Held so onDestroy can cancel a running countdown.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Held so onDestroy can drop a pending code request before its callbacks touch views.
     */
    private var sendCodeDisposable: Disposable? = null

    private lateinit var phone:String
    fun interface PhoneCodeListener {
        fun onPhoneCodeEntered(phoneCode: String)
    }

    fun interface DelAccountResultListener {
        fun onDelAccountResult(isSuccess: Boolean)
    }

    /**
     * Nullable, so a deletion result with no listener set is silently ignored.
     */
    private var delAccountListener: DelAccountResultListener? = null

    fun setDelAccountResultListener(onDelAccountResultListener: DelAccountResultListener) {
        this.delAccountListener = onDelAccountResultListener
    }

    private lateinit var viewModel: CancelAccountViewModel

    override fun initParams() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_cancel_check_phone
    }

    override fun getTitle(): String {
        return "验证手机号"
    }

    /**
     * This writes tvPhone, so initView must already have bound it or the lateinit access throws.
     */
    override fun initData() {
        phone = SessionManager.getInstance().user.telephone
        if (phone.isEmpty()) {
            ToastUtils.show("未获取手机号")
        }
        // Keeps the first three and last four characters, e.g. "13812345678" becomes
        // "138****5678"; shorter numbers are shown unmasked.
        if (phone.length >= 11) {
            val s = phone.substring(0, 3)
            val s1 = phone.substring(phone.length - 4, phone.length)
            tvPhone.text = "$s****$s1"
        } else {
            tvPhone.text = phone;
        }

        viewModel = CancelAccountViewModel(AccountRepository.getInstance())
        // Comparing with true treats a null data the same as false, so it shows the failure toast.
        viewModel.getDelAccountState().observe(this) { result ->
            if (result.data == true) {
                this.delAccountListener?.onDelAccountResult(true)
            } else {
                ToastUtils.show("注销账号失败")
            }
        }
    }

    override fun initView() {
        validationCodeBtn = bootView.findViewById<FontTextView>(R.id.btn_validation_code)!!
        tvCheck = bootView.findViewById<TextView>(R.id.tvCheck)!!
        tvPhone = bootView.findViewById<TextView>(R.id.tvPhone)!!
        etPhoneCode = bootView.findViewById<EditText>(R.id.etPhoneCode)!!

        // The button is disabled at once so repeated taps cannot send several requests; it is
        // enabled again on an HTTP error or when the countdown finishes.
        validationCodeBtn.setOnClickListener {
            validationCodeBtn.isEnabled = false
            if (phone.isEmpty()) {
                ToastUtils.show("手机号不可为空");
                return@setOnClickListener
            }

            // Results are moved to the main thread because both callbacks change views.
            sendCodeDisposable = ApiClient2.getInstance().requestPhoneCode(phone).observeOn(AndroidSchedulers.mainThread()).subscribe(
                { jsonObject: JSONObject? ->
                    startCountDown((PreferenceStore.getValidationCodeIntervalTime() * 1000).toLong())
                }, HttpErrorConsumer { e1: HttpError? ->
                    ToastUtils.show(e1?.message)
                    validationCodeBtn.isEnabled = true
                }
            )
        }

        // A blank code is caught here before any deletion call is made.
        tvCheck.setOnClickListener {
            val code = etPhoneCode.text.toString()
            if (code.isEmpty()) {
                ToastUtils.show("请输入验证码")
                return@setOnClickListener
            }
            viewModel.delAccount(code);
        }

        //监听输入
        etPhoneCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The confirm button is enabled only while the trimmed input has text, so a field of
            // spaces leaves it disabled.
            override fun afterTextChanged(s: Editable?) {
                if (!s.toString().trim().isEmpty()) {
                    tvCheck.isEnabled =true
                } else {
                    tvCheck.isEnabled = false
                }
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            firstArg = it.getString("param1")
            secondArg = it.getString("param2")
        }
    }

    /**
     * Disposing and cancelling before super stops late callbacks from writing to a destroyed view.
     */
    override fun onDestroy() {
        sendCodeDisposable?.dispose()
        sendCodeDisposable = null
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }

        super.onDestroy()
    }

    /**
     * 开始倒计时
     */
    fun startCountDown(millisInFuture: Long) {
        validationCodeBtn.isEnabled=(false)
        val formatStr = resources.getString(R.string.resend_hint)
        // Shows the full count before the first tick, e.g. 60000 ms gives 60.
        validationCodeBtn.text= (String.format(formatStr, millisInFuture.toInt() / 1000))

        // With a 1000 ms interval, onTick fires about once a second until millisInFuture has
        // passed.
        countDownTimer = object : CountDownTimer(millisInFuture, COUNT_INTERVAL_TIME.toLong()) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down, so 59400 ms left shows as 59.
                val seconds = millisUntilFinished / 1000
                val text = String.format(formatStr, seconds)
                validationCodeBtn.text = text
            }

            // Re-enables the button and swaps the countdown text for the resend label so a new
            // code can be requested.
            override fun onFinish() {
                validationCodeBtn.isEnabled = true;
                validationCodeBtn.setText(R.string.resend);
            }
        }
        countDownTimer!!.start()
    }

    private val COUNT_INTERVAL_TIME: Long = 1000

}
