/*
 * Converts one input to image-related data for the case chosen at construction. Type 0 reads a
 * header's accessibility text, and 1 builds a ZImageData from a TV show detail resource. Any other
 * code returns the header data of a team selection model. Each case casts its input, so the caller
 * must supply the matching class.
 */
package com.application.zomato.user.drawer;

import androidx.arch.core.util.Function;

import com.application.zomato.tabbed.data.HeaderData;
import com.application.zomato.tabbed.data.HeaderDataContainer;
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailHeaderData;
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData;
import com.zomato.commons.network.Resource;
import com.zomato.gamification.handcricket.teamselection.HCTeamSelectionInitModel;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.atomiclib.data.image.ZImageData;
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData;

public final class DrawerImageMapper implements Function {

    // Selects the mapping performed by apply().
    public final int type;

    public DrawerImageMapper(int i) {
        this.type = i;
    }

    @Override
    public final Object apply(Object obj) {
        AccessibilityVoiceOverData accessibilityVoiceOverData;
        Object headerImage = null;
        switch (this.type) {
            case 0:
                HeaderDataContainer headerDataContainer = (HeaderDataContainer) obj;
                HeaderData headerData = headerDataContainer.getHeaderData();
                // Null if either the header data or its content description is absent; otherwise
                // the accessibility text to read.
                return (headerData == null || (accessibilityVoiceOverData = headerData.getContentDescription()) == null) ? null : accessibilityVoiceOverData.getAccessibilityTextToRead();
            case 1:
                Resource resource = (Resource) obj;
                // On SUCCESS the header image can still be null when the page data or its header
                // data is missing. The factory then gets a null image but keeps the
                // windowBackground attribute and the 508 argument.
                if (resource.status == Resource.Status.SUCCESS) {
                    TvShowDetailPageData tvShowDetailPageData = (TvShowDetailPageData) resource.data;
                    if (tvShowDetailPageData != null) {
                        TvShowDetailHeaderData tvShowHeaderData = tvShowDetailPageData.getHeaderData();
                        if (tvShowHeaderData != null) {
                            headerImage = tvShowHeaderData.getHeaderImageData();
                        }
                    }
                    return ZImageData.ImageDataFactory.createWithDefaults(ZImageData.Companion, (ImageData) headerImage, android.R.attr.windowBackground, 0, 0, null, null, 508);
                }
                // Any non-SUCCESS status yields an image object built from default arguments,
                // never null, so observers always receive a value.
                return ZImageData.ImageDataFactory.createWithDefaults(ZImageData.Companion, null, 0, 0, 0, null, null, 510);
            default:
                return ((HCTeamSelectionInitModel) obj).getHeaderData();
        }
    }
}
