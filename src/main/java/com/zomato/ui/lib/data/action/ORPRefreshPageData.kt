package com.zomato.ui.lib.data.action

/** Payload of a "ORPRefreshPageData" refresh or sheet request. */
open class ORPRefreshPageData
