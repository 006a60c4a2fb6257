package com.library.zomato.ordering.menucart.rv.data.customisation

import java.io.Serializable

/** A customisation group row; a group not enabled answers taps as disabled. */
class MenuCustomisationGroupTemplate1Data(val groupId: String? = null, private val enabled: Boolean? = null) : Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData {
    fun isEnabled(): Boolean? = enabled
}
