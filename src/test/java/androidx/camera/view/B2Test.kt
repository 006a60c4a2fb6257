package androidx.camera.view

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.zomato.crystal.data.MapInfoWindowData
import com.zomato.crystal.data.MapMarkerData
import com.zomato.crystal.view.CrystalMapFragment
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class B2Test {

    @Test
    fun closingAnInfoWindowHidesItsTitledDataAndTheCurrentOne() {
        val titled = MapInfoWindowData(TextData("Rider"), true)
        val untitled = MapInfoWindowData(TextData(" "), true)
        val current = MapInfoWindowData(null, true)
        val fragment = CrystalMapFragment().apply {
            markerDataList = listOf(MapMarkerData("rider", titled), MapMarkerData("home", untitled))
            currentInfoWindowData = current
        }
        val map = GoogleMap()
        fragment.onMapReady(map)
        map.infoWindowCloseListener.onInfoWindowClose(Marker().apply { title = "rider" })
        map.infoWindowCloseListener.onInfoWindowClose(Marker().apply { title = "home" })
        assertEquals(false, titled.isVisible)
        assertEquals(true, untitled.isVisible)
        assertEquals(false, current.isVisible)
    }
}
