package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import java.io.Serializable

/** A deeplink action of the order kit. */
data class CalvizoDeeplinkActionData(val url: String? = null) : Serializable
