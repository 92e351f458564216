/*
 * Holds app-wide constants in two nested groups: host, the base addresses of the remote services
 * plus one token, and key, string names for values passed between screens. Every member is a
 * static final String, so callers read the fields directly and never create instances.
 */
package com.Welralia.framework;

import com.Welralia.framework.support.utils.EncryptUtils;

/**
 * 常量
 */
public class C {

    public static final class host{

        public static final String OPEN_CAI_SERVICE = "http://wd.apiplus.net";
        /**
         * The token is kept Base64-encoded in source and decoded by EncryptUtils.base64DecodedStr
         * when the host class is first initialized. Because the initializer is a method call, this
         * field is not a compile-time constant and is read at run time rather than inlined into
         * callers.
         */
        public static final String OPEN_CAI_TOKEN = EncryptUtils.base64DecodedStr("dDUxZmUzYTQ3NzJhNWJmMWRr\n");

        /**
         * Sport Live Service
         */
        public static final String JAM_SPORT_SERVICE = "https://sportslive.sportslivecast.net";

        /**
         * News by channel or keyword, page by page, and one article by id
         */
        public static final String TOUTIAO_NEWS_SERVICE = "http://toutiao.news.api";

        /**
         * News of a channel with their whole content
         */
        public static final String ALIYUN_NEWS_SERVICE = "http://aliyun.news.api";

        /**
         * Prediction articles
         */
        public static final String YUCE_NEWS_SERVICE = "http://yuce.news.api";

    }

    /**
     * Each value spells out the constant's own name, which keeps the keys distinct from one
     * another as long as the names are. A new key should follow the same pattern so it cannot
     * collide with an existing one.
     */
    public static final class key{

        public static final String EXTRA_TOUTIAO_NEWS_ID = "EXTRA_TOUTIAO_NEWS_ID";

        /**
         * Webview 页面 url
         */
        public static final String EXTRA_WEBVIEW_URL = "EXTRA_WEBVIEW_URL";

        /**
         * 赛事ID
         */
        public static final String EXTRA_MATCH_ID = "EXTRA_MATCH_ID";

        /**
         * 联赛ID
         */
        public static final String EXTRA_LEAGUE_ID = "EXTRA_LEAGUE_ID";

        /**
         * 联赛名字
         */
        public static final String EXTRA_LEAGUE_NAME = "EXTRA_LEAGUE_NAME";

        /**
         * 当前比赛状态
         */
        public static final String EXTRA_MATCH_STATUS = "EXTRA_MATCH_STATUS";

        /**
         * 下注代号
         */
        public static final String EXTRA_WELRALIA_CODE = "EXTRA_WELRALIA_CODE";

        /**
         * 下注名字
         */
        public static final String EXTRA_WELRALIA_NAME = "EXTRA_WELRALIA_NAME";

        /**
         * 下注开奖时间
         */
        public static final String EXTRA_WELRALIA_OPEN_TIME_TIPS = "EXTRA_WELRALIA_OPEN_TIME_TIPS";

        /**
         * 圈子ID
         */
        public static final String EXTRA_CIRCLE_ID = "EXTRA_CIRCLE_ID";

        /**
         * 圈子名字
         */
        public static final String EXTRA_CIRCLE_NAME = "EXTRA_CIRCLE_NAME";

        /**
         * 相册数据
         */
        public static final String EXTRA_ALBUM_DATA = "EXTRA_ALBUM_DATA";

        /**
         * 相册index
         */
        public static final String EXTRA_ALBUM_INDEX = "EXTRA_ALBUM_INDEX";

        /**
         * 文章标题
         */
        public static final  String EXTRA_ARTICLE_TITLE = "EXTRA_ARTICLE_TITLE";

        /**
         * 文章内容
         */
        public static final String EXTRA_ARTICLE_CONTENT = "EXTRA_ARTICLE_CONTENT";

    }

}
