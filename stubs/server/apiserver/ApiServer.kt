// Stand-in for the app's API server (and the captcha service and SMS gateway): MockWebServer over an in-memory store.
package apiserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File
import java.net.InetAddress
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.random.Random
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class ApiServer(seedPath: String = "stubs/server/seed.json") {
    private class User(var id: Int = 0, var mobile: String = "", var token: String = "", var invite_code: String = "",
        var device_id: String = "", var name: String = "", var id_card: String = "", var is_auth: Int = 0,
        var avatar: String = "", var sub_count: Int = 0, var nick_name: String = "", var balance: String = "0.00",
        var bank: String = "", var bank_card: String = "", var hash_url: String = "", var is_elders: Int = 0)

    private class Fail(val key: Int, message: String) : Exception(message)

    private val gson = Gson()
    private val seed = gson.fromJson(File(seedPath).readText(), JsonObject::class.java)
    private fun list(name: String) = seed[name].asJsonArray.map { it.asJsonObject }
    private val users = seed["users"].asJsonArray.map { gson.fromJson(it, User::class.java) }.toMutableList()
    private val banners: JsonArray = seed["banners"].asJsonArray
    private val notices = list("notices").sortedByDescending { it["create_time"].asString }
    private val publishers = list("publishers").associateBy { it["id"].asInt }
    private val goods = list("goods").onEach { it.add("publisher", publishers[it["publisher"].asInt]) }
    private val versions = list("versions").sortedByDescending { it["versionCode"].asInt }
    private val files = versions.associate { "/download/" + it["file"].asString to ByteArray(it["size"].asInt) { i -> i.toByte() } }.toMutableMap()
    private val tickets = mutableMapOf<String, String>()
    private val codes = mutableMapOf<String, String>()
    private var uploads = 0
    private val server = MockWebServer()

    val requests: MutableList<RecordedRequest> = CopyOnWriteArrayList()
    val url get() = "http://127.0.0.1:${server.port}/"

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this@ApiServer) {
                requests += request
                try { handle(request) } catch (e: Fail) { reply(null, e.key, e.message!!) }
            }
        }
    }

    fun start() = server.start(InetAddress.getByName("127.0.0.1"), 0)
    fun shutdown() = server.shutdown()
    fun smsCode(mobile: String): String? = synchronized(this) { codes[mobile] }

    /** What the captcha page hands out: (ticket, randstr), good for one sms_captcha call. */
    fun issueTicket(): Pair<String, String> = synchronized(this) {
        (UUID.randomUUID().toString() to UUID.randomUUID().toString().take(8)).also { tickets[it.first] = it.second }
    }

    private fun handle(r: RecordedRequest): MockResponse {
        val u = r.requestUrl!!
        val form by lazy { ("http://form/?" + r.body.peek().readUtf8()).toHttpUrl() }
        fun field(name: String) = form.queryParameter(name).orEmpty()
        // The captcha page here reports success with a fresh ticket as soon as it loads, with no
        // challenge to solve.
        return when ("${r.method} ${u.encodedPath}") {
            "GET /captcha.html" -> issueTicket().let { (t, s) ->
                MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody("<!DOCTYPE html><html><head>" +
                    "<meta charset=\"utf-8\"><title>验证</title></head><body><script>" +
                    "jsBridge.getData(JSON.stringify({ret:0,ticket:\"$t\",randstr:\"$s\"}))</script></body></html>")
            }
            "POST /api/user/sms_captcha" -> {
                if (tickets.remove(field("ticket")) != field("rand_str")) fail("人机验证失败，请重试")
                val mobile = field("mobile")
                codes[mobile] = "%06d".format(Random.nextInt(1_000_000))
                // The code is only printed and kept for smsCode, where an SMS gateway would send
                // it to the phone as a text.
                println("SMS to $mobile: ${codes[mobile]}")
                reply(null)
            }
            "POST /api/user/signup" -> {
                val mobile = field("mobile")
                checkCode(mobile, field("code"))
                if (users.any { it.mobile == mobile }) fail("该手机号已注册")
                val invite = field("invite_code")
                if (invite.isNotEmpty()) (users.find { it.invite_code == invite } ?: fail("邀请码不存在")).sub_count++
                val code = generateSequence { (1..6).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789".random() }.joinToString("") }
                    .first { c -> users.none { it.invite_code == c } }
                val user = User((users.maxOfOrNull { it.id } ?: 0) + 1, mobile, UUID.randomUUID().toString(), code, field("device_id"))
                users += user
                reply(mapOf("token" to user.token))
            }
            "POST /api/user/login" -> {
                val mobile = field("mobile")
                val user = users.find { it.mobile == mobile } ?: fail("该手机号未注册")
                checkCode(mobile, field("code"))
                user.device_id = field("device_id")
                reply(mapOf("token" to user.token))
            }
            "GET /api/user/info" -> reply(gson.toJsonTree(user(r)).asJsonObject.apply { remove("token") })
            "GET /api/user/invite" -> reply(mapOf("invite_code" to user(r).invite_code))
            "POST /api/user/realname" -> {
                val user = user(r)
                if (field("name").isBlank() || field("id_card").isBlank()) fail("请填写姓名和身份证号")
                user.name = field("name"); user.id_card = field("id_card"); user.is_auth = 1
                reply(null)
            }
            "POST /api/user/avater/upload" -> {
                val user = user(r)
                val boundary = r.getHeader("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary") ?: fail("请选择图片")
                MultipartReader(r.body.peek(), boundary).use { reader ->
                    while (true) {
                        val part = reader.nextPart() ?: break
                        val attrs = Regex("""\b(name|filename)="([^"]*)"""").findAll(part.headers["Content-Disposition"].orEmpty())
                            .associate { it.groupValues[1] to it.groupValues[2] }
                        if (attrs["name"] != "file") continue
                        val link = url.toHttpUrl().newBuilder().addPathSegments("uploads/${++uploads}")
                            .addPathSegment(attrs["filename"].orEmpty().ifEmpty { "file" }).build()
                        files[link.encodedPath] = part.body.readByteArray()
                        user.avatar = link.toString()
                        return reply(mapOf("url" to user.avatar))
                    }
                }
                fail("请选择图片")
            }
            "GET /api/notice/rotation" -> reply(banners)
            "GET /api/notice/list" -> page(notices, u) { it.groupBy { n -> n["create_time"].asString.take(10) }.values }
            "GET /api/notice/detail" -> reply(notices.find { it["id"].asString == u.queryParameter("notice_id") } ?: fail("公告不存在", 3))
            "GET /api/goods/list" -> page(goods, u) { it }
            "GET /api/goods/detail" -> reply(goods.find { it["id"].asString == u.queryParameter("goods_id") } ?: fail("藏品不存在", 3))
            "GET /api/app/update/check" -> {
                val current = u.queryParameter("versionCode")?.toIntOrNull() ?: 0
                val list = versions.map { mapOf("downloadUrl" to url + "download/" + it["file"].asString, "versionCode" to it["versionCode"].asInt) }
                json(mapOf("forceUpdare" to versions.any { it["versionCode"].asInt > current && it["force"].asBoolean },
                    "latestDownloadUrl" to list[0]["downloadUrl"], "version" to list))
            }
            else -> files[u.encodedPath]?.takeIf { r.method == "GET" }
                ?.let { MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(Buffer().write(it)) }
                ?: MockResponse().setResponseCode(404)
        }
    }

    private fun fail(message: String, key: Int = 1): Nothing = throw Fail(key, message)

    private fun checkCode(mobile: String, code: String) { if (codes[mobile] != code) fail("验证码错误") }

    private fun user(r: RecordedRequest) = r.getHeader("Authorization")?.removePrefix("Bearer ")
        ?.let { t -> users.find { it.token == t } } ?: fail("登录已过期，请重新登录", 1024)

    private fun page(all: List<JsonObject>, u: HttpUrl, shape: (List<JsonObject>) -> Any): MockResponse {
        val size = (u.queryParameter("size")?.toIntOrNull() ?: 10).coerceIn(1, 1000)
        val page = (u.queryParameter("page")?.toIntOrNull() ?: 1).coerceIn(1, 100000)
        return reply(shape(all.drop((page - 1) * size).take(size)), total = (all.size + size - 1) / size)
    }

    private fun reply(result: Any?, key: Int = 0, message: String = "成功", total: Int? = null) = json(JsonObject().apply {
        addProperty("key", key); addProperty("message", message); add("result", gson.toJsonTree(result))
        total?.let { addProperty("total_page", it) }
    })

    private fun json(body: Any) = MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body))
}
