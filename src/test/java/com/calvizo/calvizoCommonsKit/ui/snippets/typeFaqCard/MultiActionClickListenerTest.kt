/*
 * Checks click routing across many unrelated views: an FAQ card, list view holders, snippets and
 * whole screens. Each holder or snippet gets an anonymous interaction that appends what it
 * receives to the shared heard list. The test then compares that list with the expected values in
 * tap order, so a missing, extra or reordered callback fails. The screen test hosts fragments in
 * one HomeActivity and reads the next started activity from Robolectric's shadow to see what each
 * tap opened.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.tabbed.home.HomeActivity
import com.calvizo.calvizoCommonsKit.ui.customviews.expandableTextView.CalvizoExpandableTextView
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.library.zomato.ordering.menucart.rv.data.cart.CartClickableBillItemData
import com.library.zomato.ordering.menucart.rv.viewholders.AddonViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartClickableBillItemViewHolder
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.crystal.view.snippets.viewholder.FeedbackRateView
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.dining.resPageV2.ResPageV2PageUIConfig
import com.zomato.dining.resPageV2.ResPageV2ViewModelImpl
import com.zomato.dining.resPageV2.TopContainer
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.AddBottomViewActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType2.AddRatingSnippetType2View
import com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackRateItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItemViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41.ZV2ImageTextSnippetType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.ZV2ImageTextSnippetType47
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.V2RestaurantCardDataType7
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.ZV2RestaurantCardType7
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SectionHeaderViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

@RunWith(RobolectricTestRunner::class)
class MultiActionClickListenerTest {

    /**
     * The application context, used to build the standalone views.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Built and taken through setup for each test instance, since JUnit creates a new instance per
     * test method; every fragment passed to show is added to it.
     */
    private val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    /**
     * One deeplink action, reused everywhere; assertSame at the end relies on this exact instance
     * being passed through.
     */
    private val link = ActionItemData("deeplink", DeeplinkActionData("zomato://x"))
    /**
     * Shared sink for all interaction callbacks; it is cleared between the two halves of the
     * routing test.
     */
    private val heard = mutableListOf<Any?>()

    /**
     * Arguments are set before the add so they are there when the fragment creates its view;
     * commitNow runs the transaction synchronously, so the view exists when this returns.
     */
    private fun show(fragment: Fragment, args: Bundle? = null): Fragment {
        fragment.arguments = args
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun tappingAnFaqAnswerExpandsItAndTracksTheQuestion() {
        val card = FaqCardView(context)
        // The single Qna has a question and a null answer.
        card.setData(FaqCardData(TextData("FAQ"), listOf(FaqCardData.Qna(TextData("Where is my order?"), null))))
        val answer = card.binding.faqFeature.getChildAt(0).findViewById<CalvizoExpandableTextView>(R.id.expand_text_view)
        // With a null answer the expandable text holds " \n", and the test pins that exact text.
        assertEquals(" \n", answer.getText().toString())
        // Tapping should expand the answer and log an analytics event whose "title" property is
        // the question.
        answer.performClick()
        assertFalse(answer.isCollapsed)
        // Reads the newest tracked event, so it must be the one logged by this tap.
        assertEquals("Where is my order?", AnalyticsManager.trackedEvents.last().properties["title"])
    }

    @Test
    fun rowsAndSnippetsHandTheirTapsToTheirInteractions() {
        // One ButtonData is shared by several snippets so that the later assertions can compare
        // against the same object.
        val button = ButtonData(text = "Add", clickAction = link)
        val addButton = button
        AddonViewHolder(View(context)).apply {
            interaction = object : AddonViewHolder.Interaction {
                override fun onItemClicked(data: Any?) {}
                override fun onButtonClicked(buttonData: ButtonData) { heard.add(buttonData) }
            }
            // The button is set before bind so that bind attaches its listener to this view; the
            // performClick below then reaches onButtonClicked.
            this.button = View(context)
            bind(addButton)
            this.button?.performClick()
        }
        CartClickableBillItemViewHolder(View(context), object : CartClickableBillItemViewHolder.Interaction {
            override fun onBillItemClicked(title: String?, billItemType: String?, popupData: Any?) { heard.add("$title/$billItemType") }
        }).apply { bind(CartClickableBillItemData("Taxes", "tax")); itemView.performClick() }
        ChatInputSnippet(context).apply {
            interaction = object : ChatInputSnippet.Interaction {
                override fun onAttachmentIconClicked(iconType: String?, text: String, replyData: Any?) { heard.add("$iconType:$text") }
                override fun onSendClicked(text: String, replyData: Any?) { heard.add("send:$text") }
            }
            // The input has spaces around it; the expected "camera:hi" shows the text is trimmed
            // before onAttachmentIconClicked.
            inputTextField?.setText("  hi ")
            setAttachmentIcons(listOf(AttachmentIconData("camera")))
            // The expected list holds "camera:hi" and no "send:" entry, so child 2 must be the
            // camera attachment icon set just above.
            getChildAt(2).performClick()
        }
        val rate = FeedbackRateItem(4, "Good")
        // This view has no interaction here; the test records selectedItem after tapping the first
        // item and expects the same FeedbackRateItem.
        FeedbackRateView(context).apply { setItems(listOf(rate)); getChildAt(0).performClick(); heard.add(selectedItem) }
        val picture = ZCarouselGalleryRvDataItem()
        // The carousel holder passes back the exact data object it was bound with.
        CarouselGalleryItemViewHolder(View(context), object : CarouselGalleryItemViewHolder.Interaction {
            override fun onCarouselGalleryItemClicked(data: ZCarouselGalleryRvDataItem) { heard.add(data) }
        }).apply { bind(picture); itemView.performClick() }
        val header = SectionHeaderVR.Data("h")
        // The holder takes the item view and the bottom button view separately; tapping
        // bottomButton reports the bound header data.
        SectionHeaderViewHolder(View(context), View(context), object : SectionHeaderViewHolder.Interaction {
            override fun onBottomButtonClicked(data: SectionHeaderVR.Data) { heard.add(data) }
        }).apply { bind(header); bottomButton.performClick() }
        // Expected order: add button, bill item, attachment, rating item, carousel item, header.
        assertEquals(listOf(button, "Taxes/tax", "camera:hi", rate, picture, header), heard)

        heard.clear()
        // Type 41 reports its ButtonData, while type 47 below reports its whole Data object.
        ZV2ImageTextSnippetType41(context, null, object : ZV2ImageTextSnippetType41.Interaction {
            override fun onZV2ImageTextSnippetType41ButtonClicked(buttonData: ButtonData?) { heard.add(buttonData) }
        }).apply { setData(ZV2ImageTextSnippetType41.Data(button)); this.button.performClick() }
        val data47 = ZV2ImageTextSnippetType47.Data(button)
        ZV2ImageTextSnippetType47(context, null, object : ZV2ImageTextSnippetType47.Interaction {
            override fun onZV2ImageTextSnippetType47BottomButtonClick(data: ZV2ImageTextSnippetType47.Data?) { heard.add(data) }
        }).apply { setData(data47); bottomButton.performClick() }
        ZV2RestaurantCardType7(context, null, object : ZV2RestaurantCardType7.Interaction {
            override fun onResV2Type7BottomItemClicked(clickAction: ActionItemData?) { heard.add(clickAction) }
        }).apply {
            // With one bottom item, the container tap reports that item's action (link).
            setData(V2RestaurantCardDataType7(listOf(V2RestaurantCardDataType7.BottomItem(link))))
            bottomContainer.performClick()
            // After rebinding with an empty list, the same tap reports null: the card still calls
            // back, so null is expected in the list.
            setData(V2RestaurantCardDataType7(emptyList()))
            bottomContainer.performClick()
        }
        AddRatingSnippetType2View(context, null, object : AddRatingSnippetType2View.Interaction {
            override fun onAddRatingSnippetType2BottomButtonClicked(clickAction: ActionItemData) { heard.add("rating:" + clickAction.actionType) }
        }).apply {
            // This first bottom view's button has no click action, so only the second view's tap
            // reaches the interaction, and one "rating:" entry is expected.
            addBottomView(AddBottomViewActionData(buttonData = ButtonData("no action")))
            addBottomView(AddBottomViewActionData(buttonData = button))
            getChildAt(0).performClick()
            getChildAt(1).performClick()
        }
        // Expected: the button, data47, link, null from the empty card, and the rating action's
        // type.
        assertEquals(listOf(button, data47, link, null, "rating:deeplink"), heard)
    }

    @Test
    fun screensRunTheTappedActions() {
        // The order id extra "42" must reach the chat screen as "order_id" inside its "args"
        // bundle.
        val summary = Robolectric.buildActivity(OrderSummaryActivity::class.java, Intent().putExtra("orderId", "42")).setup().get()
        // The support button starts an activity whose "fragment" extra names the chat window
        // fragment class.
        summary.supportButton.performClick()
        val chat = shadowOf(summary).nextStartedActivity
        assertEquals("com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment", chat.getStringExtra("fragment"))
        assertEquals("42", chat.getBundleExtra("args")!!.getString("order_id"))

        // The UI config is pushed straight into the view model's LiveData; the cast to
        // MutableLiveData lets the test set it. The header's info container holds the link.
        val resPage = show(ResPageV2Fragment()) as ResPageV2Fragment
        (ViewModelProvider(resPage)[ResPageV2ViewModelImpl::class.java].pageUIConfig as MutableLiveData).value =
            ResPageV2PageUIConfig(topContainer = TopContainer(TopContainer.InfoContainer(link)))
        // Tapping the header should start an activity whose data is the link's deeplink.
        resPage.requireView().findViewById<View>(R.id.header).performClick()
        assertEquals("zomato://x", shadowOf(home).nextStartedActivity.dataString)

        (show(DiningSearchV14Fragment(), Bundle().apply { putSerializable("header_action", link) }).requireView() as android.view.ViewGroup).getChildAt(0).performClick()
        assertEquals("zomato://x", shadowOf(home).nextStartedActivity.dataString)
        // The game fragment's top image carries the link; tapping its root view opens it.
        show(HCGamePlayFragment(), Bundle().apply { putSerializable("top_image", ImageData(clickAction = link)) }).requireView().performClick()
        assertEquals("zomato://x", shadowOf(home).nextStartedActivity.dataString)

        // The retry sheet's bottom button is expected to post the exact link instance into the
        // view model's clickAction, which assertSame checks by identity.
        val retry = show(RetryV2BottomSheetFragment(), Bundle().apply {
            putSerializable("bottom_container", RetrySheetBottomContainer(ButtonData("Retry", link)))
        }) as RetryV2BottomSheetFragment
        (retry.requireView() as ViewGroup).getChildAt(0).performClick()
        assertSame(link, retry.viewModel?.clickAction?.value)
    }
}
