/*
 * Checks click routing in several image, card, text and video snippets. Each is expected to pass
 * its interaction only what it needs, to skip taps that lack the required data, and to track taps
 * through the global dispatcher. trackTaps swaps in a provider whose three-argument trackClick
 * records each event's trackingDataList into tracked. tearDown clears it after each test. Snippets
 * are built directly with a themed context, fed data, tapped with performClick, and judged by the
 * lists their fake listeners fill.
 */
package com.zomato.ui.lib.organisms.snippets.imagecollection.type1

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextType43Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetDataType79
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.ZV3ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.ZV3ImageTextSnippetType41
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantClickInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.ResCardV2Type15Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.ResCardV2Type15Snippet
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonType3Data
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonType3Snippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType6Snippet
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoViewModel
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.PlayerHelper
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ImageCollectionType1ClickListenerTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    /**
     * Holds one entry per tracked tap, each the tapped item's tracking rows, so tests can compare
     * them with the rows they set.
     */
    private val tracked = ArrayList<List<TrackingData>?>()

    private fun trackTaps() {
        AtomicLibInit.provider = object : AtomicLibProvider {
            override fun actionDispatcher() = object : ActionDispatcher {
                // Only the three-argument trackClick is overridden, and it records just the rows,
                // not the event type.
                override fun trackClick(trackingData: BaseTrackingData?, eventType: String, extra: Map<String, String>?) {
                    tracked.add(trackingData?.trackingDataList)
                }
            }
            override fun logException(e: Throwable) {}
        }
    }

    @After
    fun tearDown() {
        AtomicLibInit.provider = null
    }

    @Test
    fun snippetTapsReachTheirInteractionOnlyWithWhatEachNeeds() {
        val seen = ArrayList<Any?>()
        // The root holds a single view with the left_container id, which the holder's left
        // container tap runs through.
        val root = FrameLayout(context).apply { addView(View(context).apply { id = R.id.left_container }) }
        val holder = ImageCollectionType1ViewHolder(root, object : ImageCollectionType1ViewHolder.Listener {
            override fun onZImageCollectionSnippetType1ContainerClicked(clickAction: ActionItemData?) { seen.add(clickAction?.actionType) }
        })
        val left = ImageCollectionType1ViewHolder.Container(ImageData(clickAction = ActionItemData("open_left")))
        holder.data = ImageCollectionType1ViewHolder.Data(leftContainerData = ImageCollectionType1ViewHolder.LeftContainer(left))
        // The tap on the left container reports the click action type of the left image,
        // "open_left".
        root.findViewById<View>(R.id.left_container).performClick()

        val card = ResCardV2Type15Snippet(context, interaction = object : RestaurantClickInteraction {
            override fun onRestaurantClick(data: Any?, clickAction: ActionItemData?, secondaryClickAction: ActionItemData?) {
                seen.add(listOf(data, clickAction, secondaryClickAction?.actionType))
            }
        })
        // The data carries only a secondary action. The interaction then receives the data, a null
        // primary action and that secondary action.
        val cardData = ResCardV2Type15Data(ActionItemData("secondary"))
        card.setData(cardData)
        card.performClick()

        // type 41 reports only data that carries an action
        val type41 = ZV3ImageTextSnippetType41(context, listener = object : ZV3ImageTextSnippetType41.Listener {
            override fun handleV341PillsClickAction(clickAction: ActionItemData?) {}
            override fun onV3ImageTextSnippetType41Click(data: ZV3ImageTextSnippetDataType41?) { seen.add(data?.clickAction?.actionType) }
        })
        // Data without an action; per the comment above, this tap must not reach the listener.
        type41.currentData = ZV3ImageTextSnippetDataType41()
        type41.performClick()
        type41.currentData = ZV3ImageTextSnippetDataType41(ActionItemData("open_41"))
        type41.performClick()

        // Three entries in order: the left container, the res card and the type 41 tap that has an
        // action. The action-less type 41 tap adds nothing.
        assertEquals(listOf("open_left", listOf(cardData, null, "secondary"), "open_41"), seen)
    }

    @Test
    fun type43TapReportsItsActionAndIsTrackedEvenWithoutInteraction() {
        trackTaps()
        val seen = ArrayList<String?>()
        val rows = listOf(TrackingData("t43"))
        val data = ImageTextSnippetDataType43(ActionItemData("open_43"), rows)
        val snippet = ImageTextType43Snippet(context, interaction = object : ImageTextType43Snippet.Interaction {
            override fun onImageTextType43Click(clickAction: ActionItemData?, data: ImageTextSnippetDataType43?) { seen.add(clickAction?.actionType) }
        })
        snippet.setData(data)
        // The first tap is reported and tracked. After the interaction is cleared, the second tap
        // is still tracked with the same rows but not reported.
        snippet.performClick()
        snippet.interaction = null
        snippet.performClick()
        assertEquals(listOf("open_43"), seen)
        assertEquals(listOf(rows, rows), tracked)
    }

    @Test
    fun type79RightButtonShowsTheLoaderOnlyWhenTheDataAsks() {
        val clicks = ArrayList<ZV2ImageTextSnippetDataType79?>()
        val snippet = ZV2ImageTextSnippetType79(context, interaction = object : ZV2ImageTextSnippetType79.Interaction {
            override fun onV2ImageTextSnippetType79RightButtonClicked(data: ZV2ImageTextSnippetDataType79?) { clicks.add(data) }
        })
        // With shouldShowRightButtonLoader true, a tap swaps the button for the loader: the button
        // turns INVISIBLE and the loader VISIBLE.
        val data = ZV2ImageTextSnippetDataType79(ZV2ImageTextSnippetDataType79.RightContainer(ButtonData("Go")), shouldShowRightButtonLoader = true)
        snippet.setData(data)
        snippet.rightButton!!.performClick()
        assertEquals(View.INVISIBLE, snippet.rightButton!!.visibility)
        assertEquals(View.VISIBLE, snippet.rightButtonLoader!!.visibility)

        // The flag is changed on the same data object with no rebind, so the snippet reads it at
        // tap time.
        data.shouldShowRightButtonLoader = false
        snippet.rightButton!!.performClick()
        assertEquals(View.VISIBLE, snippet.rightButton!!.visibility)
        assertEquals(View.GONE, snippet.rightButtonLoader!!.visibility)
        // After a tap without the loader the button is restored, the loader is GONE, and the
        // drawable padding is set to sushi_spacing_micro.
        assertEquals(context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro), snippet.rightButton!!.compoundDrawablePadding)
        // The listener hears both taps, with the loader and without it.
        assertEquals(listOf(data, data), clicks)
    }

    @Test
    fun textButtonPrefersTheSnippetsActionAndTracksTheButton() {
        trackTaps()
        val actions = ArrayList<String?>()
        val snippet = TextButtonType3Snippet(context, interaction = object : TextButtonType3Snippet.Interaction {
            override fun onTextButtonType3ButtonClicked(clickAction: ActionItemData?) { actions.add(clickAction?.actionType) }
        })
        val buttonRows = listOf(TrackingData("button"))
        // When the snippet has its own action, the tap reports that action instead of the
        // button's, but tracks the button's rows.
        snippet.setData(TextButtonType3Data(ActionItemData("snippet"), ButtonData("Go", ActionItemData("button"), buttonRows)))
        snippet.button.performClick()
        // With no snippet action the button's action is reported; the button's rows are tracked
        // again.
        snippet.setData(TextButtonType3Data(null, ButtonData("Go", ActionItemData("button"), buttonRows)))
        snippet.button.performClick()
        assertEquals(listOf("snippet", "button"), actions)
        assertEquals(listOf(buttonRows, buttonRows), tracked)
    }

    @Test
    fun expandableTextTogglesAndVideoFrameTogglesPlayback() {
        val seen = ArrayList<Boolean?>()
        val text = TextSnippetType6Snippet(context, interaction = object : TextSnippetType6Snippet.Interaction {
            override fun onExpandableTextClicked(data: TextSnippetType6Data?) { seen.add(data?.isExpanded) }
        })
        // Each tap flips isExpanded. Expanded allows Int.MAX_VALUE lines and collapsed allows 2,
        // and the listener receives the state after the flip.
        text.setData(TextSnippetType6Data("long text", isExpanded = false))
        text.performClick()
        assertEquals(Int.MAX_VALUE, text.maxLines)
        text.performClick()
        assertEquals(2, text.maxLines)
        assertEquals(listOf<Boolean?>(true, false), seen)

        var playing = true
        val container = ZPlayerViewContainer(context)
        // A fake PlayerHelper whose play and pause flip a local flag, starting as playing.
        container.videoViewModel = VideoViewModel(object : PlayerHelper {
            override fun isPlaying() = playing
            override fun play() { playing = true }
            override fun pause() { playing = false }
        })
        // A tap while playing must pause the player.
        container.performClick()
        assertTrue(!playing)
    }
}
