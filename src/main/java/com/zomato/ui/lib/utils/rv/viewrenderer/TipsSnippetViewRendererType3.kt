package com.zomato.ui.lib.utils.rv.viewrenderer

/** Renders the tips row with a custom tip input. */
class TipsSnippetViewRendererType3 {
    /** A partial rebind: with [resetCustomTip] the custom tip entered is cleared. */
    data class UpdatePayload(val resetCustomTip: Boolean)
}
