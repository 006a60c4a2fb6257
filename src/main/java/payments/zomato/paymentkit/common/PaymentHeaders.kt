package payments.zomato.paymentkit.common

import android.content.Context

object PaymentHeaders {
    /** Headers sent with every payments call. */
    @JvmStatic
    fun getHeaderMap(context: Context): HashMap<String, String> =
        hashMapOf("X-Client-Package" to context.packageName)
}
