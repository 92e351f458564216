/*
 * Drives the app's news screens under Robolectric: each test starts an activity or hosts a
 * fragment, waits for its list to fill, taps a row and checks the extras of the screen the tap
 * starts. Screens that show one article in the bundled news.html are checked through
 * ShadowWebView: the test confirms that page was loaded, reports it finished by hand, and reads
 * the showNews script the screen then ran. One test calls CaiToutiaoNewsApi directly to check how
 * its pages add up. The titles, ids and row counts asserted here are those the app's test data
 * must yield.
 */
package info.lottery.com.lotteryinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.Welralia.framework.controllers.chess.qipai1.QiPaiFragment;
import com.Welralia.framework.controllers.chess.qipai1.QiPaiToutiaoActivity;
import com.Welralia.framework.controllers.common.h5.Html5WebActivity;
import com.Welralia.framework.controllers.sport.tiyu1.LocalAliyunNewsActivity;
import com.Welralia.framework.controllers.sport.tiyu1.SportNewsActivity;
import com.Welralia.framework.controllers.welralia.cp1.WelraliaYuceActivity;
import com.Welralia.framework.controllers.welralia.cp4.LocalToutiaoNewsActivity;
import com.Welralia.framework.controllers.welralia.cp4.WelraliaToutiaoActivity;
import com.Welralia.framework.network.apis.news.CaiToutiaoNewsApi;
import com.Welralia.query.controllers.UserGuidingActivity;

import info.lottery.com.lotteryinfo.activity.NewsActivity;
import info.lottery.com.lotteryinfo.activity.webviewActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;
import java.util.Scanner;

public class NewsTest extends AppTest {

    /**
     * Asset URL that screens showing one article by id are expected to load; pageScript asserts it
     * before reading any script.
     */
    private static final String NEWS_PAGE = "file:///android_asset/toutiaoNews/news.html";

    /**
     * Waits for at least one row before layOut, so callers that read child views or tap a row
     * never meet a list that is still empty.
     */
    private static RecyclerView list(View root, int id) {
        RecyclerView list = (RecyclerView) root.findViewById(id);
        waitFor(() -> rows(list) > 0);
        layOut(list);
        return list;
    }

    /** Plays the WebView: the page has loaded; returns the script the screen then ran in it. */
    private static String pageScript(Activity screen) {
        WebView web = LaunchApp.find(root(screen), WebView.class);
        ShadowWebView shadow = shadowOf(web);
        // Checked before the page is reported finished, so a screen that loaded some other URL
        // fails here rather than with a confusing script mismatch.
        assertEquals(NEWS_PAGE, shadow.getLastLoadedUrl());
        // Robolectric's WebView loads nothing by itself, so onPageFinished is called by hand; the
        // screens are expected to inject the article only after this callback.
        shadow.getWebViewClient().onPageFinished(web, NEWS_PAGE);
        // The script can arrive later than the callback, for example after the article is fetched,
        // so the test polls instead of reading it at once.
        waitFor(() -> shadow.getLastEvaluatedJavascript() != null);
        return shadow.getLastEvaluatedJavascript();
    }

    /**
     * Extra under which LocalToutiaoNewsActivity expects the article id; the tests compare it
     * after each tap that opens that screen.
     */
    private static String articleId(Intent intent) {
        return intent.getStringExtra("EXTRA_TOUTIAO_NEWS_ID");
    }

    @Test
    public void predictionTabListsArticlesThatOpenAsWebPages() {
        UserGuidingActivity main = start(UserGuidingActivity.class);
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        View page = main.findViewById(R.id.view_pager);
        RecyclerView articles = (RecyclerView) LaunchApp.find(((ViewPager) page).getChildAt(1), RecyclerView.class);
        // Four rows is the article count the prediction list is expected to show.
        waitFor(() -> rows(articles) == 4);
        assertFalse(shows(page, "专业网赚"));
        tap(articles, "大乐透第2018094期预测：后区看好小号");
        // The tap must start Html5WebActivity with the article's page URL and its title as
        // separate extras; the row's id ends up in the URL, here id=2.
        Intent web = startedScreen(Html5WebActivity.class);
        assertEquals("http://yuce.news.api/yuce/page?id=2", web.getStringExtra("EXTRA_WEBVIEW_URL"));
        assertEquals("大乐透第2018094期预测：后区看好小号", web.getStringExtra("EXTRA_ARTICLE_TITLE"));

        // The standalone prediction screen is expected to show the same four articles under a
        // toolbar titled "预测".
        Activity yuce = start(WelraliaYuceActivity.class);
        assertEquals("预测", ((Toolbar) LaunchApp.find(root(yuce), Toolbar.class)).getTitle());
        waitFor(() -> rows((RecyclerView) yuce.findViewById(R.id.kdm_recycler_view)) == 4);
    }

