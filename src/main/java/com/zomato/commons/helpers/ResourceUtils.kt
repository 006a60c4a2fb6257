package com.zomato.commons.helpers

import android.content.Context
import com.application.zomato.app.ZomatoApp

/** Resources of the running application. */
object ResourceUtils {
    @JvmStatic
    fun getContext(): Context = ZomatoApp.instance
}
