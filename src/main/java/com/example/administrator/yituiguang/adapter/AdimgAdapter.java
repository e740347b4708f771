/*
 * Feeds an adapter view with one image per AdTemplateInfo, loading each item's getIco() address
 * into a Fresco SimpleDraweeView. The adapter keeps a reference to the caller's list, so the count
 * and images reflect later changes to that list once the view redraws.
 */
package com.example.administrator.yituiguang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.entity.AdTemplateInfo;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class AdimgAdapter extends BaseAdapter {
    private List<AdTemplateInfo> imgs;
    private Context context;

    public AdimgAdapter(Context context, List<AdTemplateInfo> imgs) {
        this.imgs = imgs;
        this.context = context;
    }

    @Override
    public int getCount() {
        return imgs.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns the index itself, not the AdTemplateInfo at that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each new row view is inflated once and its image view is cached in the tag; recycled
        // rows reuse the cached image view.
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.img_item, null);
            holder.img = (SimpleDraweeView) convertView.findViewById(R.id.img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The image is set on every call, so a recycled view shows the current row's picture.
        holder.img.setImageURI(imgs.get(position).getIco());
        return convertView;
    }

    class ViewHolder {
        private SimpleDraweeView img;
    }
}
