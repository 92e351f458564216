/*
 * Pull-to-refresh list of past draws for one lottery. initData takes the lottery code, name and an
 * optional timing note from the bundle. initView shows or hides that note, and setupRecyclerView
 * installs the adapter. Each load sets the code on a WelraliaQueryApi and sends it. A loading
 * dialog shows when the request starts and is dismissed when it finishes. The result is pushed to
 * the adapter in onNetworkDataSetChanged. Each row holds its own grid of drawn codes, and each
 * code is styled according to its welraliaPrizeStyle.
 */
package com.Welralia.framework.controllers.welralia.cp3;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Welralia.framework.C;
import com.Welralia.framework.R;
import com.Welralia.framework.network.HttpResponseListener;
import com.Welralia.framework.network.apis.welralia.WelraliaQueryApi;
import com.Welralia.framework.pojo.WelraliaOpenCode;
import com.Welralia.framework.pojo.WelraliaOpenPrize;
import com.Welralia.framework.support.controllers.PullToRefreshRecyclerFragment;
import com.Welralia.framework.support.widget.easyrecycler.RecyclerQuickAdapter;
import com.Welralia.framework.support.widget.easyrecycler.RecyclerQuickViewHolder;
import com.Welralia.framework.support.widget.gridlayout.GridViewLayout;
import com.afollestad.materialdialogs.MaterialDialog;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 彩票开奖历史Fragment
 */

public class WelraliaOpenHistoryFragment extends PullToRefreshRecyclerFragment {

