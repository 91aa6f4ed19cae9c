/*
 * Sends one JSON object as a UTF-8 POST body and reads the whole reply as a UTF-8 string, allowing
 * 15 seconds each to connect and to read. Any exception gives null, including the IOException that
 * getInputStream throws for an HTTP error status. The connection is disconnected in every case.
 */
package brinoria.tamil.leaders.celebrities.history;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class JsonHttpClient {

    // Posts the JSON body and gives the response body, or null when the request fails
    public String post(String url, JSONObject body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            // setDoOutput(true) above is needed before getOutputStream can be used, and the body
            // is written and closed before the response is read.
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length;
            // Copies chunks of up to 1024 bytes until read returns -1 at the end of the stream.
            while ((length = in.read(buffer)) > 0) {
                response.write(buffer, 0, length);
            }
            in.close();
            return response.toString("UTF-8");
        } catch (Exception e) {
            System.out.println("JsonHttpClient : " + e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
