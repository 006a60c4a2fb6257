package com.library.zomato.ordering.menucart.rv.data.customisation

import java.io.Serializable

/** A tab of the customisation sheet: the id it selects. */
class MenuCustomisationTabRvData(val tabId: String? = null) : Serializable
