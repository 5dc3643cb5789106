// Stand-in for Google Drive's file download (uc?export=download&id=...): an HTTP server on this
// machine's loopback that serves the PDF stored as stubs/drive/files/<id>.pdf and answers an
// unknown id with 404. Tests and the start run it and point PdfDrive's download setting at it.
package drive;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class DriveServer {
    private static final File FILES = new File("stubs/drive/files");
    private static String downloadUrl;

    private DriveServer() {
    }

    /** Starts the server once, on a free port, and returns the address that a file id is appended to. */
    public static synchronized String start() throws IOException {
        if (downloadUrl == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/uc", DriveServer::download);
            server.start();
            downloadUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/uc?export=download&id=";
        }
        return downloadUrl;
    }

    private static void download(HttpExchange exchange) throws IOException {
        String id = "";
        for (String pair : String.valueOf(exchange.getRequestURI().getQuery()).split("&")) {
            if (pair.startsWith("id=")) {
                id = pair.substring(3);
            }
        }
        File file = new File(FILES, id + ".pdf");
        boolean found = id.matches("[\\w-]+") && file.isFile();
        byte[] body = found ? Files.readAllBytes(file.toPath())
                : ("No file with id " + id).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", found ? "application/pdf" : "text/plain");
        exchange.sendResponseHeaders(found ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
