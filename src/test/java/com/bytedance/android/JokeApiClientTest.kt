package com.bytedance.android

import com.bytedance.android.utils.JokeApiClient
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sun.misc.Unsafe
import java.io.IOException

/**
 * JokeApiClient.getJoke() through its own code, answered by an interceptor in place of the
 * web API, so nothing leaves this machine.
 */
@RunWith(RobolectricTestRunner::class)
class JokeApiClientTest {

    private fun answer(reply: (okhttp3.Request) -> Response) {
        val client = OkHttpClient.Builder().addInterceptor { reply(it.request()) }.build()
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        // Initialised first, so that its own initialiser cannot put the real client back.
        val field = Class.forName(JokeApiClient::class.java.name).getDeclaredField("client")
        @Suppress("DEPRECATION")
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), client)
    }

    private fun response(request: okhttp3.Request, code: Int, body: String) = Response.Builder()
        .request(request).protocol(Protocol.HTTP_1_1).code(code).message("status").body(body.toResponseBody()).build()

    @Test
    fun bodyOnSuccessNullOnFailedStatusOrError() = runBlocking {
        var asked = ""
        answer { asked = it.url.toString(); response(it, 200, "一个笑话") }
        assertEquals("一个笑话", JokeApiClient.getJoke())
        assertEquals("https://api.vvhan.com/api/text/joke", asked)

        answer { response(it, 500, "error") }
        assertNull(JokeApiClient.getJoke())

        answer { throw IOException("offline") }
        assertNull(JokeApiClient.getJoke())
    }
}
