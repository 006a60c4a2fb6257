package com.application.zomato.tabbed.data

import java.io.Serializable

/** The home page's load result; on an error its title and subtitle explain it (e.g. no location set). */
class HomeData(val title: String? = null, val subTitle: String? = null) : Serializable
