package com.zomato.ui.lib.data.video

import java.io.Serializable

/** What a share button sends: its text and link. */
class ShareData(val text: String? = null, val url: String? = null) : Serializable
