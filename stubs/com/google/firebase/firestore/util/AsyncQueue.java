package com.google.firebase.firestore.util;

import java.util.ArrayList;
import java.util.List;

/** Stands in for Firestore's async queue (not served): {@code a} schedules a delayed task, kept here until run; {@code enqueueAndForget} queues a task (kept in {@code queued}; no worker thread here). */
public class AsyncQueue {
    public enum TimerId { INDEX_BACKFILL, LISTEN_STREAM_IDLE, WRITE_STREAM_IDLE }

    public static class DelayedTask {
        public final TimerId timerId;
        public final long delayMs;
        public final Runnable task;

        DelayedTask(TimerId timerId, long delayMs, Runnable task) {
            this.timerId = timerId;
            this.delayMs = delayMs;
            this.task = task;
        }
    }

    public final List<DelayedTask> scheduled = new ArrayList<>();

    public DelayedTask a(TimerId timerId, long delayMs, Runnable task) {
        DelayedTask delayed = new DelayedTask(timerId, delayMs, task);
        scheduled.add(delayed);
        return delayed;
    }

    public final List<Runnable> queued = new ArrayList<>();

    public void enqueueAndForget(Runnable task) {
        queued.add(task);
    }
}
