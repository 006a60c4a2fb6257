/*
 * Plain state bean for the full-page overlay. BaseNitroOverlay.setItem reads overlayType to choose
 * between hidden, spinner and retry, and it wires ncvRefreshClickListener to the retry tap. All
 * int fields start at 0, so a fresh instance means a hidden overlay.
 */
package com.zomato.android.zcommons.overlay;

import com.zomato.ui.atomiclib.data.interfaces.AtomicDataInterface;
import java.io.Serializable;

/**
 * State of the full-page overlay: overlayType 0 none, 1 no-content/error view, 2 progress; ncvType 0 offline,
 * 1 server error; the refresh listener is the no-content view's retry.
 */
public class NitroOverlayData implements Serializable {
    /**
     * In BaseNitroOverlay, any value other than 0, 1 or 2 (such as 3) leaves the overlay visible
     * with neither the spinner nor the retry shown.
     */
    private int overlayType;
    private int sizeType;
    private int ncvType;
    private int progressBarType;
    /** The layout of the shimmer shown while loading (overlay type 3). */
    private int shimmerLayoutID;
    /**
     * Transient, so serializing drops it; a deserialized copy has a null listener, and its retry
     * tap has nothing to run.
     */
    private transient AtomicDataInterface ncvRefreshClickListener;
    private com.zomato.android.zcommons.nocontentview.NoContentViewData noContentViewData;

    public com.zomato.android.zcommons.nocontentview.NoContentViewData getNoContentViewData() { return noContentViewData; }
    public void setNoContentViewData(com.zomato.android.zcommons.nocontentview.NoContentViewData data) { this.noContentViewData = data; }

    public int getOverlayType() { return overlayType; }
    public void setOverlayType(int overlayType) { this.overlayType = overlayType; }
    public int getSizeType() { return sizeType; }
    public void setSizeType(int sizeType) { this.sizeType = sizeType; }
    public int getNcvType() { return ncvType; }
    public void setNcvType(int ncvType) { this.ncvType = ncvType; }
    public int getProgressBarType() { return progressBarType; }
    public void setProgressBarType(int progressBarType) { this.progressBarType = progressBarType; }
    public int getShimmerLayoutID() { return shimmerLayoutID; }
    public void setShimmerLayoutID(int shimmerLayoutID) { this.shimmerLayoutID = shimmerLayoutID; }
    public AtomicDataInterface getNcvRefreshClickListener() { return ncvRefreshClickListener; }
    public void setNcvRefreshClickListener(AtomicDataInterface listener) { this.ncvRefreshClickListener = listener; }
}
