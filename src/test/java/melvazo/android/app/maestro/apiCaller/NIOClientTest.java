/*
 * Checks NIOClient's framing against a plain loopback ServerSocket. A request sent with a trailing
 * blank-line separator arrives on the wire without it. Replies that arrive glued together or cut
 * mid-message must reach the listener one whole message at a time, with the separator removed.
 */
package melvazo.android.app.maestro.apiCaller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static melvazo.android.app.maestro.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NIOClientTest {

    @Test
    public void repliesAreSplitAndJoinedWhole() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("nioclient.host", "127.0.0.1");
            // The peer is accepted on this local socket, so the test relies on these properties
            // overriding the address passed to getInstance below.
            System.setProperty("nioclient.port", String.valueOf(server.getLocalPort()));
            List<String> received = new ArrayList<>();
            NIOClient.getInstance("203.0.113.10", 9991, received::add).sendMsg("{\"message_type\":\"x\"} \r\n\r\n");
            try (Socket peer = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(peer.getInputStream(), StandardCharsets.UTF_8));
                // readLine stops at the CR LF, so the request text keeps its trailing space and
                // loses the separator.
                assertEquals("{\"message_type\":\"x\"} ", in.readLine());
                OutputStream out = peer.getOutputStream();
                // Two complete messages and the start of a third arrive in one write: exactly two
                // must be delivered while the third waits for its remainder.
                out.write("{\"a\":1}\r\n\r\n{\"b\":2}\r\n\r\n{\"c\":".getBytes(StandardCharsets.UTF_8));
                out.flush();
                waitUntil(() -> received.size() == 2);
                out.write("3}\r\n\r\n".getBytes(StandardCharsets.UTF_8));
                out.flush();
                waitUntil(() -> received.size() == 3);
                // The pause and one more looper pass give any extra delivery time to show up
                // before the list is compared.
                Thread.sleep(100);
                waitUntil(() -> true);
                assertEquals(Arrays.asList("{\"a\":1}", "{\"b\":2}", "{\"c\":3}"), received);
            }
        }
    }
}
