/*
 * Checks that the lottery draw screens and WelraliaQueryApi work end to end. Home grids, home
 * tiles and live rows must start WelraliaOpenHistoryActivity with a code, a name and an optional
 * time tip. The history and live screens must fill their RecyclerViews after an asynchronous load,
 * and the API must report its callbacks in order. The history and assertHistory helpers use the
 * same three extra keys, so a test builds or checks such an Intent in one call. Offline cases turn
 * the network off with offline() after the screen is up, so only the tap meets the missing
 * network.
 */
package info.lottery.com.lotteryinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Welralia.framework.controllers.welralia.cp1.WelraliaTrendActivity;
import com.Welralia.framework.controllers.welralia.cp3.WelraliaOpenHistoryActivity;
import com.Welralia.framework.controllers.welralia.cp3.WelraliaOpenLiveActivity;
import com.Welralia.framework.network.apis.welralia.WelraliaQueryApi;
import com.Welralia.framework.pojo.WelraliaOpenCode;
import com.Welralia.framework.support.widget.gridlayout.GridViewLayout;
import com.Welralia.query.controllers.UserGuidingActivity;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class DrawsTest extends AppTest {

    private static Intent history(String code, String name, String tips) {
        return new Intent().putExtra("EXTRA_WELRALIA_CODE", code).putExtra("EXTRA_WELRALIA_NAME", name)
                .putExtra("EXTRA_WELRALIA_OPEN_TIME_TIPS", tips);
    }

    /**
     * getStringExtra returns null both for a null value and for a missing key, so a null tips
     * argument matches either case.
     */
    private static void assertHistory(Intent intent, String code, String name, String tips) {
        assertEquals(code, intent.getStringExtra("EXTRA_WELRALIA_CODE"));
        assertEquals(name, intent.getStringExtra("EXTRA_WELRALIA_NAME"));
        assertEquals(tips, intent.getStringExtra("EXTRA_WELRALIA_OPEN_TIME_TIPS"));
    }

    @Test
    public void homeGridOpensTheTappedLotterysHistory() {
        View grid = start(UserGuidingActivity.class).findViewById(R.id.welraliaGrid);
        // The grid has nine tiles, and the tip text checked next is visible before any tap.
        assertEquals(9, ((ViewGroup) grid).getChildCount());
        assertTrue(shows(grid, "每天97期，10:00起每10分钟一期"));
        // Tapping the tile's name must start the history screen with that lottery's code, name and
        // draw-day tip.
        tap(grid, "七乐彩");
        assertHistory(startedScreen(WelraliaOpenHistoryActivity.class), "qlc", "七乐彩", "每周一、三、五开奖");
    }

    @Test
    public void homeGridOfflineOnlyShowsTheNetworkDialog() {
        View grid = start(UserGuidingActivity.class).findViewById(R.id.welraliaGrid);
        offline();
        tap(grid, "双色球");
        assertOfflineDialogOnly();

        // A second tap shows the dialog again, and its negative button must close it without
        // starting anything, so started() stays null.
        tap(grid, "双色球");
        ((MaterialDialog) dialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(dialog().isShowing());
        assertNull(started());
    }

    @Test
    public void historyListsPastDrawsNewestFirstAndReloadsOnPull() throws Exception {
        Activity screen = start(WelraliaOpenHistoryActivity.class, history("dlt", "超级大乐透", "每周一、三、六的20:30开奖"));
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.kdm_recycler_view);
        // Rows arrive asynchronously, so the test waits for the three dlt rows before it checks
        // the loading dialog.
        waitFor(() -> rows(list) == 3);
        MaterialDialog loading = (MaterialDialog) dialog();
        assertEquals("开奖结果查询中", loading.getContentView().getText().toString());
        // Exactly one dialog has been shown so far: the loading dialog, which was dismissed once
        // the rows arrived.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertFalse(loading.isShowing());
        assertTrue(shows(root(screen), "超级大乐透"));
        assertEquals("每周一、三、六的20:30开奖", text(root(screen), R.id.openTimeTipTv));

        // RecyclerView creates child views only during layout, so without this getChildAt would
        // find nothing even though the adapter holds three rows.
        layOut(list);
        View newest = list.getChildAt(0);
        assertEquals("2018093期", text(newest, R.id.periodTv));
        assertEquals("2018-08-08 20:30:00", text(newest, R.id.openTimeTv));
        ViewGroup numbers = (ViewGroup) newest.findViewById(R.id.openPrizeGrid);
        // The dlt draw has seven cells: five main numbers, then two extra ones, matching styles 1
        // and 2 in drawNumbersAreMainExtraOrFootballResults.
        assertEquals(7, numbers.getChildCount());
        assertEquals("03", text(numbers.getChildAt(0), R.id.welraliaPrizeCodeTv));
        // Each cell has both text views but shows only one: a main number hides the extra view,
        // and the seventh cell does the reverse.
        assertEquals(View.GONE, numbers.getChildAt(0).findViewById(R.id.welraliaPrizeExtraCodeTv).getVisibility());
        assertEquals("09", text(numbers.getChildAt(6), R.id.welraliaPrizeExtraCodeTv));
        assertEquals(View.GONE, numbers.getChildAt(6).findViewById(R.id.welraliaPrizeCodeTv).getVisibility());
        // Rows are newest first, so row 0 is period 2018093 and row 2 is 2018091.
        assertEquals("2018091期", text(list.getChildAt(2), R.id.periodTv));

        // Pulling down reloads: a second dialog is shown and dismissed, and the list still holds
        // three rows rather than six.
        pullDown(root(screen));
        waitFor(() -> ShadowDialog.getShownDialogs().size() == 2 && !loading.isShowing());
        assertEquals(3, rows(list));
    }

    @Test
    public void historyOfAnUnknownLotteryShowsTheErrorViewAndNoTip() {
        // A null tip hides openTimeTipTv, and the unknown code abc makes the request fail.
        Activity screen = start(WelraliaOpenHistoryActivity.class, history("abc", "未知", null));
        assertEquals(View.GONE, screen.findViewById(R.id.openTimeTipTv).getVisibility());
        View error = screen.findViewById(R.id.kdm_error_view);
        // The error view turns visible only after the failed request, so the test waits for it; no
        // dialog may be left showing, and the list stays empty.
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertFalse(dialog().isShowing());
        assertEquals(0, rows((RecyclerView) screen.findViewById(R.id.kdm_recycler_view)));
    }

    @Test
    public void liveDrawsOpenTheirHistoryAndTheTrend() {
        WelraliaOpenLiveActivity screen = start(WelraliaOpenLiveActivity.class);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.kdm_recycler_view);
        waitFor(() -> rows(list) == 8);
        layOut(list);
        // Numbers are joined by spaces. Row 2 shows fc3d's 9 3 7, the digits that
        // newestNumbers("fc3d") returns. Row 1 shows dlt's five main and two extra numbers, split
        // by " + ".
        assertEquals("9 3 7", text(list.getChildAt(2), R.id.openCodeTv));
        assertEquals("03 04 08 15 26 + 03 09", text(list.getChildAt(1), R.id.openCodeTv));
        tap(list, "福彩3D");
        // A live row starts the history screen with a null tip, unlike the home grid.
        assertHistory(startedScreen(WelraliaOpenHistoryActivity.class), "fc3d", "福彩3D", null);

        // The trend menu item is fired directly, as a tap on it would be, and must start the trend
        // screen.
        screen.getToolbar().getMenu().performIdentifierAction(R.id.menu_item_welralia_trend, 0);
        startedScreen(WelraliaTrendActivity.class);
    }

    @Test
    public void cp6ListsTheNewestDrawOfDltFc3dPl3AndPl5() {
        // The cp6 home fragment is hosted in a bare activity, and its number_rv list is read
        // through pageList with an expected count of four.
        View root = root(host(new com.Welralia.framework.controllers.welralia.cp6.HomeFragment()));
        RecyclerView list = pageList(root, R.id.number_rv, 4);
        for (String name : new String[] {"超级大乐透", "福彩3D", "排列3", "排列5"}) {
            // The lottery name is the assertion message, so a failure names the missing row.
            assertTrue(name, shows(list, name));
        }
        tap(list, "福彩3D");
        // Unlike the cp3 and cp4 tiles, a cp6 row passes the draw-time tip.
        assertHistory(startedScreen(WelraliaOpenHistoryActivity.class), "fc3d", "福彩3D", "每天的21:20开奖");

        offline();
        tap(list, "排列5");
        assertOfflineDialogOnly();
    }

    @Test
    public void cp3AndCp4TilesOpenHistoriesAndLiveDraws() {
        // The cp3 and cp4 home fragments share these view ids and must behave alike, so one loop
        // checks both.
        for (Fragment home : new Fragment[] {new com.Welralia.framework.controllers.welralia.cp3.HomeFragment(),
                new com.Welralia.framework.controllers.welralia.cp4.HomeFragment()}) {
            View root = root(host(home));
            tap(root, R.id.qxc_rly);
            assertHistory(startedScreen(WelraliaOpenHistoryActivity.class), "qxc", "七星彩", null);
            tap(root, R.id.ssq_rly);
            assertHistory(startedScreen(WelraliaOpenHistoryActivity.class), "ssq", "双色球", null);
            // Both the lottery image and the more-award text must open the live draw screen.
            tap(root, R.id.lottory_iv);
            startedScreen(WelraliaOpenLiveActivity.class);
            tap(root, R.id.more_award_tv);
            startedScreen(WelraliaOpenLiveActivity.class);
        }
    }

    /**
     * Runs one query for a code and returns the number list of its first, newest draw; the event
     * list proves that start, success and finish ran in that order.
     */
    private static List<WelraliaOpenCode> newestNumbers(String code) throws Exception {
        WelraliaQueryApi api = new WelraliaQueryApi();
        api.setWelraliaCode(code);
        assertEquals("[start, success, finish]", call(api::request).events.toString());
        return api.getOpenPrizeResult().get(0).welraliaOpenPrizeCodes;
    }

    /**
     * Renders each number as code/style, separated by spaces. For dlt this gives 03/1 for a main
     * number and 09/2 for an extra one; trim drops the last space, and an empty list gives an
     * empty string.
     */
    private static String numbers(List<WelraliaOpenCode> codes) {
        StringBuilder text = new StringBuilder();
        for (WelraliaOpenCode code : codes) {
            text.append(code.welraliaPrizeCode).append('/').append(code.welraliaPrizeStyle).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void drawNumbersAreMainExtraOrFootballResults() throws Exception {
        assertEquals("03/1 04/1 08/1 15/1 26/1 03/2 09/2", numbers(newestNumbers("dlt")));
        assertEquals("9/1 3/1 7/1", numbers(newestNumbers("fc3d")));
        // The zcsfc draw has fourteen results, each of style 3, made only of the digits 3, 1 and
        // 0.
        assertEquals("3/3 1/3 0/3 3/3 3/3 3/3 0/3 1/3 3/3 0/3 1/3 1/3 0/3 1/3", numbers(newestNumbers("zcsfc")));
    }

    @Test
    public void anUnknownCodeReachesOnFailureWithTheServicesStatus() throws Exception {
        WelraliaQueryApi api = new WelraliaQueryApi();
        // The service does not know fc3, so it answers 404, and the API must report that as a
        // failure between start and finish.
        api.setWelraliaCode("fc3");
        Calls calls = call(api::request);
        assertEquals("[start, failure 404, finish]", calls.events.toString());
        // The error body is JSON whose info field names the code, and the result list is left
        // empty rather than null.
        assertEquals("unknown code fc3", calls.error.getString("info"));
        assertTrue(api.getOpenPrizeResult().isEmpty());
    }
}
