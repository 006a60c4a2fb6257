package com.zomato.android.zcommons.aerobar

/** Aerobar state shared by the screens. */
object AeroBarHelper {

    /** The view holder the aerobar is shown in; a [MultiCartViewHolder] when several carts are shown. */
    @JvmStatic
    var viewHolder: Any? = null

    /** Set from the remote config: several carts share the aerobar. */
    @JvmStatic
    var multiCartAeroBarEnabled = false

    /** Told to fetch the aerobar's bars again, with the source of the request. */
    @JvmStatic
    var refreshListener: ((String) -> Unit)? = null

    @JvmStatic
    fun refreshAeroBar(source: String) {
        refreshListener?.invoke(source)
    }

    /** Forgets the shown aerobar, so that the next screen builds it afresh. */
    @JvmStatic
    fun reset() {
        viewHolder = null
    }

    /** The activity the aerobar shows on; null while it is hidden. */
    @JvmStatic
    var shownOn: android.app.Activity? = null

    /** Shows the aerobar on [activity]; [animate] and [fromTop] are how it comes in. */
    @JvmStatic
    fun showAeroBar(activity: android.app.Activity, animate: Boolean?, fromTop: Boolean?) {
        shownOn = activity
    }

    @JvmStatic
    fun hideAeroBar(activity: android.app.Activity) {
        if (shownOn === activity) shownOn = null
    }

    @JvmStatic
    fun isMultiCartAeroBarEnabled(): Boolean = multiCartAeroBarEnabled
}
