/*
 * Lists the latest draw for each lottery in WELRALIAS inside a pull-to-refresh RecyclerView whose
 * adapter is given WelraliaOpenLiveApi's own result list. onNetworkLoadData joins the codes into
 * one comma list, sends a single request, and reports start, success and failure to the base class
 * hooks. onNetworkReloadData clears the api first, and onNetworkDataSetChanged redraws the
 * adapter. A row shows the lottery's display name, period, time and numbers; a tap opens
 * WelraliaOpenHistoryActivity with that row's code and name.
 */
package com.Welralia.framework.controllers.welralia.cp3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.Welralia.framework.C;
import com.Welralia.framework.R;
import com.Welralia.framework.network.HttpResponseListener;
import com.Welralia.framework.network.apis.welralia.WelraliaOpenLiveApi;
import com.Welralia.framework.pojo.WelraliaOpenCode;
import com.Welralia.framework.pojo.WelraliaOpenPrize;
import com.Welralia.framework.support.controllers.PullToRefreshRecyclerFragment;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * 实时开奖: the newest draw of each lottery, a row per lottery; a row opens its draw history.
 */
public class WelraliaOpenLiveFragment extends PullToRefreshRecyclerFragment {

    /** Code and name of each lottery shown, in order. */
    private static final String[][] WELRALIAS = {
            {"ssq", "双色球"}, {"dlt", "超级大乐透"}, {"fc3d", "福彩3D"}, {"pl3", "排列3"},
            {"pl5", "排列5"}, {"qlc", "七乐彩"}, {"qxc", "七星彩"}, {"zcsfc", "胜负任选9"}};

    /**
     * Holds the results the adapter displays; onNetworkReloadData calls clearApi on it before
     * loading again.
     */
    private final WelraliaOpenLiveApi mLiveApi = new WelraliaOpenLiveApi();
    private CommonAdapter<WelraliaOpenPrize> mAdapter;

    /**
     * Finds the name by a linear scan of WELRALIAS. An unknown code is returned unchanged, so
     * "xyz" shows as xyz.
     */
    private static String nameOf(String welraliaCode) {
        for (String[] welralia : WELRALIAS) {
            if (welralia[0].equals(welraliaCode)) {
                return welralia[1];
            }
        }
        return welraliaCode;
    }

    /**
     * "01 02 03 + 04": the main numbers, then the extra ones after '+'.
     */
    private static String codesText(Iterable<WelraliaOpenCode> codes) {
        StringBuilder text = new StringBuilder();
        boolean extra = false;
        for (WelraliaOpenCode code : codes) {
            // Codes with welraliaPrizeStyle 2 count as extra. The '+' goes in once, before the
            // first of them, so styles 1,1,2,2 on codes 01 02 03 04 give "01 02 + 03 04".
            if (code.welraliaPrizeStyle == 2 && !extra) {
                text.append("+ ");
                extra = true;
            }
            text.append(code.welraliaPrizeCode).append(' ');
        }
        // trim drops the space after the last code; with no codes the result is an empty string.
        return text.toString().trim();
    }

    @Override
    protected boolean isSupportToolbar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_welralia_open_live;
    }

    @Override
    protected void initView(ViewGroup contentView, Bundle savedInstanceState) {
    }

    @Override
    protected void setupRecyclerView() {
        // recyclerView is the base class's field.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is given the api's result list itself, so refreshing after a request needs
        // only notifyDataSetChanged.
        mAdapter = new CommonAdapter<WelraliaOpenPrize>(getContext(), R.layout.layout_welralia_open_live_cell,
                mLiveApi.getOpenPrizeResult()) {
            @Override
            protected void convert(ViewHolder holder, WelraliaOpenPrize prize, int position) {
                holder.setText(R.id.welraliaNameTv, nameOf(prize.welraliaCode));
                // The period gets a 期 suffix, so 123 shows as 123期.
                holder.setText(R.id.periodTv, prize.welraliaOpenPeriod + "期");
                holder.setText(R.id.openTimeTv, prize.welraliaOpenTime);
                holder.setText(R.id.openCodeTv, codesText(prize.welraliaOpenPrizeCodes));
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The code is read from the api's list at the tapped position, the same list the
                // adapter shows. Both the code and its display name from nameOf go into the
                // extras.
                String code = mLiveApi.getOpenPrizeResult().get(position).welraliaCode;
                Intent intent = new Intent(getContext(), WelraliaOpenHistoryActivity.class);
                intent.putExtra(C.key.EXTRA_WELRALIA_CODE, code);
                intent.putExtra(C.key.EXTRA_WELRALIA_NAME, nameOf(code));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onNetworkLoadData() {
        StringBuilder codes = new StringBuilder();
        for (String[] welralia : WELRALIAS) {
            // The separator is chosen by whether anything has been appended yet, so there is no
            // leading comma; after two lotteries the text is "ssq,dlt".
            codes.append(codes.length() == 0 ? "" : ",").append(welralia[0]);
        }
        // All eight lotteries go into one request.
        mLiveApi.setWelraliaCode(codes.toString());
        mLiveApi.request(new HttpResponseListener() {
            @Override
            public void onStart() {
                // onNetworkBefore, onNetworkSuccess and onNetworkFailure are the base class's
                // hooks; onFinish has nothing to pass on.
                onNetworkBefore();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                onNetworkSuccess();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                onNetworkFailure(throwable);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    protected void onNetworkReloadData() {
        // The api is cleared before the reload so the new request does not start from the previous
        // results.
        mLiveApi.clearApi();
        onNetworkLoadData();
    }

    @Override
    protected void onNetworkDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onMore(boolean isNextPage) {
    }
}
