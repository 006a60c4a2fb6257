package com.zomato.ui.lib.data.action

import java.io.Serializable

/** Payload of a refresh click action. */
class GenericRefreshData : Serializable
