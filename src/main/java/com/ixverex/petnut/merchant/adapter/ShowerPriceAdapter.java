/*
 * Lists pet breeds with minimum and maximum shower prices under letter headers, and opens a price
 * dialog when a row is tapped. getView shows a row's header only if that row is the first whose
 * sort string's upper-cased first character matches, so a list sorted by that letter gets one
 * header per letter. Section numbers are character codes: getSectionForPosition produces them and
 * getPositionForSection searches for them linearly. updateListView swaps in a new list, and
 * onItemClick passes the tapped bean and the caller's handler to a ShowerPriceDialog.
 */
package com.ixverex.petnut.merchant.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.developer.letterindex.ShowerPriceBean;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.ui.dialog.ShowerPriceDialog;

import java.util.ArrayList;
import java.util.List;

public class ShowerPriceAdapter extends BaseAdapter implements SectionIndexer, AdapterView.OnItemClickListener {
    Context context;
    LayoutInflater inflater;
    List<ShowerPriceBean> arrayList;
    ShowerPriceBean data;
    int posit;
    /**
     * Passed unchanged to every ShowerPriceDialog; this adapter sends nothing to it itself.
     */
    android.os.Handler listhandler;

    /**
     * 构造函数
     * 
     * @param context
     *            上下文
     * @param arrayList
     *            实体类 器皿集合
     */
    public ShowerPriceAdapter(Context context, ArrayList<ShowerPriceBean> arrayList, android.os.Handler listhandler) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Kept by reference, and later replaced by updateListView.
        this.arrayList = arrayList;
        this.listhandler = listhandler;
    }

    // 取数据集总数
    @Override
    public int getCount() {
        return arrayList.size();
    }

    // 取ID某项值
    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    // 取ID某相
    @Override
    public long getItemId(int position) {
        return position;
    }

    // ListView滚动时调用,初始化行
    // listView中行view出现在页面上的前行之后,再次出现在页面上，这是该行的view由convertView传递过来
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ViewHolder定义
        ViewHolder holder;
        // 当前行的view,存在跳过条件,有且仅有创建1次
        // 查看当前行的view是否存在,存在就跳过,没有创建
        if (convertView == null) {
            // 取布局
            convertView = inflater.inflate(R.layout.item_shower_price, null);
            // ViewHolder
            holder = new ViewHolder();
            // 取控件
            holder.tv_catalog = (TextView) convertView.findViewById(R.id.tv_catalog);
            // These lookups run only when a row is inflated; recycled rows reuse the holder found
            // through the tag.
            holder.tv_breed = (TextView) convertView.findViewById(R.id.tv_breed);
            holder.tv_minprice = (TextView) convertView.findViewById(R.id.tv_minprice);
            holder.tv_maxprice = (TextView) convertView.findViewById(R.id.tv_maxprice);
            // 赋值
            convertView.setTag(holder);
        }
        // 取ViewHolder
        holder = (ViewHolder) convertView.getTag();
        // 取实体类值
        data = arrayList.get(position);

        // 返回首字母的在ASCII的值
        int section = getSectionForPosition(position);
        // 如果当前的position 等于该分类首字母的position,说明是第一次出现
        if (position == getPositionForSection(section)) {
            // With sort letters "a", "a", "b", position 0 has section 65 and
            // getPositionForSection(65) returns 0, so its header shows. Position 1 also maps to 0
            // and stays hidden. Position 2 has section 66, which maps to 2, so header "b" shows.
            holder.tv_catalog.setVisibility(View.VISIBLE);
            holder.tv_catalog.setText(data.getSortLetters());
        } else {
            // Hiding is required because a recycled row may still carry a header from its earlier
            // position.
            holder.tv_catalog.setVisibility(View.GONE);
        }
        // 取控件,返回值与setText
        holder.tv_breed.setText(data.getPetName());
        holder.tv_minprice.setText(data.getMinprice());
        holder.tv_maxprice.setText(data.getMaxprice());
        return convertView;
    }

    // 效率优化
    class ViewHolder {
        TextView tv_catalog;
        TextView tv_breed;
        TextView tv_minprice;
        TextView tv_maxprice;
    }

    /**
     * 重写方法（SectionIndexer）
     * 
     * @param section
     *            首字母的char值
     * @return 该首字母第一次出现的位置,没有则为-1
     */
    @Override
    @SuppressLint("DefaultLocale")
    public int getPositionForSection(int section) {
        // Scans from the start on every call, so each getView costs a pass up to the first match.
        // Each entry's sort string must be non-empty for charAt(0).
        for (int i = 0; i < getCount(); i++) {
            String sortStr = arrayList.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        // For example, section 90 on a list with no entry starting with "z" or "Z" falls through
        // to here.
        return -1;
    }

    /**
     * 重写方法（SectionIndexer）
     * 
     * @param position
     *            位置
     * @return 该项首字母的char值
     */
    @Override
    public int getSectionForPosition(int position) {
        // Returns the upper-cased first character's code, as getPositionForSection compares; "b" gives 66.
        return arrayList.get(position).getSortLetters().toUpperCase().charAt(0);
    }

    /**
     * 重写方法（SectionIndexer）
     * 
     * @return null
     */
    @Override
    public Object[] getSections() {
        // Supplies no section objects; getView uses only the two position and section lookups
        // above.
        return null;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     * 
     * @param list
     *            实体类 器皿集合
     */
    public void updateListView(List<ShowerPriceBean> list) {
        // Replaces the reference rather than copying, then notifyDataSetChanged makes the list
        // call getView again against the new data.
        arrayList = list;
        notifyDataSetChanged();
    }

    /**
     * 重写方法onItemClick（AdapterView.OnItemClickListener） 单项点击事件
     * 
     * @param parent
     *            列表
     * @param view
     *            view
     * @param position
     *            位置
     * @param id
     *            id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 第几项
        posit = position;
        // 取实体类值
        ShowerPriceBean data = arrayList.get(position);
        // dialog
        Dialog dialog = new ShowerPriceDialog(context, R.style.dialog_et, data, listhandler);
        // The dialog gets the bean itself and listhandler, and any result it produces goes to that
        // handler, not back through this adapter.
        dialog.show();
    }
}
