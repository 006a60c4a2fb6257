package com.zomato.android.zcommons.aerobar

/** The bars shown in the aerobar at the bottom of the home screen. */
class AeroBar {

    val aeroBarDataList = ArrayList<AeroBarData>()

    /** The bars as last published to the aerobar's views. */
    val shownBars = androidx.lifecycle.MutableLiveData<List<AeroBarData>>()

    /** Publishes the current bars again. */
    fun refresh() {
        shownBars.postValue(ArrayList(aeroBarDataList))
    }

    /** Puts [aeroBarData] on the aerobar as its bar of [type], in place of the one there; null takes that bar off. */
    fun addOrUpdate(aeroBarData: AeroBarData?, type: String, animate: Boolean) {
        aeroBarDataList.removeAll { it.type == type }
        if (aeroBarData != null) {
            aeroBarData.type = type
            aeroBarDataList.add(aeroBarData)
        }
        refresh()
    }

    /** Takes the bar off the aerobar. */
    fun removeAeroBar(aeroBarData: AeroBarData?) {
        aeroBarDataList.removeAll { it === aeroBarData || (it.resID != null && it.resID == aeroBarData?.resID) }
        android.os.Handler(android.os.Looper.getMainLooper()).post(androidx.room.s(this, 9))
    }

    companion object {
        @JvmStatic
        val instance = AeroBar()

        /** State of the aerobar's pager. */
        @JvmField
        val pagerState = AeroBarPagerState()
    }
}