    @Test
    public void webPageLoadsItsUrlUnderItsTitleAndBackStepsThroughItsHistory() {
        Html5WebActivity page = start(Html5WebActivity.class, new Intent()
                .putExtra("EXTRA_WEBVIEW_URL", "http://yuce.news.api/yuce/page?id=1").putExtra("EXTRA_ARTICLE_TITLE", "预测文章"));
        WebView web = LaunchApp.find(root(page), WebView.class);
        assertEquals("http://yuce.news.api/yuce/page?id=1", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals("预测文章", page.getToolbar().getTitle());
        // A title reported by the page must not replace the one passed in EXTRA_ARTICLE_TITLE.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "页面标题");
        assertEquals("预测文章", page.getToolbar().getTitle());

        // With history to go back to, the back key must step the WebView back once and leave the
        // activity open instead of finishing it.
        shadowOf(web).setCanGoBack(true);
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());

        // Without EXTRA_ARTICLE_TITLE the toolbar falls back to the title the page reports.
        Html5WebActivity untitled = start(Html5WebActivity.class, new Intent().putExtra("EXTRA_WEBVIEW_URL", "http://yuce.news.api/yuce/page?id=1"));
        WebView untitledWeb = LaunchApp.find(root(untitled), WebView.class);
        shadowOf(untitledWeb).getWebChromeClient().onReceivedTitle(untitledWeb, "页面标题");
        assertEquals("页面标题", untitled.getToolbar().getTitle());
    }

    @Test
    public void articleByIdIsFetchedAndShownInTheNewsPage() throws Exception {
        // The \A delimiter matches only at the start of input, so next() returns the whole asset
        // as one string.
        String page = new Scanner(RuntimeEnvironment.getApplication().getAssets().open("toutiaoNews/news.html"), "UTF-8")
                .useDelimiter("\\A").next();
        // The screens' scripts call showNews with these three arguments, so the page must still
        // define it under this signature.
        assertTrue(page.contains("function showNews(title, date, content)"));

        String script = pageScript(start(LocalToutiaoNewsActivity.class,
                new Intent().putExtra("EXTRA_TOUTIAO_NEWS_ID", "6224242638191591938")));
        // The expected prefix has no space between title and date but one before the content, so
        // the screen must build the call in exactly that form.
        assertTrue(script, script.startsWith("javascript:showNews(\"彩票遇上大数据！国内首家彩票大数据实验室挂牌成立\",\"2018-08-09\", \"<p>实验室"));

        // webviewActivity takes the id under "articleId" instead of EXTRA_TOUTIAO_NEWS_ID, but
        // feeds the same news page.
        script = pageScript(start(webviewActivity.class, new Intent().putExtra("articleId", "256042")));
        assertTrue(script, script.startsWith("javascript:showNews(\"[华记乐透]大乐透2018093期预测：大号回补出号\",\"2018-08-08\""));
    }

    @Test
    public void bundledArticleListOpensArticlesById() {
        NewsActivity news = start(NewsActivity.class);
        RecyclerView articles = list(root(news), R.id.recyclerView);
        // All sixty bundled articles are expected as rows; the first row's title, lottery name and
        // time are then checked field by field.
        assertEquals(60, rows(articles));
        View first = articles.getChildAt(0);
        assertEquals("[华记乐透]大乐透2018093期预测：大号回补出号", text(first, R.id.tv_title));
        assertEquals("超级大乐透", text(first, R.id.tv_name));
        assertEquals("08-08 22:05", text(first, R.id.tv_time));
        tap(articles, "[牡丹花]排列三2018214期预测：关注0路码出号");
        // Tapping a row passes only its article id; webviewActivity fetches the content itself, as
        // the test above shows.
        assertEquals("256040", startedScreen(webviewActivity.class).getStringExtra("articleId"));
        tap(root(news), R.id.img_back);
        assertTrue(news.isFinishing());
    }

    @Test
    public void keywordTabsListTheirOwnNews() {
        QiPaiFragment qipai = new QiPaiFragment();
        View root = root(host(qipai));
        ViewPager pager = (ViewPager) root.findViewById(R.id.view_pager);
        // Both child fragments must exist before the list is read; the test takes index 0 as the
        // first tab's page and index 1 as the rules page.
        waitFor(() -> qipai.getChildFragmentManager().getFragments().size() == 2);
        List<Fragment> pages = qipai.getChildFragmentManager().getFragments();
        RecyclerView play = list(pages.get(0).getView(), R.id.kdm_recycler_view);
        assertTrue(shows(play, "斗地主玩法介绍：叫地主与出牌顺序"));
        // Tapping the tab titled "规则" must move the pager to index 1.
        tap(root, "规则");
        assertEquals(1, pager.getCurrentItem());
        RecyclerView rules = list(pages.get(1).getView(), R.id.kdm_recycler_view);
        assertEquals(3, rows(rules));
        tap(rules, "围棋规则介绍：提子与打劫");
        assertEquals("7200000000000000002", articleId(startedScreen(LocalToutiaoNewsActivity.class)));

        // QiPaiToutiaoActivity on its own is expected to list the same three articles as the first
        // tab.
        RecyclerView own = list(root(start(QiPaiToutiaoActivity.class)), R.id.kdm_recycler_view);
        assertEquals(3, rows(own));
        assertTrue(shows(own, "斗地主玩法介绍：叫地主与出牌顺序"));
    }

