/*
 * Scanner for the course sign-in code (opened from the home screen through
 * DsNavigator.gotoCapture, request code 257). Camera preview frames are decoded with ZXing; the
 * first code read is returned to the caller in the REQUEST_SIGN_CODE extra.
 */
package com.dalberex.ssds.ui.ds.ui.zxing;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dalberex.ssds.ui.ds.databinding.ActivityUserScanCodeBinding;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

/**
 * Two paths can start the camera, surface creation and onResume (plus the permission result), and
 * openCamera proceeds only once the surface is ready, permission is granted and no camera is open.
 * Frames are pulled one at a time with a one-shot callback that is re-armed after each failed
 * decode, and pause or surface loss releases the camera.
 */
public class UserScanCodeActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    public static final String EXTRA_SIGN_CODE = "REQUEST_SIGN_CODE";
    /**
     * Request code of the camera permission request, checked in onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA = 1;

    private ActivityUserScanCodeBinding binding;
    private Camera camera;
    /**
     * Set and cleared by the surface callbacks; the preview cannot be attached to a surface that
     * does not exist yet.
     */
    private boolean surfaceReady;

    public static Intent actionView(Context context) {
        return new Intent(context, UserScanCodeActivity.class);
    }

    /** The text of a code in a camera frame (Y plane first, as in NV21), or null when none is found. */
    public static String decode(byte[] frame, int width, int height) {
        // The crop covers the whole frame, and false means the image is not mirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false);
        try {
            // MultiFormatReader throws a ReaderException subclass when the frame holds no readable
            // code, which becomes null here.
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserScanCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.scannerView.getHolder().addCallback(this);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives in onRequestPermissionsResult; until then openCamera refuses to
            // start.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Called whatever the answer; openCamera checks the permission again, so a denial leaves
        // the camera closed.
        if (requestCode == REQUEST_CAMERA) openCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the camera released in onPause; if the surface is not ready yet, surfaceCreated
        // opens it instead.
        openCamera();
    }

    @Override
    protected void onPause() {
        // The camera is released on every pause, so another app can use it while this screen is in
        // the background.
        closeCamera();
        super.onPause();
    }

    private void openCamera() {
        if (camera != null || !surfaceReady || ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) return;
        try {
            // Camera.open opens the first back-facing camera and returns null when the device has
            // none.
            camera = Camera.open();
            if (camera == null) return;
            camera.setPreviewDisplay(binding.scannerView.getHolder());
            camera.startPreview();
            // Only the next preview frame is delivered; onPreviewFrame asks again after each frame
            // that holds no code.
            camera.setOneShotPreviewCallback(this);
        } catch (IOException | RuntimeException e) {
            // Any failure while opening releases what was opened, so the next openCamera can try
            // again from scratch.
            closeCamera();
        }
    }

    private void closeCamera() {
        if (camera == null) return;
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frame dimensions come from the camera's preview size, since the callback's byte array
        // carries none.
        Camera.Size size = camera.getParameters().getPreviewSize();
        String code = decode(data, size.width, size.height);
        if (code == null) {
            // No code in this frame: ask for the next one.
            camera.setOneShotPreviewCallback(this);
            return;
        }
        // The first decoded text ends the scan; no further callback is armed.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_SIGN_CODE, code));
        finish();
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        surfaceReady = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // Clearing the flag stops openCamera from starting a preview without a surface.
        surfaceReady = false;
        closeCamera();
    }
}
