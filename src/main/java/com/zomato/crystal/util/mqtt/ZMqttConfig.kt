/*
 * Implements ImageTextSnippetBinder by reading the client id and server URI from
 * OrderTrackingSDK's MQTT config provider on each call, while reporting itself disabled and
 * supplying no persistence.
 */
package com.zomato.crystal.util.mqtt

import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.mqtt.ImageSnippetClickHandler
import com.zomato.mqtt.ImageTextSnippetBinder

class ZMqttConfig : ImageTextSnippetBinder {
    override fun getClientId(): String {
        return OrderTrackingSDK.getMqttConfigProvider().getMqttClientId()
    }

    /**
     * A lost connection triggers no action here.
     */
    override fun onConnectionLost() {

    }

    override fun isEnabled(): Boolean {
        return false
    }

    override fun getServerUri(): String {
        return OrderTrackingSDK.getMqttConfigProvider().getMqttServerUri()
    }

    /**
     * Returning null means no ImageSnippetClickHandler is supplied.
     */
    override fun persistence(): ImageSnippetClickHandler? {
        return null
    }
}
