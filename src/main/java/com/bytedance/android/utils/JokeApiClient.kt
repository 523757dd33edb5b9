/*
 * Fetches one joke text over HTTP on the IO dispatcher with a shared OkHttp client, returning null
 * on any failure.
 */
package com.bytedance.android.utils

import androidx.annotation.Keep
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

@Keep
object JokeApiClient {
    private const val API_URL = "https://api.vvhan.com/api/text/joke"

    private val client = OkHttpClient()

suspend fun getJoke(): String? = withContext(Dispatchers.IO) {
    val request = Request.Builder()
        .url(API_URL)
        .build()

    try {
        val response: Response = client.newCall(request).execute()
        if (!response.isSuccessful) {
            response.close()
            return@withContext null
        }
        // string() reads the whole body and closes it; a missing body also yields null.
        response.body?.string()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

}
