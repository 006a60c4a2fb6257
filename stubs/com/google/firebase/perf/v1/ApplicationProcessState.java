package com.google.firebase.perf.v1;

/** Stands in for Firebase Performance's application process state (not served). */
public enum ApplicationProcessState { APPLICATION_PROCESS_STATE_UNKNOWN, FOREGROUND, BACKGROUND, FOREGROUND_BACKGROUND }
