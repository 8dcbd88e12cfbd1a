/*
 * Lists pet shower prices ordered by PinyinComparator, with a letter side bar, a pinned letter
 * header that slides as sections scroll past, and a search box that filters by name. The first
 * load comes from the network; succeed saves every entry through PetPriceDBUtil and sets the
 * isshujuku preference so later visits read the database. arrayList is the single full list shared
 * by the adapter, the section lookups and the header. Price edits come back from the adapter
 * through listhandler, which updates the matching entries and writes one of them back to the
 * database.
 */
package com.ixverex.petnut.merchant.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import com.developer.letterindex.CharacterParser;
import com.developer.letterindex.PinyinComparator;
import com.developer.letterindex.ShowerPriceBean;
import com.developer.letterindex.SideBar;
import com.developer.letterindex.SideBar.OnTouchingLetterChangedListener;
import com.ixverex.petnut.merchant.BaseActivity;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.adapter.ShowerPriceAdapter;
import com.ixverex.petnut.merchant.bean.Content;
import com.ixverex.petnut.merchant.db.PetPriceDBUtil;
import com.ixverex.petnut.merchant.json.ShowerPriceJson;
import com.ixverex.petnut.merchant.util.HttpGetUtil;
import com.ixverex.petnut.merchant.util.HttpRequestUtil;
import com.ixverex.petnut.merchant.util.TitleBarUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShowerPriceActivity extends BaseActivity implements
		OnTouchingLetterChangedListener, OnScrollListener, SectionIndexer,
		TextWatcher
{
	@Override
	public void setContentView()
	{
		this.setContentView(R.layout.activity_shower_price);
		sp = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		// The database helper is used by initData, succeed and listhandler.
		helper = new PetPriceDBUtil(this);
	}

	EditText et_search;
	ListView mListView;
	TextView tv_nodata;
	// 首字母提示浮动控件
	TextView tv_catalog;
	// 字母索引控件
	TextView tv_dialog;
	LinearLayout ll_catalog;
	SideBar sidrbar;
	PetPriceDBUtil helper;

	@Override
	public void initViews()
	{
		et_search = (EditText) findViewById(R.id.et_search);
		mListView = (ListView) findViewById(R.id.mListView);
		tv_nodata = (TextView) findViewById(R.id.tv_nodata);
		// 首字母提示浮动控件
		tv_catalog = (TextView) findViewById(R.id.tv_catalog);
		// 字母索引控件
		tv_dialog = (TextView) findViewById(R.id.tv_dialog);
		ll_catalog = (LinearLayout) findViewById(R.id.ll_catalog);
		sidrbar = (SideBar) findViewById(R.id.sidrbar);
		sidrbar.setTextView(tv_dialog);
	}

	SharedPreferences sp;

	private PinyinComparator pinyinComparator;
	ArrayList<ShowerPriceBean> arrayList = new ArrayList<ShowerPriceBean>();
	ShowerPriceAdapter adapter;

	@Override
	public void initData()
	{
		TitleBarUtil.initTitleBar(this, "洗澡价格");
		pinyinComparator = new PinyinComparator();
		adapter = new ShowerPriceAdapter(this, arrayList, listhandler);
		mListView.setAdapter(adapter);
		// sign is static and is passed as the first argument of the price request in loadData.
		sign = 1;
		// The "isshujuku" preference picks the source: "0", the default before the first load,
		// loads from the network and "1" reads the database.
		if (sp.getString("isshujuku", "0").equalsIgnoreCase("0"))
		{
			loadData();
		} else if (sp.getString("isshujuku", "").equalsIgnoreCase("1"))
		{
			arrayList.addAll(helper.findPrice());
			// The rows are sorted with the same comparator as network results, so both sources
			// show the same order.
			Collections.sort(arrayList, pinyinComparator);
			sidrbar.setOnTouchingLetterChangedListener(this);
			// onScroll reads the row after the first visible one, so it is only attached with two
			// or more rows; otherwise xianshititle sets the header once.
			if (arrayList.size() >= 2)
			{
				mListView.setOnScrollListener(ShowerPriceActivity.this);
			} else
			{
				xianshititle();
			}
			adapter.notifyDataSetChanged();
		}

	}

	static int sign;

	private void loadData()
	{
		hru.get(HttpGetUtil.httpGet(sign, sp.getString("businessID", "")), this);
	}

	ShowerPriceJson json;
	HttpRequestUtil hru = new HttpRequestUtil()
	{

		@Override
		public void loadData(Handler handler, String content)
		{
			try
			{
				json = new ShowerPriceJson().readJData(content);
				// Entries are appended before the result flag is checked.
				arrayList.addAll(json.getList());
			} catch (IOException e)
			{
				e.printStackTrace();
				handler.sendEmptyMessage(3);
				return;
			}
			if (json.isResult())
			{

				// Because arrayList was already appended to, an empty reply sends 5 only when
				// entries from earlier loads are present, else 3.
				if (json.getList().size() == 0)
				{
					if (arrayList.size() != 0)
					{
						handler.sendEmptyMessage(5);
					} else
					{
						handler.sendEmptyMessage(3);
					}
				} else
				{
					handler.sendEmptyMessage(2);
				}
			} else
			{
				handler.sendEmptyMessage(3);
			}
		}

		@Override
		public void succeed()
		{
			// Setting the flag makes later visits read from the database instead of the network.
			sp.edit().putString("isshujuku", "1").commit();
			sidrbar.setOnTouchingLetterChangedListener(ShowerPriceActivity.this);
			if (arrayList.size() >= 2)
			{
				mListView.setOnScrollListener(ShowerPriceActivity.this);
			} else
			{
				xianshititle();
			}
			// Sorting before the save loop stores the rows in display order.
			Collections.sort(arrayList, pinyinComparator);
			adapter.notifyDataSetChanged();
			for (int i = 0; i < arrayList.size(); i++)
			{
				helper.addpetprice(arrayList.get(i));
			}
		}

		@Override
		public void nodata()
		{
			Toast.makeText(ShowerPriceActivity.this, "获取数据失败了!",
					Toast.LENGTH_SHORT).show();
		}

	};

	public void xianshititle()
	{
		// Pins the header at top margin 0 and labels it with the first entry's sort letter.
		MarginLayoutParams layoutParams = (MarginLayoutParams) ll_catalog.getLayoutParams();
		layoutParams.topMargin = 0;
		ll_catalog.setLayoutParams(layoutParams);
		tv_catalog.setText(arrayList.get(0).getSortLetters());
	}

	@Override
	public void initListeners()
	{
		mListView.setOnItemClickListener(adapter);
		et_search.addTextChangedListener(this);
	}

	@Override
	public void onTouchingLetterChanged(String s)
	{
		// The letter's char code is matched against upper-cased first sort letters; -1 means no
		// entry starts with it, and the list is left where it is.
		int position = adapter.getPositionForSection(s.charAt(0));
		if (position != -1)
		{
			mListView.setSelection(position);
		}
	}

	private int lastFirstVisibleItem = -1;

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount)
	{
		// Sections are char codes of upper-cased first letters. nextSecPosition equals
		// firstVisibleItem + 1 exactly when the next row starts a new section.
		int section = getSectionForPosition(firstVisibleItem);
		int nextSection = getSectionForPosition(firstVisibleItem + 1);
		int nextSecPosition = getPositionForSection(nextSection);
		// The header is reset and relabeled only when the first visible row changes.
		if (firstVisibleItem != lastFirstVisibleItem)
		{
			MarginLayoutParams layoutParams = (MarginLayoutParams) ll_catalog
					.getLayoutParams();
			layoutParams.topMargin = 0;
			ll_catalog.setLayoutParams(layoutParams);
			tv_catalog.setText(arrayList.get(
					getPositionForSection(section)).getSortLetters());
		}
		if (nextSecPosition == firstVisibleItem + 1)
		{
			View childView = view.getChildAt(0);
			if (childView != null)
			{
				int titleHeight = ll_catalog.getHeight();
				int bottom = childView.getBottom();
				MarginLayoutParams layoutParams = (MarginLayoutParams) ll_catalog
						.getLayoutParams();
				// The header is pushed up by the overlap. With a first-row bottom of 30 and a
				// header height of 50, topMargin becomes -20, so the header slides off as the next
				// section arrives.
				if (bottom < titleHeight)
				{
					layoutParams.topMargin = bottom - titleHeight;
					ll_catalog.setLayoutParams(layoutParams);
				} else
				{
					// The margin is restored only when it was changed, which avoids a layout pass
					// on every scroll event.
					if (layoutParams.topMargin != 0)
					{
						layoutParams.topMargin = 0;
						ll_catalog.setLayoutParams(layoutParams);
					}
				}
			}
		}
		lastFirstVisibleItem = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{

	}

	@SuppressLint("DefaultLocale")
	@Override
	public int getPositionForSection(int section)
	{
		// A linear scan returns the first index with that letter. Because arrayList is sorted,
		// that is the start of the section.
		for (int i = 0; i < arrayList.size(); i++)
		{
			String sortStr = arrayList.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section)
			{
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position)
	{
		// Returns the letter as an int so it compares directly with the section value in
		// getPositionForSection.
		return arrayList.get(position).getSortLetters().toUpperCase().charAt(0);
	}

	@Override
	public Object[] getSections()
	{
		// No section array is supplied; callers here use char codes directly.
		return null;
	}

	@Override
	public void afterTextChanged(Editable s)
	{

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after)
	{

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// The header is hidden while filtering because its positions refer to arrayList, not to
		// the filtered rows, and shown again when the query is cleared.
		ll_catalog.setVisibility(TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
		filterData(s.toString());
	}

	private void filterData(String filterStr)
	{
		List<ShowerPriceBean> filterDateList = new ArrayList<ShowerPriceBean>();
		if (TextUtils.isEmpty(filterStr))
		{
			// An empty query reuses arrayList itself, so the sort below reorders the full list in
			// place.
			filterDateList = arrayList;
		} else
		{
			filterDateList.clear();
			for (ShowerPriceBean data : arrayList)
			{
				String name = data.getPetName();
				// An entry matches if its name contains the query anywhere, or if
				// CharacterParser's getSelling form of the name starts with it.
				if (name.indexOf(filterStr) != -1
						|| CharacterParser.getInstance().getSelling(name)
								.startsWith(filterStr))
				{
					filterDateList.add(data);
				}
			}
		}
		// 根据a-z进行排序
		Collections.sort(filterDateList, pinyinComparator);
		// Only the adapter gets the filtered list; arrayList stays full for the section lookups.
		adapter.updateListView(filterDateList);
		tv_nodata.setVisibility(filterDateList.size() == 0 ? View.VISIBLE : View.GONE);
	}

	ShowerPriceBean beanup = new ShowerPriceBean();
	@SuppressLint("HandlerLeak")
	private Handler listhandler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			// Messages without a Content object are ignored.
			if (msg.obj != null)
			{
				Content message = (Content) msg.obj;
				for (int i = 0; i < arrayList.size(); i++)
				{
					ShowerPriceBean bean = arrayList.get(i);
					// Price ids are compared ignoring case. Every match is updated, and beanup
					// keeps the last one.
					if (message.getPriceid()
							.equalsIgnoreCase(bean.getPriceid()))
					{
						bean.setMinprice(message.getMin());
						bean.setMaxprice(message.getMax());
						beanup = bean;
					}
				}
				adapter.notifyDataSetChanged();
				// Only beanup is written to the database, after the list is refreshed.
				helper.update(beanup);
			}
		}
	};
}
