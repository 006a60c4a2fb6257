package com.zomato.crystal.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.tabbed.home.LiveDataObserver
import com.zomato.commons.events.EventBus
import com.zomato.crystal.data.PipCloseEvent

/** The order-tracking screen: it shows the tracking page, with the intent's extras as the page's arguments. */
class CrystalActivityV2 : AppCompatActivity() {
    /** Whether the screen is in picture-in-picture. */
    enum class PIPState { ENTERED, EXITED }

    var pipState: PIPState? = null

    /** Hears the picture-in-picture window's close while the screen lives. */
    private val pipCloseObserver = LiveDataObserver(this, 21)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.register(PipCloseEvent, pipCloseObserver)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, CrystalFragmentV2().apply { arguments = intent.extras }, CrystalFragmentV2::class.java.name)
                .commitNow()
        }
    }

    override fun onDestroy() {
        EventBus.unregister(PipCloseEvent, pipCloseObserver)
        super.onDestroy()
    }

    /** The picture-in-picture window was closed: the screen is out of it. */
    fun onPipCloseEvent(data: com.zomato.crystal.data.PipCloseEventData?) {
        pipState = PIPState.EXITED
    }
}
