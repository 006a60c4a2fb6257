package com.facebook;

/** Stands in for the Facebook SDK's GraphRequest (no Facebook server here: requests are made, never sent): a graph path and its parameters. */
public class GraphRequest {
    public final String graphPath;
    public final Object parameters;

    public GraphRequest(String graphPath, Object parameters) {
        this.graphPath = graphPath;
        this.parameters = parameters;
    }
}
