package com.google.firebase.firestore.core;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Firestore's ActivityScope (Firestore is not served): callbacks run once when an activity stops, held by a headless fragment. */
public class ActivityScope {
    /** Casts the fragment found under the tag; a fragment of another class is an error. */
    public static <T> T a(Class<T> fragmentClass, Object fragment, String tag) {
        try {
            return fragmentClass.cast(fragment);
        } catch (ClassCastException e) {
            throw new IllegalStateException("Fragment with tag '" + tag + "' is a " + fragment.getClass().getName()
                    + " but should be a " + fragmentClass.getName());
        }
    }

    /** The callbacks to run, a. */
    public static class CallbackList {
        public final List<Runnable> a = new ArrayList<>();

        void run() {
            for (Runnable callback : a) {
                if (callback != null) callback.run();
            }
        }
    }

    /** The headless fragment: on stop it runs its callbacks, a, once and starts a new list. */
    public static class StopListenerSupportFragment extends Fragment {
        public CallbackList a = new CallbackList();

        @Override
        public void onStop() {
            super.onStop();
            CallbackList callbacks;
            synchronized (a) {
                callbacks = a;
                a = new CallbackList();
            }
            callbacks.run();
        }
    }
}
