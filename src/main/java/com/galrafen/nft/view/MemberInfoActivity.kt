/*
 * Shows the member profile screen and lets the user pick one gallery image, whose file path is
 * passed to MemberInfoViewModel.uploadFile. The base activity runs setup through initViewModel,
 * initView and initData, and takes its layout from onCreate.
 */
package com.galrafen.nft.view

import androidx.activity.viewModels
import com.azhon.basic.base.BaseActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.galrafen.nft.R
import com.galrafen.nft.databinding.ActivityMemberInfoBinding
import com.galrafen.nft.utils.GlideEngine
import com.galrafen.nft.utils.ToastUtil
import com.galrafen.nft.viewModel.MemberInfoViewModel

class MemberInfoActivity : BaseActivity<MemberInfoViewModel, ActivityMemberInfoBinding>() {
    override fun initViewModel(): MemberInfoViewModel {
        // The viewModels delegate scopes the instance to this activity, so it survives
        // configuration changes.
        val vm: MemberInfoViewModel by viewModels()
        return vm
    }

    override fun showError(obj: Any?) {
        ToastUtil.showToast("$obj")
    }

    override fun initView() {

        dataBinding.toolbar.tvTitle.text = "个人资料"
        dataBinding.toolbar.ivBack.setOnClickListener {
            finish()
        }
        dataBinding.ivEdit.setOnClickListener {
            // With single selection and direct return, the picker closes as soon as one image is
            // tapped.
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(result: ArrayList<LocalMedia?>?) {
                        // realPath is preferred, and path is used when it is null. A null or empty
                        // result uploads nothing.
                        result?.firstOrNull()?.let { viewModel.uploadFile(it.realPath ?: it.path) }
                    }

                    override fun onCancel() {
                    }

                })
        }
    }

    override fun initData() {

    }


    override fun onCreate(): Int = R.layout.activity_member_info
}
