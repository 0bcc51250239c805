// Stand-in for CameraX (androidx.camera, 1.0 with the camera-extensions 1.0.0-alpha extenders, not served):
// the HDR still-capture effect (not available on the stand-in camera).
package androidx.camera.extensions;

import androidx.camera.core.ImageCapture;

public class HdrImageCaptureExtender extends ImageCaptureExtender {

    public static HdrImageCaptureExtender create(ImageCapture.Builder builder) {
        return new HdrImageCaptureExtender();
    }
}
