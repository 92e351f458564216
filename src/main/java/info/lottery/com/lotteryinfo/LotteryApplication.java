package info.lottery.com.lotteryinfo;

import android.app.Application;

import com.Welralia.query.WelraliaApplication;

import org.xutils.x;

/**
 * The app's start: xUtils (its image loader) and the framework's shell.
 */
public class LotteryApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
        WelraliaApplication.shellBridge(this, new WelraliaApplication());
    }
}
