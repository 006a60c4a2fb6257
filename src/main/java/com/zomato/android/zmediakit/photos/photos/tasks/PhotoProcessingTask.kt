package com.zomato.android.zmediakit.photos.photos.tasks

import android.content.Context
import android.os.AsyncTask
import java.io.File

/** Processes the picked photos off the main thread: the photos whose files can be read go to [callback]. */
class PhotoProcessingTask(
    val photos: List<String>?,
    val callback: Callback?,
    val context: Context,
) : AsyncTask<Void, Void, ArrayList<String>>() {

    interface Callback {
        fun onPhotosProcessed(photos: ArrayList<String>)
    }

    @Deprecated("AsyncTask")
    override fun doInBackground(vararg params: Void?): ArrayList<String> =
        ArrayList(photos.orEmpty().filter { File(it).canRead() })

    @Deprecated("AsyncTask")
    override fun onPostExecute(result: ArrayList<String>) {
        callback?.onPhotosProcessed(result)
    }
}
