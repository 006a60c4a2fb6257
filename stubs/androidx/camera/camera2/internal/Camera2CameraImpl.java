package androidx.camera.camera2.internal;

import androidx.camera.core.impl.i1;
import java.util.ArrayList;
import java.util.List;

/** Stands in for CameraX's Camera2CameraImpl under its shrunk member names (CameraX is not served; the camera is a device): a is the use-case attach state, q logs, H rebuilds the capture session config (no camera: the rebuilds are counted). */
public class Camera2CameraImpl {
    public final i1 a = new i1();
    public final List<String> log = new ArrayList<>();
    public int sessionConfigUpdates;

    public void q(String message) {
        log.add(message);
    }

    public void H() {
        sessionConfigUpdates++;
    }
}
