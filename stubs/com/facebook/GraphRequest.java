package com.facebook;

/**
 * Stands in for the Facebook SDK's GraphRequest (no Facebook server here: requests are made, never sent): a graph path and its parameters;
 * {@code c_2.i} and {@code c_2.h} make POST requests, {@code c()} runs it and waits: it is kept in {@code executed} and its response holds
 * no JSON and no error.
 */
public class GraphRequest {
    public final String graphPath;
    public final Object parameters;

    public GraphRequest(String graphPath, Object parameters) {
        this.graphPath = graphPath;
        this.parameters = parameters;
    }

    public static final java.util.List<GraphRequest> executed = new java.util.concurrent.CopyOnWriteArrayList<>();

    public GraphResponse c() {
        executed.add(this);
        return new GraphResponse(null, null);
    }

    /** The request factory (shrunk c_2). */
    public static final class c_2 {
        public static GraphRequest i(String graphPath, android.os.Bundle parameters, Object callback) {
            return new GraphRequest(graphPath, parameters);
        }

        /** A POST request of {@code graphObject} to {@code graphPath}. */
        public static GraphRequest h(AccessToken accessToken, String graphPath, org.json.JSONObject graphObject, Object callback) {
            return new GraphRequest(graphPath, graphObject);
        }
    }
}
