/*
 * Base class for Robolectric tests of the app, with helpers to start screens, host fragments,
 * wait, tap views, read text and check the offline dialog. StubServices.start runs before every
 * test. Taps and waits idle Robolectric's main looper so posted work finishes before assertions.
 * waitFor polls a condition through Wait and fails on timeout. call hands a request a Calls
 * recorder and blocks until its finish event.
 */
package info.lottery.com.lotteryinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.Welralia.framework.network.HttpResponseListener;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServices;

/**
 * What the tests share: the stand-in services, starting screens, waiting, tapping, reading.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startServices() throws Exception {
        StubServices.start();
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup drives the activity through create, start and resume so its views are ready.
        // setClass replaces whatever component the intent named.
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    /** Starts the screen an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    static Activity follow(Intent intent) {
        try {
            // The intent must name a component; getComponent is null for an implicit intent.
            return start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            // Turns a class that cannot be loaded into a test failure.
            throw new AssertionError(e);
        }
    }

    static Activity host(Fragment fragment) {
        return LaunchApp.hostFragment(fragment);
    }

    static void waitFor(java.util.function.BooleanSupplier condition) {
        try {
            // Fails with "timed out" when Wait.until reports false for the 8000 limit; an
            // interrupt also fails the test.
            assertTrue("timed out", Wait.until(condition, 8000));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static void tap(View root, String text) {
        View view = LaunchApp.findByText(root, text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
        // A click posts work to the main looper, which Robolectric holds. idle runs it so the test
        // sees the effect.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        // String.valueOf turns a null text into "null" instead of throwing.
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    static boolean shows(View root, String text) {
        return LaunchApp.findByText(root, text) != null;
    }

    /** The next screen started, or null. */
    static Intent started() {
        // Each call consumes one recorded intent, so the next call returns the following one, or
        // null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Intent startedScreen(Class<?> cls) {
        Intent intent = started();
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static int rows(RecyclerView list) {
        // A list with no adapter counts as 0 rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays the list out tall enough for all its rows, so that each can be found and tapped. */
    static void layOut(RecyclerView list) {
        // Exactly 320 px wide and up to 20000 px tall, so every row fits without scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 320, list.getMeasuredHeight());
    }

    /**
     * A list that the page scrolls, once it holds its rows, read as the screen lays it out:
     * every row is laid out, and the page scrolls to the last one.
     */
    static RecyclerView pageList(View root, int id, int count) {
        RecyclerView list = (RecyclerView) root.findViewById(id);
        waitFor(() -> rows(list) == count);
        // Advances the looper 100 ms so pending layout passes run before the children are counted.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // Every row must be a child, which means the page laid out all rows instead of recycling
        // off-screen ones.
        assertEquals("rows laid out", count, list.getChildCount());
        View last = list.getChildAt(count - 1);
        // true asks for an immediate scroll, without animation.
        last.requestRectangleOnScreen(new Rect(0, 0, last.getWidth(), last.getHeight()), true);
        Rect shown = new Rect();
        // The last row must be visible over its full height.
        assertTrue("last row shown", last.getGlobalVisibleRect(shown) && shown.height() == last.getHeight());
        return list;
    }

    static void offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, NetworkStatsManager.checkIsAvailable returns false.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Offline: the network dialog shows and nothing opens; its 确定 asks for the Wi-Fi picker. */
    static void assertOfflineDialogOnly() {
        assertNull(started());
        MaterialDialog offline = (MaterialDialog) dialog();
        assertTrue(offline.isShowing());
        assertEquals("网络不可用，请检查你的网络", offline.getContentView().getText().toString());
        offline.getActionButton(DialogAction.POSITIVE).performClick();
        // The first started() call in this method returned null, so this second call reads the
        // intent the button started.
        assertEquals("android.net.wifi.PICK_WIFI_NETWORK", started().getAction());
    }

    /** Pulls a list down, as the user's swipe does. */
    static void pullDown(View root) throws Exception {
        SwipeRefreshLayout layout = LaunchApp.find(root, SwipeRefreshLayout.class);
        // mListener holds SwipeRefreshLayout's refresh listener. Reading it by reflection lets the
        // test call onRefresh directly, as a finished swipe does, without faking touches.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** What a request reported, in order. */
    static class Calls implements HttpResponseListener {
        final List<String> events = new ArrayList<>();
        JSONObject error;

        @Override
        public void onStart() {
            events.add("start");
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            events.add("success");
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            events.add("failure " + statusCode);
            // Kept so a test can inspect the failure body; it stays null when the request
            // succeeds.
            error = errorResponse;
        }

        @Override
        public void onFinish() {
            events.add("finish");
        }
    }

    /** Sends a request and waits until it has finished. */
    static Calls call(java.util.function.Consumer<HttpResponseListener> request) {
        Calls calls = new Calls();
        request.accept(calls);
        // finish is recorded after both success and failure, so waiting on it covers either
        // outcome.
        waitFor(() -> calls.events.contains("finish"));
        return calls;
    }
}
