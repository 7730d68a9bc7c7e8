/*
 * Settings screen with links to member info and about-us pages, and a logout guarded by an Anko
 * confirm dialog. Confirming runs clearInfo, then starts LoginActivity as the root of a new task
 * and finishes this screen. Cancelling only closes the dialog and leaves everything stored.
 */
package com.galrafen.nft.view

import android.content.Intent
import com.azhon.basic.base.BaseNoModelActivity
import com.galrafen.nft.R
import com.galrafen.nft.databinding.ActivitySetBinding
import com.galrafen.nft.utils.clearInfo
import org.jetbrains.anko.alert
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity

class SetActivity:BaseNoModelActivity<ActivitySetBinding>() {
    override fun initView() {
        dataBinding.toolbar.tvTitle.text="设置"
        dataBinding.toolbar.ivBack.setOnClickListener {
            finish()
        }
        dataBinding.tvMemberInfo.setOnClickListener {
            // Anko's reified startActivity opens the screen with no extras.
            startActivity<MemberInfoActivity>()
        }
        dataBinding.tvAboutUs.setOnClickListener {
            startActivity<AboutUsActivity>()
        }
        dataBinding.tvLogout.setOnClickListener {
            alert("您确定退出？")
            {
                positiveButton(("确认")){
                    // Info is cleared before LoginActivity starts, and the cleared task drops every
                    // earlier screen so back cannot return to them.
                    clearInfo()
                    startActivity(intentFor<LoginActivity>().apply {
                        flags= Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    })
                    // This finish also covers the case where the flags do not take effect, so this
                    // screen does not stay on the stack.
                    finish()
                }
                // Dismissing leaves stored info untouched.
                negativeButton(("取消")){it.dismiss()}
            }.show()
        }
    }

    override fun initData() {
    }

    override fun onCreate()
        =R.layout.activity_set
}
