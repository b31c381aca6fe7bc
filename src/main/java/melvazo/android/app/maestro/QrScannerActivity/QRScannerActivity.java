/*
 * Runs a camera preview on a SurfaceView and feeds every preview frame to a ZXing QR reader until
 * one decodes. Opening the camera needs the camera permission, and the preview needs both an open
 * camera and a ready surface. openCamera and surfaceCreated each call startPreview, so whichever
 * happens second starts it. onPause releases the camera and onResume opens it again, so the camera
 * is held only while the activity is in front.
 */
package melvazo.android.app.maestro.QrScannerActivity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

import melvazo.android.app.maestro.R;
import melvazo.android.app.maestro.navDrawerActivity.NavDashboardActivity;

/**
 * Shows the camera preview and reads QR codes from its frames. The first code read goes back to
 * Add New Device: NavDashboardActivity is started with "qrcode" and the "UserModel" given here.
 */
public class QRScannerActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Request code checked in onRequestPermissionsResult to recognise the answer to this camera
     * request.
     */
    private static final int CAMERA_REQUEST = 1;
    private Camera camera;
    private SurfaceHolder surfaceHolder;
    private boolean surfaceReady;
    /**
     * Set on the first decoded frame so frames still queued before finish() do not start the
     * dashboard a second time.
     */
    private boolean scanned;
    private final QRCodeReader qrCodeReader = new QRCodeReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrscanner);
        surfaceHolder = ((SurfaceView) findViewById(R.id.qr_scanner_surfaceview)).getHolder();
        surfaceHolder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a grant, both onRequestPermissionsResult and this method can call openCamera; its
        // null check keeps the camera from being opened twice.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_REQUEST && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // The callback is cleared before release so onPreviewFrame is not called for this
            // camera afterwards; nulling the field lets onResume open a new one.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Opens the back camera once; the preview starts as soon as the surface exists.
     */
    private void openCamera() {
        if (camera != null) {
            return;
        }
        camera = Camera.open();
        // Only the on-screen preview is turned for portrait; the frames given to onPreviewFrame
        // keep the sensor's orientation.
        camera.setDisplayOrientation(90);
        camera.setPreviewCallback(this);
        startPreview();
    }

    private void startPreview() {
        if (camera != null && surfaceReady) {
            try {
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
            } catch (IOException e) {
                Log.e("QRScanner", "Preview failed", e);
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera keeps running until onPause; this flag only keeps a later openCamera from
        // binding the preview to a surface that is gone.
        surfaceReady = false;
    }

    /**
     * Frames are NV21 at the camera's preview size; the first width * height bytes are the
     * luminance that the QR reader needs. Frames without a readable code are skipped.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (scanned) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The crop covers the whole frame: left and top are 0, width and height equal the preview
        // size, and the image is not mirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
        try {
            // decode throws a ReaderException subtype when the frame holds no readable code, so
            // only a successful decode reaches the lines below.
            Result result = qrCodeReader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            scanned = true;
            Intent intent = new Intent(this, NavDashboardActivity.class);
            intent.putExtra("qrcode", result.getText());
            // The UserModel extra this activity was started with is passed on unchanged.
            intent.putExtra("UserModel", getIntent().getSerializableExtra("UserModel"));
            startActivity(intent);
            finish();
        } catch (ReaderException e) {
            // no QR code in this frame
        } finally {
            qrCodeReader.reset();
        }
    }
}
