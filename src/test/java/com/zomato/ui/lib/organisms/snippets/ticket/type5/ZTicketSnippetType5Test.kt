/*
 * Binds a type-5 ticket that has a title, an open action, a bottom container with its own button
 * and action, and a right icon. The test then clicks the whole view, the bottom button and the
 * right icon. Each listener callback appends what it was given, and since the callbacks run
 * synchronously, events keeps click order.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type5

import android.view.View
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ZTicketSnippetType5Test {

    @Test
    fun ticketBindsAndReportsEachClickWithItsOwnAction() {
        val events = ArrayList<Any?>()
        // The two action callbacks record the action type; the icon callback records the click id.
        val listener = object : ZTicketSnippetType5.ZTicketSnippetType5Listener {
            override fun onTicketSnippetType5Clicked(actionItemData: ActionItemData?) { events.add(actionItemData?.actionType) }
            override fun onTicketSnippetType5BottomContainerButtonClicked(actionItemData: ActionItemData?) { events.add(actionItemData?.actionType) }
            override fun onTicketSnippetType5RightIconClicked(clickId: String?, view: View, iconData: IconData?) { events.add(clickId) }
        }
        // The listener is passed at construction, so every click below reports straight to it
        // rather than to an activity.
        val view = ZTicketSnippetType5(RuntimeEnvironment.getApplication(), listener = listener)
        view.setData(
            ZTicketSnippetType5Data(
                id = "t1",
                titleData = TextData("Table for 2"),
                actionItemData = ActionItemData("open_booking"),
                bottomContainerData = TicketBottomContainerData(
                    buttonData = ButtonData("Pay bill", ActionItemData("pay")),
                    actionData = ActionItemData("container"),
                ),
                rightContainerData = TicketRightContainerData(iconData = IconData("e93d")),
            )
        )
        val button = view.findViewById<ZButton>(R.id.bottomButton)
        assertEquals("Pay bill", button.text.toString())
        // With bottom container data present, its spacer view is shown.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.bottom_container_space).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.right_container).visibility)
        view.performClick()
        // The button reports its own "pay" action, not the container's "container" action.
        button.performClick()
        view.findViewById<View>(R.id.right_icon).performClick()
        // The icon click reports the ticket's id "t1", while the body and button clicks report
        // action types.
        assertEquals(listOf("open_booking", "pay", "t1"), events)
    }
}
