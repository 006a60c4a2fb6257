/*
 * Implements CrystalCommunicator on top of a CrystalFragmentV2VMImpl. Only getTabId reads from the
 * view model. handleActionItemData and showLoader do nothing, and the page-data, fragment-manager
 * and interaction-provider getters always return null, so callers must cope with those nulls.
 */
package com.zomato.crystal.viewmodel

import androidx.fragment.app.FragmentManager
import com.zomato.crystal.communicator.CrystalCommunicator
import com.zomato.crystal.data.CrystalPageData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.interfaces.SnippetInteractionProvider

class CrystalCommunicatorAdapter(val viewModel: CrystalFragmentV2VMImpl) :
    CrystalCommunicator {
    override fun handleActionItemData(actionItemData: ActionItemData?) {}
    override fun getCrystalPageData(): CrystalPageData? {
        return null
    }

    override fun getHostFragmentManager(): FragmentManager? {
        return null
    }

    override fun showLoader(loader: Boolean) {}
    override fun getSnippetInteractionProvider(): SnippetInteractionProvider? {
        return null
    }

    override fun getTabId(): String? {
        return viewModel.tabId
    }
}
