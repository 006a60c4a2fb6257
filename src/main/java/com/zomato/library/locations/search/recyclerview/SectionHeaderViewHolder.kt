/*
 * Binds a section header row in the location search list, setting its title, subtitle and two side
 * separators. The adapter passed in supplies the theme flag and the pre-resolved separator
 * colours. Each bind also sends the header's tracking data.
 */
package com.zomato.library.locations.search.recyclerview

import android.view.View
import com.application.zomato.R
import com.zomato.android.zcommons.legacyViews.SectionHeaderRvData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.providers.AtomicLibProviders
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.ItemBinder

class SectionHeaderViewHolder(v: View, val adapter: LocationSearchAdapter) : ItemBinder {
    val title: ZTextView = v.findViewById(R.id.title)
    val subtitle: ZTextView = v.findViewById(R.id.subtitle)
    val leftSeparator: View = v.findViewById(R.id.left_separator)
    val rightSeparator: View = v.findViewById(R.id.right_separator)

    /**
     * Non-SectionHeaderRvData items, including null, make the cast throw. The two theme branches
     * differ only in the title's default colour and which separator colour is used.
     */
    override fun setItem(item: Any?) {
        val data = item as SectionHeaderRvData
        // Both branches use the same fixed letter spacing and text type 13 for the title.
        val letterSpacing = 1.5f
        if (adapter.isAlternateTheme) {
            AtomicViewUtils.setTextData(
                title,
                ZTextData.Companion.create(
                    13,
                    TextData(data.title, letterSpacing = letterSpacing),
                    defaultTextColor = R.color.sushi_grey_400
                )
            )
            AtomicViewUtils.setTextData(subtitle, data.subtitle2)
            val separatorColor = adapter.separatorColorDark
            leftSeparator.setBackgroundColor(separatorColor)
            rightSeparator.setBackgroundColor(separatorColor)
        } else {
            AtomicViewUtils.setTextData(
                title,
                ZTextData.Companion.create(
                    13,
                    TextData(data.title, letterSpacing = letterSpacing),
                    defaultTextColor = R.color.sushi_grey_700
                )
            )
            AtomicViewUtils.setTextData(subtitle, data.subtitle2)
            val separatorColor = adapter.separatorColorLight
            leftSeparator.setBackgroundColor(separatorColor)
            rightSeparator.setBackgroundColor(separatorColor)
        }

        // Tracking is sent on every bind, so a header that is bound again is tracked again.
        // Nothing is sent when there is no provider.
        AtomicLibProviders.provider?.getActionDispatcher()?.track(data.trackingData)
    }
}
