/*
 * Drives the network layer against the shared test server. It checks safeApiCall's two callbacks,
 * the Bearer header built from the stored TOKEN, and how ExceptionHandle and BaseObserver sort
 * failures into codes and toasts. It also checks ApiResponseBody's ok flag, the multipart part
 * builders and DataBinderMapperImpl's tag checks. Each test writes any preference it needs before
 * the call that reads it. It then inspects the requests the server recorded, the Robolectric log
 * and the shown toasts.
 */
package com.galrafen.nft

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.brideza.xiangkang.cylinder.net.BaseObserver
import com.galrafen.nft.net.*
import com.galrafen.nft.utils.PreferencesUtils
import com.google.gson.JsonParseException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import kotlinx.coroutines.runBlocking
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException
import retrofit2.Response

/** Job 24, the network layer, and the data binding mapper's tag checks. */
@RunWith(RobolectricTestRunner::class)
class NetTest : AppTest() {
    /**
     * A getter rather than a stored value, so each access returns the application Robolectric set
     * up for the running test.
     */
    private val ctx: Context get() = RuntimeEnvironment.getApplication()

    /** safeApiCall's outcome as (code, message), code null on success. */
    private fun <T : Any> call(c: suspend () -> Response<ApiResponseBody<T>>): Pair<Int?, String?> {
        // The sentinel stays if neither callback fires, so a call that reports nothing fails the
        // assertion instead of passing as a success.
        var r: Pair<Int?, String?> = -9 to "none"
        // runBlocking holds the test until safeApiCall returns. The first callback yields (null,
        // body message) and the second yields the error's code and message.
        runBlocking { ApiRepository().safeApiCall(c, { r = null to it.message }, { r = it.errorCode to it.errorMessage }) }
        return r
    }

    /**
     * Builds the service with ApiFactory's default base URL, which the tests expect to reach the
     * server whose requests they read back.
     */
    private fun api() = ApiFactory.createApi<ApiService>()

    /**
     * okhttp's Response.Builder needs a request, protocol, code and message before build(), so a
     * placeholder request is supplied. The body string becomes the error body that BaseObserver
     * may later show.
     */
    private fun httpEx(code: Int, msg: String, body: String) = HttpException(Response.error<Any>(body.toResponseBody(),
        okhttp3.Response.Builder().code(code).message(msg).protocol(Protocol.HTTP_1_1).request(Request.Builder().url("http://h/").build()).build()))

    @Test fun safeApiCallAndBearer() {
        // The token is stored first because the Authorization header is checked on the request
        // this call makes.
        PreferencesUtils.putString(ctx, "TOKEN", "tok-13800000001")
        assertEquals(null to "成功", call { api().getMemberInfoAsync().await() })
        val r = server.requests.last { it.path == "/api/user/info" }
        assertEquals("Bearer tok-13800000001", r.getHeader("Authorization"))
        assertTrue(ShadowLog.getLogsForTag("HTTP").none { "13800000001" in it.msg }) // no bodies in a release log
        // An unknown goods id comes back as business code 3 with the server's message, delivered
        // through the error callback rather than as an HTTP failure.
        assertEquals(3 to "藏品不存在", call { api().getGoodsDetailAsync(999).await() })
        PreferencesUtils.putString(ctx, "TOKEN", "bad")
        // The same request with an invalid token must come back as code 1024 with the
        // expired-login message.
        assertEquals(1024 to "登录已过期，请重新登录", call { api().getMemberInfoAsync().await() })
        // A bare HTTP 502 with no parsable body maps to ApiResponseBody.ERROR and the generic
        // "request failed, try again later" text.
        assertEquals(ApiResponseBody.ERROR to "请求失败，请稍后再试",
            call<Any> { Response.error(502, "oops".toResponseBody()) })
        // Port 1 on loopback refuses the connection, so only the code is compared and the
        // platform's message is ignored.
        assertEquals(Code.RuntimeExceptionCode.CONNECT_ERROR,
            call { ApiFactory.createApi<ApiService>("http://127.0.0.1:1/").getBannerAsync().await() }.first)
    }

