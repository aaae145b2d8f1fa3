package host;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Puts records into the server stand-in the way the platform's own writes do: a JSON POST to a path of the resource. */
public final class StandinSeed {
    private StandinSeed() {
    }

    public static void post(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("platform.server") + "/gateway/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                while (in.read() >= 0) {
                    // drain
                }
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
