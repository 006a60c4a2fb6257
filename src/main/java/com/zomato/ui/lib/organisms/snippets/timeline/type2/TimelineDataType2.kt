package com.zomato.ui.lib.organisms.snippets.timeline.type2

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A timeline row; its footer may carry a right icon with an action. */
class TimelineDataType2(val title: String? = null, val footer: Footer? = null) : UniversalRvData, Serializable {
    class Footer(val footerContainer: FooterContainer? = null) : Serializable
    class FooterContainer(val text: String? = null, val rightIcon: IconData? = null) : Serializable
}
