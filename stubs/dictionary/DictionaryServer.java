// Stand-in for the public dictionary service that RequestManager reads: a small HTTP server on this
// machine's loopback address that answers GET <base>/<word> with the word's entries from
// stubs/dictionary/words.json, as a JSON array in the service's shape, or with 404 and a
// "not found" JSON body for a word it does not hold.
package dictionary;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class DictionaryServer {
    private static final String PATH = "/api/v2/entries/en/";
    private static final String NOT_FOUND = "{\"title\":\"No Definitions Found\",\"message\":\"No definitions were found for this word.\"}";

    private final HttpServer server;

    /** Starts serving on the given loopback port (0 picks a free one). */
    public DictionaryServer(int port) throws IOException {
        JsonArray entries;
        try (Reader reader = new FileReader("stubs/dictionary/words.json", StandardCharsets.UTF_8)) {
            entries = JsonParser.parseReader(reader).getAsJsonArray();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, exchange -> {
            String word = exchange.getRequestURI().getPath().substring(PATH.length());
            JsonArray found = new JsonArray();
            for (JsonElement entry : entries) {
                if (entry.getAsJsonObject().get("word").getAsString().equalsIgnoreCase(word)) {
                    found.add(entry);
                }
            }
            byte[] body = (found.isEmpty() ? NOT_FOUND : found.toString()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(found.isEmpty() ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The address to give the app's dictionary_base_url setting. */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }
}
