package com.zomato.android.zcommons.overlay;

import com.zomato.ui.atomiclib.data.interfaces.AtomicDataInterface;

/**
 * State of a page's full-screen overlay: overlayType 0 hides it, 1 shows the no-content view;
 * ncvType picks that view (0 offline, 1 server error) and ncvRefreshClickListener its retry.
 */
public class NitroOverlayData {
    private int overlayType;
    private int sizeType;
    private int ncvType;
    private AtomicDataInterface ncvRefreshClickListener;

    public int getOverlayType() { return overlayType; }
    public void setOverlayType(int overlayType) { this.overlayType = overlayType; }
    public int getSizeType() { return sizeType; }
    public void setSizeType(int sizeType) { this.sizeType = sizeType; }
    public int getNcvType() { return ncvType; }
    public void setNcvType(int ncvType) { this.ncvType = ncvType; }
    public AtomicDataInterface getNcvRefreshClickListener() { return ncvRefreshClickListener; }
    public void setNcvRefreshClickListener(AtomicDataInterface listener) { this.ncvRefreshClickListener = listener; }
}
