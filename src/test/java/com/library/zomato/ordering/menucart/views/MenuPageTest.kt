package com.library.zomato.ordering.menucart.views

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.app.ZomatoNetworkConfig
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.analytics.OrderingTracker
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.viewholders.RestaurantCardViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOrderItemViewHolder
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuPageTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    private val menuJson = """{"menuTabs":[{"menus":[{"id":"s1","name":"Starters","items":[{"itemId":"i1","name":"Soup","desc":"Tomato broth","customisationGroups":[{"groupId":"g1"}],"tag":{"tag_text":{"text":"Hot"}},"bottomButton":{"text":"Add 9"}}]},
        {"id":"s2","name":"Mains","items":[{"itemId":"i2","name":"Dal","desc":"Yellow lentils","addOns":[{"itemId":"i3","name":"Roti"}],"addOnsTitle":"Goes well with","addOnsButton":{"text":"Add","type":"solid"},
        "bottomButton":{"text":"Add 5","clickAction":{"type":"open_combos","data":{"itemSectionsListData":[{"itemsInfoData":[{"itemData":{"itemId":"i3"}}]}],"mediaList":[]}}}}]}]}],"bottomButtons":{},"cartTimer":{"id":"t1","duration":1},"cartButton":{"title":"Pay","nextActionType":"make_order"},"checkoutButton":{"text":"Next"},"menuColorConfig":{"pageBgColor":{"hex":"#FF0000"}},
        "stickyTabs":{"type":"tab_snippet_type_5","snippetData":{"items":[{"id":"x"}]}},"goldElementData":{"showFab":true,"stateData":{"stateData":{"fabData":{"titleData":{"tagText":{"text":"Save @@"}}},"savePrice":"9"}}},
        "cartResHeader":{"bottomButton":{"text":"Menu"}},
        "cartHeader":{"title":"Your order","clickAction":{"type":"open_full_page_cart"}}}"""

    /** Opens restaurant 7's page, whose menu the server answers with [responses]. */
    private fun page(vararg responses: MockResponse): Pair<ResMenuCartActivity, MenuFragment> {
        responses.forEach { server.enqueue(it) }
        server.start()
        RetrofitHelper.register(ZomatoNetworkConfig(server.url("/").toString()))
        val page = Robolectric.buildActivity(ResMenuCartActivity::class.java, Intent().putExtra(ResMenuCartActivity.INIT_MODEL, ResMenuCartActivity.ResMenuInitModel(7)))
            .setup().get()
        assertEquals("/menu?res_id=7&lang=en&app_version=5.1.7", server.takeRequest().path)
        return page to awaitMenu(page.getMenuFragment()!!)
    }

    private fun awaitMenu(menu: MenuFragment): MenuFragment {
        val end = System.currentTimeMillis() + 10_000
        while (menu.viewModel.menuRepository.menuLiveData.value?.status == Resource.Status.LOADING && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return menu
    }

    private fun layout(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    @Test
    fun theMenuLoadsIntoItsRowsAndSectionsAndItsCartOpensWithTheItemsAdded() {
        val (page, menu) = page(MockResponse().setBody(menuJson), MockResponse().setBody("""{"orderSuccessData":{"deeplink":"zomato://order"}}"""))
        val fab = menu.findMenuFabV2()!!
        // The served colour, sticky tabs, gold saving and checkout text show.
        val tab = menu.getMenuTabFragment()!!
        assertEquals(0xFFFF0000.toInt(), (tab.root.background as android.graphics.drawable.ColorDrawable).color)
        assertEquals(1, tab.stickyTabSnippetType5.currentData!!.items!!.size)
        assertEquals("Save 9", menu.menuFabHandler!!.saverContainer!!.text.toString())
        assertEquals("Next", menu.findMenuButton()!!.checkoutButton.text.toString())
        // The sections fill the floating button's list and its tab strip; the rows show each section's header, then its items' names, descriptions and buttons.
        assertEquals(2, fab.views!!.fabList.adapter!!.itemCount)
        assertEquals(View.VISIBLE, fab.views!!.tabSnippet!!.visibility)
        val list = menu.getRecyclerView()
        com.application.zomato.app.assertShows(list, "Starters", "Soup", "Tomato broth", "Add 9", "Mains", "Dal", "Yellow lentils", "Add 5")
        layout(list)
        // Picking "Mains" highlights it and takes the tab's list to its header row.
        val mains = (fab.views!!.fabList.adapter as com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter).getItem(1) as com.library.zomato.ordering.fab.MenuFab.FabListData
        var scrolledTo = -1
        menu.getMenuTabFragment()!!.smoothScroller = object : androidx.recyclerview.widget.LinearSmoothScroller(page) {
            override fun onStart() { scrolledTo = targetPosition }
        }
        menu.onSubItemSelected(mains, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(mains.isHighlighted)
        assertEquals(3, scrolledTo)

        // The search (opened by the search bar's tap) counts the cart's categories as items are added.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val search = menu.childFragmentManager.findFragmentByTag(MenuSearchFragment::class.java.name) as MenuSearchFragment
        // Typed text finds items; clearing shows all.
        search.searchField!!.setText("da")
        assertEquals(1, search.adapter.itemCount)
        search.clearButton!!.performClick()
        com.application.zomato.app.assertShows(search.requireView(), "Soup", "Dal")
        val dal = menu.viewModel.rvItemsLiveData.value!![4] as MenuItemData
        dal.imageExpanded = true
        menu.viewModel.onItemAdded(dal, 4)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        assertEquals(mapOf("s2" to 1), search.viewModel!!.dynamicCartCategoryCounts.value)
        // The served add-ons of the item are offered on the open search.
        assertTrue(search.childFragmentManager.findFragmentByTag("AddOnRecommendationFragment") is AddOnRecommendationFragment)
        // The item rows show again as the cart's counts change.
        assertEquals(1f, list.findViewHolderForAdapterPosition(4)!!.itemView.scaleY)

        // The menu button's checkout opens the cart over the page, showing the item added.
        menu.findMenuButton()!!.checkoutButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val cart = page.supportFragmentManager.findFragmentByTag(ResMenuCartActivity.CART_TAG) as CartFragment
        layout(cart.recyclerView)
        assertEquals("i2", (cart.recyclerView.findViewHolderForAdapterPosition(2) as CartOrderItemViewHolder).orderItemData!!.orderItem!!.itemId)
        assertEquals("Menu", cart.cartResHeaderButton.text.toString())
        // The cart's loader showed while it loaded and went once its rows were set.
        assertEquals(listOf(Unit, Unit, View.GONE), listOf(cart.viewModel!!.cartRefreshEvent.value, cart.viewModel!!.cartUpdateEvent.value, cart.overlayView.visibility))
        // The menu's cart timer comes last; it hears when its time is up.
        OrderingTracker.events.clear()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertTrue(OrderingTracker.events.contains("success" to listOf("t1", null, null, null)))
        // The menu's cart header comes first; its tap carries out its action (the full-page cart).
        cart.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(com.application.zomato.app.FragmentHostActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        // The row above lists the order's items; its icon opens the list.
        val items = cart.recyclerView.findViewHolderForAdapterPosition(1) as com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
        items.expandIcon.performClick()
        assertEquals(page.getString(com.application.zomato.R.string.icon_font_up_triangle), items.expandIcon.text.toString())
        // The menu's cart button places the order: the loader shows once the cancel dialog's frame is drawn.
        cart.cartButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, cart.overlayView.visibility)
        com.application.zomato.app.awaitMain { page.isFinishing }
        assertEquals("zomato://order", shadowOf(page).nextStartedActivity.dataString)
        // Taking the item out again drops it from the page's favourites.
        val favourites = androidx.lifecycle.ViewModelProvider(page)[com.library.zomato.ordering.menucart.viewmodels.FavoriteCategoryViewModel::class.java]
        favourites.orderItemsLiveData.value = listOf(dal)
        menu.viewModel.onItemRemoved(dal, 4)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Any?>(), favourites.orderItemsLiveData.value)
    }

    @Test
    fun aFailedMenuLoadIsAnErrorAndARetryOrARefreshLoadsItAgain() {
        val filtered = menuJson.replace("\"bottomButtons\"", "\"filters\":[{\"title\":\"Veg\",\"filterKey\":\"veg\"}],\"bottomButtons\"")
        val (page, menu) = page(MockResponse().setResponseCode(500), MockResponse().setBody(filtered), MockResponse().setBody(menuJson))
        assertEquals(Resource.Status.ERROR, menu.viewModel.menuRepository.menuLiveData.value!!.status)
        val pageVM = page.menuPageViewModel!!
        assertEquals(false to null, pageVM.loading.value to pageVM.menuData.value)
        assertNull(menu.bottomButtons)
        // The menu's retry asks the page to load the menu again; the cart shimmers while it loads, and the menu brings its bottom buttons.
        menu.viewModel.retryEvent.call()
        assertEquals(View.VISIBLE, page.binding!!.cartShimmer.root.visibility)
        awaitMenu(menu)
        assertEquals(View.GONE, page.binding!!.cartShimmer.root.visibility)
        assertNotNull(menu.bottomButtons)
        assertEquals(Resource.Status.SUCCESS, menu.viewModel.menuRepository.menuLiveData.value!!.status)
        // The page's own view model hears the menu load: no loader, and the menu it brought.
        assertEquals(false, pageVM.loading.value)
        assertTrue(pageVM.menuData.value is com.library.zomato.ordering.data.ZMenuInfo)
        // The menu's filter switch applies its filter.
        assertEquals(6, menu.getRecyclerView().adapter!!.itemCount)
        layout(menu.getRecyclerView())
        menu.getRecyclerView().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(mapOf("veg" to "true"), menu.viewModel.filterLiveData.value)
        assertTrue(menu.viewModel.isFilterActive())
        // A server's refresh of the menu page loads it again.
        menu.viewModel.resolveAction(ActionItemData("refresh_pages", com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData()))
        awaitMenu(menu)
        assertEquals(3, server.requestCount)
    }

    @Test
    fun theMenuOpensTheScreensItsViewModelAndActionsAskFor() {
        val (page, menu) = page(MockResponse().setBody(menuJson))
        // The menu's tab heard the menu load.
        assertTrue(menu.getMenuTabFragment()!!.viewModel!!.isMenuLoaded)
        val vm = menu.menuCartViewModel
        // Dal's button runs its served action: its combos open.
        menu.viewModel.resolveAction((menu.viewModel.rvItemsLiveData.value!![4] as MenuItemData).bottomButton!!.clickAction!!)
        vm.showPromoDetails(PromoDetailsFragment.InitModel())
        vm.addItemWithOptions(menu.viewModel.rvItemsLiveData.value!![2] as MenuItemData, source = null, isCustomisationFlow = true)
        menu.viewModel.resolveAction(ActionItemData("open_dining_package", MenuItemData("i1", name = "Soup", desc = "Three courses")))
        vm.showStories(com.library.zomato.ordering.data.MenuStoriesData())
        menu.viewModel.resolveAction(ActionItemData("open_edv"))
        menu.viewModel.resolveAction(ActionItemData("open_mini_cart"))
        shadowOf(Looper.getMainLooper()).idle()
        // The mini cart's back arrow closes it.
        (menu.childFragmentManager.findFragmentByTag(MiniCartSheetFragment::class.java.name) as MiniCartSheetFragment).backButton!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(menu.childFragmentManager.findFragmentByTag(MiniCartSheetFragment::class.java.name))
        for (sheet in listOf(MenuCombosFragment::class.java, PromoDetailsFragment::class.java, MenuCustomizationFragment::class.java, BaseMenuCustomizationFragment::class.java))
            assertTrue(sheet.simpleName, menu.childFragmentManager.findFragmentByTag(sheet.name) != null)
        val combos = menu.childFragmentManager.findFragmentByTag(MenuCombosFragment::class.java.name) as MenuCombosFragment
        assertEquals("i3", combos.combosData!!.itemSectionsListData!![0].itemsInfoData!![0].itemData!!.itemId)
        assertEquals((com.zomato.ui.android.utils.ViewUtils.getScreenHeight() * 0.7).toInt(), combos.requireView().layoutParams.height)
        // The dining package's sheet begins with its header, tracked for the smart menu; a tap on its subtitle shows the description.
        val rows = (menu.childFragmentManager.findFragmentByTag(BaseMenuCustomizationFragment::class.java.name) as BaseMenuCustomizationFragment).getContentView().findViewById<RecyclerView>(android.R.id.list)
        layout(rows)
        val header = rows.findViewHolderForAdapterPosition(0) as RestaurantCardViewHolder
        header.subtitleText.performClick()
        assertEquals("Three courses", header.subtitleText.text.toString())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(("smart_menu_item_viewed" to listOf("7", "i1", "Soup", "Starters")) in OrderingTracker.events)
        // Once the window's insets are known, the customisation footer makes room for its button.
        val customisation = menu.childFragmentManager.findFragmentByTag(MenuCustomizationFragment::class.java.name) as MenuCustomizationFragment
        // The item's groups, tag and add button show.
        assertEquals(1, customisation.customizationAdapter.itemCount)
        assertEquals(View.VISIBLE, customisation.tagView.visibility)
        assertEquals("Add 9", customisation.getAddButton().text.toString())
        val footer = customisation.getFooterLayout().apply { setPadding(0, 0, 0, 16) }
        val buttonHeight = com.zomato.ui.atomiclib.utils.AtomicViewUtils.getViewHeight(customisation.getCustomizationButtonViewStub())
        androidx.core.view.ViewCompat.dispatchApplyWindowInsets(customisation.requireView(), androidx.core.view.WindowInsetsCompat.Builder()
            .setSystemWindowInsets(androidx.core.graphics.Insets.of(0, 0, 0, 4)).build())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(buttonHeight + 16 - 4, footer.paddingBottom)
        val pages = page.supportFragmentManager.fragments
        val story = pages.single { it is MenuStoriesFragment }.childFragmentManager.fragments.single() as MenuStoriesItemFragment
        assertTrue(pages.single { it is EDVFragment }.childFragmentManager.fragments.single() is EDVCustomisationFragment)
        // An added item's served add-ons are offered on the tab a moment later.
        val tab = menu.getMenuTabFragment()!!
        menu.viewModel.onItemAdded(menu.viewModel.rvItemsLiveData.value!![4] as MenuItemData, 4)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        val addOns = tab.childFragmentManager.findFragmentByTag("AddOnRecommendationFragment") as AddOnRecommendationFragment
        assertEquals("Goes well with" to "Add", addOns.tvHeader!!.text.toString() to addOns.btnLayout!!.text.toString())
        assertEquals(View.VISIBLE, addOns.btnLayout!!.visibility)
        assertEquals(1, (story.lastPayload as com.library.zomato.ordering.menucart.rv.data.MenuItemPayload).count)
        layout(menu.getRecyclerView())
        // Adding the customisable item opens the box customisation page, which shows the item's title.
        (menu.getRecyclerView().findViewHolderForAdapterPosition(2) as com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder).bottomButton!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val box = page.supportFragmentManager.fragments.single { it is BoxMenuCustomizationFragment } as BoxMenuCustomizationFragment
        assertEquals("Soup", box.titleView!!.text.toString())
    }
}
