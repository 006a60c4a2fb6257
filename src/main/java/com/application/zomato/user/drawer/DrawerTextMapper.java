/*
 * Converts one input to text data for the case chosen at construction. Type 0 takes a header
 * title, and 1 wraps the title of a TV show bottom sheet's header in ZTextData. Any other code
 * takes the success action from a feedback submission resource. Each case casts its input to the
 * class it expects.
 */
package com.application.zomato.user.drawer;

import androidx.arch.core.util.Function;

import com.application.zomato.tabbed.data.HeaderData;
import com.application.zomato.tabbed.data.HeaderDataContainer;
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailBottomSheetData;
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailBottomSheetHeaderData;
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData;
import com.zomato.commons.network.Resource;
import com.zomato.reviewsFeed.feedback.data.SubmitFeedbackResponse;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.data.text.ZTextData;

public final class DrawerTextMapper implements Function {

    // Selects the mapping performed by apply().
    public final int type;

    public DrawerTextMapper(int i) {
        this.type = i;
    }

    @Override
    public final Object apply(Object obj) {
        Object title = null;
        switch (this.type) {
            case 0:
                HeaderDataContainer headerDataContainer = (HeaderDataContainer) obj;
                HeaderData headerData = headerDataContainer.getHeaderData();
                // Null when the container has no header data.
                return headerData != null ? headerData.getTitle() : null;
            case 1:
                Resource resource = (Resource) obj;
                // The nested null checks walk page data, bottom sheet and header; a null at any
                // level leaves title null, and a ZTextData is still built around it.
                if (resource.status == Resource.Status.SUCCESS) {
                    TvShowDetailPageData tvShowDetailPageData = (TvShowDetailPageData) resource.data;
                    if (tvShowDetailPageData != null) {
                        TvShowDetailBottomSheetData bottomSheetData = tvShowDetailPageData.getBottomSheetData();
                        if (bottomSheetData != null) {
                            TvShowDetailBottomSheetHeaderData header = bottomSheetData.getHeader();
                            if (header != null) {
                                title = header.getTitle();
                            }
                        }
                    }
                    // This SUCCESS-path text passes 28 as its first number and textColorPrimary as
                    // a color attribute, where the fallback below passes 37 and 0.
                    return ZTextData.TextDataFactory.createWithDefaults(ZTextData.Companion, 28, (TextData) title, null, null, null, null, null, android.R.attr.textColorPrimary, 0, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, null, 67108732);
                }
                // Any non-SUCCESS status returns this default-filled text object rather than null.
                return ZTextData.TextDataFactory.createWithDefaults(ZTextData.Companion, 37, null, null, null, null, null, null, 0, 0, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, null, 67108862);
            default:
                Resource feedbackResource = (Resource) obj;
                // The default label comes first, but label order does not change the result: only
                // SUCCESS returns a value, and every other status breaks to the null return.
                switch (feedbackResource.status) {
                    default:
                        break;
                    case SUCCESS:
                        SubmitFeedbackResponse submitFeedbackResponse = (SubmitFeedbackResponse) feedbackResource.data;
                        return submitFeedbackResponse != null ? submitFeedbackResponse.getSuccessAction() : null;
                }
                return null;
        }
    }
}
