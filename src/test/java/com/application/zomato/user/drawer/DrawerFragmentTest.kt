/*
 * Checks DrawerFragment's header binding and a set of numbered mapper classes. Each mapper's
 * constructor argument selects the input type it accepts and the value it pulls out: page data
 * from a Resource, an init model, a generic response, a load state or a feedback response. Error
 * and non-success inputs give either null or a wrapper object whose default fields are checked.
 */
package com.application.zomato.user.drawer

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.application.zomato.tabbed.data.HeaderData
import com.application.zomato.tabbed.data.HeaderDataContainer
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailBottomSheetData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailBottomSheetHeaderData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailHeaderData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.Resource
import com.zomato.gamification.handcricket.teamselection.HCTeamSelectionInitModel
import com.zomato.reviewsFeed.feedback.data.SubmitFeedbackResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DrawerFragmentTest {

    @Test
    fun headerFollowsItsData() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DrawerFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The title, the accessibility description and the button label all come from one
        // HeaderData, and setting the LiveData updates the views immediately.
        fragment.headerDataLD.value = HeaderDataContainer(HeaderData(TextData("Asha"), AccessibilityVoiceOverData("Profile menu"), ButtonData("View activity")))
        assertEquals("Asha", fragment.headerTitleView!!.text.toString())
        assertEquals(View.VISIBLE, fragment.headerView!!.visibility)
        assertEquals("Profile menu", fragment.headerView!!.contentDescription)
        assertEquals("View activity", fragment.headerButton!!.text.toString())
        // A container with no header data hides both the header and its button.
        fragment.headerDataLD.value = HeaderDataContainer(null)
        assertEquals(View.GONE, fragment.headerView!!.visibility)
        assertEquals(View.GONE, fragment.headerButton!!.visibility)
    }

    @Test
    fun otherScreensMappings() {
        val image = ImageData("https://img/header.png")
        // On success, the TV page's header image is wrapped in a ZImageData whose default
        // background attribute is the window background.
        val tv = DrawerImageMapper(1).apply(Resource.success(TvShowDetailPageData(TvShowDetailHeaderData(image)))) as ZImageData
        assertSame(image, tv.imageData)
        assertEquals(android.R.attr.windowBackground, tv.defaultBgAttr)
        // An error resource still gives a ZImageData, just without an image.
        assertNull((DrawerImageMapper(1).apply(Resource.error<TvShowDetailPageData>()) as ZImageData).imageData)
        // Variant 2 of the image mapper and variant 2 of the visibility mapper read different
        // fields of the same model type.
        assertSame(image, DrawerImageMapper(2).apply(HCTeamSelectionInitModel(headerData = image)))
        assertSame(image, DrawerVisibilityMapper(2).apply(HCTeamSelectionInitModel(selectionImage = image)))
        // Only a successful resource gives the response value; a loading one gives null even
        // though it carries data.
        assertEquals("cfg", DrawerBottomButtonMapper(2).apply(Resource.success(HomeListGenericResponse("cfg"))))
        assertNull(DrawerBottomButtonMapper(2).apply(Resource.loading(HomeListGenericResponse("cfg"))))
        // Variant 3 maps a load state to true on failure and false while loading.
        assertEquals(true, DrawerBottomButtonMapper(3).apply(LoadState.FAILED))
        assertEquals(false, DrawerBottomButtonMapper(3).apply(LoadState.LOADING))
        val title = TextData("Episode 1")
        // The bottom sheet header title is wrapped as ZTextData with the primary text colour
        // attribute as its default.
        val sheet = DrawerTextMapper(1).apply(Resource.success(TvShowDetailPageData(bottomSheetData = TvShowDetailBottomSheetData(TvShowDetailBottomSheetHeaderData(title))))) as ZTextData
        assertSame(title, sheet.textData)
        assertEquals(android.R.attr.textColorPrimary, sheet.defaultTextColorAttr)
        assertEquals(37, (DrawerTextMapper(1).apply(Resource.error<TvShowDetailPageData>()) as ZTextData).type)
        val next = ActionItemData("deeplink", "zomato://home")
        // Variant 2 returns the feedback response's action on success and null on error.
        assertSame(next, DrawerTextMapper(2).apply(Resource.success(SubmitFeedbackResponse(next))))
        assertNull(DrawerTextMapper(2).apply(Resource.error<SubmitFeedbackResponse>()))
    }
}
