// Stand-in for CameraX (androidx.camera, 1.0 with the camera-extensions 1.0.0-alpha extenders, not served):
// the frame-analysis use case; no camera here, so no frames arrive.
package androidx.camera.core;

public final class ImageAnalysis extends UseCase {

    public static final class Builder {
        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
