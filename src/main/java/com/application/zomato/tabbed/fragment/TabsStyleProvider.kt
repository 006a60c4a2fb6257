/*
 * Provides per-position styling for snippet decoration. Only the background colour is taken from
 * the fragment's adapter items, and every other hook returns null.
 */
package com.application.zomato.tabbed.fragment

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ArrayUtils
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemSpacingConfig
import com.zomato.ui.lib.data.DecorationData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDecorationHelper

/**
 * This class provides styling information to the snippets
 * @property fragment: TabsFragment
 */
class TabsStyleProvider(val fragment: TabsFragment) : SnippetDecorationHelper.StyleProvider {

    /**
     * @param position: Integer
     */
    override fun getBgColor(position: Int): Int? {
        // The fragment's adapter may be null, in which case the list passed on is null too.
        val adapter = fragment.adapter?.items
        // The colour stays null when the item is not a BgColorProvider, when it has no bgColor, or
        // when the fragment has no context.
        var color: Int? = null
        val item = ArrayUtils.getSafely(position, adapter)
        (item as? BgColorProvider)?.also {
            it.bgColor?.also { bgColor ->
                color = fragment.context?.let { context ->
                    AtomicViewUtils.resolveColor(context, bgColor)
                }
            }
        }
        return color
    }

    override fun getDefaultConfig(): SnippetDecorationHelper.DefaultConfig? = null

    /**
     * @param position: Integer
     */
    override fun getEndSpacing(position: Int): Float? = null

    /**
     * @param position: Integer
     */
    override fun getStartSpacing(position: Int): Float? = null

    /**
     * @param position: Integer
     */
    override fun getTopSpacing(position: Int): Float? = null

    /**
     * @param position: Integer
     */
    override fun getCornerRadiusData(position: Int): CornerRadiusData? = null

    /**
     * @param position: Integer
     */
    override fun getStrokeColor(position: Int): Int? = null

    /**
     * @param position: Integer
     */
    override fun getDecorationData(position: Int): DecorationData? = null

    /**
     * @param position: Integer
     */
    override fun getDecorationType(position: Int): String? = null

    /**
     * @param position: Integer
     */
    override fun getSpacingConfig(position: Int): ItemSpacingConfig? = null

    /**
     * @param position: Integer
     */
    override fun shouldDecorate(position: Int): Boolean? = null
}
