/*
 * Drives the QR path end to end. The test logs in, opens Add New Device and taps the scanner icon,
 * then builds the scanner activity from the Intent that tap started and feeds its camera a
 * synthetic preview frame that holds a QR code. It then checks that the scanner finishes, and that
 * the dashboard built from the scanner's next Intent shows Add New Device with the decoded text.
 */
package melvazo.android.app.maestro.QrScannerActivity;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import melvazo.android.app.maestro.AppTestSupport;
import melvazo.android.app.maestro.R;
import melvazo.android.app.maestro.fragments.deviceManagmentFragment.AddNewDeviceFragment;
import melvazo.android.app.maestro.navDrawerActivity.NavDashboardActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class QRScannerTest extends AppTestSupport {
    @Test
    public void scannedCodeGoesBackToAddNewDevice() throws Exception {
        NavDashboardActivity a = login("nora@example.com", "nora123", "User");
        assertTrue(open(a, R.id.nav_add_new_device) instanceof AddNewDeviceFragment);
        click(a, R.id.qr_scanner_imageview);
        Intent scan = shadowOf(a).getNextStartedActivity();
        // Granted before the scanner activity is created, which is when its camera field is read
        // below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QRScannerActivity s = Robolectric.buildActivity(QRScannerActivity.class, scan).setup().get();
        Camera camera = ReflectionHelpers.getField(s, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix qr = new QRCodeWriter().encode("NW-9999", BarcodeFormat.QR_CODE, 200, 200);
        // Sized like an NV21 preview frame: width*height luminance bytes plus half as many again
        // for chroma. For example, 640x480 gives 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // 255 makes the whole luminance plane white, so only the code's dark modules stand out.
        Arrays.fill(frame, (byte) 255);
        // Each dark module of the 200x200 code sets its luminance byte to 0 in the frame's
        // top-left corner; each row starts size.width bytes after the previous one.
        for (int y = 0; y < 200; y++) for (int x = 0; x < 200; x++) if (qr.get(x, y)) frame[y * size.width + x] = 0;
        shadowOf(camera).invokePreviewCallback(frame);
        // The scanner must close itself after decoding this single frame.
        assertTrue(s.isFinishing());
        NavDashboardActivity back = Robolectric.buildActivity(NavDashboardActivity.class, shadowOf(s).getNextStartedActivity()).setup().get();
        assertTrue(shown(back) instanceof AddNewDeviceFragment);
        assertEquals("QrCode : NW-9999", ShadowToast.getTextOfLatestToast());
        // No drawer pick happened on this dashboard, so the title has to come from the screen
        // itself, written into the static view that the new dashboard reassigned.
        assertEquals("Device Management", NavDashboardActivity.dashboard_Textview.getText().toString());
    }
}
