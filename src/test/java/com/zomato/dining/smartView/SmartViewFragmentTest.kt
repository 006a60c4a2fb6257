/*
 * Opens the smart menu fragment in the app's fragment host with a res_id of "7" and checks how its
 * two mode buttons choose between a 3D viewer and an AR camera view. The chosen mode is read back
 * from a stored preference. ARCore availability is a static value that the tests set, so resetAr
 * puts it back to not capable after each test. Further checks cover the camera-permission path,
 * redraws after a model is placed, snapping along a list of models with preloading, and deeplink
 * handling.
 */
package com.zomato.dining.smartView

import android.Manifest
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.application.zomato.R
import com.google.ar.core.ArCoreApk
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.arkit.baseHelpers.ArThreeDViewHelper
import com.zomato.arkit.data.ARModelsData
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class SmartViewFragmentTest {

    /**
     * Set by open. Later steps read it for started activities and for the application's granted
     * permissions.
     */
    private lateinit var home: androidx.fragment.app.FragmentActivity

    /** The smart menu, opened on the app's fragment host. */
    private fun open(): SmartViewFragment {
        // The init model is passed under the "init_model" key as a Serializable.
        val args = Bundle().apply { putSerializable("init_model", SmartPageInitModel(hashMapOf("res_id" to "7"))) }
        val intent = com.application.zomato.app.FragmentHostActivity.intent(org.robolectric.RuntimeEnvironment.getApplication(), SmartViewFragment::class.java, args)
        home = Robolectric.buildActivity(com.application.zomato.app.FragmentHostActivity::class.java, intent).setup().get()
        return home.supportFragmentManager.fragments.single() as SmartViewFragment
    }

    private fun mode() = BasePreferencesManager.getString("open_mode_smart_menu", null)

    @After
    fun resetAr() {
        // Runs after each test so that an AR-supported setting from one test does not leak into
        // the next.
        ArCoreApk.availability = ArCoreApk.Availability.UNSUPPORTED_DEVICE_NOT_CAPABLE
    }

    @Test
    fun pageOpensLoadingAndItsTabsSwitchBetween3dAndAr() {
        val fragment = open()
        // Before any mode is chosen, the page's overlay carries type 2.
        assertEquals(2, fragment.requireView().findViewById<BaseNitroOverlay>(R.id.nitroOverlay).item?.overlayType)
        // button1 stores the 3D mode and shows the 3D helper's scene, which holds only that
        // helper's model node.
        fragment.binding.button1.performClick()
        assertEquals("open_mode_smart_menu_3D", mode())
        val helper = fragment.threeDHelper!!
        assertEquals(View.VISIBLE, helper.sceneView.visibility)
        assertEquals(listOf(helper.modelNode), helper.sceneView.nodes)
        // No ARCore on this host: asking for AR records it, then falls back to the 3D view.
        fragment.threeDHelper = null
        fragment.binding.button2.performClick()
        assertEquals("open_mode_smart_menu_3D", mode())
        assertNotNull(fragment.threeDHelper)
    }

    @Test
    fun arAsksForTheCameraAndADenialFallsBackTo3d() {
        // Set before opening so that the fragment sees ARCore as installed from the start.
        ArCoreApk.availability = ArCoreApk.Availability.SUPPORTED_INSTALLED
        val fragment = open()
        fragment.binding.button2.performClick()
        assertEquals("open_mode_smart_menu_AR", mode())
        assertTrue(fragment.viewModel.awaitingCameraPermission)
        // Request code 1 with result -1 (PERMISSION_DENIED) is a refused camera grant. The dialog
        // it raises is dismissed and the looper is run, after which a 3D helper exists.
        fragment.onRequestPermissionsResult(1, arrayOf(Manifest.permission.CAMERA), intArrayOf(-1))
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(fragment.threeDHelper)

        // This time the permission is granted in the shadow application and reported as 0
        // (PERMISSION_GRANTED). The fragment then stops waiting and uses its AR helper as the
        // active helper, whose scene is the shared static AR view.
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA)
        fragment.onRequestPermissionsResult(1, arrayOf(Manifest.permission.CAMERA), intArrayOf(0))
        assertFalse(fragment.viewModel.awaitingCameraPermission)
        assertEquals(fragment.arHelper, fragment.arThreeDViewHelper)
        assertEquals(fragment.arHelper!!.sceneView, ArThreeDViewHelper.arView)
        // A model shown in the camera scene has the scene redrawn once placed.
        fragment.arHelper!!.loadModel("dish.glb") {}
        // The static current-model URL is set to match the loaded model before rendering. After
        // the looper runs, the controller must have counted exactly one refresh.
        ArThreeDViewHelper.currentModelUrl = "dish.glb"
        fragment.arHelper!!.renderModel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, fragment.arHelper!!.arController.refreshes)
        // onDestroyView is called directly and must destroy the AR scene view.
        fragment.onDestroyView()
        assertTrue(fragment.arHelper!!.sceneView.isDestroyed)
    }

    @Test
    fun snappingToADishSelectsItsModelAndPreloadsItsNeighbours() {
        val fragment = open()
        fragment.openThreeDView()
        fragment.viewModel.arModels = (0..3).map { ARModelsData("m$it", "https://models/m$it.glb") }
        // A snap from -1 to 3 leaves the current index at 0. A snap from 0 to 1 then makes m1 the
        // current model.
        fragment.snapListener.onSnap(-1, 3, null)
        assertEquals(0, fragment.viewModel.currentIndex)
        fragment.snapListener.onSnap(0, 1, null)
        assertEquals("m1", ArThreeDViewHelper.currentModelId)
        // The test polls up to 500 times at 20 ms, about 10 seconds in all, instead of idling the
        // looper. All four URLs must end up preloaded, not only m1's neighbours m0 and m2.
        repeat(500) { if (fragment.viewModel.preloadedModelUrls.size < 4) Thread.sleep(20) }
        assertEquals((0..3).map { "https://models/m$it.glb" }.toSet(), fragment.viewModel.preloadedModelUrls.keys)
        repeat(500) { if (fragment.threeDHelper!!.modelNode!!.modelPath != "https://models/m1.glb") Thread.sleep(20) }
        assertEquals("https://models/m1.glb", fragment.threeDHelper!!.modelNode!!.modelPath)

        // A deeplink action starts an activity whose data is the deeplink URL.
        fragment.handleAction(ActionItemData("deeplink", DeeplinkActionData("zomato://res/7")))
        assertEquals("zomato://res/7", shadowOf(home).nextStartedActivity.dataString)
    }
}
