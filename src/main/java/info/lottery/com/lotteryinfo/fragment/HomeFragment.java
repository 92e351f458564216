/*
 * Builds the home tab: a banner, two shortcut rows and a grid of nine lottery kinds defined in
 * code rather than fetched. onCreateView inflates the layout, initUI looks up the views and wires
 * the banner and row clicks to activities, and initdata attaches a WelraliaAdapter, sets the cell
 * click handler and then fills the adapter from lotteryDataSources. A cell click first checks
 * network availability. Offline, it offers a Wi-Fi picker dialog. Online, it sends the chosen
 * entry's name, code and draw-time text to WelraliaOpenHistoryActivity.
 */
package info.lottery.com.lotteryinfo.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Welralia.framework.C;
import com.Welralia.framework.controllers.welralia.cp1.WelraliaTrendActivity;
import com.Welralia.framework.controllers.welralia.cp3.WelraliaOpenHistoryActivity;
import com.Welralia.framework.network.states.NetworkStatsManager;
import com.Welralia.framework.pojo.Welralia;
import com.Welralia.framework.support.widget.gridlayout.GridViewLayout;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import info.lottery.com.lotteryinfo.R;
import info.lottery.com.lotteryinfo.activity.NewsActivity;
import info.lottery.com.lotteryinfo.activity.webviewActivity;

import java.util.ArrayList;

public class HomeFragment extends Fragment {
    private ImageView img_banner;
    private View view;//UI
    /**
     * The cell click handler reads this field again to reach the adapter's data list, so it must
     * be set before any tap.
     */
    private GridViewLayout mWelraliaGridView;//彩票
    private RelativeLayout rl_trend;//走势图
    private RelativeLayout rl_news;//最新资讯

