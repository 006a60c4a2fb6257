/*
 * Maps one input for the case chosen at construction. Type 0 turns header presence into an int,
 * and 1 passes an Integer through. Any other code reads a team selection model's selection image.
 */
package com.application.zomato.user.drawer;

import androidx.arch.core.util.Function;

import com.application.zomato.tabbed.data.HeaderDataContainer;
import com.zomato.gamification.handcricket.teamselection.HCTeamSelectionInitModel;

public final class DrawerVisibilityMapper implements Function {

    // Selects the mapping performed by apply().
    public final int type;

    public DrawerVisibilityMapper(int i) {
        this.type = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                HeaderDataContainer headerDataContainer = (HeaderDataContainer) obj;
                if (headerDataContainer.getHeaderData() == null) {
                    // Example: a container whose getHeaderData() returns null yields 8, and any
                    // non-null header yields 0.
                    return 8;
                }
                return 0;
            case 1:
                // Input that is not an Integer throws ClassCastException here.
                return (Integer) obj;
            default:
                Object selectionImage = ((HCTeamSelectionInitModel) obj).getSelectionImage();
                return selectionImage;
        }
    }
}
