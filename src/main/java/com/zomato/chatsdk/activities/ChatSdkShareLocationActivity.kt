package com.zomato.chatsdk.activities

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.GoogleMap

/** The chat's share-location page: the centre of its map is sent as the location. */
class ChatSdkShareLocationActivity : AppCompatActivity() {
    /** Sends the picked location to the chat. */
    class ShareLocationViewModel : ViewModel() {
        val sentLocation = MutableLiveData<Pair<Double, Double>>()

        fun sendLocation(latitude: Double, longitude: Double) {
            sentLocation.value = latitude to longitude
        }
    }

    var googleMap: GoogleMap? = null
    var viewModel: ShareLocationViewModel? = null
}
