/*
 * Checks that a type-6 crystal snippet view binds its title, bottom message and left media, and
 * that each tappable part reports its click action with its own integer. The integer is 1 for the
 * right icon, 3 for the top-right button and 2 for the whole view. Later setData calls check that
 * the left slot switches between a static image and an animation, and that the bottom container
 * hides when no message is given.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import android.view.View
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CrystalSnippetType6ViewTest {

    @Test
    fun bindsTheSnippetAndReportsEachTap() {
        // Each pair holds the tapped action's type and the integer passed with it.
        val taps = mutableListOf<Pair<String?, Int>>()
        val view = CrystalSnippetType6View(RuntimeEnvironment.getApplication(), interaction = object : CrystalSnippetInteraction {
            override fun onCrystalType6ClickAction(actionItemData: ActionItemData, type: Int) { taps += actionItemData.actionType to type }
        })
        val image = ImageData(url = "https://img/dal.png")
        view.setData(CrystalSnippetDataType6(
            title = TextData("Order placed"),
            leftImage = image,
            rightIconData = IconData(code = "\uE900", clickAction = ActionItemData("call")),
            topRightButton = ButtonData("Help", ActionItemData("help")),
            bottomMessageContainer = BottomMessageContainer(TextData("Arriving soon")),
            clickAction = ActionItemData("open"),
        ))
        assertEquals("Order placed", view.findViewById<ZTextView>(R.id.title).text.toString())
        assertEquals("Arriving soon", view.findViewById<ZTextView>(R.id.bottom_container_text).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.bottom_container).visibility)
        // The taps go icon, button, row, so the expected list follows that order: ("call",1),
        // ("help",3), ("open",2).
        view.findViewById<View>(R.id.right_icon).performClick()
        view.findViewById<View>(R.id.top_right_button).performClick()
        view.performClick()
        assertEquals(listOf("call" to 1, "help" to 3, "open" to 2), taps)

        // Only animation data is given, so the image view hides and the animation view shows.
        // There is no BottomMessageContainer, so the bottom container hides too.
        view.setData(CrystalSnippetDataType6(leftImage = ImageData(animationData = AnimationData(url = "https://anim/tick.json"))))
        assertEquals(View.GONE, view.findViewById<View>(R.id.left_image).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.animation_view).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.bottom_container).visibility)
        // Rebinding a plain image reverses the swap, so setData must set both views each time, not
        // only the one in use.
        view.setData(CrystalSnippetDataType6(leftImage = image))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.left_image).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.animation_view).visibility)
    }
}
