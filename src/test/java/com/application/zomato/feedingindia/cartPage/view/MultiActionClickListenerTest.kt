/*
 * Robolectric tests checking that snippets pass their bound data to listeners on tap, and skip
 * taps when data is missing or the row is not collapsible. Three views share one list, heard, so
 * the single assertion checks both which taps got through and their order. A checkable molecule is
 * also checked to toggle its checkbox when the molecule itself is tapped.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.view.View
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.SubOrderOptionsView
import com.zomato.chatsdk.chatuikit.snippets.ChatQuickPillsSnippet
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.CheckableMolecule
import com.zomato.ui.lib.organisms.snippets.accordion.type2.AccordionType2ViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MultiActionClickListenerTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun snippetTapsReachTheirListeners() {
        val heard = mutableListOf<Any?>()
        val options = SubOrderOptionsView(context)
        val action = ActionItemData("deeplink", "x")
        // The listener must receive both the action and the index 2 from this data.
        options.data = SubOrderOptionsView.Data(action, 2)
        options.listener = object : SubOrderOptionsView.Listener {
            override fun onOptionSelected(clickAction: ActionItemData?, index: Int?) { heard += clickAction to index }
        }
        options.performClick()

        val pill = ChatQuickPillsSnippet(context, object : ChatQuickPillsSnippet.Interaction {
            override fun onQuickPillClicked(data: ChatQuickPillsSnippet.QuickPillData) { heard += data }
        })
        // With no data bound yet, this tap must add nothing to heard.
        pill.performClick()
        pill.data = ChatQuickPillsSnippet.QuickPillData("Yes")
        pill.performClick()


        val accordion = AccordionType2ViewHolder(View(context), object : AccordionType2ViewHolder.Listener {
            override fun onAccordionClicked(position: Int, data: AccordionType2ViewHolder.AccordionType2Data) { heard += data }
        })
        // A non-collapsible row ignores the tap; only the collapsible bind below produces an
        // entry.
        accordion.bind(AccordionType2ViewHolder.AccordionType2Data(isCollapsible = false))
        accordion.itemView.performClick()
        accordion.bind(AccordionType2ViewHolder.AccordionType2Data(isCollapsible = true))
        accordion.itemView.performClick()

        // Exactly three entries are expected: one per view, from the taps made with data set or
        // with collapsing allowed.
        assertEquals(listOf(action to 2, ChatQuickPillsSnippet.QuickPillData("Yes"),
            AccordionType2ViewHolder.AccordionType2Data(true)), heard)

        val checkable = CheckableMolecule(context)
        // Tapping the molecule, not its checkbox, must check the box.
        checkable.performClick()
        assertTrue(checkable.checkbox.isChecked)
    }
}
