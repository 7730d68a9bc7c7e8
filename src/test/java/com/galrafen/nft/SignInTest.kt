/*
 * Tests the sign-in flow with Robolectric activities against the shared server: the splash
 * screen's delayed routing, the captcha page, SMS login, registration, the agreement link and
 * input checks. The sent helper carries a login or register screen through the phone entry, the
 * captcha page's result and the SMS send. The tests then take the code the server issued for that
 * phone and submit it. Success is judged by the TOKEN preference and the next started activity.
 * Failures are judged by the toast and the absence of user API calls.
 */
package com.galrafen.nft

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import com.galrafen.nft.utils.PreferencesUtils
import com.galrafen.nft.view.*
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Jobs 1-5 (splash, captcha, log in, register, agreement page) and the rules behind them. */
@RunWith(RobolectricTestRunner::class)
class SignInTest : AppTest() {
    private val ctx: Context get() = RuntimeEnvironment.getApplication()
    private fun token() = PreferencesUtils.getString(ctx, "TOKEN")
    /**
     * Builds an 11-digit number starting with 139 plus eight random digits, so registration uses a
     * number the server is unlikely to know.
     */
    private fun fresh() = "139" + (1..8).joinToString("") { Random.nextInt(10).toString() }
    /**
     * Counts user API requests, so a rejected input can be shown not to have reached the server.
     */
    private fun userCalls() = server.requests.count { it.path!!.startsWith("/api/user/") }
    private fun Activity.view(id: Int) = findViewById<TextView>(id)
    private fun Activity.type(id: Int, s: String) = view(id).setText(s)
    private fun Activity.next() = shadowOf(this).nextStartedActivity?.component?.className

    /** Taps [id] and waits for the toast it leads to. */
    private fun Activity.tapToast(id: Int): String? {
        // The count before the tap lets the wait ignore toasts from earlier steps. The helper
        // returns only after a new toast appears.
        val n = ShadowToast.shownToastCount()
        view(id).performClick()
        waitUntil { ShadowToast.shownToastCount() > n }
        return toast()
    }

