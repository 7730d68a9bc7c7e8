/*
 * Splash screen that waits 2000 ms on the main looper and then routes by login state. An absent or
 * empty "TOKEN" preference leads to LoginActivity, and any other value leads to MainActivity. The
 * splash then finishes.
 */
package com.galrafen.nft.view

import android.content.Intent
import android.os.Handler
import com.azhon.basic.base.BaseNoModelActivity
import com.galrafen.nft.MyApplication
import com.galrafen.nft.R
import com.galrafen.nft.databinding.ActivityWelcomBinding
import com.galrafen.nft.utils.PreferencesUtils

class WelcomeActivity:BaseNoModelActivity<ActivityWelcomBinding>() {
    override fun initView() {
        Handler(mainLooper).postDelayed({
            // isNullOrEmpty treats a missing key and an empty saved value both as logged out.
            if(PreferencesUtils.getString(MyApplication.context,"TOKEN").isNullOrEmpty()){
                val intent= Intent(this, LoginActivity::class.java)
                startActivity(intent)
            }else{
                val intent= Intent(this, MainActivity::class.java)
                startActivity(intent)
            }
            // Finishing keeps the back button on the next screen from returning to the splash.
            finish()
        }, 2000)
    }

    override fun initData() {
    }

    override fun onCreate()
        =R.layout.activity_welcom
}
