/*
 * Lets the tracking page reach its host for page data, actions, fragments, loaders and snippet
 * interactions. Every getter may return null, so callers must handle a missing value.
 */
package com.zomato.crystal.communicator

import androidx.fragment.app.FragmentManager
import com.zomato.crystal.data.CrystalPageData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.interfaces.SnippetInteractionProvider

/** What the tracking page asks of its host. */
interface CrystalCommunicator {
    fun handleActionItemData(actionItemData: ActionItemData?)
    fun getCrystalPageData(): CrystalPageData?
    fun getHostFragmentManager(): FragmentManager?
    fun showLoader(loader: Boolean)
    fun getSnippetInteractionProvider(): SnippetInteractionProvider?
    fun getTabId(): String?
}