    @Test fun exceptionHandleGroups() {
        // Reduces the handled result to (code, message) so each case reads as one pair.
        fun h(e: Throwable) = ExceptionHandle.handleException(e).let { it.errorCode to it.errorMessage }
        assertEquals(7 to "m", h(ApiException(7, "m")))
        // A null message falls back to the generic text while the code passes through unchanged.
        assertEquals(7 to "请求失败，请稍后再试", h(ApiException(7, null)))
        assertEquals(404, h(httpEx(404, "Not Found", "")).first)
        val cases = mapOf(UnknownHostException() to 1000, JsonParseException("x") to 1001, JSONException("x") to 1001,
            android.net.ParseException("x") to 1001, ConnectException() to 1002, SSLException("x") to 1005,
            SocketTimeoutException() to 1006, ConnectTimeoutException() to 1006, IllegalStateException("x") to Code.ApiExceptionCode.UNKNOWN)
        // The exception's toString is the assertion message, so a failing row names the exception
        // type that was mapped wrongly.
        cases.forEach { (e, code) -> assertEquals(e.toString(), code, h(e).first) }
    }

    @Test fun baseObserverBranches() {
        // Collects every value onFailure receives, in order, so each err call can check its own
        // throwable arrived last.
        val failed = mutableListOf<Any>()
        val com = CompositeDisposable()
        val o = object : BaseObserver<String>(com) {
            override fun onSuccess(data: String) {}
            override fun onFailure(e: Any) { failed += e }
        }
        // Records the toast count before onError and requires onFailure to get the very same
        // throwable. It returns the new toast's text, or null when onError showed none.
        fun err(e: Throwable): String? {
            val n = ShadowToast.shownToastCount()
            o.onError(e)
            assertSame(e, failed.last())
            return if (ShadowToast.shownToastCount() > n) toast() else null
        }
        // A 401 and a NullPointerException both reach onFailure without any toast.
        assertNull(err(httpEx(401, "Unauthorized", "x")))
        assertNull(err(NullPointerException()))
        assertEquals("无法连接服务器,请稍后再试", err(UnknownHostException("h")))
        assertEquals("无法连接服务器,请稍后再试", err(ConnectException("c")))
        // For an HTTP 500 the toast shows the raw error body, not a field parsed from it.
        assertEquals("{\"msg\":\"boom\"}", err(httpEx(500, "Server Error", "{\"msg\":\"boom\"}")))
        assertEquals("oops", err(IllegalStateException("oops")))
        // A message-less exception falls back to the server-connection text, while one with a
        // message shows that message as it is.
        assertEquals("服务器连接失败，请稍后再试", err(IllegalStateException()))
        val live = Disposable.empty()
        // With the default network present, onSubscribe leaves the disposable alive.
        o.onSubscribe(live)
        assertFalse(live.isDisposed)
        // Clearing the active network makes the next onSubscribe dispose the subscription at once
        // and toast the no_network string.
        shadowOf(ctx.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val d = Disposable.empty()
        o.onSubscribe(d)
        assertTrue(d.isDisposed)
        assertEquals(ctx.getString(R.string.no_network), toast())
    }

    @Test fun responseBodyAndParts() {
        // isOK is true only when the first constructor argument is 0. Both 1 and null give false.
        assertEquals(listOf(true, false, false), listOf(0, 1, null).map { ApiResponseBody(it, 0, "", null).isOK })
        val a = File.createTempFile("img", ".png")
        val b = File.createTempFile("pic", ".jpg")
        // MultipartBody.Part.headers is nullable, hence the !!. The Content-Disposition header
        // carries both the form field name and the file name.
        fun cd(p: okhttp3.MultipartBody.Part) = p.headers!!["Content-Disposition"]
        assertEquals("form-data; name=\"avatar\"; filename=\"${a.name}\"", cd(ApiFactory.file2Part("avatar", a.path)))
        assertEquals(listOf(b, a).map { "form-data; name=\"imgs\"; filename=\"${it.name}\"" },
            ApiFactory.files2Parts("imgs", arrayOf(b.path, a.path)).map(::cd))
    }

    @Test fun binderMapperTags() {
        val m = DataBinderMapperImpl()
        fun v(tag: String?) = View(ctx).apply { this.tag = tag }
        // A tag naming a different layout than the requested id is rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { m.getDataBinder(null, v("layout/activity_login_0"), R.layout.activity_about_us) }
        assertEquals(RuntimeException::class.java, assertThrows(RuntimeException::class.java) {
            // Comparing the class, not just catching, requires exactly RuntimeException for a view
            // with no tag, not a subclass of it.
            m.getDataBinder(null, v(null), R.layout.activity_about_us) }.javaClass)
        // layout_header gets no binding from this mapper, so the call returns null instead of
        // throwing.
        assertNull(m.getDataBinder(null, v("layout/layout_header_0"), R.layout.layout_header))
        assertEquals(R.layout.activity_login, m.getLayoutId("layout/activity_login_0"))
    }
}
