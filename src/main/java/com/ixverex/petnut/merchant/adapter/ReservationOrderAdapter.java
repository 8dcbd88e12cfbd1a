/*
 * Fills a list with reservation orders and turns row button presses into order actions. getView
 * binds one OrderDetailsJson per row into a reused ViewHolder and picks the panels and button
 * style from the status string. A button press copies that row's order number into the shared
 * orderID. Confirming posts at once, while refusing opens a PhoneDialog whose reply reaches
 * jujuehandler, which then posts. Both paths set postedOrderID and post through the single
 * HttpRequestUtil, whose loadData parses the reply into hintJson and whose succeed hands
 * postedOrderID to the handler given to the constructor.
 */
package com.ixverex.petnut.merchant.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.constant.ImageOptions;
import com.ixverex.petnut.merchant.db.PetTypeDBUtil;
import com.ixverex.petnut.merchant.json.HintJson;
import com.ixverex.petnut.merchant.json.OrderDetailsJson;
import com.ixverex.petnut.merchant.ui.activity.ReservationInformActivity;
import com.ixverex.petnut.merchant.ui.dialog.PhoneDialog;
import com.ixverex.petnut.merchant.util.HttpPostUtil;
import com.ixverex.petnut.merchant.util.HttpRequestUtil;
import com.ixverex.petnut.merchant.util.TimestampUtil;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 预约订单适配器
 */
public class ReservationOrderAdapter extends BaseAdapter {

    /** 布局创建类 static 返回类型方法 */
    LayoutInflater inflater;
    /** 上下文 */
    Context context;
    /** 数据库 */
    PetTypeDBUtil dbUtil;
    /** 实体类 器皿集合 */
    ArrayList<OrderDetailsJson> arrayList;
    /** 保存每个元素的实体类 */
    OrderDetailsJson data;
    int positionid;// - 某行
    // 网络请求 post/get
    HttpRequestUtil hru;
    /**
     * Holds the last parsed reply; loadData overwrites it on each successful parse.
     */
    HintJson hintJson;

    // get handler
    Handler adapterhandlers;

    /**
     * 构造函数
     * 
     * @param context
     *            上下文
     * @param arrayList
     *            实体类 器皿集合
     */
    public ReservationOrderAdapter(Context context, ArrayList<OrderDetailsJson> arrayList, Handler adapterhandlers) {
        super();
        // One request helper serves every row. It is built before the fields below are assigned,
        // which works because its callbacks use the constructor parameters context and
        // adapterhandlers, not the fields.
        this.hru = new HttpRequestUtil() {

            @Override
            public void loadData(Handler handler, String content) {
                try {
                    // If readJData throws, hintJson keeps its previous value, so the early return
                    // keeps the stale result from being checked.
                    hintJson = new HintJson().readJData(content);
                } catch (IOException e) {
                    e.printStackTrace();
                    // A parse failure is reported with message 4, the same as a false result, so
                    // the receiving handler cannot tell the two apart.
                    handler.sendEmptyMessage(4);
                    return;
                }
                // Message 2 only when the parsed reply's result flag is true.
                if (hintJson.isResult()) {
                    handler.sendEmptyMessage(2);
                } else {
                    handler.sendEmptyMessage(4);
                }
            }

            @Override
            public void succeed() {
                // what is left at 0, so the receiver gets the order only through obj.
                Message msg = new Message();
                // The order of the most recent request, which later clicks on other rows leave
                // unchanged.
                msg.obj = postedOrderID;
                adapterhandlers.sendMessage(msg);
            }

            @Override
            public void error() {
                Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show();
            }
        };
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dbUtil = new PetTypeDBUtil(context);
        // The caller's list is stored without copying, so adding to it and then calling
        // notifyDataSetChanged updates the rows.
        this.arrayList = arrayList;
        this.adapterhandlers = adapterhandlers;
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
        // The row id is simply its position.
        return position;
    }

    /**
     * Shared by all rows. onClick sets it from the clicked row's order-number view, and
     * jujuehandler reads it later, so it always holds the latest click.
     */
    String orderID;
    /** The order of the last confirm or refuse request sent. */
    String postedOrderID;

    // ListView滚动时调用,初始化行
    // listView中行view出现在页面上的前行之后,再次出现在页面上，这是该行的view由convertView传递过来
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // ViewHolder定义
        ViewHolder holder;
        // 当前行的view,存在跳过条件,有且仅有创建1次
        // 查看当前行的view是否存在,存在就跳过,没有创建
        if (convertView == null) {
            // 取布局
            convertView = inflater.inflate(R.layout.item_reservation_order, null);
            // ViewHolder
            holder = new ViewHolder(convertView, position);
            // 赋值
            convertView.setTag(holder);
        }
        // 取ViewHolder
        holder = (ViewHolder) convertView.getTag();

        // 取实体类值
        data = arrayList.get(position);
        // 取控件,返回值与setText
        ImageLoader.getInstance().displayImage("https://api.merchant.example/attachment/" + data.getPath(),
                holder.iv_avatar, ImageOptions.avatar);
        // Index 0 gets a fixed label and index 1 the order number, which onClick reads back as
        // orderID. Index 2 gets the formatted btime, 3 the nick, 4 the pet type, 5 the phone that
        // the dialogs receive, and 6 the raw status string that onClick compares.
        holder.textViews[0].setText("订单编号");
        holder.textViews[1].setText(data.getOrderid());
        holder.textViews[2].setText(TimestampUtil.stampToOrder(data.getBtime()));
        holder.textViews[3].setText(data.getNick());
        holder.textViews[4].setText(data.getPettype());
        holder.textViews[5].setText(data.getPhoneNum());
        holder.textViews[6].setText(data.getStatus());

