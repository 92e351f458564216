/*
 * Static launchers that send callers to the app's screens and to third-party drawing, graffiti and
 * image-picking activities. Many openers first ask NetworkStatsManager whether a connection is
 * available. If there is none, they show a dialog offering the Wi-Fi picker and return without
 * launching anything; the other openers start their target unconditionally. Openers for app
 * screens build an explicit Intent, attach arguments as extras under C.key names, and start it
 * from the given Context. The three image tools take an Activity and a request code because they
 * are started for a result.
 */
package com.Welralia.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import cn.hzw.graffiti.GraffitiActivity;
import cn.hzw.graffiti.GraffitiParams;
import cn.hzw.imageselector.ImageSelectorActivity;

import com.Welralia.framework.C;
import com.Welralia.framework.R;
import com.Welralia.framework.controllers.common.AlbumPreviewActivity;
import com.Welralia.framework.controllers.common.found.FoundActivity;
import com.Welralia.framework.controllers.common.h5.Html5WebActivity;
import com.Welralia.framework.controllers.common.mine.FeedbackActivity;
import com.Welralia.framework.controllers.common.mine.LoginActivity;
import com.Welralia.framework.controllers.common.mine.MyFavoritesActivity;
import com.Welralia.framework.controllers.common.mine.MyNotificationsActivity;
import com.Welralia.framework.controllers.common.mine.RegisterActivity;
import com.Welralia.framework.controllers.common.mine.SettingsActivity;
import com.Welralia.framework.controllers.common.mine.SystemMessageActivity;
import com.Welralia.framework.controllers.welralia.cp1.WelraliaCircleActivity;
import com.Welralia.framework.controllers.welralia.cp1.WelraliaPostsActivity;
import com.Welralia.framework.controllers.welralia.cp1.WelraliaTrendActivity;
import com.Welralia.framework.controllers.welralia.cp2.WorldcupActivity;
import com.Welralia.framework.controllers.welralia.cp3.HelpActivity;
import com.Welralia.framework.controllers.welralia.cp3.WelraliaOpenLiveActivity;
import com.Welralia.framework.controllers.welralia.cp4.LocalToutiaoNewsActivity;
import com.Welralia.framework.controllers.sport.tiyu1.JamSportMatchActivity;
import com.Welralia.framework.controllers.sport.tiyu1.JamSportMatchDetailActivity;
import com.Welralia.framework.controllers.sport.tiyu1.LocalAliyunNewsActivity;
import com.Welralia.framework.network.states.NetworkStatsManager;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.divyanshu.draw.activity.DrawingActivity;

import java.util.ArrayList;

public class RouterUtils {

