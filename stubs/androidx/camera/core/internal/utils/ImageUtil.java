package androidx.camera.core.internal.utils;

import android.util.Rational;

/** Stands in for CameraX's ImageUtil (not served): {@code a} turns an aspect ratio by a rotation in degrees. */
public class ImageUtil {
    public static Rational a(Rational aspectRatio, int rotationDegrees) {
        if (rotationDegrees == 90 || rotationDegrees == 270) {
            return new Rational(aspectRatio.getDenominator(), aspectRatio.getNumerator());
        }
        return new Rational(aspectRatio.getNumerator(), aspectRatio.getDenominator());
    }
}
