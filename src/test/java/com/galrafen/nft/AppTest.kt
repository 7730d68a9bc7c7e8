package com.galrafen.nft

import android.os.Looper
import apiserver.ApiServer
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Test base: one API stand-in for the run, the app's `api.url` pointed at it before the app starts. */
abstract class AppTest {
    companion object {
        val server: ApiServer by lazy { ApiServer().apply { start(); System.setProperty("api.url", url) } }

        @BeforeClass @JvmStatic fun startServer() { server }
    }

    /** Runs the main looper until [done] holds: the app's calls answer on other threads. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
}
