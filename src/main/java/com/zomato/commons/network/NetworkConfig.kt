/*
 * Holds one network client's settings and callbacks. RetrofitHelper stores each config under its
 * client name. When it builds a service, it reads the timeouts, retry flag, interceptors,
 * converter and call-adapter factories, base URL, query params, API key and headers.
 */
package com.zomato.commons.network

import android.util.Pair
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Converter

/** Settings of one network client; RetrofitHelper builds the client's services from them. */
interface NetworkConfig {
    fun getAccessToken(): String
    fun onLogout()
    fun getHostUrl(): String
    /**
     * The key RetrofitHelper stores this config under; registering another config with the same
     * name replaces this one.
     */
    fun getClientName(): String
    fun getApiVersion(): String
    fun getAppVersion(): Int
    fun getApiKey(): String
    fun isMockEnabled(): Boolean
    fun isDebugMode(): Boolean
    fun onTokenExpired()
    fun shouldLogRequests(): Boolean
    fun getHeaders(): HashMap<String, String>
    fun getRefreshToken(): String
    fun isCacheEnabled(): Boolean
    fun clearSession()
    fun getRetryCount(): Int
    fun getCacheSize(): Int
    fun getConverterFactories(): List<Converter.Factory>
    fun getNetworkInterceptors(): List<Interceptor>
    fun getCallAdapterFactories(): List<CallAdapter.Factory>
    fun getLogoutInProgress(): AtomicBoolean
    fun getInterceptors(): List<Interceptor>
    fun getTokenRefreshInProgress(): AtomicBoolean
    /**
     * RetrofitHelper passes all four timeouts to OkHttp in seconds.
     */
    fun getConnectTimeout(): Long
    fun updateAccessToken(value: String?)
    fun getReadTimeout(): Long
    fun onUnauthorized()
    fun shouldRetryOnFailure(): Boolean
    fun getWriteTimeout(): Long
    fun getCallTimeout(): Long
    fun getBasicAuth(): Pair<String, String>
    fun getBaseUrl(): String
    /**
     * Read as an ampersand-joined string such as a=1&b=2, and each pair is added to every request
     * URL.
     */
    fun getQueryParams(): String
    fun onSessionRefreshed()
    fun getUserAgent(): String
    fun getDeviceId(): String
    fun setLoggedIn(value: Boolean)
    fun getApiBaseUrl(): String
}
