package info.lottery.com.lotteryinfo.activity;

import android.os.Bundle;

import com.Welralia.framework.C;
import com.Welralia.framework.controllers.welralia.cp4.LocalToutiaoNewsActivity;

/**
 * The article whose id is the String extra "articleId", shown as LocalToutiaoNewsActivity shows
 * one.
 */
public class webviewActivity extends LocalToutiaoNewsActivity {

    @Override
    protected void initData(Bundle extras) {
        extras.putString(C.key.EXTRA_TOUTIAO_NEWS_ID, extras.getString("articleId"));
        super.initData(extras);
    }
}