    /**
     * Lottery code sent with every query; set only in initData.
     */
    private String mWelraliaCode ;
    private String mWelraliaName ;
    /**
     * Optional note shown above the list; null or empty hides its TextView in initView.
     */
    private String mWelraliaOpenTimeTips ;
    private WelraliaQueryApi mQueryApi ;
    private TextView mWelraliaOpenTimeTv ;
    private OpenPrizeAdapter mAdapter ;
    /**
     * Created on the first request and reused afterwards, so repeated refreshes do not stack
     * dialogs.
     */
    private MaterialDialog mLoadingDialog ;

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setNavigationToolbar();
        // Relies on mWelraliaName having been read in initData; if it was not, the title is set to
        // null.
        getToolbar().setTitle(mWelraliaName);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // One query object serves every load; reloads clear it with clearApi rather than creating
        // a new one.
        mQueryApi = new WelraliaQueryApi();
    }

    @Override
    protected boolean isSupportToolbar() {
        return true;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // getString returns null for a missing key, so a missing code reaches the API as null.
        mWelraliaCode = bundle.getString(C.key.EXTRA_WELRALIA_CODE);
        mWelraliaName = bundle.getString(C.key.EXTRA_WELRALIA_NAME);
        mWelraliaOpenTimeTips = bundle.getString(C.key.EXTRA_WELRALIA_OPEN_TIME_TIPS);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_welralia_open_history;
    }

    @Override
    protected void initView(ViewGroup contentView, Bundle savedInstanceState) {


        mWelraliaOpenTimeTv = (TextView) contentView.findViewById(R.id.openTimeTipTv);

        // Both null and "" count as no note: the TextView is hidden rather than shown empty.
        if (mWelraliaOpenTimeTips == null || "".equals(mWelraliaOpenTimeTips)) {

            mWelraliaOpenTimeTv.setVisibility(View.GONE);
        } else {
            mWelraliaOpenTimeTv.setText(mWelraliaOpenTimeTips);
        }
    }

    @Override
    protected void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Puts 20 pixels above every row except the first. For example, position 0 gets top 0 and
        // position 1 gets top 20, so the list starts flush with its top edge.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 20;
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = 0;
                }
            }
        });

        mAdapter = new OpenPrizeAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected int getPullMode() {
        // Only pull-to-refresh is enabled, so onMore is not expected to page in more draws.
        return PULL_MODE_REFRESH;
    }

    @Override
    protected void onMore(boolean isSilent) {

    }


    @Override
    public void onNetworkBefore() {
        super.onNetworkBefore();
        // The first call builds and shows an indeterminate progress dialog titled with the app
        // name; later calls re-show that same instance.
        if (mLoadingDialog == null) {
            mLoadingDialog = new MaterialDialog.Builder(getContext())
                    .title(R.string.app_name)
                    .content("开奖结果查询中")
                    .progress(true, 0)
                    .show();
        } else {
            mLoadingDialog.show();
        }
    }

    @Override
    protected void onNetworkLoadData() {

        // The code is set again on every load, so a reload queries the same lottery.
        mQueryApi.setWelraliaCode(mWelraliaCode);
        mQueryApi.request(new HttpResponseListener() {
            @Override
            public void onStart() {
                // Showing the dialog from onStart ties its appearance to the real start of the
                // request.
                onNetworkBefore();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // Hands off to the base class's success path; the rows themselves are replaced in
                // onNetworkDataSetChanged.
                onNetworkSuccess();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorJson) {
                onNetworkFailure(throwable);
            }

            @Override
            public void onFinish() {
                // onFinish runs after both success and failure, so the dialog is closed either
                // way; it depends on onStart having created mLoadingDialog first.
                mLoadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onNetworkReloadData() {
        // Clears the API's previous state before loading again, so a refresh starts from an empty
        // query object.
        mQueryApi.clearApi();
        onNetworkLoadData();
    }

    @Override
    protected void onNetworkDataSetChanged() {
        // Replaces all rows with the query's parsed draw results instead of appending to them.
        mAdapter.replaceAll(mQueryApi.getOpenPrizeResult());
    }

    /**
     * List adapter with one view type; each row shows one draw's period, time and code grid.
     */
    private static class OpenPrizeAdapter extends RecyclerQuickAdapter<WelraliaOpenPrize, OpenPrizeViewHolder> {


        public OpenPrizeAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        protected int getItemLayoutID(int viewType) {
            return R.layout.layout_welralia_open_prize_cell;
        }

        @Override
        protected OpenPrizeViewHolder createItemViewHolder(View itemView, int viewType) {
            return new OpenPrizeViewHolder(getContext(), itemView);
        }

        @Override
        protected void onBindItemViewHolder(OpenPrizeViewHolder holder, int position, int realPosition, boolean isItem) {
            // Uses realPosition as the index into the data list, as the home news adapter does.
            WelraliaOpenPrize prize = getData().get(realPosition);
            holder.setPeriodNumber(prize.welraliaOpenPeriod);
            holder.setOpenTime(prize.welraliaOpenTime);
            holder.setOpenPrize(prize.welraliaOpenPrizeCodes);
        }

        @Override
        protected int getViewType(int position) {
            return 0;
        }
    }

    /**
     * Row holder; each row builds its own grid adapter once in initView and refills it on every
     * bind.
     */
    private static class OpenPrizeViewHolder extends RecyclerQuickViewHolder {

        private GridViewLayout mOpenPrizeGv ;
        private TextView mPeriodViewTv ;
        private TextView mOpenTimeTv ;
        private WelraliaPrizeCodeAdapter mPrizeCodeAdapter ;

        public OpenPrizeViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        protected void initView() {
            mPeriodViewTv = (TextView) findViewById(R.id.periodTv);
            mOpenTimeTv = (TextView) findViewById(R.id.openTimeTv);
            mOpenPrizeGv = (GridViewLayout) findViewById(R.id.openPrizeGrid);

            mPrizeCodeAdapter = new WelraliaPrizeCodeAdapter(getContext());
            mOpenPrizeGv.setAdapter(mPrizeCodeAdapter);
        }

        public void setPeriodNumber(String period){
            // Appends the period suffix to the raw value; for example, "123" is shown as "123期".
            mPeriodViewTv.setText(period + "期");
        }

        public void setOpenTime(String periodTime){
            mOpenTimeTv.setText(periodTime);
        }

        public void setOpenPrize(ArrayList<WelraliaOpenCode> prizeCodes){
            // replaceAll swaps the grid's codes for this draw's list, so a recycled row does not
            // keep the previous draw's codes.
            mPrizeCodeAdapter.replaceAll(prizeCodes);
        }
    }

    /**
     * Grid adapter for the codes of one draw; each cell is bound through setWelraliaCode.
     */
    private static class WelraliaPrizeCodeAdapter extends GridViewLayout.GridViewLayoutAdapter<WelraliaOpenCode, WelraliaPrizeCodeViewHolder> {

        public WelraliaPrizeCodeAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getItemLayoutID() {
            return R.layout.layout_welralia_open_code_cell_cp3;
        }

        @Override
        protected WelraliaPrizeCodeViewHolder onCreateView(View itemView) {
            return new WelraliaPrizeCodeViewHolder(getContext(), itemView);
        }

        @Override
        protected void onBindView(WelraliaPrizeCodeViewHolder holder, int position) {
            WelraliaOpenCode openCode = getData().get(position);
            holder.setWelraliaCode(openCode);
        }
    }

    private static class WelraliaPrizeCodeViewHolder extends GridViewLayout.GridViewLayoutViewHolder {

        private TextView mWelraliaCodeTv ;
        private TextView mWelraliaExtraTv;
        private TextView mWelraliaZcCodeTv;

        public WelraliaPrizeCodeViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        protected void initView() {
            mWelraliaCodeTv = (TextView) findViewById(R.id.welraliaPrizeCodeTv);
            mWelraliaExtraTv = (TextView) findViewById(R.id.welraliaPrizeExtraCodeTv);
            mWelraliaZcCodeTv = (TextView) findViewById(R.id.welraliaPrizeCodeRectTv);
        }

        /**
         * Style 1 uses the main code view, style 2 the extra code view, and any other value the
         * third view. Every branch sets all three visibilities, so exactly one view shows and none
         * is left over from an earlier binding.
         */
        public void setWelraliaCode(WelraliaOpenCode code){
            if (code.welraliaPrizeStyle == 1) {
                //welralia prize code
                mWelraliaCodeTv.setText(code.welraliaPrizeCode);
                mWelraliaCodeTv.setVisibility(View.VISIBLE);
                mWelraliaExtraTv.setVisibility(View.GONE);
                mWelraliaZcCodeTv.setVisibility(View.GONE);
            } else if (code.welraliaPrizeStyle == 2) {
                //welralia prize extra code
                mWelraliaExtraTv.setText(code.welraliaPrizeCode);
                mWelraliaExtraTv.setVisibility(View.VISIBLE);
                mWelraliaCodeTv.setVisibility(View.GONE);
                mWelraliaZcCodeTv.setVisibility(View.GONE);
            } else {
                mWelraliaZcCodeTv.setText(code.welraliaPrizeCode);
                mWelraliaZcCodeTv.setVisibility(View.VISIBLE);
                mWelraliaCodeTv.setVisibility(View.GONE);
                mWelraliaExtraTv.setVisibility(View.GONE);
            }
        }
    }
}
