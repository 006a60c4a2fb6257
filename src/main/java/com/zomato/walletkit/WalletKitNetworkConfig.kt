/*
 * Supplies the commons network layer with the wallet kit's fixed settings. The constructor's
 * baseUrl serves as the host, base and API base URL, and the client name is walletkit. Most auth,
 * caching, retry and logging hooks are no-ops or switched off. Only the app version and the query
 * parameters read state from outside this class.
 */
package com.zomato.walletkit

import android.util.Pair
import com.application.zomato.network.NetworkConstants
import com.zomato.commons.network.NetworkConfig
import com.zomato.commons.network.utils.NetworkUtils
import java.util.concurrent.atomic.AtomicBoolean
import payments.zomato.paymentkit.common.PaymentsSdk
import retrofit2.CallAdapter
import retrofit2.Converter

class WalletKitNetworkConfig(private val baseUrl: String) : NetworkConfig {

    override fun getAccessToken(): String = ""

    override fun onLogout() {}

    override fun getHostUrl(): String = baseUrl

    override fun getClientName(): String = "walletkit"

    override fun getApiVersion(): String = "v0"

    /**
     * Reports the app's version code only once PaymentsSdk.sdkConfig is set, and 0 before that.
     */
    override fun getAppVersion(): Int = if (PaymentsSdk.sdkConfig != null) NetworkConstants.appVersionCode else 0

    override fun getApiKey(): String = "YOUR_API_KEY"

    override fun isMockEnabled(): Boolean = false

    override fun isDebugMode(): Boolean = false

    override fun onTokenExpired() {}

    override fun shouldLogRequests(): Boolean = false

    /**
     * Returns a new empty map on each call, so this config contributes no headers.
     */
    override fun getHeaders(): HashMap<String, String> = HashMap()

    override fun getRefreshToken(): String = ""
    override fun isCacheEnabled(): Boolean = false
    override fun clearSession() {}
    override fun getRetryCount(): Int = 0
    override fun getCacheSize(): Int = 0
    override fun getConverterFactories(): List<Converter.Factory> = arrayListOf()
    override fun getNetworkInterceptors(): List<okhttp3.Interceptor> = arrayListOf()
    override fun getCallAdapterFactories(): List<CallAdapter.Factory> = arrayListOf()
    /**
     * Each call creates a fresh flag set to false, so no value persists between calls.
     */
    override fun getLogoutInProgress(): AtomicBoolean = AtomicBoolean(false)
    override fun getInterceptors(): List<okhttp3.Interceptor> = arrayListOf()
    override fun getTokenRefreshInProgress(): AtomicBoolean = AtomicBoolean(false)
    /**
     * The connect, read, write and call timeouts all return the same value, 30.
     */
    override fun getConnectTimeout(): Long = 30L
    override fun updateAccessToken(value: String?) {}
    override fun getReadTimeout(): Long = 30L
    override fun onUnauthorized() {}
    override fun shouldRetryOnFailure(): Boolean = false
    override fun getWriteTimeout(): Long = 30L
    override fun getCallTimeout(): Long = 30L
    override fun getBasicAuth(): Pair<String, String> = Pair("", "")
    override fun getBaseUrl(): String = baseUrl
    /**
     * Appends a fixed app_version=5.1.7 after the common parameters, independent of the version
     * code from getAppVersion.
     */
    override fun getQueryParams(): String = NetworkUtils.getCommonParams() + "&app_version=5.1.7"
    override fun onSessionRefreshed() {}
    override fun getUserAgent(): String = ""
    override fun getDeviceId(): String = ""
    override fun setLoggedIn(value: Boolean) {}
    override fun getApiBaseUrl(): String = baseUrl
}
