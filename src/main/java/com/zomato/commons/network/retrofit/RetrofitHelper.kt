/*
 * Keeps network configs by client name and builds a fresh OkHttp client and Retrofit service on
 * each createService call. Every request first passes an interceptor that adds the config's query
 * params, API key and headers, and then the config's own interceptors run.
 */
package com.zomato.commons.network.retrofit

import com.zomato.commons.network.NetworkConfig
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Builds Retrofit services for the network clients registered by name. */
object RetrofitHelper {
    private val configs = HashMap<String, NetworkConfig>()

    @JvmStatic
    fun register(config: NetworkConfig) {
        configs[config.getClientName()] = config
    }

    @JvmStatic
    fun <T> getService(service: Class<T>, clientName: String): T = createService(service, clientName)

    @JvmStatic
    fun <T> createService(service: Class<T>, clientName: String): T {
        // An unregistered name throws here; ChatSDKMainActivityVM.fetchMessages catches this and
        // marks the load as failed.
        val config = configs[clientName] ?: throw IllegalStateException("No network config for $clientName")
        val client = OkHttpClient.Builder()
            .connectTimeout(config.getConnectTimeout(), TimeUnit.SECONDS)
            .readTimeout(config.getReadTimeout(), TimeUnit.SECONDS)
            .writeTimeout(config.getWriteTimeout(), TimeUnit.SECONDS)
            .callTimeout(config.getCallTimeout(), TimeUnit.SECONDS)
            .retryOnConnectionFailure(config.shouldRetryOnFailure())
            .addInterceptor { chain -> chain.proceed(withConfig(chain.request(), config)) }
            .apply {
                config.getInterceptors().forEach { addInterceptor(it) }
                config.getNetworkInterceptors().forEach { addNetworkInterceptor(it) }
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(config.getBaseUrl())
            .client(client)
            .apply {
                // Retrofit uses the first converter that accepts a type, so these factories take
                // precedence over the Gson converter added last.
                config.getConverterFactories().forEach { addConverterFactory(it) }
                config.getCallAdapterFactories().forEach { addCallAdapterFactory(it) }
            }
            .addConverterFactory(GsonConverterFactory.create(com.zomato.ui.lib.snippets.ServedTypes.gson))
            .build()
            .create(service)
    }

    /** [request] with the client's query params ("a=1&b=2"), its API key (header [API_KEY_HEADER]) and its headers. */
    private fun withConfig(request: Request, config: NetworkConfig): Request {
        val url = request.url().newBuilder()
        // For "a=1&b=&c" this adds a=1, b="" and c="". Empty pieces, such as from a trailing "&"
        // or an empty string, fail the filter and are dropped.
        config.getQueryParams().split('&').map { it.split('=', limit = 2) }.filter { it[0].isNotEmpty() }
            .forEach { url.addQueryParameter(it[0], it.getOrNull(1) ?: "") }
        val builder = request.newBuilder().url(url.build())
        // header() replaces any header of the same name, so the config's headers override both
        // this API key and the incoming request's values.
        config.getApiKey().takeIf { it.isNotEmpty() }?.let { builder.header(API_KEY_HEADER, it) }
        config.getHeaders().forEach { (name, value) -> builder.header(name, value) }
        return builder.build()
    }

    const val API_KEY_HEADER = "x-api-key"
}
