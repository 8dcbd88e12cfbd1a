package com.ixverex.petnut.merchant;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;

import apistub.ApiServer;
import butterknife.internal.DebouncingOnClickListener;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test gets a fresh API stand-in on a free port, with api.server pointing at it. Replies
 * arrive on the main looper, so waitFor idles it until a condition holds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ApiTestBase {
    protected ApiServer server;
    protected Context context;
    private HttpServer garbled;
    private final AtomicInteger garbledAnswers = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("api.server", server.url());
        context = RuntimeEnvironment.getApplication();
        // ButterKnife turns clicks off until the main looper runs; a test that ended right after a
        // click would leave them off for the next one.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void stopServer() {
        server.stop();
        if (garbled != null) {
            garbled.stop(0);
        }
        System.clearProperty("api.server");
    }

    /** Stores merchant 1001's login as LoginActivity does, with the password that earlier versions kept. */
    protected void loggedIn() {
        context.getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit()
                .putString("uid", "101").putString("businessID", "1001")
                .putString("avatar", "shop/1001/avatar.png").putString("nick", "萌宠之家")
                .putString("username", "13800000001").putString("password", "123456").commit();
    }

    /**
     * From now on requests for these actions (all, when none is named) go to a server that answers
     * with a page that is not JSON; other GET requests it passes on to the stand-in.
     */
    protected void garbleReplies(String... actions) throws IOException {
        if (garbled != null) {
            garbled.stop(0);
        }
        garbled = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        garbled.createContext("/", exchange -> {
            String query = "&" + exchange.getRequestURI().getQuery() + "&";
            byte[] page = actions.length == 0 || Arrays.stream(actions).anyMatch(a -> query.contains("&a=" + a + "&"))
                    ? "<html>502 Bad Gateway</html>".getBytes(StandardCharsets.UTF_8)
                    : new URL(server.url() + exchange.getRequestURI()).openStream().readAllBytes();
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
            garbledAnswers.incrementAndGet();
        });
        garbled.start();
        System.setProperty("api.server", "http://127.0.0.1:" + garbled.getAddress().getPort());
    }

    /** Waits until that server has answered n requests, and a little more for their replies. */
    protected void waitForGarbled(int n) {
        waitFor(() -> garbledAnswers.get() >= n);
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for a reply");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(context, type));
    }

    /** Waits for the activity (or the application) to open another one and returns its intent. */
    protected Intent nextStarted(ContextWrapper activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    protected void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
