package com.Welralia.framework.network.apis.news;

/**
 * The news of a channel, num to a page.
 */
public class CaiToutiaoNewsApi extends TodayToutiaoNewsApi {

    public void setNum(int num) {
        mNum = num;
    }
}
