/*
 * Supplies SnippetHelper with per-position styling for the refund fragment's list. Only background
 * color is resolved, from the fragment's refundPageData items. Every other getter, and
 * getConfigData, returns null for any position.
 */
package com.application.zomato.red.screens.refundMembership.view

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvItemInterface
import com.zomato.ui.lib.data.SnippetStyleData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper

class RefundSnippetDataProvider(
    @JvmField val refundFragment: ProMembershipRefundFragment
) : SnippetHelper.DataProvider {

    override fun getConfigData(): SnippetHelper.ConfigData? {
        return null
    }

    override fun getBackgroundColorAt(position: Int): Int? {
        // Positions index into the same refundPageData.items list, so they must stay in step with
        // it. Items that are not a BgColorProvider, or that have no bgColor, yield null.
        val item = getItemAt(position, refundFragment.refundPageData.items)
        val bgColorProvider = item as? BgColorProvider ?: return null
        val bgColor = bgColorProvider.bgColor ?: return null
        // A detached fragment with no context yields null, since the color data is turned into an
        // int only through a Context.
        val context = refundFragment.context ?: return null
        return context.getColorFromData(bgColor)
    }

    override fun getFloatEnd(position: Int): Float? {
        return null
    }

    override fun getFloatStart(position: Int): Float? {
        return null
    }

    override fun getRvItem(position: Int): RvItemInterface? {
        return null
    }

    override fun getCornerRadius(position: Int): CornerRadiusData? {
        return null
    }

    override fun getStyleData(position: Int): SnippetStyleData? {
        return null
    }

    override fun getFloatValue(position: Int): Float? {
        return null
    }

    override fun getBooleanValue(position: Int): Boolean? {
        return null
    }

    override fun getIntValue(position: Int): Int? {
        return null
    }

    override fun getStringValue(position: Int): String? {
        return null
    }
}
