package com.zomato.ui.lib.utils.rv.viewrenderer

/** Renders the type-3 info rail; taps go to [interaction]. */
class InfoRailType3ViewRenderer(val interaction: Interaction?) {
    interface Interaction
}
