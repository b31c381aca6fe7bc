package melvazo.android.app.maestro.apiCaller;

/**
 * Holds the reply callback that screens implement together with NIOClient's; the two interfaces
 * share one onReceive method.
 */
public class TcpClient {

    public interface OnReceiveListener {
        void onReceive(String message);
    }
}
