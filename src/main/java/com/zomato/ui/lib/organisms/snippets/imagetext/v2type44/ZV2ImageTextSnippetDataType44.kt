package com.zomato.ui.lib.organisms.snippets.imagetext.v2type44

import com.zomato.ui.atomiclib.data.image.ContainerAnimationData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An image-text snippet whose container may animate. */
class ZV2ImageTextSnippetDataType44(val containerAnimationData: ContainerAnimationData? = null) : UniversalRvData, Serializable
