/*
 * Runs a real-name verification form that shows the stored phone number in masked form and links
 * to the user agreement and privacy policy through WebViewActivity. Submit checks the name, the ID
 * number and the consent box before passing both texts to CertificationViewModel.realName. The
 * result arrives through the resultBean LiveData observed in initData. A true value posts a
 * "real_name" MessageEvent on the default EventBus and closes the screen.
 */
package com.galrafen.nft.view

import android.content.Intent
import androidx.activity.viewModels
import com.azhon.basic.base.BaseActivity
import com.galrafen.nft.R
import com.galrafen.nft.databinding.ActivityRealNameBinding
import com.galrafen.nft.model.MessageEvent
import com.galrafen.nft.utils.PreferencesUtils
import com.galrafen.nft.utils.ToastUtil
import com.galrafen.nft.viewModel.CertificationViewModel
import org.greenrobot.eventbus.EventBus

class RealNameActivity : BaseActivity<CertificationViewModel, ActivityRealNameBinding>() {

    override fun initViewModel(): CertificationViewModel {
        return viewModels<CertificationViewModel>().value
    }

    override fun showError(obj: Any?) {
        ToastUtil.showToast(obj.toString())
    }

    override fun initView() {
        // Gives the layout's data-binding expressions access to the view model.
        dataBinding.vm = viewModel
        // The consent box starts checked, so submit only fails the consent check if the user
        // clears it.
        dataBinding.cbCheck.isChecked = true
        dataBinding.ivBack.setOnClickListener { finish() }

        // The empty default means a missing "PHONE" entry skips the masking below.
        val str: String = PreferencesUtils.getString(context, "PHONE", "")
        // For example, "12345678901" keeps characters 0 to 2 and 7 to 10, giving "123****8901".
        if (str.isNotEmpty()) {
            // Show the stored phone number with its middle digits masked
            dataBinding.tvPhone.text =
                str.substring(0, 3) + "****" + str.substring(7, 11)
        }

        // Both links open the same WebViewActivity and differ only in the "title" and "url" extras
        // they pass.
        dataBinding.tvYhxy.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("title", "用户协议")
            intent.putExtra("url", "https://app.example/static/agreement.html")
            startActivity(intent)
        }

        dataBinding.tvYszc.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("title", "隐私政策")
            intent.putExtra("url", "https://app.example/static/privacy.html")
            startActivity(intent)
        }

        // The checks run in order; the first one that fails shows its toast and returns without
        // calling the view model.
        dataBinding.btnSubmit.setOnClickListener {
            if (dataBinding.editName.text.toString().isEmpty()){
                ToastUtil.showToast("请输入姓名")
                return@setOnClickListener
            }
            if (dataBinding.editCardNum.text.toString().isEmpty()){
                ToastUtil.showToast("请输入身份证号码")
                return@setOnClickListener
            }
            if (!dataBinding.cbCheck.isChecked){
                ToastUtil.showToast("请同意用户协议和隐私政策")
                return@setOnClickListener
            }
            viewModel.realName(
                dataBinding.editName.text.toString(),
                dataBinding.editCardNum.text.toString()
            )
        }
    }

    override fun initData() {
        // The observer follows this activity's lifecycle; a false result does nothing, so the form
        // stays open for another try.
        viewModel.resultBean.observe(this) { aBoolean: Boolean ->
            if (aBoolean) {
                ToastUtil.showToast("实名成功")
                // The event is posted before finish() so that subscribers elsewhere learn of the
                // success as this screen closes.
                EventBus.getDefault().post(MessageEvent("real_name"))
                finish()
            }
        }
    }

    override fun onCreate() = R.layout.activity_real_name
}
