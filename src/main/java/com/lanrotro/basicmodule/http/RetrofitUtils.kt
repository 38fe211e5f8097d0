package com.lanrotro.basicmodule.http

import androidx.lifecycle.LiveData
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Builds the services. Every request, the relative `/?s=...` ones and absolute URLs alike, goes to
 * the origin [serverUrl] names.
 */
object RetrofitUtils {

    /**
     * Server origin (scheme://host[:port]). Default: the system property `app.server`, else the
     * app's own host. Every request goes to its current value.
     */
    var serverUrl: String = System.getProperty("app.server") ?: "http://app.example"

    private val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            // read per request: services built before a change of setting (repository singletons) follow it too
            val current = HttpUrl.get(serverUrl)
            val url = chain.request().url().newBuilder()
                .scheme(current.scheme()).host(current.host()).port(current.port()).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }.build()
        Retrofit.Builder().baseUrl(HttpUrl.get(serverUrl)).client(client)
            .addCallAdapterFactory(LiveDataCallAdapterFactory)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * For services that return LiveData<Result<T>>: the request starts when the LiveData is first
     * observed.
     */
    fun <T> getService(service: Class<T>): T = retrofit.create(service)

    /** For services with suspend functions. */
    fun <T> getServiceCoroutine(service: Class<T>): T = getService(service)
}

/**
 * Adapts `LiveData<Result<T>>` return types. The call is sent once, when the LiveData becomes
 * active. An HTTP error delivers a Result with its status; a request that fails to reach the server delivers
 * null, which the observers read as no result.
 */
private object LiveDataCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != LiveData::class.java) return null
        val resultType = getParameterUpperBound(0, returnType as ParameterizedType)
        return object : CallAdapter<Result<Any?>, LiveData<Result<Any?>>> {
            override fun responseType(): Type = resultType

            override fun adapt(call: Call<Result<Any?>>): LiveData<Result<Any?>> = object : LiveData<Result<Any?>>() {
                private val started = AtomicBoolean(false)

                override fun onActive() {
                    if (!started.compareAndSet(false, true)) return
                    call.enqueue(object : Callback<Result<Any?>> {
                        override fun onResponse(call: Call<Result<Any?>>, response: Response<Result<Any?>>) {
                            postValue(response.body() ?: Result(response.code(), response.message(), null))
                        }

                        override fun onFailure(call: Call<Result<Any?>>, t: Throwable) {
                            postValue(null)
                        }
                    })
                }
            }
        }
    }
}
