package com.facebook;

/** Stands in for the Facebook SDK's GraphResponse (no Facebook server here): {@code c} is its error, none when a request was kept. */
public class GraphResponse {
    public final FacebookException c;

    public GraphResponse(FacebookException error) {
        c = error;
    }
}
