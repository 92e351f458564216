/*
 * Drives the app outside the test suite. It starts local services, picks a screen from system
 * properties, waits, can tap a view and follow the activity that tap starts, then prints the
 * visible view tree and writes a PNG of the window. start chooses between the launcher activity, a
 * named activity and a fragment placed in hostFragment. playWebView, find, findByText, dump and
 * shoot all work on the window's decor view. The helpers are package-visible static methods, and
 * NavigationTest reuses find.
 */
package info.lottery.com.lotteryinfo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import stubserver.StubServices;

/**
 * Not a test: starts the app as its users do (the manifest's MAIN/LAUNCHER activity, after the
 * Application), with the stand-in services running, waits, taps a view by its text if asked
 * (following the screen that tap opens), prints what is on screen and saves a screenshot.
 * -Dapp.screen names another activity, or a fragment that a bare activity hosts. Its name
 * matches none of surefire's includes, so only this runs it:
 *   mvn -q test -Dtest=LaunchApp [-Dapp.screen=CLASS] [-Dapp.click=TEXT] [-Dapp.ms=2000] [-Dshot.file=launch.png]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void run() throws Exception {
        // Services start before any activity, so its first requests can reach them.
        StubServices.start();
        // Wait time in milliseconds, 2000 unless app.ms is set, reused for every wait below.
        long ms = Long.getLong("app.ms", 2000L);
        Activity a = start(System.getProperty("app.screen"));
        // The condition never holds, so this just lets the full wait pass while the screen loads.
        Wait.until(() -> false, ms);
        playWebView(a, ms);
        String click = System.getProperty("app.click");
        if (click != null) {
            // Only visible views of the window are searched, so hidden matches are skipped.
            View v = findByText(a.getWindow().getDecorView(), click);
            // Prints the boolean that performClick returns, or "not found" when no visible text
            // matched.
            System.out.println("tap '" + click + "' -> " + (v == null ? "not found" : v.performClick()));
            // A short pause lets the click's work, such as startActivity, run before the started
            // intent is read.
            Wait.until(() -> false, 500);
            // Robolectric records started intents instead of launching them. Only an intent with
            // an explicit component can be launched here, so implicit ones are ignored.
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("started: " + next);
                // The new screen replaces a for the dump and screenshot, and it gets the same wait
                // and WebView handling.
                a = startActivity(next.getComponent().getClassName(), next);
                Wait.until(() -> false, ms);
                playWebView(a, ms);
            }
        }
        System.out.println("screen: " + a.getClass().getName());
        dump(a.getWindow().getDecorView(), "");
        // The latest dialog may already be dismissed, so it is dumped only while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog:");
            dump(dialog.getWindow().getDecorView(), "  ");
        }
        // A relative file name resolves against the working directory, and the absolute path is
        // what gets printed.
        File shot = new File(System.getProperty("shot.file", "launch.png")).getAbsoluteFile();
        shoot(a.getWindow().getDecorView(), shot);
        System.out.println("screenshot: " + shot);
    }

    private static Activity start(String screen) throws Exception {
        if (screen == null) {
            // With no app.screen, the package manager is asked for this package's MAIN/LAUNCHER
            // activities, as a launcher would ask; if there are several, the first one wins.
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
            if (found.isEmpty()) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
            String cls = found.get(0).activityInfo.name;
            // Setting the component makes the intent explicit, as a launcher's intent is.
            main.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), cls));
            return startActivity(cls, main);
        }
        Class<?> cls = Class.forName(screen);
        // A fragment class is created through its no-argument constructor and hosted; any other
        // class is treated as an activity.
        if (Fragment.class.isAssignableFrom(cls)) {
            return hostFragment((Fragment) cls.newInstance());
        }
        return startActivity(screen, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    @SuppressWarnings("unchecked")
    static Activity startActivity(String cls, Intent intent) throws Exception {
        System.out.println("launching " + cls);
        // setup takes the activity through create, start, post-create, resume and visible, so it
        // is attached to a window when returned.
        return Robolectric.buildActivity((Class<Activity>) Class.forName(cls), intent).setup().get();
    }

    /** A bare activity with the app's theme that shows the fragment, as a host does. */
    static AppCompatActivity hostFragment(Fragment fragment) {
        System.out.println("hosting " + fragment.getClass().getName());
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup because onCreate runs inside setup, and an
        // AppCompatActivity without an AppCompat theme fails there.
        c.get().setTheme(R.style.AppTheme);
        AppCompatActivity host = c.setup().get();
        FrameLayout container = new FrameLayout(host);
        // The container needs an id for the transaction to target, and generateViewId gives one
        // that does not clash with the app's layout ids.
        container.setId(View.generateViewId());
        host.setContentView(container);
        // commitNow adds the fragment synchronously, so its views exist when the host is returned.
        host.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        return host;
    }

    /** Robolectric's WebView loads nothing: report the page as loaded, and show what the app ran in it. */
    static void playWebView(Activity a, long ms) throws Exception {
        // Only the first WebView found depth first is handled, and screens without one are left
        // alone.
        WebView web = find(a.getWindow().getDecorView(), WebView.class);
        if (web == null) return;
        System.out.println("web page: " + shadowOf(web).getLastLoadedUrl());
        // Calling onPageFinished by hand lets the app's page-loaded code run, including any script
        // it evaluates.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        // Waits up to ms for a script evaluation; if none came, null is printed.
        Wait.until(() -> shadowOf(web).getLastEvaluatedJavascript() != null, ms);
        System.out.println("web script: " + shadowOf(web).getLastEvaluatedJavascript());
    }

    /**
     * A depth-first, pre-order search that checks v itself before its children and returns the
     * first instance of type, or null.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T r = find(((ViewGroup) v).getChildAt(i), type);
                if (r != null) return r;
            }
        }
        return null;
    }

    static void shoot(View root, File out) throws Exception {
        // The root must already be laid out, because createBitmap rejects a zero width or height.
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        // A white background makes the areas the views leave transparent come out white in the
        // PNG.
        b.eraseColor(android.graphics.Color.WHITE);
        root.draw(new android.graphics.Canvas(b));
        try (java.io.FileOutputStream o = new java.io.FileOutputStream(out)) {
            // PNG is lossless, so the quality of 100 has no effect.
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    /** The clickable view that holds a visible text (the text's own view or its nearest clickable parent). */
    static View findByText(View v, String text) {
        // An invisible or gone view hides its whole subtree, so no match inside it is returned.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) {
            // Climbs the parents until one is clickable or the next parent is no longer a View,
            // which is the top of the hierarchy.
            View p = v;
            while (p != null && !p.isClickable() && p.getParent() instanceof View) p = (View) p.getParent();
            // If no ancestor is clickable, the text view itself is returned, so the caller still
            // has something to click.
            return p != null && p.isClickable() ? p : v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = findByText(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    static void dump(View v, String indent) {
        // Invisible and gone views are left out of the dump, along with their subtrees.
        if (v.getVisibility() != View.VISIBLE) return;
        String extra = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // Left and top are relative to the parent, and each level of depth adds two spaces of
        // indent.
        System.out.println(indent + v.getClass().getSimpleName() + extra + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
