/*
 * Bundles three unrelated deferred actions into one Runnable, with owner, arg and payload cast to
 * whatever the chosen branch needs. Kind 0 removes a saved-cart aerobar, clears the saved-cart
 * preference and then clears the provider's saved cart. Kind 1 reports a DRM session error to a
 * listener, using the dispatcher's window index and media period id. Every other kind sizes and
 * shows the animation container of a ZStoryFragmentType4 and paints its backgrounds. The casts are
 * checked only when run() executes, so fields that don't match the kind throw ClassCastException
 * then.
 */
package com.application.zomato.app.orderkit

import android.view.View
import com.application.zomato.R
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.library.zomato.ordering.common.PreferencesManager
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import java.io.Serializable

// kind selects which deferred action runs on owner, arg and payload
class DispatchRunnable(val kind: Int, val payload: Serializable?, val owner: Any?, val arg: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val provider = owner as SavedCartAerobarProviderImpl
                val aeroBarData = arg as AeroBarData
                val identifier = payload as SavedCartIdentifier?
                provider.getAeroBar().removeAeroBar(aeroBarData)
                PreferencesManager.clearSavedCartPreference()
                provider.clearSavedCart(identifier)
            }
            1 -> {
                val dispatcher = owner as DrmSessionEventListener.EventDispatcher
                val listener = arg as DrmSessionEventListener
                // A null payload reaches the listener as a null error.
                val error = payload as Exception?
                listener.onDrmSessionManagerError(dispatcher.windowIndex, dispatcher.mediaPeriodId, error)
            }
            else -> {
                val fragment = owner as ZStoryFragmentType4
                val view = arg as ZTextView
                val colorData = payload as ColorData?
                val flAnimationContainer = fragment.binding!!.flAnimationContainer
                // The container is as wide as the text plus size_38 and dimen_10; if the text is
                // 120 px wide and those dimensions are 38 px and 10 px, the width is 168 px.
                AtomicViewUtils.setViewWidth(
                    flAnimationContainer,
                    view.width + ResourceUtils.getDimension(R.dimen.size_38) + ResourceUtils.getDimension(R.dimen.dimen_10)
                )
                // The content is hidden while the container is shown, and animationOffset is the
                // text width plus dimen_10, which is the container width minus size_38 (130 px in
                // the example above).
                fragment.binding!!.contentView.visibility = View.INVISIBLE
                fragment.animationOffset = view.width + ResourceUtils.getDimension(R.dimen.dimen_10)
                fragment.binding!!.flAnimationContainer.visibility = View.VISIBLE
                val containerBinding = fragment.binding!!
                val alpha = fragment.colorAlpha
                // The outer container always gets black at the fragment's colorAlpha, whatever the
                // colour data.
                AtomicViewUtils.setViewBackground(
                    containerBinding.flContainer,
                    ResourceUtils.getColorWithAlpha(alpha, R.color.sushi_black),
                    null,
                    null
                )
                if (colorData != null) {
                    // A null context gives a null colour, which takes the same black fallback as
                    // missing colour data.
                    val color = fragment.context?.let { AtomicViewUtils.resolveColor(it, colorData) }
                    if (color != null) {
                        val colorValue = color.toInt()
                        val binding = fragment.binding!!
                        // The resolved colour is used for both colour arguments of the rounded
                        // background.
                        ViewUtils.setRoundedBackground(
                            ResourceUtils.getDimension(R.dimen.size_38),
                            colorValue,
                            colorValue,
                            binding.animationBackgroundView
                        )
                    } else {
                        // Falls back to the default colour when the story colour can't be resolved
                        val binding = fragment.binding!!
                        val black = ResourceUtils.getColorWithAlpha(alpha, R.color.sushi_black)
                        ViewUtils.setRoundedBackground(
                            ResourceUtils.getDimension(R.dimen.size_38),
                            black,
                            ResourceUtils.getColorWithAlpha(alpha, R.color.sushi_black),
                            binding.animationBackgroundView
                        )
                    }
                } else {
                    // Produces the same black rounded background as the fallback above.
                    val binding = fragment.binding!!
                    val black = ResourceUtils.getColorWithAlpha(alpha, R.color.sushi_black)
                    ViewUtils.setRoundedBackground(
                        ResourceUtils.getDimension(R.dimen.size_38),
                        black,
                        ResourceUtils.getColorWithAlpha(alpha, R.color.sushi_black),
                        binding.animationBackgroundView
                    )
                }
            }
        }
    }
}
