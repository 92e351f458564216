package com.Welralia.framework.network.apis.welralia;

/**
 * The newest draw of each lottery in a comma list of codes, e.g. "dlt,pl3".
 */
public class WelraliaOpenLiveApi extends WelraliaQueryApi {

    @Override
    protected String getPath() {
        return "/newly";
    }
}
