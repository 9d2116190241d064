/*
 * Builds Retrofit services that all share one lazily created OkHttp client. Each request first
 * passes HeadersInterceptor, which adds auth and tenant headers from globalData. When the
 * top-level ip differs from DictionaryConstant.selectIpServer, it also rewrites the scheme, host
 * and port to the selected server. In debug mode, LoggingInterceptor then logs the resulting
 * request and how long the response took.
 */
package com.smart.sanitationToilet.net

import com.smart.sanitationToilet.MainApplication
import com.smart.sanitationToilet.config.globalData
import com.smart.sanitationToilet.net.gson.MGson
import com.smart.sanitationToilet.net.utils.LogUtils
import com.smart.sanitationToilet.ui.home.common.DictionaryConstant
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// Server address the requests are currently built for; requests are redirected when it differs from the selected server
var ip: String = ""

object ApiFactory {

    /**
     * Each call builds a new Retrofit instance but reuses mClient and the MGson converter.
     * Retrofit requires baseUrl to end with "/".
     */
    fun <T> createService(baseUrl: String, clazz: Class<T>): T {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(mClient)
            .addConverterFactory(GsonConverterFactory.create(MGson.getInstance()))
            .build()
            .create(clazz)
    }

    private val mLoggingInterceptor: Interceptor by lazy {
        LoggingInterceptor()
    }
    private val mHeadersInterceptor: Interceptor by lazy {
        HeadersInterceptor()
    }
    /**
     * Lazy, so the client and its interceptors are built once, when the first service is created.
     */
    private val mClient: OkHttpClient by lazy {
        newClient()
    }

    internal class LoggingInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            var builder: StringBuilder = StringBuilder()
            // The start time is taken before proceed, so the measurement covers the network call.
            // Dividing by 1e6 gives milliseconds, so 250000000 ns prints as 250.0ms.
            val start = System.nanoTime()
            val request = chain.request()
            builder.append("${request.method()}\n")
            builder.append("Sending request\n${request.url()}")
            // For POST form bodies, fields are appended after "?" as name=value pairs joined by
            // "&", so the log reads like a query string. Other body types add only the "?".
            if (request.method() == "POST") {
                builder.append("?")
                val body = request.body()
                if (body is FormBody) {
                    for (i in 0 until body.size()) {
                        builder.append("${body.name(i)}=${body.value(i)}")
                        if (i != body.size() - 1) {
                            builder.append("&")
                        }
                    }
                } else if (body is MultipartBody) {

                }
            }
            builder.append("\n")
            // The auth token is kept out of the log
            builder.append(request.headers().newBuilder().removeAll("Authorization").build())
            LogUtils.v(builder.toString())
            val response = chain.proceed(request)
            val end = System.nanoTime()
            // The builder is cleared and reused for the response line so the request text is not
            // logged a second time.
            builder.clear()
            builder.append("Received response in ${((end - start) / 1e6)}ms\n")
                .append("code${response.code()}\n")
            LogUtils.v(builder.toString())
            return response
        }

    }

    internal class HeadersInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val builder = chain.request().newBuilder()
                .addHeader("Authorization", globalData.token)
                .addHeader("isToken", globalData.isToken.toString())
                .addHeader("TENANT-ID", globalData.tenantId)
            val request = builder.build()
            // The rewrite replaces only scheme, host and port, so the path and query of the
            // original URL are kept.
            if (ip != DictionaryConstant.selectIpServer) {
                val selectIpServer = DictionaryConstant.selectIpServer
                val lastIndexOfPort = selectIpServer.lastIndexOf(":")
                val indexOfSlash = selectIpServer.indexOf("://")
                val scheme = selectIpServer.substring(0, indexOfSlash)
                val host = selectIpServer.substring(indexOfSlash + 3, lastIndexOfPort)
                val port = selectIpServer.substring(lastIndexOfPort + 1)
                return chain.proceed(
                    request.newBuilder().url(
                        request.url()
                            .newBuilder()
                            .scheme(scheme).host(host).port(port.toInt()).build()
                    ).build()
                )
            } else {
                return chain.proceed(request)
            }
        }

    }

    /**
     * All three timeouts are 30 seconds. The headers interceptor is added before the logging one,
     * and application interceptors run in the order added, so the log shows the added headers and
     * the redirected URL.
     */
    private fun newClient(): OkHttpClient = run {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(30, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)
        builder.addInterceptor(mHeadersInterceptor)
        if (MainApplication.isDebugMode) {
            builder.addInterceptor(mLoggingInterceptor)
        }
        builder.build()
    }

}
