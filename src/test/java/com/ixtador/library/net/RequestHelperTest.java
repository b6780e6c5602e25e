/*
 * Runs RequestHelper against a local JDK HttpServer on a free loopback port. Every request body is
 * recorded in bodies. The path "/null" answers the JSON literal null, "/err" answers status 500,
 * and any other path answers a small Item object. Result collects the callback, and await pumps
 * the main looper until one arrives. Tests check GET parsing, both POST parameter forms, and three
 * failures with their toasts.
 */
package com.ixtador.library.net;

import static com.ixtador.homeearn.TestBackEnd.latestToast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixtador.library.LibraryApplication;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RequestHelperTest {

    /**
     * Public fields of simple types let the JSON body map onto it; the server's body gives name
     * "a" and count 2.
     */
    public static class Item {
        public String name;
        public int count;
    }

    private HttpServer server;
    private String url;
    /**
     * Synchronized because the server's handler thread adds to it while the test thread reads it.
     */
    private final List<String> bodies = Collections.synchronizedList(new ArrayList<String>());

    @Before
    public void setUp() throws IOException {
        // Port 0 asks the system for any free port, which is read back below to build url.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                bodies.add(new String(ex.getRequestBody().readAllBytes(), "UTF-8"));
                String path = ex.getRequestURI().getPath();
                byte[] out = (path.equals("/null") ? "null" : "{\"name\":\"a\",\"count\":2}").getBytes("UTF-8");
                ex.sendResponseHeaders(path.equals("/err") ? 500 : 200, out.length);
                ex.getResponseBody().write(out);
                ex.close();
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Stops the library's shared request queue as well as the server after every test.
        LibraryApplication.getRequestQueue().stop();
    }

    @Test
    public void getParsesJsonBody() {
        Result r = new Result();
        RequestHelper.newGetRequest(url + "/item", "t", Item.class, r, false);
        r.await();
        assertEquals("a", r.item.name);
        assertEquals(2, r.item.count);
    }

    @Test
    public void postSendsParamsOfBothForms() {
        Result map = new Result();
        RequestHelper.newPostRequest(url, "t", Item.class, map, Collections.singletonMap("a", "1"));
        map.await();
        Result str = new Result();
        RequestHelper.newPostRequest(url, "t", Item.class, str, "b=2&c=3");
        str.await();
        assertEquals(2, map.item.count);
        // Indexes 0 and 1 follow request order because each await finishes before the next request
        // is sent.
        assertTrue(bodies.get(0).contains("a=1"));
        assertTrue(bodies.get(1).contains("b=2") && bodies.get(1).contains("c=3"));
    }

    @Test
    public void failuresCallOnFailedWithToast() {
        // A JSON null parses to no item, which reports failure without a toast. A 500 and a
        // refused connection each toast a different message.
        Result nul = new Result();
        RequestHelper.newGetRequest(url + "/null", "t", Item.class, nul, false);
        nul.await();
        assertTrue(nul.failed);
        assertNull(latestToast());

        Result err = new Result();
        RequestHelper.newGetRequest(url + "/err", "t", Item.class, err, false);
        err.await();
        assertTrue(err.failed);
        assertEquals("网络请求出错", latestToast());

        // Stopping the server before the request makes the connection fail.
        server.stop(0);
        Result refused = new Result();
        RequestHelper.newPostRequest(url, "t", Item.class, refused, "a=1");
        refused.await();
        assertTrue(refused.failed);
        assertEquals("服务暂不可用,请检查网络", latestToast());
    }

    private static class Result implements IFSResponse<Item> {
        Item item;
        boolean failed;

        @Override
        public void onSuccess(Item item) {
            this.item = item;
        }

        @Override
        public void onFailed() {
            failed = true;
        }

        /**
         * Polls up to 1000 times, 10 ms apart, so for about 10 seconds at most. When time runs out
         * it returns without failing, leaving the asserts to catch the missing result.
         */
        void await() {
            for (int i = 0; i < 1000 && item == null && !failed; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }
}
