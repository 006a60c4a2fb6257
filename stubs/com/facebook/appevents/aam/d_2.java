package com.facebook.appevents.aam;

import android.view.View;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the Facebook SDK's automatic advanced matching view matcher under its shrunk name
 * d_2 (not served): b is handed each text field to read; no data leaves the app, the fields are only
 * kept.
 */
public class d_2 {
    public final List<View> matched = new ArrayList<>();

    public void b(View view) {
        matched.add(view);
    }
}
