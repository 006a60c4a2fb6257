package com.zomato.android.zcommons.aerobar

/** Aerobar state shared by the screens. */
object AeroBarHelper {

    /** The view holder the aerobar is shown in; a [MultiCartViewHolder] when several carts are shown. */
    @JvmStatic
    var viewHolder: Any? = null

    /** Set from the remote flags when the home starts: several carts share the aerobar. */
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

    /** Shows the aerobar on [activity] with [data] as its bar. */
    @JvmStatic
    fun showAeroBar(activity: android.app.Activity, data: AeroBarData?, animate: Boolean?) {
        data?.let { bar -> if (bar !in AeroBar.instance.aeroBarDataList) AeroBar.instance.aeroBarDataList.add(bar) }
        showAeroBar(activity, animate, false)
    }

    @JvmStatic
    fun hideAeroBar(activity: android.app.Activity) {
        if (shownOn === activity) shownOn = null
    }

    @JvmStatic
    fun isMultiCartAeroBarEnabled(): Boolean = multiCartAeroBarEnabled

    /** The tag of a screen's aerobar view. */
    const val AERO_BAR_TAG = "aerobar"

    /** The layout a screen's aerobar sits in: its content. */
    @JvmStatic
    fun getRootLayout(activity: android.app.Activity): android.view.ViewGroup? =
        activity.findViewById(android.R.id.content)

    /** The screen's aerobar view in [layout], if it has one. */
    @JvmStatic
    fun findAeroBarView(activity: android.app.Activity, layout: android.view.ViewGroup): android.view.View? =
        layout.findViewWithTag(AERO_BAR_TAG)

    /** Shows and hides aerobar views. */
    object VisibilityHandler {
        fun show(view: android.view.View) {
            view.visibility = android.view.View.VISIBLE
        }

        fun hide(view: android.view.View) {
            view.visibility = android.view.View.GONE
        }
    }

    @JvmStatic
    val visibilityHandler = VisibilityHandler
}
