// Stand-in for the HttpUtils2 HttpJob module: downloads an address, then calls the target's JobDone sub
// on the main thread with the job, whether the download succeeded or not.
package anywheresoftware.b4a.samples.httputils2;

import android.graphics.BitmapFactory;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper;
import anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.IOException;
import java.nio.charset.Charset;

public class httpjob {
    public String _jobname = "";
    public boolean _success;
    private BA ba;
    private byte[] body;

    /**
     * The target argument is ignored, and JobDone is raised through the caller's ba. HttpUtils2's
     * HttpJob stores the target and calls its JobDone sub.
     */
    public String _initialize(BA ba, String name, Object target) {
        this.ba = ba;
        _jobname = name;
        return "";
    }

    public String _download(String url) {
        final HttpUriRequestWrapper request = new HttpUriRequestWrapper();
        request.InitializeGet(url);
        httputils2service._pool.execute(() -> {
            try {
                HttpResponeWrapper r = HttpResponeWrapper.send(request);
                body = r.getBody();
                _success = r.isSuccess();
                r.Release();
            } catch (IOException e) {
                _success = false;
            }
            BA.handler.post(() -> ba.raiseEvent(this, "jobdone", this));
        });
        return "";
    }

    public String _getstring2(String charset) {
        return new String(body, Charset.forName(charset));
    }

    public CanvasWrapper.BitmapWrapper _getbitmap() {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize3(BitmapFactory.decodeByteArray(body, 0, body.length));
        return b;
    }
}
