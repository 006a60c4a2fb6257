/*
 * One object serves four shown methods. apply maps view-model inputs: spacing config for a
 * header's bottom button, a bottom container or trivia data from a successful resource, or a
 * LOADING check. fromBundle rebuilds an ExoPlayer exception from a Bundle, and parse reads a
 * Crashlytics JSON object holding a filename and Base64 contents. extract names the device form
 * factor from package manager features. Only apply and fromBundle read the final type field; parse
 * and extract behave the same for every instance.
 */
package com.application.zomato.user.drawer;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import androidx.arch.core.util.Function;

import com.application.zomato.R;
import com.application.zomato.tabbed.data.HeaderData;
import com.application.zomato.tabbed.data.HeaderDataContainer;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackException;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageVM;
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse;
import com.zomato.commons.network.LoadState;
import com.zomato.commons.network.Resource;
import com.zomato.gamification.trivia.models.TriviaBaseResponseModel;
import com.zomato.gamification.trivia.quiz.TriviaQuizFragment;
import com.zomato.ui.atomiclib.data.button.ButtonAlignment;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.config.LayoutConfigData;

import java.io.IOException;

public final class DrawerDispatcher implements Function, Bundleable.Creator, com.google.android.exoplayer2.source.chunk.f_2.a_2, LibraryVersionComponent.VersionExtractor<Context>, CrashlyticsReportJsonTransform.ObjectParser {

    // Selects the mapping performed by apply() and the exception built by fromBundle().
    public final int type;

    public DrawerDispatcher(int i) {
        this.type = i;
    }

    @Override
    public final Object apply(Object obj) {
        ButtonData bottomButton;
        Object bottomContainer = null;
        switch (this.type) {
            case 0:
                HeaderDataContainer headerDataContainer = (HeaderDataContainer) obj;
                HeaderData headerData = headerDataContainer.getHeaderData();
                // The CENTER case passes sushi_spacing_extra and sushi_spacing_micro as its first
                // two dimensions, where the other config passes sushi_spacing_macro and zerodp;
                // the remaining arguments match. A missing header, a missing button or any other
                // alignment takes the second config.
                return (headerData != null && (bottomButton = headerData.getBottomButton()) != null && bottomButton.getButtonAlignment() == ButtonAlignment.CENTER) ? new LayoutConfigData(R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_micro, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_page_side, 0, 0, 0, 0, 0, 0, 1008, null) : new LayoutConfigData(R.dimen.sushi_spacing_macro, R.dimen.zerodp, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_page_side, 0, 0, 0, 0, 0, 0, 1008, null);
            case 1:
                Void value = (Void) obj;
                int initMarker = FullScreenVideoPlayer1PageVM.INIT_MARKER;
                return value;
            case 2:
                Resource resource = (Resource) obj;
                // Only SUCCESS with non-null data sets bottomContainer; every other status breaks
                // out and returns the initial null.
                switch (resource.status) {
                    case SUCCESS:
                        HomeListGenericResponse homeListGenericResponse = (HomeListGenericResponse) resource.data;
                        if (homeListGenericResponse != null) {
                            bottomContainer = homeListGenericResponse.getBottomContainer();
                            break;
                        }
                        break;
                    default:
                        break;
                }
                return bottomContainer;
            case 3:
                Resource triviaResource = (Resource) obj;
                int triviaInitMarker = TriviaQuizFragment.INIT_MARKER;
                // The payload is returned only for SUCCESS; any other status gives null even if
                // the resource's data is set.
                if (triviaResource.status == Resource.Status.SUCCESS) {
                    return (TriviaBaseResponseModel) triviaResource.data;
                }
                return null;
            default:
                // Type 4 or any other unmatched code gives true only for LoadState.LOADING.
                return Boolean.valueOf(((LoadState) obj) == LoadState.LOADING);
        }
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        com.google.firebase.encoders.json.d_2 encoder = CrashlyticsReportJsonTransform.CRASHLYTICS_REPORT_JSON_ENCODER;
        com.google.firebase.crashlytics.internal.model.g_2.a_2 builder = new com.google.firebase.crashlytics.internal.model.g_2.a_2();
        // The reader must be positioned at the start of an object. Keys other than filename and
        // contents are skipped, so an object with extra fields still parses, and a missing key
        // leaves the matching builder field unset.
        jsonReader.beginObject();
        // The outer loop returns on its first pass, after the inner loop has consumed every key.
        while (true) {
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                if (name.equals("filename")) {
                    String nextString = jsonReader.nextString();
                    if (nextString == null) {
                        throw new NullPointerException("Null filename");
                    }
                    builder.a = nextString;
                } else if (!name.equals("contents")) {
                    jsonReader.skipValue();
                } else {
                    // Base64.decode throws IllegalArgumentException on malformed input, and that
                    // exception leaves parse unchecked alongside the declared IOException.
                    byte[] decode = Base64.decode(jsonReader.nextString(), 2);
                    if (decode == null) {
                        throw new NullPointerException("Null contents");
                    }
                    builder.b = decode;
                }
            }
            jsonReader.endObject();
            // Returns the result of builder.a() after the filename went into field a and the
            // decoded bytes into field b.
            return builder.a();
        }
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Type 1 restores an ExoPlaybackException; every other type, 0 included, restores the base
        // PlaybackException from the same bundle.
        switch (this.type) {
            case 1:
                return new ExoPlaybackException(bundle);
            default:
                return new PlaybackException(bundle);
        }
    }

    @Override
    public final String extract(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Checks run in order and the first match wins, so a device declaring both the television
        // and watch features reports "tv".
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        }
        // The automotive feature is queried only on API 23 and up, and the embedded feature only
        // on API 26 and up; older devices skip those checks.
        if (sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        }
        if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            return "embedded";
        }
        // Example: a phone on API 30 with none of the four features yields the empty string.
        return "";
    }
}
