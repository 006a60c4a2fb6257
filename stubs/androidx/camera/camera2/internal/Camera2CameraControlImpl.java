package androidx.camera.camera2.internal;

/** Stands in for CameraX's Camera2CameraControlImpl (CameraX is not served; the camera is a device): its focus metering, interop options and whether it is active. */
public class Camera2CameraControlImpl {
    public final FocusMeteringControl mFocusMeteringControl = new FocusMeteringControl();
    public Object interopConfig = new Object();
    public boolean active = true;

    public void clearInteropConfig() {
        interopConfig = null;
    }

    public void setActive(boolean isActive) {
        active = isActive;
    }
}
