package com.facebook;

import org.json.JSONObject;

/** Stands in for the Facebook SDK's GraphResponse (not in this build): {@code b} the response's JSON, null when none came. */
public class GraphResponse {
    public final JSONObject b;

    public GraphResponse(JSONObject json) {
        this.b = json;
    }
}
