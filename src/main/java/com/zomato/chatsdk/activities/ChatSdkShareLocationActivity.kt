/*
 * The page puts a Google Maps fragment above a send control. Once the view model's sentLocation
 * gets a value, the observer returns it as a "latitude,longitude" string and finishes the page.
 * The map container's view id is generated once and saved across recreation. This lets the
 * fragment manager find the restored map fragment rather than add a second one.
 */
package com.zomato.chatsdk.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment

/** The chat's share-location page: the centre of its map is sent as the location, handed back as [EXTRA_LOCATION]. */
class ChatSdkShareLocationActivity : AppCompatActivity() {
    /** Sends the picked location to the chat. */
    class ShareLocationViewModel : ViewModel() {
        /**
         * Observed by the activity, which finishes on the first pair it receives.
         */
        val sentLocation = MutableLiveData<Pair<Double, Double>>()

        fun sendLocation(latitude: Double, longitude: Double) {
            // Setting value must happen on the main thread, and the activity's observer then runs
            // with the pair.
            sentLocation.value = latitude to longitude
        }
    }

    /**
     * Null until getMapAsync delivers the map.
     */
    var googleMap: GoogleMap? = null
    var viewModel: ShareLocationViewModel? = null
    /**
     * Kept so that onSaveInstanceState can store the container's id.
     */
    private var mapContainerId = View.NO_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vm = ViewModelProvider(this)[ShareLocationViewModel::class.java].also { viewModel = it }
        val mapContainer = FrameLayout(this).apply {
            // After recreation the saved id is reused; on a fresh start View.generateViewId
            // supplies a new one. The same id is needed because findFragmentById below looks the
            // restored map fragment up by its container id.
            id = savedInstanceState?.takeIf { it.containsKey(KEY_MAP_CONTAINER_ID) }?.getInt(KEY_MAP_CONTAINER_ID) ?: View.generateViewId()
        }.also { mapContainerId = it.id }
        val send = TextView(this).apply { setOnClickListener(com.application.zomato.gold.newgold.history.ClickDispatchListener(this@ChatSdkShareLocationActivity, 22)) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(mapContainer, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(send)
        })
        // On recreation the fragment manager restores the SupportMapFragment itself, so it is
        // found here. A new one is added only when none exists, and commitNow applies that
        // transaction at once.
        val map = (supportFragmentManager.findFragmentById(mapContainer.id) as? SupportMapFragment)
            ?: SupportMapFragment().also { supportFragmentManager.beginTransaction().add(mapContainer.id, it).commitNow() }
        map.getMapAsync { googleMap = it }
        // The pair is destructured into the result extra: 12.5 and 77.25 become "12.5,77.25".
        vm.sentLocation.observe(this) { (latitude, longitude) ->
            setResult(RESULT_OK, Intent().putExtra(EXTRA_LOCATION, "$latitude,$longitude"))
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the container's id so that the next onCreate gives the new container the same
        // one.
        outState.putInt(KEY_MAP_CONTAINER_ID, mapContainerId)
    }

    companion object {
        /** The sent location, "latitude,longitude". */
        const val EXTRA_LOCATION = "location"
        private const val KEY_MAP_CONTAINER_ID = "map_container_id"
    }
}
