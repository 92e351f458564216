/*
 * Checks the main screen in two ways. Its ViewPager and CommonTabLayout must keep each other's
 * selection in step. The back key must take two presses within two seconds to end the process, and
 * a SecurityManager installed for the last press turns System.exit into an exception the test can
 * catch.
 */
package info.lottery.com.lotteryinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.Welralia.query.controllers.UserGuidingActivity;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

public class MainScreenTest extends AppTest {

    /**
     * Depth-first search for the first TextView whose whole text equals title; it returns null
     * when none matches.
     */
    private static TextView findTitle(View view, String title) {
        if (view instanceof TextView && title.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView found = findTitle(((android.view.ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void tabsShowTheirPagesAndPagesSelectTheirTabs() {
        UserGuidingActivity main = start(UserGuidingActivity.class);
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
        CommonTabLayout tabs = (CommonTabLayout) main.findViewById(R.id.tab_layout);
        // The pager has three pages and opens on the first, which shows the text 走势图.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(shows(pager, "走势图"));

        tap(tabs, "预测");
        assertEquals(1, pager.getCurrentItem());
        tap(tabs, "我的");
        assertEquals(2, pager.getCurrentItem());

        pager.setCurrentItem(0);
        // Tab titles change colour with selection. With page 0 current, the first tab's colour
        // differs from the third's; after paging to 2, the third tab takes that same selected
        // colour, which proves the pager drives the tabs.
        int selected = findTitle(tabs, "彩票").getCurrentTextColor();
        assertTrue(selected != findTitle(tabs, "我的").getCurrentTextColor());
        pager.setCurrentItem(2);
        assertEquals(selected, findTitle(tabs, "我的").getCurrentTextColor());
    }

    @Test
    public void backTwiceWithinTwoSecondsEndsTheApp() throws Exception {
        UserGuidingActivity main = start(UserGuidingActivity.class);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再次点击退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // Sleeping past the two-second window makes the next press count as a first press again,
        // so it only shows the toast.
        Thread.sleep(2100);
        // Clearing the toasts makes sure the check below sees a new toast, not the one from the
        // first press.
        ShadowToast.reset();
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再次点击退出", ShadowToast.getTextOfLatestToast());

        // checkPermission allows everything so that the finally block can still remove the
        // manager; only checkExit turns System.exit into an exception.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("a second press within 2 s must end the app");
        } catch (SecurityException expected) {
            // The app must exit with status 0.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
    }
}
