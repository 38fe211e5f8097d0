package com.selmetra.mod_main

import android.content.Intent
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import com.lanrotro.basicmodule.db.first.SpFirst
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.norsanor.commonmodule.bean.UserInfo
import com.norsanor.commonmodule.sp.user.SpUser
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.time.Duration
import stubserver.StubServer

/**
 * Base of the tests that reach the backend: the stand-in server on 127.0.0.1 (an ephemeral port) and the
 * app's server setting pointed at it; privacy consent given unless a test says otherwise.
 */
abstract class ServerTest {
    lateinit var server: StubServer
    private var backend: HttpServer? = null

    @Before
    fun startServer() {
        server = StubServer().start()
        RetrofitUtils.serverUrl = server.baseUrl
        SpFirst.saveIKnow(true)
    }

    @After
    fun stopServer() {
        server.stop()
        backend?.stop(0)
    }

    /** The app's server setting pointed at a backend that answers every request with [reply]. */
    fun answerEveryRequest(reply: String) {
        backend = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex -> ex.sendResponseHeaders(200, 0); ex.responseBody.use { it.write(reply.toByteArray()) } }
            start()
            RetrofitUtils.serverUrl = "http://127.0.0.1:${address.port}"
        }
    }

    /** Answer `data` of one endpoint, called directly (not through the app). */
    fun call(service: String, vararg fields: Pair<String, Any>): JsonObject {
        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(mapOf(*fields)))
        val request = Request.Builder().url("${server.baseUrl}/?s=$service").post(body).build()
        OkHttpClient().newCall(request).execute().use {
            return Gson().fromJson(it.body()!!.string(), JsonObject::class.java)
        }
    }

    /** The server's profile of [user]. */
    fun profile(user: UserInfo): JsonObject =
        call("V1.User.Profile", "user_id" to user.user_id, "token" to user.token).getAsJsonObject("data").getAsJsonObject("profile")

    /** The newest item of the catalogue of [catid]. */
    fun firstId(catid: Int) =
        call("V1.Home.Index", "catid" to catid).getAsJsonObject("data").getAsJsonArray("items")[0].asJsonObject.get("id").asInt

    /** Publishes a one-image static wallpaper as [user], as the send screen does; its id. */
    fun release(user: UserInfo, title: String = "我的壁纸"): Int {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("user_id", user.user_id.toString()).addFormDataPart("token", user.token)
            .addFormDataPart("catid", "2").addFormDataPart("title", title)
            .addFormDataPart("imgs[]", "a.png", RequestBody.create(MediaType.parse("image/png"), byteArrayOf(1, 2)))
            .build()
        val request = Request.Builder().url("${server.baseUrl}/?s=V1.Release.ReleaseImage").post(body).build()
        return OkHttpClient().newCall(request).execute().use {
            Gson().fromJson(it.body()!!.string(), JsonObject::class.java).getAsJsonObject("data").get("id").asInt
        }
    }

    /** A phone user logged in on the server and stored as the app stores it after login. */
    fun loginAs(phone: String = "13800000000"): UserInfo {
        call("V1.Login.SendCode", "phone" to phone)
        val data = call("V1.Login.Mobile", "phone" to phone, "code" to server.smsCode(phone)!!).getAsJsonObject("data")
        val user = Gson().fromJson(data, UserInfo::class.java)
        SpUser.saveUserInfo(user)
        return user
    }
}

/** The next screen the app starts, once it has started one. */
fun nextStarted(): Intent {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    idleMainUntil(what = "a started screen") { app.peekNextStartedActivity() != null }
    return app.nextStartedActivity
}

/**
 * Robolectric's main looper is paused: work posted to it from OkHttp, Glide or EventBus threads runs only
 * while a test idles it. Idle it in a short loop until [done] holds; its clock goes on with the real time
 * slept, so work posted with a delay (FileDownloader's callbacks, say) runs too.
 */
fun idleMainUntil(timeoutMs: Long = 10_000, what: String = "condition", done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5))
        Thread.sleep(5)
    }
}
