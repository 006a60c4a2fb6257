package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stands in for CameraX's UseCaseAttachState under its shrunk name i1 (CameraX is not served; the camera is a device): the use cases by id, with their session config and whether they are attached and active. */
public class i1 {
    public final Map<String, a_2> mAttachedUseCasesToInfoMap = new LinkedHashMap<>();

    /** Updates the session config of a known use case. */
    public void d(String id, SessionConfig config) {
        a_2 info = mAttachedUseCasesToInfoMap.get(id);
        if (info != null) {
            info.a = config;
        }
    }

    /** Marks a use case inactive. */
    public void c(String id) {
        a_2 info = mAttachedUseCasesToInfoMap.get(id);
        if (info != null) {
            info.c = false;
        }
    }

    /** The session configs of the attached use cases. */
    public Collection<SessionConfig> getAttachedSessionConfigs() {
        List<SessionConfig> configs = new ArrayList<>();
        for (a_2 info : mAttachedUseCasesToInfoMap.values()) {
            if (info.mAttached) {
                configs.add(info.a);
            }
        }
        return configs;
    }

    /** One use case: a its session config, c whether it is active, mAttached whether it is attached. */
    public static class a_2 {
        public SessionConfig a;
        public boolean c;
        public boolean mAttached;

        public a_2(SessionConfig config) {
            a = config;
        }
    }
}
