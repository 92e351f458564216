/*
 * Shows a home screen with the latest draw results for a fixed list of lottery codes, a short news
 * list, a fixed headline and shortcut icons. onCreate builds the two API objects. initData fills a
 * local code-to-lottery table and the comma-separated code list. initView reads that list, wires
 * both lists, starts both requests and puts each response into its adapter. Each result row is
 * drawn by OpenPrizeViewHolder, which holds a nested grid of number cells fed by
 * WelraliaPrizeCodeAdapter; news rows go through SportNewsToutiaoAdapter, and a failed request
 * leaves its list unchanged.
 */
package com.Welralia.framework.controllers.welralia.cp6;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.Welralia.framework.C;
import com.Welralia.framework.R;
import com.Welralia.framework.controllers.welralia.cp3.WelraliaOpenHistoryActivity;
import com.Welralia.framework.network.HttpResponseListener;
import com.Welralia.framework.network.apis.welralia.WelraliaOpenLiveApi;
import com.Welralia.framework.network.apis.news.CaiToutiaoNewsApi;
import com.Welralia.framework.network.states.NetworkStatsManager;
import com.Welralia.framework.pojo.Welralia;
import com.Welralia.framework.pojo.WelraliaOpenCode;
import com.Welralia.framework.pojo.WelraliaOpenPrize;
import com.Welralia.framework.pojo.ToutiaoNews;
import com.Welralia.framework.support.controllers.BaseFragment;
import com.Welralia.framework.support.widget.easyrecycler.RecyclerQuickAdapter;
import com.Welralia.framework.support.widget.easyrecycler.RecyclerQuickViewHolder;
import com.Welralia.framework.support.widget.gridlayout.GridViewLayout;
import com.Welralia.framework.utils.RouterUtils;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.owater.library.CircleTextView;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Fragment drawn from R.layout.fragment_home_cp6 with no toolbar, because isSupportToolbar returns
 * false.
 */
public class HomeFragment extends BaseFragment {

	//开奖api
	private WelraliaOpenLiveApi mQueryApi;
	//头条新闻api
	private CaiToutiaoNewsApi mToutiaoApi;

	/**
	 * List of the latest draw results. Its layout manager refuses vertical scrolling, so the rows
	 * do not scroll inside this list.
	 */
	private RecyclerView mNumberRv;
	private OpenPrizeAdapter mAdapter;

	private ImageView mHeaderIv;
	private TextView mHeaderTv;
	/**
	 * News list, limited to the six items asked for in initView, and likewise not vertically
	 * scrollable.
	 */
	private RecyclerView mNewsRv;
	private SportNewsToutiaoAdapter mNewsAdapter;

