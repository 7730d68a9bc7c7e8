/*
 * Builds Retrofit service proxies that all share one OkHttp client, which adds JSON headers and a
 * bearer token read from preferences to every request, then logs the exchange. initRetrofit must
 * run before the no-argument createApi, which reuses the stored Retrofit. createApi(url) instead
 * builds a fresh Retrofit on each call, for another host. The file2Part helpers turn local file
 * paths into multipart parts for upload endpoints.
 */
package com.galrafen.nft.net

import android.content.pm.ApplicationInfo
import android.util.Log
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.galrafen.nft.MyApplication
import com.galrafen.nft.utils.PreferencesUtils
import java.io.File
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiFactory private constructor() {

    /**
     * Reached only if the private constructor is invoked, for example through reflection;
     * everything else is used through the companion.
     */
    init {
        throw UnsupportedOperationException("u can't instantiate me...")
    }

    companion object {
        lateinit var retrofit: Retrofit

        private val authInterceptor = Interceptor(::authIntercept)

        /**
         * Runs on every request, so a token saved after login is picked up without rebuilding the
         * client.
         */
        private fun authIntercept(chain: Interceptor.Chain): Response {
            val token: String = PreferencesUtils.getString(MyApplication.context, "TOKEN", "")
            val originalHttpUrl = chain.request().url
            val url = originalHttpUrl.newBuilder()
                .build()
            val request = chain.request().newBuilder()
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer ${token}")
                .url(url)
                .build()
            return chain.proceed(request)
        }

        /**
         * Built when the companion first loads, so MyApplication.context must already be set by
         * then, and the level stays fixed for the life of the process.
         */
        private val loggingInterceptor = HttpLoggingInterceptor(object :
            HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                Log.e("HTTP", "OkHttp====Message:$message")
            }
        }).apply {
            // bodies carry identity and card numbers: logged only by a debuggable build
            level = if (MyApplication.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
                HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            // keep the bearer token out of the log
            redactHeader("Authorization")
        }

        /**
         * Interceptors run in the order they are added, so the logger sees the headers
         * authIntercept adds; this one client is shared by every Retrofit built here.
         */
        private val okHttpClient = OkHttpClient().newBuilder()
            .addInterceptor(authInterceptor).addInterceptor(loggingInterceptor).build()


        fun initRetrofit(url: String) {
            retrofit = createRetrofit(url)
        }

        /**
         * get api with BASE_URL which is initialized in the first application
         */
        inline fun <reified T> createApi(): T {
            if (retrofit == null) {
                throw UnsupportedOperationException("You have to initialize retrofit first ...")
            }
            return retrofit.create(T::class.java)
        }

        /**
         * create api service with another base url which is different from BASE_URL
         */
        inline fun <reified T> createApi(url: String): T {
            return createRetrofit(url).create(T::class.java)
        }

        /**
         * The date pattern governs every Date field read or written, and
         * CoroutineCallAdapterFactory is what lets service methods return Deferred.
         */
        fun createRetrofit(url: String): Retrofit =
            Retrofit.Builder().apply {
                baseUrl(url)
                    .client(okHttpClient)
                    .addConverterFactory(
                        GsonConverterFactory.create(
                            GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                        )
                    )
                    .addCallAdapterFactory(CoroutineCallAdapterFactory())
            }.build()


        /**
         * asRequestBody reads the file only when the request body is written, so a missing path
         * shows up as a failure of the call, not here.
         */
        fun file2Part(key: String, filePath: String): MultipartBody.Part {
            val file = File(filePath)
            val requestBody: RequestBody = file.asRequestBody("*/*".toMediaTypeOrNull())
            return MultipartBody.Part.createFormData(key, file.name, requestBody)
        }

        /**
         * Every element must be a String or the cast throws; all parts share the same key, and an
         * empty array yields an empty list.
         */
        fun files2Parts(key: String, filePaths: Array<out Any>): List<MultipartBody.Part> {
            val parts: MutableList<MultipartBody.Part> = mutableListOf()
            filePaths.forEach {
                val file = File(it as String)
                val requestBody: RequestBody = file.asRequestBody("*/*".toMediaTypeOrNull())
                val part = MultipartBody.Part.createFormData(key, file.name, requestBody)
                parts.add(part)
            }
            return parts
        }
    }
}
