package androidx.camera.camera2.internal;

import androidx.lifecycle.MediatorLiveData;

/** Stands in for CameraX's Camera2CameraInfoImpl under its shrunk name j0 (CameraX is not served; the camera is a device): its redirectable LiveData a_2, which re-emits (setValue) what the source it follows emits. */
public class j0 {
    public static class a_2<T> extends MediatorLiveData<T> {
    }
}
