package com.jallenia.wallpaper.net

import com.didichuxing.doraemonkit.util.ToastUtils
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.net.Result
import kotlinx.coroutines.CancellationException
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.UserManagement
import unnamed.WallpaperService2

/**
 * The app server's Retrofit client. Its address is the setting "api.baseUrl" (a system property),
 * by default a server on this machine; calls that name the report host go to that same server.
 */
object ApiClient {
    /**
     * The URL the current service was built for. It is compared with baseUrl() on each call.
     */
    private var serviceUrl = ""
    private lateinit var service: WallpaperService2

    /**
     * Read on every call, so changing the property moves later requests.
     */
    fun baseUrl(): String = System.getProperty("api.baseUrl", "http://localhost:8866/")

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder().addInterceptor { chain ->
            var request = chain.request()
            // Requests to this host keep their path and query, but take the scheme, host and port
            // of the configured base.
            if (request.url().host() == "report-api.example") {
                val base = HttpUrl.get(baseUrl())
                request = request.newBuilder()
                    .url(request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build())
                    .build()
            }
            // The token header is added only when a token is set; an empty token sends no header.
            UserManagement.instance.getToken().takeIf { it.isNotEmpty() }?.let { request = request.newBuilder().header("token", it).build() }
            chain.proceed(request)
        }.build()
    }

    /**
     * Every Retrofit built here shares the one OkHttp client, and so its host rewrite and token
     * header.
     */
    fun retrofit(url: String): Retrofit = Retrofit.Builder().baseUrl(url).client(client)
        .addConverterFactory(GsonConverterFactory.create()).build()

    /**
     * Synchronized so that service and serviceUrl always change together, and two threads never
     * both build.
     */
    @Synchronized
    fun getApiService(): WallpaperService2 {
        val url = baseUrl()
        // The service is rebuilt only when the setting differs from the URL it was built for.
        if (url != serviceUrl) {
            service = retrofit(url).create(WallpaperService2::class.java)
            serviceUrl = url
        }
        return service
    }
}

/**
 * Runs one call: Success with data when code is "200"; otherwise Failure with the server's msg
 * ("请求服务失败！<code>" without one) or "网络请求失败~" when the call throws.
 */
suspend fun <T> request(block: suspend () -> BaseResponse<T>): Result<T> = try {
    val response = block()
    // Only the exact string "200" counts as success. Any other code, including an empty one, is a
    // Failure carrying that code.
    if (response.code == "200") Result.Success(response.data)
    else Result.Failure(response.code, if (response.msg.isNullOrEmpty()) "请求服务失败！${response.code}" else response.msg)
} catch (e: CancellationException) {
    // Rethrown so coroutine cancellation still cancels the caller instead of becoming a Failure.
    throw e
} catch (e: Exception) {
    // Any other thrown exception becomes a Failure with an empty code, which separates it from
    // server refusals.
    Result.Failure("", "网络请求失败~")
}

/**
 * Inline so that block may return from the enclosing function. Returning this lets further
 * handlers chain.
 */
inline fun <T> Result<T>.onSuccess(block: (T) -> Unit): Result<T> {
    if (this is Result.Success) block(data)
    return this
}

/** Shows the message of a failure. */
fun <T> Result<T>.checkResult() {
    // A Success shows nothing.
    if (this is Result.Failure) ToastUtils.showShort(msg)
}
