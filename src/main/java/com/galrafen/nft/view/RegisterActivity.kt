/*
 * Runs phone-code registration. The send button checks the phone field and opens YzmWebActivity
 * for a result, and the randstr and ticket extras it returns go, with the phone, to
 * viewModel.sendCode. A true sendResult shows a toast and starts the countdown held in cdt, which
 * locks the send button for 60 seconds. Submit checks the phone, the code and the agreement
 * checkbox before calling viewModel.register. A registerResult saves its token under "TOKEN",
 * opens MainActivity and finishes this screen. cdt is created in initView and is used by the
 * sendResult observer and by onDestroy.
 */
package com.galrafen.nft.view

import android.content.Intent
import android.os.CountDownTimer
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.azhon.basic.base.BaseActivity
import com.galrafen.nft.R
import com.galrafen.nft.databinding.ActivityRegisterBinding
import com.galrafen.nft.utils.PreferencesUtils
import com.galrafen.nft.utils.ToastUtil
import com.galrafen.nft.viewModel.RegisterViewModel

class RegisterActivity:BaseActivity<RegisterViewModel, ActivityRegisterBinding>() {

    override fun initViewModel(): RegisterViewModel {
        val vm: RegisterViewModel by viewModels()
        return vm
    }

    override fun showError(obj: Any?) {
        ToastUtil.showToast(obj.toString())
    }

    override fun initView() {
        dataBinding.vm=viewModel
        // The agreement box starts checked, so submit's third check passes unless the user unticks
        // it.
        dataBinding.cbCheck.isChecked=true
        // A 60000 ms total with 1000 ms ticks gives about one label update per second on
        // btnSendYzm.
        cdt = MyCountDownTimer(60000, 1000,dataBinding.btnSendYzm)

        dataBinding.btnSendYzm.setOnClickListener {
            // Only the length is checked, so any 11 characters pass, and an empty field fails as
            // well.
            if(dataBinding.editPhone.text.isEmpty()
                ||dataBinding.editPhone.text.length!=11){
                ToastUtil.showToast("请输入正确的手机号")
            }else{
                val intent=Intent(this,YzmWebActivity::class.java)
                // No code is requested here; sendCode runs only after this request, code 1000,
                // returns to onActivityResult.
                startActivityForResult(intent,1000)
            }
        }
        dataBinding.tvYhxy.setOnClickListener {
            val intent=Intent(this,WebViewActivity::class.java)
            intent.putExtra("title","用户协议")
            intent.putExtra("url","https://api.app.example/static/agreement.html")
            startActivity(intent)
        }
        dataBinding.tvYszc.setOnClickListener {
            val intent=Intent(this,WebViewActivity::class.java)
            intent.putExtra("title","隐私政策")
            intent.putExtra("url","https://api.app.example/static/privacy.html")
            startActivity(intent)
        }
        // The checks run in order and the first failure shows its toast and stops, so the phone is
        // reported before the code or the checkbox.
        dataBinding.btnSubmit.setOnClickListener {
            if(dataBinding.editPhone.text.isEmpty()
                ||dataBinding.editPhone.text.length!=11){
                ToastUtil.showToast("请输入正确的手机号")
            }else if(dataBinding.editYzm.text.isEmpty()){
                ToastUtil.showToast("请输入验证码")
            }else if(!dataBinding.cbCheck.isChecked){
                ToastUtil.showToast("请同意用户协议和隐私政策")
            }else{
                // The third argument is always an empty string. The editYqm text is passed
                // untrimmed, while phone and code are trimmed.
                viewModel.register(
                    dataBinding.editPhone.text.toString().trim(),
                    dataBinding.editYzm.text.toString().trim(),
                    "",
                    dataBinding.editYqm.text.toString()
                )
            }
        }
    }

    override fun initData() {
        viewModel.sendResult.observe(this@RegisterActivity, Observer {
            // False results are ignored, so the countdown starts only after a reported successful
            // send.
            if(it) {
                ToastUtil.showToast("发送成功")
                cdt.start()
            }
        })
        viewModel.registerResult.observe(this@RegisterActivity, Observer {
            // The token saved here is the one WelcomeActivity reads to skip the login screen on
            // later launches.
            PreferencesUtils.putString(context, "TOKEN", it.token)
            startActivity(Intent(this@RegisterActivity,MainActivity::class.java).apply {
                flags= Intent.FLAG_ACTIVITY_CLEAR_TOP
            })
            finish()
        })
    }

    override fun onCreate()
        =R.layout.activity_register

    /**
     * 倒计时内部类
     */
    lateinit var cdt: CountDownTimer
    private inner class MyCountDownTimer(millisInFuture: Long, countDownInterval: Long,internal var tvSend:TextView) : CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * @param millisUntilFinished 剩余的毫秒数
         */
        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the fraction, so with 42500 ms left the label reads "42s".
            tvSend.text=(millisUntilFinished/1000).toString()+"s"
            // This is set on every tick, and only onFinish makes the button clickable again, which
            // blocks repeat sends during the countdown.
            tvSend.isClickable=false
        }

        /**
         * 计时完毕时触发
         */
        override fun onFinish() {
            tvSend.text="重新获取"
            tvSend.isClickable=true
        }
    }
    /**
     * 用来结束计时
     */
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops later ticks from writing to the button after the activity is destroyed.
        cdt.cancel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode ==RESULT_OK &&
            requestCode == 1000) {
            val randstr=data?.getStringExtra("randstr")
            val ticket=data?.getStringExtra("ticket")
            // If either extra is missing, or the result is not RESULT_OK with request 1000, no
            // code is sent and no message is shown.
            if(ticket!=null&&randstr!=null){
                viewModel.sendCode(
                    dataBinding.editPhone.text.toString().trim(),
                    ticket,
                    randstr
                )
            }
        }
    }
}
