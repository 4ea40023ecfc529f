// Stand-in for the HttpUtils2 service module: it holds the threads that the download jobs are sent through.
package anywheresoftware.b4a.samples.httputils2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class httputils2service {
    static ExecutorService _pool;

    public static String _process_globals() throws Exception {
        _pool = Executors.newCachedThreadPool();
        return "";
    }
}
