/*
 * Supplies image rows for an AdapterView, one per string in arrayList. action decides how each
 * string is read: 1 treats it as a local file path, and any other value treats it as a path under
 * the server's attachment URL. getView reuses recycled rows through the Viewholer tag and passes
 * loading to the shared ImageLoader instance.
 */
package com.ixverex.petnut.merchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.ixverex.petnut.merchant.R;

import java.util.ArrayList;

/**
 * 给商户添加头像
 *
 */
public class PerfectMessageAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<String> arrayList;
    /**
     * Set once in the constructor, which always replaces the default 0.
     */
    int action=0;

    public PerfectMessageAdapter(Context context, ArrayList<String> arrayList,int action) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.arrayList = arrayList;
        this.action = action;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the stored string.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Viewholer holder;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.item_rerfect_message, null);
            holder = new Viewholer();
            holder.rerfect_message_item_image = (ImageView) convertView.findViewById(R.id.rerfect_message_item_image);
            convertView.setTag(holder);
        }else{
            holder = (Viewholer) convertView.getTag();
        }

        if(action == 1){
            ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(arrayList.get(position)), holder.rerfect_message_item_image);
        }else{
            // No display options are passed, so ImageLoader's defaults apply here.
            ImageLoader.getInstance().displayImage("https://api.shopapp.example/attachment/" + arrayList.get(position), holder.rerfect_message_item_image);
        }

        return convertView;
    }

    static class Viewholer{
        public ImageView rerfect_message_item_image;
    }
}
