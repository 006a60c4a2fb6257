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
    /** Opens the share sheet with [text]. */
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
