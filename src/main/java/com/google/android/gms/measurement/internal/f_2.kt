package com.google.android.gms.measurement.internal

import android.content.Context
import android.content.Intent
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails


/** Holds the app's communicator for the libraries (a merged holder of the app). */
object f_2 {

    interface Communicator {
        fun onAppLanguageChanged()

        /** A cart saved on the device changed. */
        fun onSavedCartUpdated(cartId: String)

        /** The screen showing [photos] from [position]; null while the app has no photo gallery. */
        fun getPhotoGalleryIntent(position: Int, photos: ArrayList<ZPhotoDetails>, context: Context, showUploader: Boolean, showCount: Boolean): Intent? = null
    }

    @JvmField
    var d: Communicator? = null
}
