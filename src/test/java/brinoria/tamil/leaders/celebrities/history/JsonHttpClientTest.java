/*
 * Checks JsonHttpClient.post against a JDK HttpServer on a free loopback port, created before and
 * stopped after each test. The /ok handler records the request method and body into fields the
 * test asserts on after post returns, and it replies with a fixed JSON array. The /fail handler
 * drains the body and replies 500 with no content. The second test also points the client at a
 * port with nothing listening, and expects null in both failure cases.
 */
package brinoria.tamil.leaders.celebrities.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

public class JsonHttpClientTest {

    private HttpServer server;
    /**
     * Written by the server's handler thread and read by the test only after post has returned.
     */
    private String received;
    private String method;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ok", exchange -> {
            method = exchange.getRequestMethod();
            received = read(exchange.getRequestBody());
            byte[] answer = "[{\"status\":\"saved\"}]".getBytes("UTF-8");
            // The exact byte length is sent so the reply carries a fixed Content-Length.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.createContext("/fail", exchange -> {
            read(exchange.getRequestBody());
            // A length of -1 means the 500 reply has no body at all.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        // Reads until the stream reports no more bytes, then decodes as UTF-8 so Tamil text
        // compares correctly.
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }

    // The JSON body reaches the server as a POST and the server's answer comes back.
    @Test
    public void postsJsonBodyAndReturnsTheAnswer() throws Exception {
        JSONObject body = new JSONObject().put("type", "leadershistory").put("feedback", "நன்றி");
        String answer = new JsonHttpClient().post(url("/ok"), body);
        assertEquals("[{\"status\":\"saved\"}]", answer);
        assertEquals("POST", method);
        // The Tamil value survives the round trip, which shows the client sent the body as UTF-8
        // JSON.
        assertEquals("நன்றி", new JSONObject(received).getString("feedback"));
    }

    // Nothing listening, or a server error: null instead of an answer.
    @Test
    public void returnsNullWhenNothingAnswersOrTheServerFails() throws Exception {
        int closedPort;
        // The socket is opened only to learn a free port and is closed at once, so a connection to
        // that port is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        JSONObject body = new JSONObject().put("feedback", "x");
        assertNull(new JsonHttpClient().post("http://127.0.0.1:" + closedPort + "/ok", body));
        // A 500 reply also yields null instead of an answer.
        assertNull(new JsonHttpClient().post(url("/fail"), body));
    }
}
