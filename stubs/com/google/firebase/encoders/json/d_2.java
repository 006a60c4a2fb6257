package com.google.firebase.encoders.json;

/**
 * Stand-in for Firebase's JSON data encoder under its shrunk name (firebase-encoders-json is not
 * served): only held as the report encoder.
 */
public final class d_2 {
}
