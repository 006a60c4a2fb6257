package com.zomato.ui.lib.utils.rv.pulltorefresh

import java.io.Serializable

/** A list's pull-to-refresh state. */
class PullToRefreshModel : Serializable
