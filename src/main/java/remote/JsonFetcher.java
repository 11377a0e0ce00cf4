/*
 * Opens the address with 15-second connect and read timeouts, reads a 2xx body fully into memory
 * and parses it as a UTF-8 JSON object, disconnecting in finally on every path.
 */
package remote;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads a JSON object over HTTP(S). */
public final class JsonFetcher {
    /** Returns null when the address is bad, the connection fails or the answer is not 2xx. */
    public static JSONObject getJson(String url) throws JSONException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // getResponseCode sends the request; a timeout or refused connection throws
            // IOException and so ends in null.
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                return null;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            // A body that is not a JSON object throws JSONException to the caller instead of
            // returning null.
            return new JSONObject(body.toString("UTF-8"));
        } catch (IOException | ClassCastException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
