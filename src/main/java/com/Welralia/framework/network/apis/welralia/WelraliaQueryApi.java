/*
 * Fetches the recent draws of one lottery and turns them into WelraliaOpenPrize objects.
 * setWelraliaCode must be called before request, which sends the token, the lottery code and a row
 * count as GET parameters to the daily path. parse, an override of BaseApi, rebuilds one shared
 * result list from the response's data array. It splits each draw's number string with
 * parseOpenCode. getOpenPrizeResult hands out that same list, and clearApi empties it.
 */
package com.Welralia.framework.network.apis.welralia;

import com.Welralia.framework.C;
import com.Welralia.framework.network.HttpResponseListener;
import com.Welralia.framework.network.apis.BaseApi;
import com.Welralia.framework.pojo.WelraliaOpenCode;
import com.Welralia.framework.pojo.WelraliaOpenPrize;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The past draws of one lottery, newest first.
 */
public class WelraliaQueryApi extends BaseApi {

    /**
     * Sent as the rows parameter: the number of draws requested in one call.
     */
    private static final int ROWS = 20;

    private String mWelraliaCode;
    /**
     * getOpenPrizeResult returns this list itself, so callers hold the live list that parse and
     * clearApi clear and refill.
     */
    private final ArrayList<WelraliaOpenPrize> mOpenPrizeResult = new ArrayList<>();

    public void setWelraliaCode(String welraliaCode) {
        mWelraliaCode = welraliaCode;
    }

    protected String getPath() {
        return "/daily";
    }

    public void request(HttpResponseListener listener) {
        RequestParams params = new RequestParams();
        params.put("token", C.host.OPEN_CAI_TOKEN);
        params.put("code", mWelraliaCode);
        params.put("rows", ROWS);
        get(C.host.OPEN_CAI_SERVICE + getPath(), params, listener);
    }

    @Override
    protected void parse(JSONObject response) throws JSONException {
        JSONArray data = response.getJSONArray("data");
        // Cleared only after the data array has been read, so a response without data throws
        // before the previous results are lost.
        mOpenPrizeResult.clear();
        for (int i = 0; i < data.length(); i++) {
            JSONObject draw = data.getJSONObject(i);
            WelraliaOpenPrize prize = new WelraliaOpenPrize();
            prize.welraliaCode = draw.getString("code");
            prize.welraliaOpenPeriod = draw.getString("expect");
            prize.welraliaOpenTime = draw.getString("opentime");
            // The lottery code read from the draw decides every number's style, so football pools
            // are marked per draw, not per request.
            prize.welraliaOpenPrizeCodes = parseOpenCode(prize.welraliaCode, draw.getString("opencode"));
            mOpenPrizeResult.add(prize);
        }
    }

    /**
     * "01,02,03+04,05" gives the main numbers 01 02 03 (style 1) and the extra numbers after '+'
     * 04 05 (style 2); every result of a football pool (codes "zc...") gets style 3.
     */
    static ArrayList<WelraliaOpenCode> parseOpenCode(String welraliaCode, String openCode) {
        ArrayList<WelraliaOpenCode> codes = new ArrayList<>();
        // split takes a regex, so '+' is escaped; "01,02+03" gives parts ["01,02", "03"]. With no
        // '+' there is one part, and every number in it gets style 1.
        String[] parts = openCode.split("\\+");
        for (int part = 0; part < parts.length; part++) {
            for (String number : parts[part].split(",")) {
                WelraliaOpenCode code = new WelraliaOpenCode();
                code.welraliaPrizeCode = number;
                // The zc test comes first: for a zc code even the numbers after '+' get 3, never
                // 2.
                code.welraliaPrizeStyle = welraliaCode.startsWith("zc") ? 3 : part == 0 ? 1 : 2;
                codes.add(code);
            }
        }
        return codes;
    }

    public void clearApi() {
        mOpenPrizeResult.clear();
    }

    public ArrayList<WelraliaOpenPrize> getOpenPrizeResult() {
        return mOpenPrizeResult;
    }
}
