/*
 * Pairs the search bar's tap action with its tracking rows, both set once in the constructor;
 * being Serializable, it can travel in a Bundle or Intent.
 */
package com.library.zomato.ordering.searchv14.data;

import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.uitracking.TrackingData;

import java.io.Serializable;
import java.util.List;

/** The search page's search bar: the action its tap runs and its tracking rows. */
public class SearchV14BarData implements Serializable {
    private final ActionItemData actionItemData;
    private final List<TrackingData> trackingDataList;

    /**
     * Either argument may be null; neither is checked or copied.
     */
    public SearchV14BarData(ActionItemData actionItemData, List<TrackingData> trackingDataList) {
        this.actionItemData = actionItemData;
        this.trackingDataList = trackingDataList;
    }

    public ActionItemData getActionItemData() {
        return actionItemData;
    }

    public List<TrackingData> getTrackingDataList() {
        return trackingDataList;
    }
}
