/*
 * Checks that the mine tab, the home icons and RouterUtils start the right activity with the right
 * toolbar title and extras. It also checks that screens started for a result return RESULT_OK and
 * their data under the caller's request code. Robolectric records startActivity rather than
 * running it, so each intent is read with started() or from the shadow and then launched with
 * follow. The result test writes a white PNG to the public pictures directory and draws on it, so
 * it runs in native graphics mode to read real pixels.
 */
package info.lottery.com.lotteryinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.Welralia.framework.controllers.common.AlbumPreviewActivity;
import com.Welralia.framework.controllers.common.found.FoundActivity;
import com.Welralia.framework.controllers.common.mine.FeedbackActivity;
import com.Welralia.framework.controllers.common.mine.MyNotificationsActivity;
import com.Welralia.framework.controllers.common.mine.SettingsActivity;
import com.Welralia.framework.controllers.common.mine.SystemMessageActivity;
import com.Welralia.framework.controllers.welralia.cp1.WelraliaCircleActivity;
import com.Welralia.framework.controllers.welralia.cp1.WelraliaTrendActivity;
import com.Welralia.framework.controllers.welralia.cp1.WelraliaYuceActivity;
import com.Welralia.framework.controllers.welralia.cp2.WorldcupActivity;
import com.Welralia.framework.controllers.welralia.cp3.HelpActivity;
import com.Welralia.framework.controllers.welralia.cp3.WelraliaOpenLiveActivity;
import com.Welralia.framework.controllers.welralia.cp4.WelraliaToutiaoActivity;
import com.Welralia.framework.support.controllers.ToolbarActivity;
import com.Welralia.framework.utils.RouterUtils;
import com.Welralia.query.controllers.UserGuidingActivity;

