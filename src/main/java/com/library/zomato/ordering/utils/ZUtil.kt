package com.library.zomato.ordering.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.File
import java.io.FileOutputStream

/** App-wide helpers. */
object ZUtil {
    /** Whether a user is signed in. */
    @JvmStatic
    fun isUserLoggedIn(): Boolean = com.application.zomato.app.CommonLib.isLoggedIn()

    /** Opens the login screen, telling it what the user was doing ([action]). */
    @JvmStatic
    fun startLogin(context: Context?, action: com.zomato.android.zcommons.loginless.UserLoggedInAction) {
        context ?: return
        context.startActivity(Intent(context, com.application.zomato.login.ZomatoActivity::class.java).putExtra("logged_in_action", action.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Opens the share sheet with [text]. */
    /** The order is placed: its success page opens, told where the order came from ([source]). */
    @JvmStatic
    fun handleOrderPlaced(context: Context, response: com.library.zomato.ordering.data.MakeOnlineOrderResponse, source: String?) {
        val extras = android.os.Bundle().apply { putString("order_id", response.orderId); putString("source", source) }
        com.zomato.zdatakit.utils.Utils.handleDeeplink(context, response.orderSuccessData?.deeplink, extras)
    }

    @JvmStatic
    fun shareText(context: Context, text: String?) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }


    /**
     * Writes the bitmap as a PNG (fileName, else "share.png") into dir and opens the share sheet
     * with it and the message, limited to packageName when one is given.
     */
    @JvmStatic
    fun shareBitmap(context: Context, bitmap: Bitmap, chooserTitle: String?, dir: File, message: String,
                    fileName: String?, trackingDataList: List<TrackingData>?, packageName: String?) {
        dir.mkdirs()
        val file = File(dir, fileName ?: "share.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .putExtra(Intent.EXTRA_TEXT, message)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        packageName?.let { intent.setPackage(it) }
        context.startActivity(Intent.createChooser(intent, chooserTitle))
    }
}
