package com.zomato.ui.atomiclib.data.image

import java.io.Serializable

/** How a snippet's container animates; [containerAnimationData] is the animation's own data (e.g. [ColorSwitchData]). */
class ContainerAnimationData(val containerAnimationData: Serializable? = null) : Serializable
