// Stand-in for the game's records server at records.example (not part of the app): an HTTP server on
// loopback that keeps the records in memory. The JVM's http.proxyHost/http.proxyPort point the app's
// requests for records.example at it.
package com.velnenix.glim;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

public class RecordsServer {
    /** The records, each "NAME@SCORE". */
    public final List<String> records = Collections.synchronizedList(new ArrayList<String>());
    private final HttpServer server;

    public RecordsServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/glim/", this::handle);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        byte[] body;
        int status = 200;
        if (path.equals("/glim/recordsmicro.txt")) {
            synchronized (records) {
                body = String.join("\n", records).getBytes("windows-1251");
            }
        } else if (path.equals("/glim/recordsmicro.php") && query != null && query.startsWith("txt=")) {
            records.add(URLDecoder.decode(query.substring(4), StandardCharsets.UTF_8));
            body = "OK".getBytes(StandardCharsets.US_ASCII);
        } else if (path.equals("/glim/banner.png")) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 64; y++)
                for (int x = 0; x < 64; x++)
                    image.setRGB(x, y, 0xE08020);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            body = png.toByteArray();
        } else {
            status = 404;
            body = "Not found".getBytes(StandardCharsets.US_ASCII);
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public void stop() {
        server.stop(0);
    }
}
