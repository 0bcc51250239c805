// Stand-in for CameraX (androidx.camera, 1.0 with the camera-extensions 1.0.0-alpha extenders, not served):
// a vendor effect for still capture. The stand-in camera offers none.
package androidx.camera.extensions;

import androidx.camera.core.CameraSelector;

public abstract class ImageCaptureExtender {

    public boolean isExtensionAvailable(CameraSelector cameraSelector) {
        return false;
    }

    public void enableExtension(CameraSelector cameraSelector) {
    }
}
