/*
 * Logs a user in with a phone number and an SMS-style code. Tapping the send button with an
 * 11-character phone opens YzmWebActivity for a result. onActivityResult passes the two returned
 * extras to sendCode, and a true sendResult starts a 60-second countdown on the button. Submit
 * checks the phone, the code and the agreement checkbox before calling login. A loginResult stores
 * the token, opens MainActivity and closes this screen. The timer cdt is shared by initView, the
 * sendResult observer and onDestroy.
 */
package com.galrafen.nft.view

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.widget.TextView
import androidx.activity.viewModels
import com.azhon.basic.base.BaseActivity
import com.galrafen.nft.R
import com.galrafen.nft.databinding.ActivityLoginBinding
import com.galrafen.nft.utils.PreferencesUtils
import com.galrafen.nft.utils.ToastUtil
import com.galrafen.nft.viewModel.LoginViewModel

class LoginActivity : BaseActivity<LoginViewModel ,ActivityLoginBinding>() {

    override fun onCreate(): Int = R.layout.activity_login

    override fun initViewModel() : LoginViewModel = viewModels<LoginViewModel>().value

    override fun showError(obj: Any?) {
        ToastUtil.showToast(obj.toString())
    }
    /**
     * Assigned only in initView. The sendResult observer and onDestroy both use it, so reading it
     * before initView runs throws UninitializedPropertyAccessException.
     */
    lateinit var cdt: CountDownTimer
    private var isInit = false
    override fun initView() {
        dataBinding.vm = viewModel
        // The box starts checked, so the agreement check in submit only fails if the user unticks
        // it.
        dataBinding.cbCheck.setChecked(true)
        dataBinding.ivBack.setOnClickListener { finish() }
        dataBinding.tvRegister.setOnClickListener {
            startActivity(Intent(this,RegisterActivity::class.java))
        }
        // This runs for 60000 ms in total with a tick every 1000 ms, so the label counts down in
        // whole seconds from about 60s.
        cdt =MyCountDownTimer(60000, 1000,dataBinding.btnSendYzm)
        dataBinding.btnSendYzm.setOnClickListener {
            // Only the character count is tested, so any text of exactly 11 characters passes.
            // Trimming happens only when the value is sent, so spaces count toward the 11 here.
            if(!(dataBinding.editPhone.text.isEmpty()) && dataBinding.editPhone.text.length == 11 ){
                val intent = Intent(this, YzmWebActivity::class.java)
                // Request code 1000 must match the check in onActivityResult, or the returned
                // extras are ignored.
                startActivityForResult(intent, 1000);
            }else{
                ToastUtil.showToast("请输入正确的手机号")
            }
        }
        dataBinding.btnSubmit.setOnClickListener {
            // The checks run in order: phone length, then a non-empty code, then the checkbox.
            // Only the first failing one is reported.
            if(!(dataBinding.editPhone.text.isEmpty()) && dataBinding.editPhone.text.length == 11 ){
                if (dataBinding.editYzm.text.isEmpty()){
                    ToastUtil.showToast("请输入验证码")
                }else if (!dataBinding.cbCheck.isChecked){
                    ToastUtil.showToast("请同意用户协议和隐私政策")
                }else{
                    viewModel.login(dataBinding.editPhone.text.toString().trim(),dataBinding.editYzm.text.toString().trim(),"")
                }
            }else{
                ToastUtil.showToast("请输入正确的手机号")
            }
        }
        dataBinding.tvYhxy.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("title","用户协议")
            intent.putExtra("url","https://app-api.example/static/agreement.html")
            startActivity(intent)
        }
        dataBinding.tvYszc.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("title","隐私政策")
            intent.putExtra("url","https://app-api.example/static/privacy.html")
            startActivity(intent)
        }
    }

    override fun initData() {
        // Only true values toast and start the countdown. A false value leaves the button
        // clickable with its current label.
        viewModel.sendResult.observe(this) {
            if(it){
                ToastUtil.showToast("发送成功")
                cdt.start()
            }
        }

        viewModel.loginResult.observe(this) {
            // The token is saved under "TOKEN" before MainActivity starts. finish() then removes
            // the login screen from the back stack.
            PreferencesUtils.putString(context, "TOKEN", it.token)
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }

    }
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops any pending ticks from touching the button after the activity is gone.
        cdt.cancel()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes fall through with no action.
        if (resultCode == Activity.RESULT_OK && 1000 == requestCode) {
            val ticket = data?.getStringExtra("ticket")
            val randstr = data?.getStringExtra("randstr")
            // Both extras are required. If either is missing, no code is requested and the
            // countdown never starts.
            if(ticket !=null && randstr !=null){
                viewModel.sendCode(dataBinding.editPhone.text.toString().trim(),ticket, randstr)
            }

        }
    }

    /**
     * Shows the remaining seconds on tvSend and blocks clicks while the countdown runs. On finish
     * it restores the retry text and makes the button clickable again. For example, 45300 ms
     * remaining becomes 45300 / 1000 = 45, shown as "45s".
     */
    private inner class MyCountDownTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        internal var tvSend: TextView
    ) : CountDownTimer(millisInFuture, countDownInterval) {

        // 计时过程
        override fun onTick(millisUntilFinished: Long) {
            // 防止计时过程中重复点击
            tvSend.setText((millisUntilFinished / 1000).toString() + "s")
            tvSend.setClickable(false)
        }

        // 计时完毕的方法
        override fun onFinish() {
            tvSend.setText("重新获取")
            //设置可点击
            tvSend.setClickable(true)
        }
    }


}
