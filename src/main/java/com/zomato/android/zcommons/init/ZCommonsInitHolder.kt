/*
 * Keeps registered modules in a map keyed by module name and resolves a module's click action
 * handler by that name. A module must be registered before lookup, or the lookup returns null.
 */
package com.zomato.android.zcommons.init

import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler

/** The modules registered with the commons library, by module name. */
object ZCommonsInitHolder {
    private val modules = HashMap<String, CommonsInitInterface>()

    @JvmStatic
    fun register(module: CommonsInitInterface) {
        // Re-registering under an existing name overwrites the earlier module.
        modules[module.getModuleName()] = module
    }

    @JvmStatic
    fun getClickActionHandler(moduleName: String): BaseCommonsClickActionHandler? =
        modules[moduleName]?.getClickActionHandler()
}
