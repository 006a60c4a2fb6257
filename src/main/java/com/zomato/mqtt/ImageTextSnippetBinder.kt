package com.zomato.mqtt

/** The MQTT client's configuration (the shrinker gave it this name). */
interface ImageTextSnippetBinder {
    fun getClientId(): String
    fun onConnectionLost()
    fun isEnabled(): Boolean
    fun getServerUri(): String
    fun persistence(): ImageSnippetClickHandler?
}
