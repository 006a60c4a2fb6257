package com.google.firebase.crashlytics.internal.model.serialization;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Stand-in for Crashlytics' CrashlyticsReportJsonTransform (Crashlytics is not served): the report
 * encoder and the parser of one JSON object of a report.
 */
public final class CrashlyticsReportJsonTransform {
    public static final com.google.firebase.encoders.json.d_2 CRASHLYTICS_REPORT_JSON_ENCODER = new com.google.firebase.encoders.json.d_2();

    public interface ObjectParser<T> {
        T parse(JsonReader jsonReader) throws IOException;
    }

    /** The object parser under its shrunk name a: e parses one JSON object. */
    public interface a_2 {
        Object e(JsonReader jsonReader) throws IOException;
    }
}
