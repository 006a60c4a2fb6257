/*
 * Robolectric tests for the generated data-binding classes of search rows. The first test hosts a
 * history fragment in a FragmentActivity, gives its adapter one item and lays out the list so a
 * row exists. It then reads the row's binding from the view tag and checks the views against the
 * item, and again after the view model receives a new item. The second test binds a user-item
 * layout taken from a real fragment view. It also checks that binding a layout that lacks a
 * required child fails with a NullPointerException naming that child's id.
 */
package com.application.zomato.databinding

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.BR
import com.application.zomato.R
import com.application.zomato.red.data.ActionButton
import com.application.zomato.red.screens.search.recyclerview.data.SearchItemData
import com.application.zomato.red.screens.search.recyclerview.data.SearchItemRvData
import com.zomato.ui.atomiclib.atom.ZTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchBindingsTest {

    @Test
    fun goldHistoryRowShowsItsItemThroughItsBindingAndFollowsItsChanges() {
        // The activity is driven through its whole lifecycle by setup(), so a fragment can be
        // committed synchronously into android.R.id.content.
        val activity = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val history = com.application.zomato.gold.newgold.history.GoldHistoryFragment.newInstance("a1")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, history).commitNow()
        // The title is empty while heading, subtitle and button are set, and the assertions below
        // expect that empty title to leave the title view GONE.
        history.adapter.setData(listOf(SearchItemRvData(SearchItemData(heading = "Gold", title = "", subtitle = "2 left", actionButton = ActionButton("Join")))))
        val list = (history.requireView() as android.view.ViewGroup).getChildAt(0)
        // Without a measure and layout pass the list creates no row views, so getChildAt(0) below
        // would find nothing to read a binding from.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        // The row's binding is read from its root view's tag; the cast fails if that tag holds
        // anything else.
        val binding = (list as android.view.ViewGroup).getChildAt(0).tag as SearchItemBindingImpl
        val vm = binding.viewModel
        // setVariable returns false when the binding declares no variable with that id, so handing
        // vm in under BR.title is expected to change nothing.
        assertFalse(binding.setVariable(BR.title, vm))
        // Data binding applies pending changes on the main looper; idling runs them before any
        // view is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Gold", binding.headingView.text.toString())
        assertEquals(View.GONE, binding.titleView.visibility)
        assertEquals(View.GONE, binding.subheadingView.visibility)
        assertEquals("2 left", binding.subtitleView.text.toString())
        assertEquals(View.GONE, binding.timerView.visibility)
        assertEquals("Join", binding.primaryButton.text.toString())

        // A new item with a title and no subtitle or button, set through the view model, checks
        // that the binding observes vm and rebinds: the title turns VISIBLE and the button GONE.
        vm.setItem(SearchItemRvData(SearchItemData(heading = "Pro", title = "Dine")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Pro", binding.headingView.text.toString())
        assertEquals(View.VISIBLE, binding.titleView.visibility)
        assertEquals("Dine", binding.titleView.text.toString())
        assertEquals(View.GONE, binding.primaryButton.visibility)
    }

    @Test
    fun searchUserItemBindsEveryViewOrNamesTheMissingOne() {
        val activity = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val profile = com.application.zomato.user.profile.views.ProfileFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, profile).commitNow()
        // The parent of user_name is taken as the item's root, so bind() sees the real inflated
        // layout.
        val binding = SearchUserItemBinding.bind(profile.requireView().findViewById<View>(R.id.user_name).parent as View)
        // editDetails is an included layout; assertSame requires its binding's root to be the very
        // view found by edit_details, not a copy.
        assertSame(binding.root.findViewById<View>(R.id.edit_details), binding.editDetails.root)

        // This layout holds add_photo alone, so any other view the binding requires is missing.
        val partial = LinearLayout(RuntimeEnvironment.getApplication())
        partial.addView(ZTextView(partial.context).apply { id = R.id.add_photo })
        // runCatching keeps the failure as a value so its type and message can be asserted.
        val error = runCatching { SearchUserItemBinding.bind(partial) }.exceptionOrNull()
        // The message must end with the missing view's resource name, add_photo_text_view.
        assertTrue(error is NullPointerException && error.message!!.endsWith("id/add_photo_text_view"))
    }
}
