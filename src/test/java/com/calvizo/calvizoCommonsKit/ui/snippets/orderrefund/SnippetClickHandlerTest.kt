/*
 * Checks that taps on cart, bill, footer and other snippets reach their interactions. It also
 * checks that buttons on several full screens change the cart, open orders, start deep links or
 * hand actions to a wallet handler. Fragments are attached through show, which commits
 * synchronously, so their views exist when the test taps them. Two global hooks,
 * AtomicLibInit.provider and WalletKitState.actionHandler, are set for part of a test and reset to
 * null afterwards. Each test appends to one shared list and compares it in order.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.CartTipSnippetView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data.CartTipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.FooterSnippetView
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.deprecated.billInfo.BillInfoView
import com.library.zomato.ordering.deprecated.billInfo.BillItemData
import com.library.zomato.ordering.menucart.repo.CartOosRecommendationRepo
import com.library.zomato.ordering.menucart.viewmodels.CartOosRecommendationViewModel
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.library.zomato.ordering.newpromos.view.viewrender.PromoViewRenderer
import com.library.zomato.ordering.order.history.recyclerview.OrderHistoryAdapter
import com.library.zomato.ordering.order.history.recyclerview.OrderHistoryAdapter.OrderHistoryCallbackHolder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData
import com.library.zomato.ordering.order.history.recyclerview.viewholder.OrderItemViewHolder
import com.library.zomato.ordering.order.ordersummary.OrderSummaryBillItemListener
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType2
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider
import com.zomato.ui.atomiclib.snippets.KeyboardFooterData
import com.zomato.ui.atomiclib.snippets.KeyboardFooterView
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type1.CrystalSnippetV2Type1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutType3View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.ImageTextType45View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.BottomContainerData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12
import com.zomato.ui.lib.utils.TooltipView
import com.zomato.walletkit.WalletActionHandler
import com.zomato.walletkit.WalletKitState
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardOrderSummaryFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SnippetClickHandlerTest {

    /**
     * Built per test instance, so each test gets its own HomeActivity and an empty list.
     */
    private val home: FragmentActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    private val seen = mutableListOf<Any?>()

    /**
     * commitNow runs the add transaction before returning, so the returned fragment is already
     * attached to the content root and has its view.
     */
    private fun <T : Fragment> show(fragment: T): T {
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun snippetTapsReachTheirInteractions() {
        val go = ActionItemData("go")
        // Its trackClick appends "tracked" to the same list, so tracked taps show up between the
        // interaction entries.
        AtomicLibInit.provider = object : AtomicLibProvider {
            override fun actionDispatcher() = object : ActionDispatcher {
                override fun trackClick(trackingData: BaseTrackingData?, eventType: String, extra: Map<String, String>?) { seen += "tracked" }
            }
            override fun logException(e: Throwable) {}
        }
        val tip = CartTipSnippetData(20.0)
        val tipView = CartTipSnippetView(home, interaction = object : CartTipSnippetView.Interaction {
            override fun onResetClick(data: CartTipSnippetData) { seen += data.total }
        })
        tipView.setData(tip)
        tipView.resetView.performClick()
        // Tapping reset is expected to hide the reset control as well as report the data.
        assertEquals(View.GONE, tipView.resetView.visibility)
        val footer = FooterSnippetView(home, clickListener = object : FooterSnippetView.FooterClickListener {
            override fun onFooterClicked(footerData: ButtonData?) { seen += footerData?.text }
        })
        footer.setData(ButtonData("Pay"))
        footer.performClick()
        val bill = BillInfoView(home)
        bill.clickListener = object : OrderSummaryBillItemListener {
            override fun onBillItemClicked(billItemType: String?) { seen += billItemType }
        }
        bill.setBillItems(listOf(BillItemData("taxes", "Taxes")))
        // The first child of the bill view is the row for the only bill item, and it reports
        // "taxes" through onBillItemClicked.
        bill.getChildAt(0).performClick()
        val keyboard = KeyboardFooterView(home, interaction = object : KeyboardFooterView.Interaction {
            override fun onButtonClicked(buttonData: ButtonData?) { seen += buttonData?.text }
        })
        keyboard.setData(KeyboardFooterData(ButtonData("Done")))
        keyboard.button.performClick()
        val crystal = CrystalSnippetV2Type1(home, interaction = object : CrystalSnippetV2Type1.Interaction {
            override fun onLeftImageClicked(data: CrystalSnippetDataType1?) { seen += "left image" }
        })
        crystal.setData(CrystalSnippetDataType1())
        crystal.leftImage.performClick()
        val tags = TagLayoutType3View(home, interaction = object : TagLayoutType3View.Interaction {
            override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) { seen += data?.clickAction }
        })
        tags.setData(listOf(TagLayoutItemDataType3(clickAction = go)))
        // The expected list puts "tracked" right after go, between the tag tap and the type-45
        // tap, so one of those two taps goes through trackClick.
        tags.getChildAt(0).performClick()
        val type45 = ImageTextType45View(home, interaction = object : ImageTextType45View.Interaction {
            override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?) { seen += "45" }
        })
        type45.setData(V2ImageTextSnippetDataType45(V2ImageTextSnippetDataType45.TopContainer()))
        type45.topContainer.performClick()
        val card = ZV2ResCardType12(home, interaction = object : ZV2ResCardType12.Interaction {
            override fun onZV2ResType12BottomContainerClicked(clickAction: ActionItemData?) { seen += "card" }
        })
        card.setData(BottomContainerData(clickAction = go))
        card.bottomContainer.performClick()
        // With currentData cleared, the second tap must not reach the interaction, so the expected
        // list has only one "card" entry.
        card.currentData = null
        card.bottomContainer.performClick()
        val tooltip = TooltipView(home, interaction = object : TooltipView.Interaction {
            override fun onTooltipActionClicked(actionItemData: ActionItemData?, data: TooltipDataType2?) { seen += "tooltip" }
        })
        tooltip.setData(TooltipDataType2(actionItemData = go))
        tooltip.performClick()
        // assertEquals on lists compares elements with equals, and boxed Double.equals treats NaN
        // as equal to NaN, so the first entry can match.
        assertEquals(listOf(Double.NaN, "Pay", "taxes", "Done", "left image", go, "tracked", "45", "card", "tooltip"), seen)
        // Resetting the static provider keeps the recording dispatcher out of other tests.
        AtomicLibInit.provider = null
    }

    @Test
    fun screenButtonsChangeTheCartOpenOrdersAndRunActions() {
        // The repo holds two carts: the user's cart with dal and roti at quantity 1, and a
        // recommendation cart with dal at quantity 2.
        val repo = CartOosRecommendationRepo()
        // Local helper that builds an order item with the given id and quantity.
        fun item(id: String, qty: Int) = OrderItem().apply { itemId = id; quantity = qty }
        repo.cartRepo.addItem(item("dal", 1), 1)
        repo.cartRepo.addItem(item("roti", 1), 1)
        repo.recommendationCartRepo.addItem(item("dal", 2), 2)
        val oos = CartOosRecommendationFragment().apply { viewModel = CartOosRecommendationViewModel(repo) }
        // Tapping the menu button with no button data applies the recommendation: dal's entry is
        // expected to become quantity 2 while roti stays at 1.
        show(oos).btMenu.performClick()
        // cartLiveData maps item ids to collections of items, so each entry is reduced to its list
        // of quantities. Map equality ignores key order.
        assertEquals(mapOf("roti" to listOf(1), "dal" to listOf(2)), repo.cartRepo.cartLiveData.value!!.mapValues { e -> e.value.map { it.quantity } })
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // After idling, the fragment is expected to be removed and to no longer ask to handle its
        // own dismissal.
        assertFalse(oos.shouldHandleDismiss || oos.isAdded)
        val withAction = CartOosRecommendationFragment().apply { viewModel = CartOosRecommendationViewModel(repo); buttonData = ButtonData(clickAction = ActionItemData("open")) }
        show(withAction).btMenu.performClick()
        // With a clickAction on the button, the tap is expected to post that action through the
        // view model's clickActionEvent.
        assertEquals("open", withAction.viewModel!!.clickActionEvent.value!!.actionType)

        val promoRow = View(home)
        // The renderer's lambda receives the promo data, which is recorded here by its code.
        PromoViewRenderer { seen += it.code }.bindView(promoRow, PromoVHData("FREE"))
        promoRow.performClick()
        // A minimal adapter subclass supplies two order cards with fixed 100-pixel rows, so a
        // RecyclerView can lay them out without real layouts.
        val adapter = object : OrderHistoryAdapter() {
            val rows = listOf(OrderItemCardData("o1"), OrderItemCardData("o2"))
            override fun getItems(): List<Any> = rows
            override fun getItemCount() = rows.size
            override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val row = View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(100, 100) }
                return OrderItemViewHolder(row, OrderHistoryCallbackHolder(this, object : RecyclerView.ViewHolder(row) {}))
            }
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = (holder as OrderItemViewHolder).bind(rows[position])
        }
        adapter.orderItemListener = object : OrderHistoryAdapter.OrderItemListener {
            override fun onOrderItemClicked(data: OrderItemCardData) { seen += data.orderId }
        }
        val list = RecyclerView(home).apply { layoutManager = LinearLayoutManager(home); this.adapter = adapter }
        // Measuring and laying out at 500 by 500 makes the RecyclerView create and attach view
        // holders for both rows, so child 1 is the second card.
        list.measure(500, 500); list.layout(0, 0, 500, 500)
        list.getChildAt(1).performClick()
        // The promo code and the tapped order id arrive in tap order.
        assertEquals(listOf("FREE", "o2"), seen)

        val scratch = show(ReferralScratchCardFragment().apply { iconData = IconData(clickAction = ActionItemData("deeplink", "zomato://menu")) })
        scratch.iconView!!.performClick()
        // The scratch card's icon runs its deeplink action, which starts an activity whose data is
        // the link.
        assertEquals("zomato://menu", shadowOf(home.application).nextStartedActivity.dataString)
        // WalletKitState.actionHandler is a global hook. The stub records the action type and is
        // cleared after the check.
        WalletKitState.actionHandler = object : WalletActionHandler {
            override fun resolveActionItem(context: FragmentActivity, data: ActionItemData?, flowType: FLOW_TYPE) { seen += data?.actionType }
        }
        // Tapping the summary fragment's root view is expected to resolve the button's share
        // action through the wallet handler.
        show(GiftCardOrderSummaryFragment().apply { buttonData = ButtonData(clickAction = ActionItemData("share")) }).requireView().performClick()
        assertEquals("share", seen.last())
        WalletKitState.actionHandler = null
    }
}
