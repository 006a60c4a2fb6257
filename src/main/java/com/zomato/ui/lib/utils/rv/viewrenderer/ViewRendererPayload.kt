package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.lib.data.action.UpdateSnippetActionData

/** A partial rebind handed to a list row. */
sealed class ViewRendererPayload {
    sealed class Type : ViewRendererPayload() {
        /** The row takes the new snippet data of an "update snippet" action. */
        class UpdateSnippet(val data: UpdateSnippetActionData?) : Type()
    }
}
