/*
 * Invitation screen: initView requests the user's invite info, and when inviteResult emits,
 * initData's observer builds a URL carrying invite_code and renders it as a QR code bitmap into
 * ivCode.
 */
package com.galrafen.nft.view

import android.graphics.Bitmap
import androidx.activity.viewModels
import com.azhon.basic.base.BaseActivity
import com.galrafen.nft.R
import com.galrafen.nft.databinding.ActivityInviteBinding
import com.galrafen.nft.utils.ToastUtil
import com.galrafen.nft.viewModel.InviteViewModel
import me.devilsen.czxing.code.BarcodeWriter
import me.devilsen.czxing.util.BarCodeUtil

class InviteActivity : BaseActivity<InviteViewModel, ActivityInviteBinding>() {

    override fun initViewModel(): InviteViewModel {
        val vm: InviteViewModel by viewModels()
        return vm
    }

    override fun showError(obj: Any?) {
        ToastUtil.showToast(obj.toString())
    }

    override fun onCreate(): Int {
        return R.layout.activity_invite
    }

    override fun initView() {
        dataBinding.toolbar.ivBack.setOnClickListener { finish() }
        dataBinding.toolbar.tvTitle.text = "邀请得奖励"
        dataBinding.vm = viewModel

        viewModel.getInfo()
    }

    override fun initData() {
        // A new writer and bitmap are created on each emission, so a repeated result regenerates
        // the QR image rather than reusing the previous one.
        viewModel.inviteResult.observe(this, { bean ->
            val content: String =
                "http://h5.example?invite_code=" + bean.invite_code
            // 创建一个 BarcodeWriter 对象
            val writer = BarcodeWriter()
            // 设置条形码的宽高
            val width = BarCodeUtil.dp2px(this, 200f)
            // Width and height come from the same 200 dp value, keeping the code square.
            val height = BarCodeUtil.dp2px(this, 200f)
            // 生成二维码 bitmap
            val bitmap: Bitmap = writer.write(content, width, height)
            // 设置二维码 bitmap 到 ImageView 上
            dataBinding.ivCode.setImageBitmap(bitmap)
        })
    }
}
