/*
 * Maps one input to one output through apply, with the mapping chosen by the constructor argument.
 * Each case casts its input, so the caller must pass the class that case expects, or a
 * ClassCastException is thrown. Type 0 pulls the bottom button from header data, and 1 returns its
 * input unchanged. Type 2 takes the page config from a successful resource, and any other code
 * reports whether a load state is FAILED.
 */
package com.application.zomato.user.drawer;

import androidx.arch.core.util.Function;

import com.application.zomato.tabbed.data.HeaderData;
import com.application.zomato.tabbed.data.HeaderDataContainer;
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageVM;
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse;
import com.zomato.commons.network.LoadState;
import com.zomato.commons.network.Resource;
import com.zomato.ui.atomiclib.data.button.ButtonData;

public final class DrawerBottomButtonMapper implements Function {

    // Selects the mapping performed by apply().
    public final int type;

    public DrawerBottomButtonMapper(int i) {
        this.type = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Stays null unless case 2 sees a SUCCESS status with non-null data, so loading, error and
        // empty-data resources all give null.
        Object pageConfig = null;
        ButtonData buttonData = null;
        switch (this.type) {
            case 0:
                HeaderDataContainer headerDataContainer = (HeaderDataContainer) obj;
                HeaderData headerData = headerDataContainer.getHeaderData();
                if (headerData != null) {
                    buttonData = headerData.getBottomButton();
                }
                // Null when the container holds no header data or the header has no bottom button.
                return buttonData;
            case 1:
                Void value = (Void) obj;
                int initMarker = FullScreenVideoPlayer1PageVM.INIT_MARKER;
                return value;
            case 2:
                Resource resource = (Resource) obj;
                switch (resource.status) {
                    case SUCCESS:
                        HomeListGenericResponse homeListGenericResponse = (HomeListGenericResponse) resource.data;
                        if (homeListGenericResponse == null) {
                            return pageConfig;
                        }
                        pageConfig = homeListGenericResponse.getPageConfig();
                        return pageConfig;
                    default:
                        return pageConfig;
                }
            default:
                LoadState loadState = (LoadState) obj;
                // Example: LoadState.FAILED maps to Boolean.TRUE, and every other state, LOADING
                // included, maps to Boolean.FALSE.
                return Boolean.valueOf(loadState == LoadState.FAILED);
        }
    }
}
