package com.google.firebase.crashlytics.internal.model.serialization;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Crashlytics' CrashlyticsReportJsonTransform (Crashlytics is not served): the report
 * encoder, the parser of one JSON object of a report, and a stack frame's parser.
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

    /** Parses one stack frame object: its fields by name, numbers and text as read, nested values skipped. */
    public static Map<String, String> a(JsonReader jsonReader) throws IOException {
        Map<String, String> frame = new LinkedHashMap<>();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            JsonToken token = jsonReader.peek();
            if (token == JsonToken.STRING || token == JsonToken.NUMBER) {
                frame.put(name, jsonReader.nextString());
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return frame;
    }
}
