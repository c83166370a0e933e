/*
 * Checks two small OkHttp helpers. NamedThreadFactory gives each thread the given name and daemon
 * flag. SingleListenerFactory returns one shared EventListener for every call it is asked about.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.Test;

public class NetworkTest {
    @Test
    public void threadFactoryNamesEveryThreadAndSetsDaemon() {
        // The runnables are never started; only the settings of the new threads are checked.
        Thread a = new NamedThreadFactory("io", true).newThread(() -> {});
        Thread b = new NamedThreadFactory("io", false).newThread(() -> {});
        assertEquals("io", a.getName());
        assertEquals("io", b.getName());
        assertTrue(a.isDaemon());
        assertFalse(b.isDaemon());
    }

    @Test
    public void listenerFactoryHandsTheSameListenerToEveryCall() {
        EventListener listener = new EventListener() {};
        SingleListenerFactory factory = new SingleListenerFactory(listener);
        OkHttpClient client = new OkHttpClient.Builder().eventListenerFactory(factory).build();
        // The calls are never executed, so nothing has to listen at that address; create only
        // needs a Call object.
        Request request = new Request.Builder().url("http://127.0.0.1/").build();
        assertSame(listener, factory.create(client.newCall(request)));
        assertSame(listener, factory.create(client.newCall(request)));
    }
}
