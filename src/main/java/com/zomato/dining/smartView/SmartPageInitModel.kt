package com.zomato.dining.smartView

import java.io.Serializable

/** What opens the smart menu: the query params of its page fetch. */
class SmartPageInitModel(val map: HashMap<String, String>? = null) : Serializable
