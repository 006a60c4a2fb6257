/*
 * Gives the spacing decoration a configuration for each position: the adapter item at that
 * position supplies its spacingConfiguration, and items that do not implement
 * SpacingConfigurationHolder yield null.
 */
package com.application.zomato.loginConsent

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigHelper

class SpacingConfigProvider(val activity: LoginConsentActivity) : SpacingConfigHelper.SpacingConfigListener {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        return (activity.adapter.value.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
