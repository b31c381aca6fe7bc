/*
 * Keeps one TCP connection, with writes on a single daemon sender thread and reads on a daemon
 * reader thread started for each new channel. sendMsg only queues work. connect runs inside that
 * queue, opens or reuses the channel, and is the only method that assigns channel and its address
 * fields. read splits the incoming bytes at separators and hands each piece to deliver, which
 * posts non-blank ones to the main looper.
 */
package melvazo.android.app.maestro.apiCaller;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One connection to the server for the whole app. Messages are written in order on a background
 * thread; replies are split on "\r\n\r\n" and each is handed, on the main thread, to the listener
 * of the latest getInstance call. The system properties nioclient.host and nioclient.port, when
 * set, replace the address the caller passes.
 */
public class NIOClient {
    private static final String TAG = "NIOClient";
    private static NIOClient instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService sender = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "NIOClient-send");
        t.setDaemon(true);
        return t;
    });
    /**
     * volatile because getInstance writes these on the caller's thread while the sender and main
     * threads read them.
     */
    private volatile OnReceiveListener listener;
    private volatile String host;
    private volatile int port;
    /**
     * Used only on the sender thread, so these three fields need no locking.
     */
    private SocketChannel channel;
    private String connectedHost;
    private int connectedPort;

    public interface OnReceiveListener {
        void onReceive(String message);
    }

    public static synchronized NIOClient getInstance(String host, int port, OnReceiveListener listener) {
        if (instance == null) {
            instance = new NIOClient();
        }
        // Each call replaces the address and listener of the single instance, so the screen that
        // called last also gets replies to requests sent by earlier screens.
        instance.host = System.getProperty("nioclient.host", host);
        instance.port = Integer.getInteger("nioclient.port", port);
        instance.listener = listener;
        return instance;
    }

    /**
     * Queues the text to be sent as it is; returns at once.
     */
    public void sendMsg(final String message) {
        sender.execute(() -> {
            try {
                ByteBuffer buffer = ByteBuffer.wrap(message.getBytes(StandardCharsets.UTF_8));
                SocketChannel ch = connect();
                while (buffer.hasRemaining()) {
                    ch.write(buffer);
                }
            } catch (IOException e) {
                Log.e(TAG, "send failed", e);
                // After a failure the channel is closed, so isOpen is false and the next message's
                // connect opens a fresh channel.
                close(channel);
            }
        });
    }

    /** Runs on the sender thread; reuses the open channel unless the address changed. */
    private SocketChannel connect() throws IOException {
        // host and port are read once so the reuse check and the new connection use the same pair
        // even if getInstance changes them meanwhile.
        String h = host;
        int p = port;
        if (channel != null && channel.isOpen() && h.equals(connectedHost) && p == connectedPort) {
            return channel;
        }
        // Closing the old channel also ends its reader thread, whose read then fails or reaches
        // end of stream.
        close(channel);
        channel = null;
        final SocketChannel ch = SocketChannel.open(new InetSocketAddress(h, p));
        channel = ch;
        connectedHost = h;
        connectedPort = p;
        Thread reader = new Thread(() -> read(ch), "NIOClient-read");
        reader.setDaemon(true);
        reader.start();
        return ch;
    }

    private void read(SocketChannel ch) {
        ByteBuffer buffer = ByteBuffer.allocate(8192);
        ByteArrayOutputStream pending = new ByteArrayOutputStream();
        try {
            // Blocks until bytes arrive; -1 at end of stream ends the loop and closes this
            // channel.
            while (ch.read(buffer) != -1) {
                pending.write(buffer.array(), 0, buffer.position());
                buffer.clear();
                byte[] data = pending.toByteArray();
                int start = 0;
                // Example: bytes A\r\n\r\nB deliver A, set start to 5 and keep B for the next
                // read; i += 3 plus the loop's ++ steps past the four separator bytes. Text is
                // decoded only between separators, so a multi-byte character split across reads is
                // decoded whole.
                for (int i = 0; i + 3 < data.length; i++) {
                    if (data[i] == '\r' && data[i + 1] == '\n' && data[i + 2] == '\r' && data[i + 3] == '\n') {
                        deliver(new String(data, start, i - start, StandardCharsets.UTF_8));
                        start = i + 4;
                        i += 3;
                    }
                }
                pending.reset();
                pending.write(data, start, data.length - start);
            }
        } catch (IOException e) {
            Log.e(TAG, "read failed", e);
        }
        close(ch);
    }

    private void deliver(final String reply) {
        // Blank pieces, such as the one between two back-to-back separators, are dropped.
        if (reply.trim().isEmpty()) {
            return;
        }
        mainHandler.post(() -> {
            OnReceiveListener current = listener;
            if (current != null) {
                current.onReceive(reply);
            }
        });
    }

    private static void close(SocketChannel ch) {
        if (ch == null) {
            return;
        }
        try {
            ch.close();
        } catch (IOException e) {
            Log.e(TAG, "close failed", e);
        }
    }
}
