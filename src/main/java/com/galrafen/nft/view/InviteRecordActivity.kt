/*
 * Shows how many members the user has invited. initView binds the view model, sets the toolbar
 * title and back button, and asks for member info through getInfo. initData observes
 * memberInfoBean and writes each emitted sub_count into tvNum.
 */
package com.galrafen.nft.view

import androidx.activity.viewModels
import com.azhon.basic.base.BaseActivity
import com.galrafen.nft.R
import com.galrafen.nft.databinding.ActivityInviteRecordBinding
import com.galrafen.nft.utils.ToastUtil
import com.galrafen.nft.viewModel.MemberInfoViewModel

class InviteRecordActivity : BaseActivity<MemberInfoViewModel , ActivityInviteRecordBinding>() {
    override fun onCreate(): Int = R.layout.activity_invite_record

    override fun initViewModel() : MemberInfoViewModel = viewModels<MemberInfoViewModel>().value

    /**
     * The error is shown as a toast of obj.toString(), so a null obj shows the text "null".
     */
    override fun showError(obj: Any?) {
        ToastUtil.showToast(obj.toString())
    }
    override fun initView() {
        dataBinding.vm = viewModel
        dataBinding.toolbar.tvTitle.text = "邀请记录"
        dataBinding.toolbar.ivBack.setOnClickListener { finish() }
        viewModel.getInfo();
    }

    override fun initData() {
        viewModel.memberInfoBean.observe(this){
            dataBinding.tvNum.text = it.sub_count.toString()

        }
    }
}