import cn.hzw.graffiti.GraffitiView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class NavigationTest extends AppTest {

    /**
     * Every screen checked here extends ToolbarActivity, and any other activity would fail this
     * cast.
     */
    private static String title(Activity screen) {
        return String.valueOf(((ToolbarActivity) screen).getToolbar().getTitle());
    }

    @Test
    public void mineTabRowsOpenTheirScreensAndNeedTheNetworkButSettings() {
        UserGuidingActivity main = start(UserGuidingActivity.class);
        // The pager's third child view holds the mine rows tapped below.
        View mine = ((ViewPager) main.findViewById(R.id.view_pager)).getChildAt(2);
        tap(mine, "我的通知");
        startedScreen(MyNotificationsActivity.class);
        tap(mine, "系统消息");
        startedScreen(SystemMessageActivity.class);
        tap(mine, "意见反馈");
        startedScreen(FeedbackActivity.class);

        // Offline, settings still opens and shows its title, while feedback only gets the offline
        // dialog.
        offline();
        tap(mine, "设置");
        assertEquals("设置", title(follow(startedScreen(SettingsActivity.class))));
        tap(mine, "意见反馈");
        assertOfflineDialogOnly();
    }

    @Test
    public void everyRouterScreenOpensWithItsTitle() throws Exception {
        Activity from = start(SettingsActivity.class);
        // opens and titles are parallel arrays: titles[i] is the title the screen from opens[i]
        // must show. Both must keep the same order and length, which is twenty.
        Runnable[] opens = {
            () -> RouterUtils.openLogin(from), () -> RouterUtils.openRegister(from),
            () -> RouterUtils.openMyFavorites(from), () -> RouterUtils.openMyNotifications(from),
            () -> RouterUtils.openSystemMessage(from), () -> RouterUtils.openFeedback(from),
            () -> RouterUtils.openSettings(from), () -> RouterUtils.openFound(from),
            () -> RouterUtils.openWelraliaFound(from), () -> RouterUtils.openTrend(from),
            () -> RouterUtils.openWelraliaCircle(from), () -> RouterUtils.openWelraliaPosts(from, "双色球圈", "12"),
            () -> RouterUtils.openWorldcup(from), () -> RouterUtils.openHelp(from),
            () -> RouterUtils.openJamSportMatch(from, "L1", "英超"), () -> RouterUtils.openJamMatchDetail(from, "M9", 2),
            () -> RouterUtils.openWelraliaOpenLive(from), () -> RouterUtils.openWelraliaOpenLive2(from),
            () -> RouterUtils.openWebPage(from, "http://yuce.news.api/yuce/page?id=1", "预测文章"),
            () -> RouterUtils.openAliyunLocalNews(from, "{\"title\":\"体育新闻\"}")};
        String[] titles = {"登录", "注册", "我的收藏", "我的通知", "系统消息", "意见反馈", "设置", "发现", "发现", "走势图",
            "彩民圈子", "双色球圈", "世界杯", "帮助", "英超", "比赛详情", "实时开奖", "实时开奖", "预测文章", "体育新闻"};
        for (int i = 0; i < opens.length; i++) {
            opens[i].run();
            // started() reads the intent the call above recorded on from, and follow launches it
            // so its toolbar can be read.
            Activity screen = follow(started());
            assertEquals(titles[i], title(screen));
            // Index 11 is openWelraliaPosts, whose title is the name passed in and whose body
            // shows the id 12.
            if (i == 11) {
                assertEquals("圈子ID: 12", text(root(screen), R.id.plain_tv));
            } else if (i == 14) {
                assertEquals("联赛ID: L1", text(root(screen), R.id.plain_tv));
            } else if (i == 15) {
                assertEquals("赛事ID: M9\n比赛状态: 2", text(root(screen), R.id.plain_tv));
            }
        }
        // The news screen is not launched; only the id extra on the recorded intent is checked,
        // and it must come through unchanged as a String.
        RouterUtils.openToutiaoLocalNews(from, "6224242638191591938");
        assertEquals("6224242638191591938", started().getStringExtra("EXTRA_TOUTIAO_NEWS_ID"));
    }

    @Test
    public void homeIconsOpenTheirScreens() {
        // Each row is a home fragment followed by pairs of a view id and the activity its tap must
        // start; cp6 has four pairs, the others three.
        Object[][] icons = {
            {new com.Welralia.framework.controllers.welralia.cp3.HomeFragment(), R.id.invite_iv, WelraliaCircleActivity.class,
                R.id.help_iv, FoundActivity.class, R.id.worldcup_iv, WorldcupActivity.class},
            {new com.Welralia.framework.controllers.welralia.cp4.HomeFragment(), R.id.invite_iv, WelraliaCircleActivity.class,
                R.id.help_iv, WelraliaYuceActivity.class, R.id.news_iv, WelraliaToutiaoActivity.class},
            {new com.Welralia.framework.controllers.welralia.cp6.HomeFragment(), R.id.more_iv, WelraliaOpenLiveActivity.class,
                R.id.recommend_iv, WelraliaTrendActivity.class, R.id.worldcup_iv, FoundActivity.class,
                R.id.help_iv, HelpActivity.class}};
        for (Object[] home : icons) {
            View root = root(host((Fragment) home[0]));
            // Starting at 1 and stepping by 2 reads each id together with the class after it.
            for (int i = 1; i < home.length; i += 2) {
                tap(root, (Integer) home[i]);
                startedScreen((Class<?>) home[i + 1]);
            }
        }
        // A fresh cp3 host is used for the about dialog, so the latest dialog is the one its tap
        // opens.
        View cp3 = root(host(new com.Welralia.framework.controllers.welralia.cp3.HomeFragment()));
        tap(cp3, R.id.about_tv);
        Dialog about = dialog();
        assertTrue(about.isShowing());
        assertTrue(shows(about.getWindow().getDecorView(), "彩票资讯"));
    }

    @Test
    public void albumPreviewStartsAtTheGivenImage() {
        Activity from = start(SettingsActivity.class);
        // Opening at position 1 of three images gives the title 2/3, the 1-based position over the
        // count; paging to index 2 gives 3/3.
        RouterUtils.openAlbumPreview(from, new ArrayList<>(Arrays.asList("/a.png", "/b.png", "/c.png")), 1);
        Activity album = follow(started());
        assertEquals(1, ((ViewPager) album.findViewById(R.id.album_pager)).getCurrentItem());
        assertEquals("2/3", title(album));
        ((ViewPager) album.findViewById(R.id.album_pager)).setCurrentItem(2);
        assertEquals("3/3", title(album));
    }

    /**
     * Takes the next intent started for a result, checks that it carries requestCode, and launches
     * its screen.
     */
    private static Activity followForResult(Activity from, int requestCode) {
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(requestCode, asked.requestCode);
        return follow(asked.intent);
    }

    /** A stroke across the middle of the drawing view, as a finger draws it. */
    private static void stroke(Activity screen) {
        // Draws a horizontal line at half the view's height, from x 1 to the last column, as down,
        // move and up events 10 ms apart.
        View view = LaunchApp.find(root(screen), GraffitiView.class);
        long now = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, view.getWidth() - 1, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, view.getWidth() - 1, y, 0));
    }

    /**
     * Native graphics mode makes bitmaps hold real pixels, which getPixel and the PNG decoding
     * below need.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void standInScreensReturnTheirResultsUnderTheRequestCode() throws Exception {
        Activity from = start(SettingsActivity.class);
        // A 100 by 100 white PNG in the public pictures directory is the image drawn on, and later
        // the image the selector must list.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File image = new File(dir, "white.png");
        Bitmap white = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(image)) {
            white.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        File saved = new File(dir, "out/drawn.png");
        // Request code 7: the save path is passed in and must come back under key_image_path.
        RouterUtils.openGraffiti(from, image.getPath(), saved.getPath(), 7);
        Activity graffiti = followForResult(from, 7);
        stroke(graffiti);
        tap(root(graffiti), "保存");
        assertEquals(Activity.RESULT_OK, shadowOf(graffiti).getResultCode());
        assertEquals(saved.getAbsolutePath(), shadowOf(graffiti).getResultIntent().getStringExtra("key_image_path"));
        Bitmap drawn = BitmapFactory.decodeFile(saved.getPath());
        // The stroke crosses the middle row, so pixel (50,50) must be red, while (50,10), above
        // it, stays white.
        assertEquals(Color.RED, drawn.getPixel(50, 50));
        assertEquals(Color.WHITE, drawn.getPixel(50, 10));

        RouterUtils.openDiyDraw(from, 8);
        Activity drawing = followForResult(from, 8);
        stroke(drawing);
        tap(root(drawing), "完成");
        assertEquals(Activity.RESULT_OK, shadowOf(drawing).getResultCode());
        // The drawing comes back as PNG bytes under bitmap, and pixel (300,300) must lie on the
        // red stroke.
        byte[] png = shadowOf(drawing).getResultIntent().getByteArrayExtra("bitmap");
        assertEquals(Color.RED, BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(300, 300));

        RouterUtils.openDiyImage(from, 9);
        Activity selector = followForResult(from, 9);
        ListView images = LaunchApp.find(root(selector), ListView.class);
        // The selector must list exactly one image, and clicking position 0 selects it.
        assertEquals(1, images.getAdapter().getCount());
        images.performItemClick(images, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        // The selection comes back under select_result as a one-element list holding the image's
        // absolute path.
        assertEquals(Arrays.asList(image.getAbsolutePath()),
                shadowOf(selector).getResultIntent().getStringArrayListExtra("select_result"));
    }
}
