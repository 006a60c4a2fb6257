package com.zomato.ui.lib.data.action

/** Payload of a "GenericRefreshData" refresh or sheet request. */
open class GenericRefreshData
