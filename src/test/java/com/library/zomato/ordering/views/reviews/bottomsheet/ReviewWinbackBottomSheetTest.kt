package com.library.zomato.ordering.views.reviews.bottomsheet

import android.Manifest
import android.os.Looper
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.zomato.reviewsFeed.feed.snippets.viewrenderer.ReviewSnippetViewRenderer
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.DismissActionData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReviewWinbackBottomSheetTest {

    private lateinit var home: HomeActivity

    /** The generic sheet the program shows for win-back data is the win-back sheet. */
    private fun open(data: ReviewWinbackBottomSheetData): ReviewWinbackBottomSheet {
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val sheet = GenericBottomSheetV2.newInstance(data) as ReviewWinbackBottomSheet
        sheet.show(home.supportFragmentManager, "review")
        shadowOf(Looper.getMainLooper()).idle()
        return sheet
    }

    @Test
    fun dismissActionClosesThenChainsAndSkipsTheCloseAction() {
        val onClose = ActionItemData("close")
        val next = ActionItemData("deeplink", "zomato://gifting")
        val sheet = open(ReviewWinbackBottomSheetData().apply { dismissActionData = onClose })
        assertEquals("Zomato", sheet.requireArguments().getString("source"))
        assertFalse(sheet.isCancelable)
        assertSame(sheet.bottomSheetVM, (sheet.createSnippetRenderers().single() as ReviewSnippetViewRenderer).interaction)
        sheet.handleClickAction(ActionItemData("dismiss", DismissActionData(next)), null)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(sheet.dialog)
        assertSame(next, sheet.bottomSheetVM!!.actionEvent.value)
        assertEquals("zomato://gifting", shadowOf(home).nextStartedActivity.dataString)
    }

    @Test
    fun userCloseRunsTheDismissActionAndApiTapChainsItsFailure() {
        val onClose = ActionItemData("close")
        val failed = ActionItemData("failed")
        val sheet = open(ReviewWinbackBottomSheetData().apply { dismissActionData = onClose })
        sheet.handleClickAction(ActionItemData("api_call_on_tap", ApiCallActionData(failureAction = failed)), null)
        assertSame(failed, sheet.bottomSheetVM!!.actionEvent.value)
        sheet.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(onClose, sheet.bottomSheetVM!!.actionEvent.value)
    }

    @Test
    fun permissionResultReachesTheSheetCallback() {
        val sheet = open(ReviewWinbackBottomSheetData())
        val results = mutableListOf<Boolean>()
        sheet.permissionResultCallback = object : GenericBottomSheetV2.PermissionResultCallback {
            override fun onGranted() { results.add(true) }
            override fun onDenied() { results.add(false) }
        }
        shadowOf(sheet.requireActivity()).grantPermissions(Manifest.permission.CAMERA)
        sheet.handleClickAction(ActionItemData("request_permission", Manifest.permission.CAMERA), null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true), results)
    }
}
