package androidx.camera.core.impl.utils;

/** Stands in for CameraX's CameraOrientationUtil under its shrunk name (not served): {@code o} gives a surface rotation in degrees. */
public class c_2 {
    public static int o(int rotation) {
        switch (rotation) {
            case 1: return 90;
            case 2: return 180;
            case 3: return 270;
            default: return 0;
        }
    }
}