    /**
     * Entries are added in display order, and the list is handed to the adapter at the end of
     * initdata.
     */
    private ArrayList<Welralia> lotteryDataSources;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // container itself. Passing container still lets the root's layout parameters resolve.
        view = inflater.inflate(R.layout.fragment_home, container, false);//return的布局文件
        initUI();//初始化UI
        // Runs after initUI() because it uses mWelraliaGridView, which initUI() sets.
        initdata();//初始化数据
        return view;
    }

    /**
     * Each findViewById result is dereferenced right away. The layout must contain all four ids,
     * or setOnClickListener throws a NullPointerException.
     */
    private void initUI() {
        mWelraliaGridView = (GridViewLayout) view.findViewById(R.id.welraliaGrid);//中间gridview
        rl_trend = (RelativeLayout) view.findViewById(R.id.rl_trend);//走势图
        rl_news = (RelativeLayout) view.findViewById(R.id.rl_news);//最新资讯
        img_banner = (ImageView) view.findViewById(R.id.img_banner);//横幅
        img_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(),webviewActivity.class);
                // The banner always opens the same page: a fixed article id string under the
                // "articleId" key, read by webviewActivity.
                intent.putExtra("articleId","256042");
                startActivity(intent);
            }
        });

        rl_trend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), WelraliaTrendActivity.class));
            }
        });

        rl_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), NewsActivity.class));
            }
        });
    }

    private void initdata() {
        // The adapter is attached and the click listener set before any data exists. The cells
        // appear only when replaceAll runs at the end of this method.
        WelraliaAdapter adapter = new WelraliaAdapter(getContext());
        mWelraliaGridView.setAdapter(adapter);
        mWelraliaGridView.setOnItemClickListener(new GridViewLayout.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {//每个中间按钮点击后启动
                // The network check runs on every tap, before the entry is read, so no history
                // screen opens while offline.
                if (!NetworkStatsManager.checkIsAvailable(getContext())) {
                    // Only the positive button has a callback attached, so the negative button
                    // starts nothing.
                    new MaterialDialog.Builder(getContext())
                            .title("提示")
                            .content("网络不可用，请检查你的网络")
                            .negativeText("取消")
                            .positiveText("确定")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    //打开WiFi设置
                                    Intent wifiSettingsIntent = new Intent("android.net.wifi.PICK_WIFI_NETWORK");
                                    // The intent is built from the action string alone, so which
                                    // screen opens depends on the device's handler for that
                                    // action.
                                    startActivity(wifiSettingsIntent);
                                }
                            })
                            .show();

                } else {
                    // position indexes the adapter's list directly, so grid order is the insertion
                    // order in initdata. For example, position 0 reads dlt, position 1 reads fc3d,
                    // and position 8 reads fjtc31x7. The cast turns the list element back into a
                    // Welralia.
                    Welralia welralia = (Welralia) mWelraliaGridView.getAdapter().getData().get(position);
                    if (welralia != null) {
                        //点击后把彩种信息利用意图传输走
                        Intent intent = new Intent(getContext(), WelraliaOpenHistoryActivity.class);
                        // The receiving activity reads the same C.key names.
                        intent.putExtra(C.key.EXTRA_WELRALIA_NAME, welralia.welraliaName);
                        intent.putExtra(C.key.EXTRA_WELRALIA_CODE, welralia.welraliaCode);
                        intent.putExtra(C.key.EXTRA_WELRALIA_OPEN_TIME_TIPS, welralia.welraliaKaijiangTime);
                        // getContext() returns null once the fragment is detached, so the launch
                        // is skipped rather than throwing.
                        if (getContext() != null) {
                            getContext().startActivity(intent);
                        }
                    }
                }
            }
        });

        //纯本地
        lotteryDataSources = new ArrayList<Welralia>();
        // Each block fills one entry's code, draw-time text, display name and icon, then appends
        // it. A new kind needs a new block here, and its place in this sequence becomes its grid
        // position.
        Welralia welraliaDlt = new Welralia();
        welraliaDlt.welraliaCode = "dlt";
        welraliaDlt.welraliaKaijiangTime = "每周一、三、六开奖";
        welraliaDlt.welraliaName = "超级大乐透";
        // welraliaIconUrl holds a drawable resource id, not a URL; it is passed to
        // setImageResource() when bound.
        welraliaDlt.welraliaIconUrl = R.mipmap.ic_welralia_dlt;
        lotteryDataSources.add(welraliaDlt);

        Welralia welraliaFc3d = new Welralia();
        welraliaFc3d.welraliaCode = "fc3d";
        welraliaFc3d.welraliaKaijiangTime = "每日开奖";
        welraliaFc3d.welraliaName = "福彩3D";
        welraliaFc3d.welraliaIconUrl = R.mipmap.ic_welralia_fc3d;
        lotteryDataSources.add(welraliaFc3d);

        Welralia welraliaPl3 = new Welralia();
        welraliaPl3.welraliaCode = "pl3";
        welraliaPl3.welraliaKaijiangTime = "每日开奖";
        welraliaPl3.welraliaName = "排列3";
        welraliaPl3.welraliaIconUrl = R.mipmap.ic_welralia_pl3;
        lotteryDataSources.add(welraliaPl3);

        Welralia welraliaPl5 = new Welralia();
        welraliaPl5.welraliaCode = "pl5";
        welraliaPl5.welraliaKaijiangTime = "每日开奖";
        welraliaPl5.welraliaName = "排列5";
        welraliaPl5.welraliaIconUrl = R.mipmap.ic_welralia_pl5;
        lotteryDataSources.add(welraliaPl5);

        Welralia welraliaQlc = new Welralia();
        welraliaQlc.welraliaCode = "qlc";
        welraliaQlc.welraliaKaijiangTime = "每周一、三、五开奖";
        welraliaQlc.welraliaName = "七乐彩";
        welraliaQlc.welraliaIconUrl = R.mipmap.ic_welralia_qlc;
        lotteryDataSources.add(welraliaQlc);

        Welralia welraliaQxc = new Welralia();
        welraliaQxc.welraliaCode = "qxc";
        welraliaQxc.welraliaKaijiangTime = "每周二、五、日开奖";
        welraliaQxc.welraliaName = "七星彩";
        welraliaQxc.welraliaIconUrl = R.mipmap.ic_welralia_qxc;
        lotteryDataSources.add(welraliaQxc);

        Welralia welraliaSsq = new Welralia();
        welraliaSsq.welraliaCode = "ssq";
        welraliaSsq.welraliaKaijiangTime = "每周二、四、日开奖";
        welraliaSsq.welraliaName = "双色球";
        welraliaSsq.welraliaIconUrl = R.mipmap.ic_welralia_ssq;
        lotteryDataSources.add(welraliaSsq);

        Welralia welraliaXj11x5 = new Welralia();
        welraliaXj11x5.welraliaCode = "xj11x5";
        welraliaXj11x5.welraliaKaijiangTime = "每天97期，10:00起每10分钟一期";
        welraliaXj11x5.welraliaName = "11选5";
        welraliaXj11x5.welraliaIconUrl = R.mipmap.ic_welralia_11xuan5;
        lotteryDataSources.add(welraliaXj11x5);

        Welralia welraliaFjtc31x7 = new Welralia();
        welraliaFjtc31x7.welraliaCode = "fjtc31x7";
        welraliaFjtc31x7.welraliaKaijiangTime = "每周一、三、五、日的20:00开奖";
        welraliaFjtc31x7.welraliaName = "福建体彩";
        welraliaFjtc31x7.welraliaIconUrl = R.mipmap.ic_welralia_jclq;
        lotteryDataSources.add(welraliaFjtc31x7);

        // replaceAll hands the nine entries to the adapter, which fills each cell through
        // onBindView.
        adapter.replaceAll(lotteryDataSources);
    }

    /**
     * Holds the three views of layout_welralia_kind_cell. The setters need initView() to have filled
     * the fields first.
     */
    private static class WelraliaViewHolder extends GridViewLayout.GridViewLayoutViewHolder {
        private ImageView mWelraliaIconView;
        private TextView mWelraliaNameView;
        private TextView mWelraliaOpenTimeView;

        public WelraliaViewHolder(Context context, View view) {
            super(context, view);
        }

        @Override
        protected void initView() {
            mWelraliaIconView = (ImageView) findViewById(R.id.iconIv);
            mWelraliaNameView = (TextView) findViewById(R.id.nameTv);
            mWelraliaOpenTimeView = (TextView) findViewById(R.id.openTimeTvTip);
        }

        /**
         * resId must be a drawable resource id, which is what welraliaIconUrl carries.
         */
        public void setWelraliaIcon(int resId) {
            mWelraliaIconView.setImageResource(resId);
        }

        public void setWelraliaName(String name) {
            mWelraliaNameView.setText(name);
        }

        public void setWelraliaOpenTime(String time) {
            mWelraliaOpenTimeView.setText(time);
        }
    }

    /**
     * Grid adapter: each cell is inflated from layout_welralia_kind_cell, wrapped in a
     * WelraliaViewHolder and filled from the Welralia at dataIndex.
     */
    private static class WelraliaAdapter extends GridViewLayout.GridViewLayoutAdapter<Welralia, WelraliaViewHolder> {
        public WelraliaAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getItemLayoutID() {
            // Every cell uses this one layout. It must contain iconIv, nameTv and openTimeTvTip
            // for initView to find them.
            return R.layout.layout_welralia_kind_cell;
        }

        @Override
        protected WelraliaViewHolder onCreateView(View view) {
            return new WelraliaViewHolder(getContext(), view);
        }

        @Override
        protected void onBindView(WelraliaViewHolder holder, int dataIndex) {
            // The cell shows whatever entry sits at dataIndex in the list last passed to
            // replaceAll.
            Welralia welralia = getData().get(dataIndex);
            holder.setWelraliaIcon(welralia.welraliaIconUrl);
            holder.setWelraliaName(welralia.welraliaName);
            holder.setWelraliaOpenTime(welralia.welraliaKaijiangTime);
        }
    }

}
