/*
 * Tests that the launcher intent for the app's package opens HomeActivity under the app instance
 * and reaches the resumed state. It then prints the activity title and its whole view tree, one
 * view per line, to the test output.
 */
package com.application.zomato

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.application.zomato.app.ZomatoApp
import com.application.zomato.tabbed.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherIntentStartsHomeUnderTheApp() {
        val app = RuntimeEnvironment.getApplication()
        // The test application object must be the same instance the app stores.
        assertSame(app, ZomatoApp.instance)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(HomeActivity::class.java.name, launch.component!!.className)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, launch).setup().get()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        println("${activity.javaClass.simpleName} ${activity.lifecycle.currentState}: ${activity.title}")
        // Printing starts at the decor view, so the window's own frame views appear as well.
        printTree(activity.window.decorView, "  ")
    }

    private fun printTree(view: View, indent: String) {
        // Views without an id print a blank id; getResourceEntryName would throw for NO_ID.
        val id = if (view.id != View.NO_ID) view.resources.getResourceEntryName(view.id) else ""
        // trimEnd drops the trailing spaces left when the id or text is empty.
        println("$indent${view.javaClass.simpleName} $id ${(view as? TextView)?.text ?: ""}".trimEnd())
        // Each level of children is indented two more spaces than its parent.
        if (view is ViewGroup) (0 until view.childCount).forEach { printTree(view.getChildAt(it), "$indent  ") }
    }
}
