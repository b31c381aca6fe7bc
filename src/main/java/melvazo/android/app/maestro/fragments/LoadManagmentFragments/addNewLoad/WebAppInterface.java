package melvazo.android.app.maestro.fragments.LoadManagmentFragments.addNewLoad;

import android.content.Context;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public class WebAppInterface {
    Context mContext;
    OnTimeCalculatedListener onTimeCalculatedListener;

    /** Instantiate the interface and set the context */
    WebAppInterface(Context c, OnTimeCalculatedListener listener) {
        mContext = c;
        onTimeCalculatedListener = listener;
    }
    /** Show a toast from the web page */
    @JavascriptInterface
    public void showToast(String toast) {
        Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
    }
    @JavascriptInterface
    public int getAndroidVersion() {
        // Gives the page the device API level as an integer.
        return Build.VERSION.SDK_INT;
    }

    @JavascriptInterface
    public void showAndroidVersion(String toast){
        Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
    }

    /**
     * Called on the WebView's JavaScript bridge thread, not the UI thread, so the listener must
     * not touch views directly.
     */
    @JavascriptInterface
    public void getTime(String min){
        // Pass the minutes on to the listener
        onTimeCalculatedListener.onMinutesReceived(min);
    }
}
