/*
 * Resolves the click action of a type-12 image text snippet in the drawer, using the fragment's
 * activity as context.
 */
package com.application.zomato.user.drawer

import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetType12View

class DrawerSnippetClickListener(val fragment: DrawerFragment) : ImageTextSnippetType12View.Interaction {
    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        // Nothing happens when the snippet has no click action or the fragment has no activity.
        val cardClickItem = data.clickAction ?: return
        val context = fragment.activity ?: return
        ActionItemResolver.resolve(cardClickItem, context, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
    }
}
