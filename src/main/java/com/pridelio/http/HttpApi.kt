package com.pridelio.http

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory
import com.pridelio.mall.user.UserManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.http.Host

/**
 * One service per API interface, on the base URL of its @Host key. Bodies are JSON, calls are
 * Observables, and the logged-in user's token goes along as X-Auth-Token unless a call gives its own.
 */
object HttpApi {

    private val services = HashMap<Class<*>, Any>()

    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request()
        val token = UserManager.getInstance().get()?.token
        chain.proceed(if (token == null || request.header("X-Auth-Token") != null) request
                else request.newBuilder().header("X-Auth-Token", token).build())
    }.build()

    @JvmStatic
    @Synchronized
    operator fun <T> get(service: Class<T>): T = service.cast(services.getOrPut(service) {
        Retrofit.Builder()
                .baseUrl(ApiConfig.getApiConfig()[service.getAnnotation(Host::class.java).key]!!)
                .client(client)
                .addConverterFactory(Retrofit2ConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service) as Any
    })
}
