/*
 * Builds and resumes WelcomeActivity under Robolectric, runs its main looper two seconds ahead,
 * then prints the server URL and the activity it started next.
 */
package com.galrafen.nft

import com.galrafen.nft.view.WelcomeActivity
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The README's starter: the launcher activity under Robolectric, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartApp : AppTest() {
    @Test
    fun start() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // With no started activity this chain yields null, and the message prints that null as it
        // is.
        val next = shadowOf(welcome).nextStartedActivity?.component?.shortClassName
        println("API stand-in at ${server.url}; after the splash the app reached ${next?.removePrefix(".view.")}")
    }
}
