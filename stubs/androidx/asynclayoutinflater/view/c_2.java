package androidx.asynclayoutinflater.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Stands in for AsyncLayoutInflater under its shrunk name c_2: c is its inflater, c_3 a request, a its handler callback. */
public class c_2 {
    public LayoutInflater c;

    public c_2(LayoutInflater inflater) {
        c = inflater;
    }

    /** A layout to inflate into a parent. */
    public static class c_3 {
        public ViewGroup parent;
        public int resid;
        public View view;
    }

    /** The callback that finishes requests on the inflater's thread. */
    public static class a {
        public final c_2 this$0;

        public a(c_2 inflater) {
            this$0 = inflater;
        }
    }

    /** Inflates the request's layout with the inflater, unless it already has its view. */
    public static void a(c_3 request, LayoutInflater inflater) {
        if (request.view == null) {
            request.view = inflater.inflate(request.resid, request.parent, false);
        }
    }
}