    /** On a login or register screen: phone (and invite) typed, captcha passed, SMS code sent. */
    private fun <A : Activity> sent(cls: Class<A>, phone: String, invite: String = ""): A {
        val a = Robolectric.buildActivity(cls).setup().get()
        a.type(R.id.edit_phone, phone)
        if (invite.isNotEmpty()) a.type(R.id.edit_yqm, invite)
        // Sending first opens the captcha page for a result, with request code 1000, before any
        // SMS request.
        a.view(R.id.btn_send_yzm).performClick()
        val req = shadowOf(a).nextStartedActivityForResult
        assertEquals(YzmWebActivity::class.java.name, a.next())
        assertEquals(1000, req.requestCode)
        // A ticket and randstr pair the server will accept, handed back as if the captcha page had
        // returned them.
        val (t, s) = server.issueTicket()
        val n = ShadowToast.shownToastCount()
        // Delivering the captcha result triggers the SMS send, whose success toast the wait then
        // catches.
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, Intent().putExtra("ticket", t).putExtra("randstr", s))
        waitUntil { ShadowToast.shownToastCount() > n }
        assertEquals("发送成功", toast())
        return a
    }

    private fun Activity.submit(code: String): String? { type(R.id.edit_yzm, code); return tapToast(R.id.btn_submit) }

    @Test fun splashRoutesByToken() {
        val a = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // Nothing is started at 1.9 s, while the full 2 s leads to the login screen. This places
        // the splash delay between the two.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS)
        assertNull(a.next())
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(LoginActivity::class.java.name, a.next())
        assertTrue(a.isFinishing)
        // With a token stored, a second splash run routes to the main screen instead.
        PreferencesUtils.putString(ctx, "TOKEN", "tok-13800000001")
        val b = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(MainActivity::class.java.name, b.next())
    }

    @Test fun captchaPageHandsBackTicket() {
        // ret 0 returns the ticket and randstr with RESULT_OK. Any other ret still closes the
        // page, but without RESULT_OK.
        for (ret in listOf(0, 1)) {
            val a = Robolectric.buildActivity(YzmWebActivity::class.java).setup().get()
            val web = shadowOf(a.findViewById<WebView>(R.id.web_view))
            assertEquals(server.url + "captcha.html", web.lastLoadedUrl)
            val (t, s) = server.issueTicket()
            val bridge = web.getJavascriptInterface("jsBridge")
            // getJavascriptInterface returns a plain Object, so getData is invoked by reflection
            // with the captcha JSON.
            bridge.javaClass.getMethod("getData", String::class.java)
                .invoke(bridge, """{"ret":$ret,"ticket":"$t","randstr":"$s"}""")
            assertTrue(a.isFinishing)
            val sa = shadowOf(a)
            if (ret == 0) {
                assertEquals(Activity.RESULT_OK, sa.resultCode)
                assertEquals(t, sa.resultIntent.getStringExtra("ticket"))
                assertEquals(s, sa.resultIntent.getStringExtra("randstr"))
            } else assertNotEquals(Activity.RESULT_OK, sa.resultCode)
        }
    }

    @Test fun logIn() {
        val phone = "13800000001"
        val a = sent(LoginActivity::class.java, phone)
        val btn = a.view(R.id.btn_send_yzm)
        // The countdown may already have ticked once, so either 60s or 59s is accepted. The button
        // stays unclickable meanwhile.
        assertTrue(btn.text.toString(), btn.text.matches(Regex("(59|60)s")))
        assertFalse(btn.isClickable)
        a.type(R.id.edit_yzm, server.smsCode(phone)!!)
        a.view(R.id.btn_submit).performClick()
        val loading = ShadowDialog.getLatestDialog() as ProgressDialog // the base's dialog, open around the request
        assertTrue(loading.isShowing && shadowOf(loading).message == ctx.getString(R.string.hint_loading_wait))
        // Success stores the token the server issued for this phone and then opens the main
        // screen.
        waitUntil { token() != null }
        assertFalse(loading.isShowing)
        assertEquals("tok-$phone", token())
        assertEquals(MainActivity::class.java.name, a.next())
    }

    @Test fun register() {
        val phone = fresh()
        val a = sent(RegisterActivity::class.java, phone, "NFT002")
        a.type(R.id.edit_yzm, server.smsCode(phone)!!)
        a.view(R.id.btn_submit).performClick()
        waitUntil { token() != null }
        assertEquals(MainActivity::class.java.name, a.next())
        // The signup request must carry both the phone and the typed invite code as form fields.
        val body = server.requests.last { it.path == "/api/user/signup" }.body.readUtf8()
        assertTrue(body, "mobile=$phone" in body && "invite_code=NFT002" in body)
    }

    @Test fun agreementPage() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.view(R.id.tv_yhxy).performClick()
        val intent = shadowOf(login).nextStartedActivity
        // The agreement activity is built from the intent the login screen started, so its loaded
        // URL must equal that intent's url extra.
        val a = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals("用户协议", a.view(R.id.tv_title).text.toString())
        assertEquals(intent.getStringExtra("url"), shadowOf(a.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    @Test fun inputChecksOnLoginAndRegister() {
        for (cls in listOf(LoginActivity::class.java, RegisterActivity::class.java)) {
            val calls = userCalls()
            val a = Robolectric.buildActivity(cls).setup().get()
            // A 10-digit number is refused both when sending a code and when submitting.
            a.type(R.id.edit_phone, "1380000000")
            assertEquals("请输入正确的手机号", a.tapToast(R.id.btn_send_yzm))
            assertNull(shadowOf(a).nextStartedActivity)
            a.type(R.id.edit_yzm, "123456")
            assertEquals("请输入正确的手机号", a.tapToast(R.id.btn_submit))
            a.type(R.id.edit_phone, "13800000001")
            assertEquals("请输入验证码", a.submit(""))
            // The agreement box is cleared, so even a complete form is refused.
            a.findViewById<CheckBox>(R.id.cb_check).isChecked = false
            assertEquals("请同意用户协议和隐私政策", a.submit("123456"))
            // No rejected input on either screen produced a user API request.
            assertEquals(calls, userCalls())
        }
    }

    @Test fun serverErrorsAreToasted() {
        val login = sent(LoginActivity::class.java, "13800000001")
        // A wrong code shows the server's message, stores no token and starts no screen.
        assertEquals("验证码错误", login.submit("x"))
        assertNull(token())
        assertNull(login.next())
        val taken = sent(RegisterActivity::class.java, "13800000002")
        // A number the server already holds is refused at signup with the server's message.
        assertEquals("该手机号已注册", taken.submit(server.smsCode("13800000002")!!))
        val phone = fresh()
        val badInvite = sent(RegisterActivity::class.java, phone, "ZZZ999")
        // An unknown invite code fails signup even with a valid SMS code.
        assertEquals("邀请码不存在", badInvite.submit(server.smsCode(phone)!!))
        assertNull(token())
    }
}
