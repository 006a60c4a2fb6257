/*
 * Checks a deep link router's report-error route, a search bar's text listener, a bounce-back item
 * animator's change animation, a retry sheet's height and a matcher fed through x1. The router
 * test expects the restaurant id to be taken from the last path segment and the query parameters
 * from the link, and the router to finish itself. The animator and sheet tests advance the main
 * looper so posted animation and layout work completes before the asserts.
 */
package androidx.camera.core

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.restaurantkit.newRestaurant.v14respage.models.ReportErrorInitModel
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.BounceBackItemAnimatorV2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class X1Test {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun reportErrorLinkOpensTheReportPageWithItsQueryAndRestaurant() {
        // The "empty" query key has no value but must still appear in the parameter map.
        val link = Uri.parse("zomato://reporterror/res/1234?source=menu&empty")
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        idle()
        val next = shadowOf(router).nextStartedActivity
        assertEquals("com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.ReportError", next.component?.className)
        // 1234 is the segment after "res" in the link.
        assertEquals(1234, next.getIntExtra("res_id", 0))
        val params = (next.getSerializableExtra("init_model") as ReportErrorInitModel).queryParams
        assertEquals("menu", params["source"])
        assertTrue(params.containsKey("empty"))
        assertTrue(router.isFinishing)
        // A last segment that is no number opens the page without a restaurant.
        val other = Robolectric.buildActivity(DeepLinkRouter::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("zomato://reporterror/res/abc"))).setup().get()
        idle()
        assertEquals(0, shadowOf(other).nextStartedActivity.getIntExtra("res_id", 0))
    }

    @Test
    fun searchBarHandsEachTextChangeToItsListener() {
        val bar = VSearchBar(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()).also { (it.context as AppCompatActivity).setContentView(it) }
        val queries = ArrayList<String>()
        // One setText call must yield exactly one query.
        bar.textChangeListener = VSearchBar.TextChangeListener { queries.add(it) }
        bar.editText.setText("piz")
        idle()
        assertEquals(listOf("piz"), queries)
    }

    @Test
    fun bounceBackChangeSlidesBothRowsAndFinishes() {
        val context = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val old = object : RecyclerView.ViewHolder(View(context)) {}
        val new = object : RecyclerView.ViewHolder(View(context)) {}
        val animator = BounceBackItemAnimatorV2()
        // Old and new holders differ by a 120 pixel horizontal shift; true means the change waits
        // for runPendingAnimations.
        assertTrue(animator.animateChange(old, new, 0, 0, 120, 0))
        animator.runPendingAnimations()
        // Running pending animations moves the change out of changesList while it plays.
        assertTrue(animator.changesList.isEmpty())
        assertTrue(animator.isRunning)
        // Idling 50 ms past the change duration lets the animation end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(animator.changeDuration + 50))
        assertFalse(animator.isRunning)
        // The old row must end fully visible and the new one back at zero translation.
        assertEquals(1f, old.itemView.alpha)
        assertEquals(0f, new.itemView.translationX)
    }

    @Test
    fun retrySheetHeightFollowsTheScreenShareOrWrapsItsContent() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = RetryV2BottomSheetFragment().apply { arguments = Bundle().apply { putDouble("height_percentage", 0.5) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, sheet).commitNow()
        idle()
        val view = sheet.requireView()
        // Expected height is screen height times height_percentage: at 2000 pixels, 0.5 gives
        // 1000.
        assertEquals((AtomicViewUtils.getScreenHeight() * 0.5).toInt(), view.layoutParams.height)
        x1(7, sheet, 0.6).run()
        idle()
        assertEquals((AtomicViewUtils.getScreenHeight() * 0.6).toInt(), view.layoutParams.height)
        // A null share must make the sheet wrap its content.
        x1(7, sheet, null).run()
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, view.layoutParams.height)
    }

    @Test
    fun advancedMatchingReadsOnlyTextFields() {
        val context = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val matcher = com.facebook.appevents.aam.d_2()
        val field = EditText(context)
        x1(2, field, matcher).run()
        // A plain View is no EditText, so matched should hold only the field.
        x1(2, View(context), matcher).run()
        assertEquals(listOf<View>(field), matcher.matched)
    }
}
