package com.facebook;

import org.json.JSONObject;

/** Stands in for the Facebook SDK's GraphResponse (not in this build): {@code b} the response's JSON, null when none came; {@code c} its error, none when a request was kept. */
public class GraphResponse {
    public final JSONObject b;
    public final FacebookException c;

    public GraphResponse(JSONObject json, FacebookException error) {
        this.b = json;
        this.c = error;
    }
}
