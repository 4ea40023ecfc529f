// Stand-in for the B4A HTTP library's HttpClient, on java.net.HttpURLConnection: a request is sent off
// the main thread and its answer raised on the main thread as eventname_responsesuccess or _responseerror.
package anywheresoftware.b4a.http;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpClientWrapper {
    private String eventName;

    public static class HttpUriRequestWrapper {
        String url;
        int timeout = 30000;

        /**
         * Only GET requests can be built here; B4A's HttpUriRequest also has InitializePost and
         * InitializePost2.
         */
        public void InitializeGet(String url) {
            this.url = url;
        }

        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }
    }

    public static class HttpResponeWrapper {
        private HttpURLConnection connection;
        int statusCode;
        String reason;
        byte[] body;

        /** Sends the request and reads the answer's status and body. */
        public static HttpResponeWrapper send(HttpUriRequestWrapper request) throws IOException {
            HttpResponeWrapper r = new HttpResponeWrapper();
            r.connection = (HttpURLConnection) new URL(request.url).openConnection();
            r.connection.setConnectTimeout(request.timeout);
            r.connection.setReadTimeout(request.timeout);
            r.statusCode = r.connection.getResponseCode();
            r.reason = r.connection.getResponseMessage();
            InputStream in = r.statusCode < 400 ? r.connection.getInputStream() : r.connection.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream i = in) {
                    byte[] buf = new byte[8192];
                    for (int n = i.read(buf); n > 0; n = i.read(buf))
                        out.write(buf, 0, n);
                }
            }
            r.body = out.toByteArray();
            return r;
        }

        public boolean isSuccess() {
            return statusCode / 100 == 2;
        }

        public byte[] getBody() {
            return body;
        }

        public void Release() {
            connection.disconnect();
        }
    }

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    /**
     * Returns nothing and sends every request, whereas B4A's HttpClient.Execute returns a Boolean
     * that is False, with nothing sent, when a task with the same id is still running.
     */
    public void Execute(final BA ba, final HttpUriRequestWrapper request, final int taskId) {
        new Thread(() -> {
            HttpResponeWrapper response;
            try {
                response = HttpResponeWrapper.send(request);
            } catch (IOException e) {
                response = new HttpResponeWrapper();
                response.statusCode = -1;
                response.reason = e.toString();
            }
            final HttpResponeWrapper r = response;
            BA.handler.post(() -> {
                if (r.isSuccess())
                    ba.raiseEvent(this, eventName + "_responsesuccess", r, taskId);
                else
                    ba.raiseEvent(this, eventName + "_responseerror", r, r.reason, r.statusCode, taskId);
            });
        }).start();
    }
}
