/*
 * Checks that taps on a range of snippets and view holders reach the listener each one was built
 * with, and that the photos page's upload control opens the media picker. The first test collects
 * every callback's output in one list, so the final assertion pins both which callbacks fire and
 * their order. A global action-dispatcher provider is installed so that tracked clicks land in the
 * same list, and it is cleared afterwards. The second test reads what the Robolectric shadow
 * recorded as started instead of launching anything.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer

import android.content.Intent
import android.view.View
import com.application.zomato.tabbed.home.HomeActivity
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatMediaViewHolder
import com.zomato.chatsdk.chatuikit.snippets.ZiaChatBubbleSnippetBase
import com.zomato.library.mediakit.photos.photo.PhotosActivity
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider
import com.zomato.ui.atomiclib.snippets.radiobutton.type5.ZRadioButton5Snippet
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.CustomTagData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.ZV3ImageTextSnippetType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.ImageTextSnippetDataV3Type6
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.ImageTextV3Type6Snippet
import com.zomato.ui.lib.organisms.snippets.inforail.type14.ZInfoRailType14
import com.zomato.ui.lib.organisms.snippets.inforail.type14.ZInfoRailType14Data
import com.zomato.ui.lib.organisms.snippets.textbutton.type5.TextButtonType5Snippet
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ZTextViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClickActionListenerTest {

    @Test
    fun snippetTapsReachTheirListeners() {
        // A fully set-up HomeActivity gives the snippets an Activity context to inflate views and
        // start activities with.
        val ctx = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val seen = mutableListOf<Any?>()
        // AtomicLibInit.provider is assigned on the object itself, so it stays in place beyond
        // this test unless it is reset, which the last line does. Its trackClick appends "tracked"
        // to the same list the listeners write to.
        AtomicLibInit.provider = object : AtomicLibProvider {
            override fun actionDispatcher() = object : ActionDispatcher {
                override fun trackClick(trackingData: BaseTrackingData?, eventType: String, extra: Map<String, String>?) { seen += "tracked" }
            }
            override fun logException(e: Throwable) {}
        }
        // One shared action instance lets the expected list compare the pills callback's argument
        // with go by equality.
        val go = ActionItemData("go")
        val timer = CancelOrderTimerSnippet(ctx, interaction = object : CancelOrderTimerSnippet.Interaction {
            // Records the button's text, so a tap must hand back the data that was bound with
            // setData.
            override fun onCancelOrderTimerButtonClicked(data: CancelOrderTimerData?) { seen += data?.button?.text }
            override fun onCancelOrderTimerSnippetClicked(clickAction: ActionItemData) {}
        })
        timer.setData(CancelOrderTimerData(button = ButtonData("Cancel")))
        timer.button.performClick()
        val media = ChatMediaViewHolder(View(ctx), object : ChatMediaViewHolder.Listener {
            override fun onMediaItemClicked(data: LocalMediaItemData) { seen += data.uri }
        })
        media.bind(LocalMediaItemData("a.jpg"))
        media.itemView.performClick()
        val bubble = ZiaChatBubbleSnippetBase(ctx, object : ZiaChatBubbleSnippetBase.Interaction {
            override fun onImageDownloadClicked(data: ImageBubbleDataInterface) {}
            override fun onImageBubbleClicked(data: ImageBubbleDataInterface) { seen += "bubble" }
        })
        // The bubble data is a bare anonymous implementation, because the test only needs the tap
        // to reach onImageBubbleClicked.
        bubble.bindImageBubble(object : ImageBubbleDataInterface {
            override fun getShouldDownload() = true
            override fun setShouldDownload(shouldDownload: Boolean) {}
        })
        bubble.performClick()
        val radio = ZRadioButton5Snippet(ctx, listener = object : ZRadioButton5Snippet.Listener {
            override fun onRadioButtonSnippet5ButtonClicked(data: ZRadioButton5Data?) { seen += data?.id }
        })
        radio.setData(ZRadioButton5Data("r1", ButtonData("Pick")))
        radio.button.performClick()
        val pills = ZV3ImageTextSnippetType41(ctx, listener = object : ZV3ImageTextSnippetType41.Listener {
            override fun handleV341PillsClickAction(clickAction: ActionItemData?) { seen += clickAction }
        })
        // The pill's clickAction is go, so the pills listener is expected to receive that same
        // object.
        pills.setPills(listOf(CustomTagData(clickAction = go)))
        pills.getChildAt(0).performClick()
        val card = ImageTextV3Type6Snippet(ctx)
        card.listener = object : ImageTextV3Type6Snippet.Listener {
            override fun onV3ImageTextSnippetType6ButtonClicked(clickAction: ActionItemData?, data: ImageTextSnippetDataV3Type6?) { seen += "v3type6" }
        }
        card.setData(ImageTextSnippetDataV3Type6(ButtonData("Open", go)))
        card.buttonView.performClick()
        // Besides the callback, the type-6 button is expected to carry a state-list animator after
        // setData.
        assertNotNull(card.buttonView.stateListAnimator)
        val railData = ZInfoRailType14Data(TextData("Rail"))
        val rail = ZInfoRailType14(ctx, listener = object : ZInfoRailType14.Listener {
            override fun onZInfoRailType14Clicked(data: ZInfoRailType14Data?) { seen += data?.title?.text }
        })
        rail.setData(railData)
        rail.performClick()
        val textButton = TextButtonType5Snippet(ctx, listener = object : TextButtonType5Snippet.Listener {
            override fun onTextButtonSnippetType5Clicked(clickAction: ActionItemData?) { seen += "text button" }
        })
        textButton.setData(ButtonData("More", go))
        textButton.performClick()
        val text = ZTextViewHolder(ZTextView(ctx), object : ZTextViewHolder.Listener {
            override fun onTextClicked(view: ZTextView, data: TextData?) { seen += data?.text }
        })
        text.bind(TextData("Hello"))
        text.textView.performClick()
        // The three "tracked" entries sit among the pills, type-6 card, rail and text-button taps.
        // Because every callback shares one list, any extra or missing trackClick call from these
        // snippets shifts the expected order.
        assertEquals(listOf("Cancel", "a.jpg", "bubble", "r1", go, "tracked", "tracked", "v3type6", "Rail", "tracked", "text button", "Hello"), seen)
        // Clearing the provider keeps the recording dispatcher from leaking into other tests.
        AtomicLibInit.provider = null
    }

    @Test
    fun uploadOpensThePickerWithThePageExtras() {
        // The res_id extra on the launch intent is the value the test later expects to see
        // forwarded to the picker.
        val photos = Robolectric.buildActivity(PhotosActivity::class.java, Intent().putExtra("res_id", 7)).setup().get()
        // The first child of the content root is taken to be the upload control.
        photos.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) }.performClick()
        // nextStartedActivityForResult holds the intent and request code passed to
        // startActivityForResult, which the assertions below inspect.
        val started = shadowOf(photos).nextStartedActivityForResult
        assertEquals(SelectMediaActivity::class.java.name, started.intent.component!!.className)
        // The request code is pinned to 2331 exactly, so changing it in the activity breaks this
        // check.
        assertEquals(2331, started.requestCode)
        assertEquals(7, started.intent.getIntExtra("res_id", 0))
        // The source extra is read back with getSerializableExtra and compared by equality.
        assertEquals(SelectMediaSource.PHOTO_UPLOAD, started.intent.getSerializableExtra("source"))
        // A photos link opens the page, and its back arrow leaves it.
        assertEquals(PhotosActivity::class.java.name, com.application.zomato.app.AppDeepLinks.intent(photos, android.net.Uri.parse("zomato://photos?res_id=7"))!!.component!!.className)
        // The content root's second child is expected to be the back arrow.
        photos.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(1).performClick()
        assertTrue(photos.isFinishing)
    }
}
