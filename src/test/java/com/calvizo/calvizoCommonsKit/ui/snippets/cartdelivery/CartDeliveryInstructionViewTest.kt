/*
 * Binds a cart delivery-instruction card that has a title, a top-right button, two bottom rows and
 * a bottom button. It then taps each tappable part and checks which interaction callback reports
 * the tap and with what value.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery

import android.view.View
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CartDeliveryInstructionViewTest {
    @Test
    fun bindsCardAndReportsEachTap() {
        val calls = mutableListOf<String>()
        // Each callback appends a prefixed string, so the final list shows both which method ran
        // and the value it received. onCartDeliveryInstructionSnippetClicked records nothing.
        val interaction = object : CartDeliveryInteraction {
            override fun onCartDeliveryInstructionItemClicked(data: CartDeliveryInstructionData, clickAction: ActionItemData) {
                calls += "item:" + clickAction.actionType
            }
            override fun onCartDeliveryInstructionItemButtonClicked(data: CartDeliveryInstructionData, button: ButtonData, clickAction: ActionItemData) {
                calls += "row:" + button.text
            }
            override fun onCartDeliveryInstructionSnippetClicked(data: CartDeliveryInstructionData?) {}
            override fun onCartDeliveryInstructionBottomButtonClicked(data: CartDeliveryInstructionData, button: ButtonData, clickAction: ActionItemData?) {
                calls += "bottom:" + clickAction?.actionType
            }
        }
        val view = CartDeliveryInstructionView(RuntimeEnvironment.getApplication(), interaction = interaction)
        // The button data object is kept so its type can be checked after binding, which shows
        // that setData changes the passed object itself.
        val bottom = ButtonData(text = "Add instructions", type = "solid", clickAction = ActionItemData("open_sheet"))
        val data = CartDeliveryInstructionData(
            title = TextData("Delivery instructions"),
            topRightButton = ButtonData(text = "Edit", clickAction = ActionItemData("edit")),
            clickAction = ActionItemData("open_card"),
            bottomItems = listOf(
                CartDeliveryInstructionData.BottomItem(title = TextData("Leave at door"), buttonData = ButtonData(text = "Change", clickAction = ActionItemData("x"))),
                CartDeliveryInstructionData.BottomItem(title = TextData("Avoid calling")),
            ),
            bottomButton = bottom,
        )
        view.setData(data)
        // Binding twice must still give two bottom rows, so the rows are rebuilt rather than
        // appended.
        view.setData(data)
        val b = view.binding
        assertEquals("Delivery instructions", b.title.text.toString())
        // No subtitle is given, so its view is expected to be GONE.
        assertEquals(View.GONE, b.subtitle1.visibility)
        assertEquals(2, b.bottomItemContainer.childCount)
        // The bottom button is forced to the text style.
        assertEquals("text", bottom.type)

        b.rootView.performClick()
        // The top-right button reports through the item callback with its own action, giving
        // item:edit rather than an entry of its own.
        b.rightButton.performClick()
        (b.bottomItemContainer.getChildAt(0) as LinearLayout).getChildAt(1).performClick()
        b.bottomButtonView.performClick()
        // Four taps give four entries in tap order. In the first bottom row, child 1 is the Change
        // button. The second bottom row has no button and is never tapped.
        assertEquals(listOf("item:open_card", "item:edit", "row:Change", "bottom:open_sheet"), calls)
    }
}