        // Status "1" shows only the untreated panel, "7" or "2" only the accepted panel, and any
        // other status hides both. Both panels are set on every bind so a recycled row never keeps
        // the previous order's panels.
        holder.layouts[0].setVisibility(data.getStatus().equals("1") ? View.VISIBLE : View.GONE);
        holder.layouts[1]
                .setVisibility((data.getStatus().equals("7") | data.getStatus().equalsIgnoreCase("2")) ? View.VISIBLE
                        : View.GONE);
        // Status "7" labels the button 通知到店 with white text, and onClick then opens
        // ReservationInformActivity. Status "2" labels it 等待支付 on the e6e6e6 background, and a
        // click on it starts nothing.
        if (data.getStatus().equalsIgnoreCase("7")) {
            holder.btn_confirm_to_the_shop.setText("通知到店");
            holder.btn_confirm_to_the_shop.setBackgroundResource(R.drawable.bg_fillet_669bdf_5dp);
            holder.btn_confirm_to_the_shop.setTextColor(context.getResources().getColor(android.R.color.white));
        } else if (data.getStatus().equalsIgnoreCase("2")) {
            holder.btn_confirm_to_the_shop.setText("等待支付");
            holder.btn_confirm_to_the_shop.setBackgroundResource(R.drawable.bg_fillet_e6e6e6_5dp);
            holder.btn_confirm_to_the_shop.setTextColor(context.getResources().getColor(R.color.transparent2));
        }
        return convertView;
    }

    // 效率优化
    class ViewHolder {
        @InjectView(R.id.iv_avatar)
        ImageView iv_avatar;
        @InjectViews({ R.id.tv_id, R.id.tv_phone, R.id.tv_time, R.id.tv_nick, R.id.tv_type, R.id.tv_content_phone,
                R.id.tv_content_status })
        TextView[] textViews;
        @InjectViews({ R.id.ll_untreated, R.id.ll_accepted })
        LinearLayout[] layouts;
        @InjectView(R.id.btn_confirm_to_the_shop)
        Button btn_confirm_to_the_shop;

        /**
         * Runs once per inflated row. inject fills the fields and attaches every click listener,
         * so the holder must be built before getView reads textViews or layouts.
         */
        public ViewHolder(View view, int position) {
            // 赋值实例化
            ButterKnife.inject(this, view);
            positionid = position;
        }

        @OnClick({ R.id.btn_contact_user, R.id.btn_refused_order, R.id.btn_ucontact_user, R.id.btn_confirm_order,
                R.id.btn_confirm_to_the_shop })
        public void onClick(View v) {
            // Order, phone and status are read from the row's own text views rather than
            // arrayList, so they match what this recycled row currently shows.
            orderID = textViews[1].getText().toString();
            String phone = textViews[5].getText().toString();
            String status = textViews[6].getText().toString();
            PhoneDialog dialog;
            switch (v.getId()) {
                case R.id.btn_confirm_order:// 确令预约
                // 网络请求
                    RequestParams params = HttpPostUtil.httpPost(3, orderID, "7");
                    // Set before post because succeed reads it only when the reply arrives.
                    postedOrderID = orderID;
                    hru.post("https://api.merchant.example/api.php?c=shop&&a=operateOrder", params, context);
                    break;
                case R.id.btn_confirm_to_the_shop:
                    // Compares the status text shown in textViews[6], the same string getView used
                    // to style the button.
                    if (status.equalsIgnoreCase("7")) {
                        Intent intent = new Intent(context, ReservationInformActivity.class);
                        intent.putExtra("orderid", orderID);
                        context.startActivity(intent);
                    } else if (status.equalsIgnoreCase("2")) {
                    }
                    break;
                case R.id.btn_contact_user:// 联系客户
                case R.id.btn_ucontact_user:
                    // Both contact buttons pass 2 and a null handler, so this dialog has nothing
                    // to send a request through.
                    dialog = new PhoneDialog(context, R.style.dialog, phone, 2, null);
                    dialog.show();
                    break;
                case R.id.btn_refused_order:// 拒绝预约
                    // Refusing passes 1 and jujuehandler, so no request is sent until the dialog
                    // reports back.
                    PhoneDialog refusedDialog = new PhoneDialog(context, R.style.dialog, phone, 1,
                            jujuehandler);
                    refusedDialog.show();
                    break;
            }
        }
    }

    /** 拒绝预约对话框确认后提交拒绝请求 */
    @SuppressLint("HandlerLeak")
    private Handler jujuehandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The request is sent only for a String obj equal to "true", ignoring case; null or
            // any other string does nothing.
            if (msg.obj != null && ((String) msg.obj).equalsIgnoreCase("true")) {
                // 网络请求
                RequestParams params = HttpPostUtil.httpPost(3, orderID, "5");
                postedOrderID = orderID;
                hru.post("https://api.merchant.example/api.php?c=shop&&a=operateOrder", params, context);

            }
        };
    };

}