    /**
     * Every network-gated opener calls this dialog, titled with the app name. Its positive button
     * starts the system Wi-Fi picker action so the user can connect; the negative button has no
     * callback. The caller returns right after showing it, so the requested screen is not opened
     * even if the user then connects.
     */
    private static void showNetworkAlert(Context context) {
        new MaterialDialog.Builder(context)
                .title(R.string.app_name)
                .content("网络不可用，请检查你的网络")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent intent = new Intent("android.net.wifi.PICK_WIFI_NETWORK");
                        context.startActivity(intent);
                    }
                })
                .show();
    }

    public static void openLogin(Context context) {
        // The check runs before any intent is built, so an offline call has no effect beyond the
        // dialog. Each network-gated opener below starts with this same guard.
        if (!NetworkStatsManager.checkIsAvailable(context)) {
            showNetworkAlert(context);
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * The url and title travel as string extras under the C.key names that Html5WebActivity
     * reads.
     */
    public static void openWebPage(Context context, String url, String title) {
        if (!NetworkStatsManager.checkIsAvailable(context)) {
            showNetworkAlert(context);
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, Html5WebActivity.class);
        intent.putExtra(C.key.EXTRA_WEBVIEW_URL, url);
        intent.putExtra(C.key.EXTRA_ARTICLE_TITLE, title);
        context.startActivity(intent);
    }

    /**
     * Gated like openLogin, and it carries no arguments.
     */
    public static void openRegister(Context context) {
        if (!NetworkStatsManager.checkIsAvailable(context)) {
            showNetworkAlert(context);
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    public static void openMyNotifications(Context context) {
        if (!NetworkStatsManager.checkIsAvailable(context)) {
            showNetworkAlert(context);
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, MyNotificationsActivity.class);
        context.startActivity(intent);
    }

    public static void openMyFavorites(Context context) {
        if (!NetworkStatsManager.checkIsAvailable(context)) {
            showNetworkAlert(context);
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, MyFavoritesActivity.class);
        context.startActivity(intent);
    }

    public static void openSystemMessage(Context context) {
        if (!NetworkStatsManager.checkIsAvailable(context)) {
            showNetworkAlert(context);
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, SystemMessageActivity.class);
        context.startActivity(intent);
    }

    public static void openFeedback(Context context) {
        if (!NetworkStatsManager.checkIsAvailable(context)) {
            showNetworkAlert(context);
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    /**
     * Unlike the account screens around it, settings opens without the network check, so it can be
     * reached offline.
     */
    public static void openSettings(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SettingsActivity.class);
        context.startActivity(intent);
    }

    /**
     * There is no network check here. The full article content, not an id, travels in the Intent
     * as a string extra under EXTRA_ARTICLE_CONTENT.
     */
    public static void openAliyunLocalNews(Context context, String articleContent) {
        Intent intent = new Intent();
        intent.putExtra(C.key.EXTRA_ARTICLE_CONTENT, articleContent);
        intent.setClass(context, LocalAliyunNewsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Both league values are strings, under EXTRA_LEAGUE_ID and EXTRA_LEAGUE_NAME, so the receiver
     * has to read them as string extras.
     */
    public static void openJamSportMatch(Context context, String leagueId, String leagueName) {
        if (!NetworkStatsManager.checkIsAvailable(context)) {
            showNetworkAlert(context);
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, JamSportMatchActivity.class);
        intent.putExtra(C.key.EXTRA_LEAGUE_ID, leagueId);
        intent.putExtra(C.key.EXTRA_LEAGUE_NAME, leagueName);
        context.startActivity(intent);
    }

    /**
     * matchStatus is stored as an int extra, so it has to be read back as an int under
     * C.key.EXTRA_MATCH_STATUS.
     */
    public static void openJamMatchDetail(Context context, String matchId, int matchStatus) {
        if (!NetworkStatsManager.checkIsAvailable(context)) {
            showNetworkAlert(context);
            return;
        }

        Intent intent = new Intent();
        intent.putExtra(C.key.EXTRA_MATCH_ID, matchId);
        intent.putExtra(C.key.EXTRA_MATCH_STATUS, matchStatus);
        intent.setClass(context, JamSportMatchDetailActivity.class);
        context.startActivity(intent);
    }

    public static void openWelraliaCircle(Context context) {
        if (!NetworkStatsManager.checkIsAvailable(context)) {
            showNetworkAlert(context);
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, WelraliaCircleActivity.class);
        context.startActivity(intent);
    }

    /**
     * Both parameters are Strings, so a caller that swaps name and id still compiles but sends the
     * id under EXTRA_CIRCLE_NAME and the name under EXTRA_CIRCLE_ID.
     */
    public static void openWelraliaPosts(Context context, String circleName, String circleId) {
        if (!NetworkStatsManager.checkIsAvailable(context)) {
            showNetworkAlert(context);
            return;
        }

        Intent intent = new Intent();
        intent.putExtra(C.key.EXTRA_CIRCLE_NAME, circleName);
        intent.putExtra(C.key.EXTRA_CIRCLE_ID, circleId);
        intent.setClass(context, WelraliaPostsActivity.class);
        context.startActivity(intent);
    }

    /**
     * This opens without the network check. data goes as a string ArrayList and index as an int,
     * and index is not range-checked here: index 3 with a two-item list is passed through
     * unchanged.
     */
    public static void openAlbumPreview(Context context, ArrayList<String> data, int index) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra(C.key.EXTRA_ALBUM_DATA, data);
        intent.putExtra(C.key.EXTRA_ALBUM_INDEX, index);
        intent.setClass(context, AlbumPreviewActivity.class);
        context.startActivity(intent);
    }

    public static void openWelraliaOpenLive(Context context) {
        if (!NetworkStatsManager.checkIsAvailable(context)) {
            showNetworkAlert(context);
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, WelraliaOpenLiveActivity.class);
        context.startActivity(intent);
    }

    /**
     * This launches FoundActivity with no network check and no extras; openWelraliaFound at the
     * end starts the same activity the same way.
     */
    public static void openFound(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, FoundActivity.class);
        context.startActivity(intent);
    }

    /**
     * There is no network check and no extras; the trend screen opens as is.
     */
    public static void openTrend(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WelraliaTrendActivity.class);
        context.startActivity(intent);
    }

    /**
     * The graffiti editor is configured through GraffitiParams rather than Intent extras: the
     * source image path, a fixed paint size of 20, and the path where the edited image is saved.
     * requestCode identifies the result when it comes back to the caller.
     */
    public static void openGraffiti(Activity activity, String imgPath, String savePath, int requestCode) {
        GraffitiParams params = new GraffitiParams();
        params.mImagePath = imgPath;
        params.mPaintSize = 20;
        params.mSavePath = savePath;

        GraffitiActivity.startActivityForResult(activity, params, requestCode);
    }

    /**
     * Activity.startActivityForResult is used so that the drawing returns to the caller under
     * requestCode, which is why this takes an Activity rather than a Context.
     */
    public static void openDiyDraw(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, DrawingActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The image selector is started through its own static helper, with the caller's request code
     * and activity.
     */
    public static void openDiyImage(Activity activity, int requestCode) {
        ImageSelectorActivity.startActivityForResult(requestCode, activity, null, false);
    }

    /**
     * This runs the same network gate and launches the same WelraliaOpenLiveActivity as
     * openWelraliaOpenLive, so callers get identical behaviour from either.
     */
    public static void openWelraliaOpenLive2(Context context) {
        if (!NetworkStatsManager.checkIsAvailable(context)) {
            showNetworkAlert(context);
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, WelraliaOpenLiveActivity.class);
        context.startActivity(intent);
    }

    /**
     * It takes an Activity but starts normally, not for a result, and runs no network check.
     */
    public static void openWorldcup(Activity activity) {
        Intent intent = new Intent(activity, WorldcupActivity.class);
        activity.startActivity(intent);
    }

    public static void openHelp(Activity activity) {
        activity.startActivity(new Intent(activity, HelpActivity.class));
    }

    /**
     * Only the news id is passed, under EXTRA_TOUTIAO_NEWS_ID, and no network check runs before
     * launch.
     */
    public static void openToutiaoLocalNews(Context context, String newsId) {
        Intent intent = new Intent();
        intent.putExtra(C.key.EXTRA_TOUTIAO_NEWS_ID, newsId);
        intent.setClass(context, LocalToutiaoNewsActivity.class);
        context.startActivity(intent);
    }

    public static void openWelraliaFound(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, FoundActivity.class);
        context.startActivity(intent);
    }
}
