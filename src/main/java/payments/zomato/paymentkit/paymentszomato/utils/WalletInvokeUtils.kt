package payments.zomato.paymentkit.paymentszomato.utils

import android.app.Activity
import android.content.pm.PackageManager
import payments.zomato.paymentkit.models.WalletInvokeFlowData
import payments.zomato.paymentkit.tracking.PaymentsAnalytics

/** Hands wallet payments to the wallets' own apps. */
object WalletInvokeUtils {
    const val PAYTM_PACKAGE = "net.one97.paytm"

    /** The installed Paytm app's version name; null when it is not installed. */
    @JvmStatic
    fun getPaytmVersion(activity: Activity): String? = try {
        activity.packageManager.getPackageInfo(PAYTM_PACKAGE, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /** Paytm could not be opened: the failure is tracked and the payment page closes. */
    @JvmStatic
    fun onPaytmInvokeFailed(data: WalletInvokeFlowData, activity: Activity, stackTrace: String?) {
        PaymentsAnalytics.trackWalletEvent("SDKPaytmInvokeFlowIntentFailed", data.packageName, data.walletType, data.orderId, stackTrace)
        if (!activity.isFinishing && !activity.isDestroyed) activity.finish()
    }
}
