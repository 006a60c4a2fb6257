/*
 * Supplies per-position decoration data for the feedback list, and only the background colour is
 * ever filled in. Every other hook returns null, while the background colour is read from the
 * adapter item at that position and resolved into a colour with the fragment's context.
 */
package com.zomato.reviewsFeed.feedback

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.utils.ArrayUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.data.SnippetDecorationData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDecorationHelper

/**
 * Holds the fragment so it can reach the adapter's current items and a context each time a
 * position is asked about.
 */
class FeedbackItemStyleProvider(val fragment: FeedbackFragment) : SnippetDecorationHelper.DecorationProvider
{

    override fun getDecorationData(position: Int): SnippetDecorationData? = null

    override fun getTopSpacing(position: Int): Float? = null


    override fun shouldApplyDecoration(position: Int): Boolean? = null

    override fun getDecorationId(position: Int): String? = null


    override fun getBorderColor(position: Int): Int? = null

    override fun getSpacingConfiguration(position: Int): SpacingConfiguration? {
        return null
    }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? = null

    override fun getDecorationConfig(): SnippetDecorationHelper.DecorationConfig? = null

    override fun getBottomSpacing(position: Int): Float? = null

    override fun getCornerRadius(position: Int): Float? = null

    // Returns null if there is no item at the position, if the item does not implement
    // BackgroundColorProvider, or if its bgColor is null. For example, an item at position 2 that
    // implements the provider and has colour data yields the colour int built from that data.
    override fun getBgColor(position: Int): Int? {
        return ArrayUtils.getSafely(position, fragment.getFeedbackAdapter().items)
            ?.takeIf { it is BackgroundColorProvider }
            ?.let { it as BackgroundColorProvider }
            ?.bgColor
            ?.let {
                // While the fragment is detached its context is null, so no colour is produced
                // even when the item has colour data.
                fragment.context?.let { context ->
                    AtomicViewUtils.getColorFromData(
                        context,
                        it
                    )
                }
            }
    }
}
