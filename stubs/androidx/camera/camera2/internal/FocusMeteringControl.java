package androidx.camera.camera2.internal;

import android.util.Rational;

/** Stands in for CameraX's FocusMeteringControl (CameraX is not served): the preview aspect ratio metering regions are laid on. */
public class FocusMeteringControl {
    public Rational mPreviewAspectRatio;
}
