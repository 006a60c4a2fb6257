package com.zomato.mqtt

/** Where the MQTT client keeps in-flight messages (the shrinker gave it this name). */
interface ImageSnippetClickHandler