    @Test
    public void channelListLoadsTheNextPageAtItsEndAndStartsOverOnPull() throws Exception {
        Activity screen = start(WelraliaToutiaoActivity.class);
        RecyclerView news = (RecyclerView) screen.findViewById(R.id.kdm_recycler_view);
        // The first page holds five rows; scrolling past the end must load the next page, which
        // adds three more for eight.
        waitFor(() -> rows(news) == 5);
        news.scrollBy(0, 5000);
        waitFor(() -> rows(news) == 8);
        // Pulling down must drop the later page and reload from the start, which brings the list
        // back to five rows.
        pullDown(root(screen));
        waitFor(() -> rows(news) == 5);
        // Laid out again so the rows on screen show the reloaded data before the tap.
        layOut(news);
        tap(news, "彩票遇上大数据！国内首家彩票大数据实验室挂牌成立");
        assertEquals("6224242638191591938", articleId(startedScreen(LocalToutiaoNewsActivity.class)));
    }

    @Test
    public void newsPagesFollowEachOtherUntilNoneRemain() {
        // Pages of three are requested; the test records the list size and hasMore after each
        // request.
        CaiToutiaoNewsApi api = new CaiToutiaoNewsApi();
        api.setChannel("彩票");
        api.setNum(3);
        int[] sizes = new int[4];
        boolean[] more = new boolean[4];
        for (int i = 0; i < 4; i++) {
            // Before the fourth request the API is cleared, so it starts over from the first page.
            if (i == 3) {
                api.clearApi();
            }
            call(api::request);
            sizes[i] = api.getNews().size();
            more[i] = api.hasMore();
        }
        // Sizes grow because getNews keeps earlier pages: 3, then 6, then 8 when the third page
        // adds only two, and 3 again after clearApi.
        assertEquals("[3, 6, 8, 3]", java.util.Arrays.toString(sizes));
        // hasMore turns false only after the short third page and is true again after the reset.
        assertEquals("[true, true, false, true]", java.util.Arrays.toString(more));
    }

    @Test
    public void homeScreensListNewsThatOpenTheirArticles() throws Exception {
        View cp4 = root(host(new com.Welralia.framework.controllers.welralia.cp4.HomeFragment()));
        RecyclerView cp4News = pageList(cp4, R.id.article_rv, 4);
        tap(cp4News, "双色球第2018092期开奖：头奖开出6注");
        assertEquals("6224242638191591001", articleId(startedScreen(LocalToutiaoNewsActivity.class)));

        View cp6 = root(host(new com.Welralia.framework.controllers.welralia.cp6.HomeFragment()));
        pageList(cp6, R.id.news_rv, 6);
        // The cp6 home screen is expected to show its lead article in the worldcup_head views;
        // tapping the image opens that article by id.
        assertEquals("彩票遇上大数据！国内首家彩票大数据实验室挂牌成立", text(cp6, R.id.worldcup_head_tv));
        tap(cp6, R.id.worldcup_head_iv);
        assertEquals("6224242638191591938", articleId(startedScreen(LocalToutiaoNewsActivity.class)));

        View cp3 = root(host(new com.Welralia.framework.controllers.welralia.cp3.HomeFragment()));
        RecyclerView sport = pageList(cp3, R.id.article_rv, 4);
        tap(sport, "NBA季前赛赛程公布");
        Intent local = startedScreen(LocalAliyunNewsActivity.class);
        // Sports articles are passed whole as JSON in EXTRA_ARTICLE_CONTENT instead of by id, so
        // their title can be read straight from the extra.
        assertEquals("NBA季前赛赛程公布", new JSONObject(local.getStringExtra("EXTRA_ARTICLE_CONTENT")).getString("title"));
        String script = pageScript(follow(local));
        // The date here carries a time, unlike the other news scripts, and the content comes from
        // the JSON passed in.
        assertTrue(script, script.contains("\"NBA季前赛赛程公布\",\"2018-08-08 11:00\",\"<p>新赛季将于十月中旬开打。"));

        // The news_iv image opens the full sports news list, whose rows must open the same article
        // screen.
        tap(cp3, R.id.news_iv);
        Activity sports = follow(startedScreen(SportNewsActivity.class));
        RecyclerView all = list(root(sports), R.id.sport_news_rv);
        assertEquals(5, rows(all));
        tap(all, "网球公开赛：头号种子晋级八强");
        startedScreen(LocalAliyunNewsActivity.class);
    }
}
