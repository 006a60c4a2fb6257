package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.google.gson.Gson
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.MultiCarouselView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.ImageTextV2Type67Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.ZV2ResCardType13
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.ZV2ResCardType13Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.ResCardV2Type15Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.ResCardV2Type15Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.ImageTitleWithGradientData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerSnippetHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Starts the app's home and shows [rows] in its tab's list, as a page load does; the list, laid out. */
fun homeList(vararg rows: UniversalRvData): RecyclerView {
    val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    val tabs = home.supportFragmentManager.findFragmentById(R.id.home_container) as TabsFragment
    tabs.reloadTabs(rows.toList())
    ShadowLooper.idleMainLooper()
    return tabs.recyclerView!!
}

/** The view [list] shows for its row at [position]. */
fun rowView(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

@RunWith(RobolectricTestRunner::class)
class UiKitRenderersTest {

    private fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    @Test
    fun everyUiKitRowOnHomeIsDrawnByItsOwnSnippet() {
        val types = UiKitRenderers.get().map { it.type }
        val rows = types.map { type ->
            runCatching { type.getDeclaredConstructor().newInstance() }.getOrElse { Gson().fromJson("{}", type) } as UniversalRvData
        }
        val list = homeList(*rows.toTypedArray())
        val adapter = list.adapter!!
        rows.indices.forEach { i ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }
            assertEquals(types[i].name, i, holder.itemViewType)
        }
    }

    @Test
    fun homeSnippetsRunTheirPostedSteps() {
        val pagerRow = ViewPagerSnippetHolder.Data(listOf("a", "b"), 100L)
        val list = homeList(
            ResCardV2Type15Data(), MultiCarouselView.Data(listOf("a", "b")), DropdownSnippet.Data(listOf("veg")),
            ImageTextV2Type67Snippet.Data(), BaseVideoData("https://video.test/v.mp4"), pagerRow,
        )
        val (card, carousel, dropdown, pressed, video) = (0..4).map { rowView(list, it) }
        val pager = rowView(list, 5)
        (card as ResCardV2Type15Snippet).carouselItem.performClick()
        pressed.performClick()
        (dropdown as DropdownSnippet).header.performClick()
        idle(0)
        assertTrue(card.carouselItem.isPressed)
        assertTrue(pressed.isPressed)
        assertTrue(dropdown.searchView.textInputLayout!!.editText!!.hasFocus())
        assertEquals(1, dropdown.chipsContainer!!.childCount)

        val controls = (video as ZPlayerViewContainer).controls
        assertEquals(View.VISIBLE, controls.visibility)
        // the pages turn every interval, back to the first after the last
        val pages = (1..3).map { idle(100); (pager as ViewPager).currentItem }
        assertEquals(listOf(1, 0, 1), pages)
        idle(MultiCarouselView.AUTO_SCROLL_INTERVAL)
        assertEquals(1, (carousel as MultiCarouselView).viewPager.currentItem)
        idle(3000)
        assertEquals(View.GONE, controls.visibility)
        assertFalse((video.videoViewModel as VideoAllControlsType1VM).controlsVisible)
    }

    @Test
    fun resCardAndTimelineButtonsReachTheScreen() {
        val heard = ArrayList<Any?>()
        val list = homeList(
            ZV2ResCardType13Data(listOf(ZV2ResCardType13Data.BottomItem(ButtonData("Book", ActionItemData("book")))), rightImageTitle = ImageTitleWithGradientData("Menu", ActionItemData("menu"))),
            TimelineData("Ring the bell", ButtonData("Call", ActionItemData("call"))),
        )
        val (card, step) = (0..1).map { rowView(list, it) }
        (card as ZV2ResCardType13).listener = object : ZV2ResCardType13.Listener {
            override fun onZV2ResType13BottomItemButtonClicked(action: ActionItemData?) { heard += action?.actionType }
            override fun onZV2ResType13RightButtonClicked(action: ActionItemData?) { heard += action?.actionType }
        }
        card.bottomButton.performClick()
        card.rightImageTitle.performClick()
        (step as TimelineType3).timelineInteraction = object : TimelineType3.Interaction {
            override fun onTimelineType3InstructionEdit(data: TimelineData?, position: Int) { heard += position }
            override fun onTimelineType3RightButtonClicked(button: ButtonData?) { heard += button?.clickAction?.actionType }
        }
        step.rightButton.performClick()
        step.editIcon.performClick()
        assertEquals(listOf("book", "menu", "call", 1), heard)
    }
}
