package androidx.camera.core.impl;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stands in for CameraX's UseCaseAttachState under its shrunk name i1 (CameraX is not served; the camera is a device): the use cases by id, with their session config and whether they are active. */
public class i1 {
    public final Map<String, a_2> a = new LinkedHashMap<>();

    /** Updates the session config of a known use case. */
    public void d(String id, SessionConfig config) {
        a_2 info = a.get(id);
        if (info != null) {
            info.a = config;
        }
    }

    /** Marks a use case inactive. */
    public void c(String id) {
        a_2 info = a.get(id);
        if (info != null) {
            info.c = false;
        }
    }

    /** One use case: a its session config, c whether it is active. */
    public static class a_2 {
        public SessionConfig a;
        public boolean c;

        public a_2(SessionConfig config) {
            a = config;
        }
    }
}
