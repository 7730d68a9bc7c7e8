/*
 * Sets up process-wide state when the application starts. onCreate publishes the application as a
 * static context and instance, then configures the Retrofit client and crash reporting. Code such
 * as the banner adapters reads MyApplication.context, so that code must not run before onCreate.
 */
package com.galrafen.nft

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.galrafen.nft.net.ApiFactory
import com.tencent.bugly.crashreport.CrashReport
import io.reactivex.rxjava3.disposables.CompositeDisposable

class MyApplication : Application() {
    /**
     * Both properties are lateinit with private setters, so only onCreate assigns them. Reading
     * either one earlier throws UninitializedPropertyAccessException.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
            private set

        @SuppressLint("StaticFieldLeak")
        lateinit var instance: MyApplication
            private set
    }

    private val PreferenceName = "Constant"
    private val applicationViewModel: AndroidViewModel by lazy {
        AndroidViewModel(this)
    }

    private lateinit var baseApplication: MyApplication


    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }


    @SuppressLint("CommitPrefEdits")
    override fun onCreate() {
        super.onCreate()
        instance = this
        context = this
        baseApplication = this
        //Retrofit初始化
        ApiFactory.initRetrofit(System.getProperty("api.url", "https://api.app.example/"))
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false);
    }
}
