package com.facebook;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the Facebook SDK's GraphRequest (no Facebook server here: requests are made, never sent): a graph path
 * and its parameters. {@code c()} (executeAndWait) keeps the request in {@link #executed} and answers without error.
 */
public class GraphRequest {
    public static final List<GraphRequest> executed = new ArrayList<>();

    public final String graphPath;
    public final Object parameters;

    public GraphRequest(String graphPath, Object parameters) {
        this.graphPath = graphPath;
        this.parameters = parameters;
    }

    public GraphResponse c() {
        executed.add(this);
        return new GraphResponse(null);
    }

    /** The request factory under its shrunk name. */
    public static final class c_2 {
        /** A POST request of {@code graphObject} to {@code graphPath}. */
        public static GraphRequest h(AccessToken accessToken, String graphPath, org.json.JSONObject graphObject, Object callback) {
            return new GraphRequest(graphPath, graphObject);
        }
    }
}
