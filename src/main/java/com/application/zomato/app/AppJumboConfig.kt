package com.application.zomato.app

import android.content.Context
import com.library.zomato.jumbo2.Jumbo
import org.json.JSONObject

/** The app's settings for Jumbo: its package and version. */
class AppJumboConfig(val context: Context) : Jumbo.AppConfig {
    override fun getAppInfo(): JSONObject {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return JSONObject().put("package_name", context.packageName).put("app_version", info.versionName)
    }
}
