package com.zomato.android.zcommons.popups

/** A custom alert popup, and the confetti animation that plays over it. */
open class CustomAlertPopupData(
    val title: String? = null,
    val message: String? = null,
    private val overlayConfettiAnimation: com.zomato.ui.atomiclib.data.image.AnimationData? = null,
) : java.io.Serializable {
    fun getOverlayConfettiAnimation(): com.zomato.ui.atomiclib.data.image.AnimationData? = overlayConfettiAnimation
}