	/**
	 * Keyed by welraliaCode. A second put with the same code would replace the earlier entry.
	 */
	private HashMap<String, Welralia> mWelraliaSet = new HashMap<>();
	/**
	 * Comma-separated codes sent to the live-draw API. It is set in initData and read in initView,
	 * so initData must have run before initView passes it to setWelraliaCode.
	 */
	private String mWelraliaCode;
	/**
	 * Channel string given to the news API before its request.
	 */
	private String mChannel = "彩票";

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mQueryApi = new WelraliaOpenLiveApi();
		mToutiaoApi = new CaiToutiaoNewsApi();
	}

	@Override
	protected void initData(Bundle savedInstance) {
		super.initData(savedInstance);

		// With "dlt,fc3d,pl3,pl5", four lotteries are requested, and all four have entries in
		// mWelraliaSet, so clicks on their rows reach the history screen.
		mWelraliaCode = "dlt,fc3d,pl3,pl5";

		//大乐透
		Welralia open = new Welralia();
		open.welraliaCode = "dlt";
		open.welraliaKaijiangTime = "每周一、三、六的20:30开奖";
		open.welraliaName = "超级大乐透";
		open.welraliaIconUrl = R.mipmap.ic_welralia_dlt;
		mWelraliaSet.put(open.welraliaCode, open);

		//福彩3D
		open = new Welralia();
		open.welraliaCode = "fc3d";
		open.welraliaKaijiangTime = "每天的21:20开奖";
		open.welraliaName = "福彩3D";
		open.welraliaIconUrl = R.mipmap.ic_welralia_fc3d;
		mWelraliaSet.put(open.welraliaCode, open);

		//排列3
		open = new Welralia();
		open.welraliaCode = "pl3";
		open.welraliaKaijiangTime = "每天的20:30开奖";
		open.welraliaName = "排列3";
		open.welraliaIconUrl = R.mipmap.ic_welralia_pl3;
		mWelraliaSet.put(open.welraliaCode, open);

		//排列5
		open = new Welralia();
		open.welraliaCode = "pl5";
		open.welraliaKaijiangTime = "每天的20:30开奖";
		open.welraliaName = "排列5";
		open.welraliaIconUrl = R.mipmap.ic_welralia_pl5;
		mWelraliaSet.put(open.welraliaCode, open);

		//七乐彩
		open = new Welralia();
		open.welraliaCode = "qlc";
		open.welraliaKaijiangTime = "每周一、三、五的21:15开奖";
		open.welraliaName = "七乐彩";
		open.welraliaIconUrl = R.mipmap.ic_welralia_qlc;
		mWelraliaSet.put(open.welraliaCode, open);

		//七星彩
		open = new Welralia();
		open.welraliaCode = "qxc";
		open.welraliaKaijiangTime = "每周二、五、日的20:30开奖";
		open.welraliaName = "七星彩";
		open.welraliaIconUrl = R.mipmap.ic_welralia_qxc;
		mWelraliaSet.put(open.welraliaCode, open);

		//双色球
		open = new Welralia();
		open.welraliaCode = "ssq";
		open.welraliaKaijiangTime = "每周二、四、日的21:15开奖";
		open.welraliaName = "双色球";
		open.welraliaIconUrl = R.mipmap.ic_welralia_ssq;
		mWelraliaSet.put(open.welraliaCode, open);

		//足彩6场半全场
		open = new Welralia();
		open.welraliaCode = "zcbqc";
		open.welraliaKaijiangTime = "不定期开奖";
		open.welraliaName = "六场半全场";
		open.welraliaIconUrl = R.mipmap.ic_welralia_zcbqc;
		mWelraliaSet.put(open.welraliaCode, open);

		//足彩4场进球彩
		open = new Welralia();
		open.welraliaCode = "zcjqc";
		open.welraliaKaijiangTime = "不定期开奖";
		open.welraliaName = "四场进球彩";
		open.welraliaIconUrl = R.mipmap.ic_welralia_zcjc;
		mWelraliaSet.put(open.welraliaCode, open);

		//足彩任选9场
		open = new Welralia();
		open.welraliaCode = "zcsfc";
		open.welraliaKaijiangTime = "不定期开奖";
		open.welraliaName = "胜负任选9";
		open.welraliaIconUrl = R.mipmap.ic_welralia_zcsfc;
		mWelraliaSet.put(open.welraliaCode, open);

		open = new Welralia();
		open.welraliaCode = "xj11x5";
		open.welraliaKaijiangTime = "每天97期，10:00起每10分钟一期";
		open.welraliaName = "11选5";
		open.welraliaIconUrl = R.mipmap.ic_welralia_zcsfc;
		mWelraliaSet.put(open.welraliaCode, open);

		open = new Welralia();
		open.welraliaCode = "fjtc36x7";
		open.welraliaKaijiangTime = "每周一、三、五、日的20:00开奖";
		open.welraliaName = "福建体彩36";
		open.welraliaIconUrl = R.mipmap.ic_welralia_zcsfc;
		mWelraliaSet.put(open.welraliaCode, open);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_home_cp6;
	}

	@Override
	protected void initView(ViewGroup parent, Bundle savedInstance) {

		mNumberRv = (RecyclerView) parent.findViewById(R.id.number_rv);
		// Overriding canScrollVertically to false stops this list from scrolling vertically.
		mNumberRv.setLayoutManager(new LinearLayoutManager(getContext()) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		});
		mAdapter = new OpenPrizeAdapter(mNumberRv);
		mAdapter.setOnItemClickListener(new RecyclerQuickAdapter.OnItemClickListener<WelraliaOpenPrize>() {
			@Override
			public void onItemClick(View itemView, WelraliaOpenPrize data, int position) {

				// Navigation happens only when the network is reported available. Otherwise a
				// dialog appears, and its positive button sends the action
				// "android.net.wifi.PICK_WIFI_NETWORK" so the system shows its Wi-Fi picker.
				if (! NetworkStatsManager.checkIsAvailable(getContext())) {
					new MaterialDialog.Builder(getContext())
							.title(R.string.app_name)
							.content("网络不可用，请检查你的网络")
							.negativeText("取消")
							.positiveText("确定")
							.onPositive(new MaterialDialog.SingleButtonCallback() {
								@Override
								public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
									Intent intent = new Intent();
									intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
									startActivity(intent);
								}
							})
							.show();

					// Returning here means no history screen is opened while offline, even when
					// the row's code is known.
					return ;
				}

				// Items whose code has no entry in mWelraliaSet are ignored. The name and draw-time
				// tip sent to the history screen come from that local map, not from the response.
				if (data != null && mWelraliaSet.get(data.welraliaCode) != null) {
					// The history screen gets the lottery name, the code and the draw-time tip as
					// extras. Only the code comes from the clicked row.
					Intent intent = new Intent(getContext(), WelraliaOpenHistoryActivity.class);
					intent.putExtra(C.key.EXTRA_WELRALIA_NAME, mWelraliaSet.get(data.welraliaCode).welraliaName);
					intent.putExtra(C.key.EXTRA_WELRALIA_CODE, data.welraliaCode);
					intent.putExtra(C.key.EXTRA_WELRALIA_OPEN_TIME_TIPS, mWelraliaSet.get(data.welraliaCode).welraliaKaijiangTime);

					// getContext is null once the fragment is detached, so the start is skipped
					// rather than calling through null.
					if (getContext() != null) {
						getContext().startActivity(intent);
					}
				}
			}
		});
		mNumberRv.setAdapter(mAdapter);

		// The code list must be set before request so the query covers those lotteries.
		mQueryApi.setWelraliaCode(mWelraliaCode);
		mQueryApi.request(new HttpResponseListener() {
			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(int statusCode, Header[] header, JSONObject response) {

				// On success every row is replaced with the parsed result. onFailure and onFinish
				// do nothing, so a failure keeps whatever the list showed, which at first is
				// nothing.
				mAdapter.replaceAll(mQueryApi.getOpenPrizeResult());
			}

			@Override
			public void onFailure(int statusCode, Header[] header, Throwable throwable, JSONObject response) {}

			@Override
			public void onFinish() {}
		});

		// Each shortcut icon opens its screen through RouterUtils with the fragment's context.
		parent.findViewById(R.id.more_iv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RouterUtils.openWelraliaOpenLive2(getContext());
			}
		});

		parent.findViewById(R.id.recommend_iv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RouterUtils.openTrend(getContext());
			}
		});

		parent.findViewById(R.id.worldcup_iv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RouterUtils.openWelraliaFound(getContext());
			}
		});

		// The header image opens one fixed news item by its id. The caption next to it is a fixed
		// string set below, not loaded from the network.
		mHeaderIv = (ImageView) parent.findViewById(R.id.worldcup_head_iv);
		mHeaderIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RouterUtils.openToutiaoLocalNews(getContext(), "6224242638191591938");
			}
		});
		mHeaderTv = (TextView) parent.findViewById(R.id.worldcup_head_tv);
		mHeaderTv.setText("彩票遇上大数据！国内首家彩票大数据实验室挂牌成立");
		parent.findViewById(R.id.help_iv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Unlike the other shortcuts, help is given the hosting activity rather than the
				// context.
				RouterUtils.openHelp(getActivity());
			}
		});

		mNewsRv = (RecyclerView) parent.findViewById(R.id.news_rv);
		mNewsRv.setLayoutManager(new LinearLayoutManager(getContext()) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		});
		mNewsAdapter = new SportNewsToutiaoAdapter(mNewsRv);
		mNewsAdapter.setOnItemClickListener(new RecyclerQuickAdapter.OnItemClickListener<ToutiaoNews>() {
			@Override
			public void onItemClick(View itemView, ToutiaoNews data, int position) {
				// The context is checked for null because the click can arrive after the fragment
				// is detached.
				if (getContext() != null) {
					RouterUtils.openToutiaoLocalNews(getContext(), data.newsId);
				}
			}
		});
		mNewsRv.setAdapter(mNewsAdapter);

		// The news request asks for six items from the channel in mChannel.
		mToutiaoApi.setChannel(mChannel);
		mToutiaoApi.setNum(6);
		mToutiaoApi.request(new HttpResponseListener() {
			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				// A successful response replaces all news rows. The empty failure handler keeps
				// the old rows.
				mNewsAdapter.replaceAll(mToutiaoApi.getNews());
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {

			}

			@Override
			public void onFinish() {

			}
		});
	}

	@Override
	protected boolean isSupportToolbar() {
		return false;
	}

	/**
	 * Adapter for news rows. It has one view type (0) and one cell layout, and it copies image,
	 * title, description and publish time into each holder.
	 */
	private static class SportNewsToutiaoAdapter extends RecyclerQuickAdapter<ToutiaoNews, SportNewsToutiaoViewHolder> {
		public SportNewsToutiaoAdapter(RecyclerView recyclerView) {
			super(recyclerView);
		}

		@Override
		protected int getItemLayoutID(int viewType) {
			return R.layout.layout_sport_toutiao_cell;
		}

		@Override
		protected SportNewsToutiaoViewHolder createItemViewHolder(View view, int viewType) {
			return new SportNewsToutiaoViewHolder(getContext(), view);
		}

		@Override
		protected void onBindItemViewHolder(SportNewsToutiaoViewHolder holder, int position, int dataPosition, boolean isItem) {
			// Data is looked up by dataPosition, not by the adapter position that the base class
			// also passes in.
			ToutiaoNews news = getData().get(dataPosition);

			holder.setIcon(news.newsImage);
			holder.setTitle(news.newsTitle);
			holder.setDesc(news.newsDesc);
			holder.setTime(news.newsPubdate);
		}

		@Override
		protected int getViewType(int position) {
			return 0;
		}
	}

	/**
	 * Holds the four views of a news cell. They are found once in initView and then reused each
	 * time the cell is bound.
	 */
	private static class SportNewsToutiaoViewHolder extends RecyclerQuickViewHolder {
		private ImageView mIconIv;
		private TextView mTitleTv;
		private TextView mDescTv;
		private TextView mTimeTv;

		public SportNewsToutiaoViewHolder(Context context, View itemView) {
			super(context, itemView);
		}

		@Override
		protected void initView() {
			mIconIv = (ImageView) findViewById(R.id.toutiaoIconIv);
			mTitleTv = (TextView) findViewById(R.id.toutiaoTitleTv);
			mDescTv = (TextView) findViewById(R.id.toutiaoDescTv);
			mTimeTv = (TextView) findViewById(R.id.toutiaoTimeTv);
		}

		/**
		 * A null or empty URL hides the image, and Glide is not called. Any other URL shows the
		 * image and loads it with Glide. For example, "" gives GONE, while a non-empty URL gives
		 * VISIBLE and starts a load.
		 */
		public void setIcon(String url) {
			if (TextUtils.isEmpty(url)) {
				if (mIconIv != null) {
					mIconIv.setVisibility(View.GONE);
				}
			}else {
				if (mIconIv != null) {
					mIconIv.setVisibility(View.VISIBLE);
				}
				Glide.with(getContext()).load(url).into(mIconIv);
			}
		}

		public void setTitle(String title) {
			mTitleTv.setText(title);
		}

		public void setDesc(String desc) {
			mDescTv.setText(desc);
		}

		public void setTime(String time) {
			mTimeTv.setText(time);
		}
	}

	/**
	 * Grid adapter that turns each WelraliaOpenCode of a draw into one cell, using the layout
	 * layout_welralia_open_code_cell_cp2.
	 */
	private static class WelraliaPrizeCodeAdapter extends GridViewLayout.GridViewLayoutAdapter<WelraliaOpenCode, WelraliaPrizeCodeViewHolder> {

		public WelraliaPrizeCodeAdapter(Context context) {
			super(context);
		}

		@Override
		protected int getItemLayoutID() {
			return R.layout.layout_welralia_open_code_cell_cp2;
		}

		@Override
		protected WelraliaPrizeCodeViewHolder onCreateView(View itemView) {
			return new WelraliaPrizeCodeViewHolder(getContext(), itemView);
		}

		@Override
		protected void onBindView(WelraliaPrizeCodeViewHolder holder, int position) {
			holder.setWelraliaCode(getData().get(position));
		}
	}

	private static class WelraliaPrizeCodeViewHolder extends GridViewLayout.GridViewLayoutViewHolder {
		private CircleTextView mWelraliaCodeTv;
		private CircleTextView mWelraliaExtraTv;
		private TextView mWelraliaZcCodeTv;

		public WelraliaPrizeCodeViewHolder(Context context, View itemView) {
			super(context, itemView);
		}

		@Override
		protected void initView() {
			mWelraliaCodeTv = (CircleTextView) findViewById(R.id.welraliaPrizeCodeTv);
			mWelraliaExtraTv = (CircleTextView) findViewById(R.id.welraliaPrizeExtraCodeTv);
			mWelraliaZcCodeTv = (TextView) findViewById(R.id.welraliaPrizeCodeRectTv);
		}

		/**
		 * Style 1 shows the round main-number view and style 2 the round extra-number view. Any
		 * other value, such as 0 or 3, shows the rectangular text view. Each branch hides the
		 * other two views, so a cell shows exactly one of the three, even if it last showed
		 * another style.
		 */
		public void setWelraliaCode(WelraliaOpenCode code) {
			if (code.welraliaPrizeStyle == 1) {
				//普通号码
				mWelraliaCodeTv.setText(code.welraliaPrizeCode);
				mWelraliaCodeTv.setVisibility(View.VISIBLE);
				mWelraliaExtraTv.setVisibility(View.GONE);
				mWelraliaZcCodeTv.setVisibility(View.GONE);
			}else if (code.welraliaPrizeStyle == 2) {
				//追加号码
				mWelraliaExtraTv.setText(code.welraliaPrizeCode);
				mWelraliaExtraTv.setVisibility(View.VISIBLE);
				mWelraliaCodeTv.setVisibility(View.GONE);
				mWelraliaZcCodeTv.setVisibility(View.GONE);
			}else {
				//足彩号码
				mWelraliaZcCodeTv.setText(code.welraliaPrizeCode);
				mWelraliaZcCodeTv.setVisibility(View.VISIBLE);
				mWelraliaCodeTv.setVisibility(View.GONE);
				mWelraliaExtraTv.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Adapter for draw-result rows. It has one view type and fills each row's period, time, number
	 * grid and lottery name and icon from a WelraliaOpenPrize.
	 */
	private static class OpenPrizeAdapter extends RecyclerQuickAdapter<WelraliaOpenPrize, OpenPrizeViewHolder> {

		public OpenPrizeAdapter(RecyclerView recyclerView) {
			super(recyclerView);
		}

		@Override
		protected int getItemLayoutID(int viewType) {
			return R.layout.layout_welralia_open_prize_cell_cp2;
		}

		@Override
		protected OpenPrizeViewHolder createItemViewHolder(View view, int viewType) {
			return new OpenPrizeViewHolder(getContext(), view);
		}

		@Override
		protected void onBindItemViewHolder(OpenPrizeViewHolder holder, int position, int dataPosition, boolean isItem) {
			// Data is looked up by dataPosition, as in the news adapter.
			WelraliaOpenPrize open = getData().get(dataPosition);

			holder.setPeriodNumber(open.welraliaOpenPeriod);
			holder.setOpenTime(open.welraliaOpenTime);
			holder.setOpenPrize(open.welraliaOpenPrizeCodes);
			// The lottery is set last. For a code missing from the holder's table, name and icon
			// are left as they were before this bind.
			holder.setWelraliaCode(open.welraliaCode);
		}

		@Override
		protected int getViewType(int position) {
			return 0;
		}
	}

	/**
	 * Each holder keeps its own copy of the same twelve-entry table that the fragment builds. It
	 * uses it to turn a row's code into a name and an icon resource.
	 */
	private static class OpenPrizeViewHolder extends RecyclerQuickViewHolder {
		private ImageView mWelraliaIconIv;
		private TextView mWelraliaNameTv;
		private TextView mPeriodViewTv;
		private TextView mOpenTimeTv;
		private GridViewLayout mOpenPrizeGv;
		private WelraliaPrizeCodeAdapter mPrizeCodeAdapter;

		private HashMap<String, Welralia> mWelraliaSet = new HashMap<>();

		/**
		 * The table is rebuilt in the constructor, so each holder created for the list fills its
		 * own map with the same twelve entries.
		 */
		public OpenPrizeViewHolder(Context context, View itemView) {
			super(context, itemView);

			//大乐透
			Welralia open = new Welralia();
			open.welraliaCode = "dlt";
			open.welraliaKaijiangTime = "每周一、三、六的20:30开奖";
			open.welraliaName = "超级大乐透";
			open.welraliaIconUrl = R.mipmap.ic_welralia_dlt;
			mWelraliaSet.put(open.welraliaCode, open);

			//福彩3D
			open = new Welralia();
			open.welraliaCode = "fc3d";
			open.welraliaKaijiangTime = "每天的21:20开奖";
			open.welraliaName = "福彩3D";
			open.welraliaIconUrl = R.mipmap.ic_welralia_fc3d;
			mWelraliaSet.put(open.welraliaCode, open);

			//排列3
			open = new Welralia();
			open.welraliaCode = "pl3";
			open.welraliaKaijiangTime = "每天的20:30开奖";
			open.welraliaName = "排列3";
			open.welraliaIconUrl = R.mipmap.ic_welralia_pl3;
			mWelraliaSet.put(open.welraliaCode, open);

			//排列5
			open = new Welralia();
			open.welraliaCode = "pl5";
			open.welraliaKaijiangTime = "每天的20:30开奖";
			open.welraliaName = "排列5";
			open.welraliaIconUrl = R.mipmap.ic_welralia_pl5;
			mWelraliaSet.put(open.welraliaCode, open);

			//七乐彩
			open = new Welralia();
			open.welraliaCode = "qlc";
			open.welraliaKaijiangTime = "每周一、三、五的21:15开奖";
			open.welraliaName = "七乐彩";
			open.welraliaIconUrl = R.mipmap.ic_welralia_qlc;
			mWelraliaSet.put(open.welraliaCode, open);

			//七星彩
			open = new Welralia();
			open.welraliaCode = "qxc";
			open.welraliaKaijiangTime = "每周二、五、日的20:30开奖";
			open.welraliaName = "七星彩";
			open.welraliaIconUrl = R.mipmap.ic_welralia_qxc;
			mWelraliaSet.put(open.welraliaCode, open);

			//双色球
			open = new Welralia();
			open.welraliaCode = "ssq";
			open.welraliaKaijiangTime = "每周二、四、日的21:15开奖";
			open.welraliaName = "双色球";
			open.welraliaIconUrl = R.mipmap.ic_welralia_ssq;
			mWelraliaSet.put(open.welraliaCode, open);

			//足彩6场半全场
			open = new Welralia();
			open.welraliaCode = "zcbqc";
			open.welraliaKaijiangTime = "不定期开奖";
			open.welraliaName = "六场半全场";
			open.welraliaIconUrl = R.mipmap.ic_welralia_zcbqc;
			mWelraliaSet.put(open.welraliaCode, open);

			//足彩4场进球彩
			open = new Welralia();
			open.welraliaCode = "zcjqc";
			open.welraliaKaijiangTime = "不定期开奖";
			open.welraliaName = "四场进球彩";
			open.welraliaIconUrl = R.mipmap.ic_welralia_zcjc;
			mWelraliaSet.put(open.welraliaCode, open);

			//足彩任选9场
			open = new Welralia();
			open.welraliaCode = "zcsfc";
			open.welraliaKaijiangTime = "不定期开奖";
			open.welraliaName = "胜负任选9";
			open.welraliaIconUrl = R.mipmap.ic_welralia_zcsfc;
			mWelraliaSet.put(open.welraliaCode, open);

			open = new Welralia();
			open.welraliaCode = "xj11x5";
			open.welraliaKaijiangTime = "每天97期，10:00起每10分钟一期";
			open.welraliaName = "11选5";
			open.welraliaIconUrl = R.mipmap.ic_welralia_zcsfc;
			mWelraliaSet.put(open.welraliaCode, open);

			open = new Welralia();
			open.welraliaCode = "fjtc36x7";
			open.welraliaKaijiangTime = "每周一、三、五、日的20:00开奖";
			open.welraliaName = "福建体彩36";
			open.welraliaIconUrl = R.mipmap.ic_welralia_zcsfc;
			mWelraliaSet.put(open.welraliaCode, open);
		}

		/**
		 * Creates one nested grid adapter per holder and attaches it once. Later binds only
		 * replace its data through setOpenPrize.
		 */
		@Override
		protected void initView() {
			mWelraliaIconIv = (ImageView) findViewById(R.id.welraliaIconIv);
			mWelraliaNameTv = (TextView) findViewById(R.id.welraliaNameTv);
			mPeriodViewTv = (TextView) findViewById(R.id.periodTv);
			mOpenTimeTv = (TextView) findViewById(R.id.openTimeTv);
			mOpenPrizeGv = (GridViewLayout) findViewById(R.id.openPrizeGrid);

			mPrizeCodeAdapter = new WelraliaPrizeCodeAdapter(getContext());
			mOpenPrizeGv.setAdapter(mPrizeCodeAdapter);
		}

		public void setWelraliaCode(String code) {
			// An unknown code returns early, leaving the name text, its visibility and the icon
			// unchanged.
			if (mWelraliaSet.get(code) == null) return ;

			mWelraliaNameTv.setVisibility(View.VISIBLE);
			mWelraliaNameTv.setText(mWelraliaSet.get(code).welraliaName);
			// welraliaIconUrl holds a drawable resource id, so it goes to setImageResource rather
			// than to an image loader.
			mWelraliaIconIv.setImageResource(mWelraliaSet.get(code).welraliaIconUrl);
		}

		public void setPeriodNumber(String period) {
			// The period has the suffix "期" added, so "123" becomes "123期". A null period becomes
			// "null期" under Java string concatenation.
			mPeriodViewTv.setText(period + "期");
		}

		public void setOpenTime(String time) {
			mOpenTimeTv.setText(time);
		}

		public void setOpenPrize(ArrayList<WelraliaOpenCode> codes) {
			// All number cells are replaced with this draw's codes, so no cells remain from a row
			// bound earlier.
			mPrizeCodeAdapter.replaceAll(codes);
		}
	}

}
