/*
 * Shows a list of AdClass names as selectable tags. The row whose position equals clickTemp is
 * drawn with theme2 text on the circle background, and every other row uses black text on circle2.
 * The adapter keeps a reference to the caller's list, and clickTemp is a public field. A change to
 * either only appears once the list redraws, for example after notifyDataSetChanged.
 */
package com.example.administrator.yituiguang.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.entity.AdClass;

import java.util.List;

public class imgtypeAdapter extends BaseAdapter {
    private Context context;
    private List<AdClass> list;
    /**
     * Position of the highlighted row; as an int field it starts at 0, so the first item is
     * highlighted until it is changed.
     */
    public int clickTemp;

    public imgtypeAdapter(Context context, List<AdClass> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CustomViewHolder customViewHolder=null;
        // The inflated row view is reused through its tag, so the TextView lookup happens only
        // once per view.
        if (convertView==null){
            customViewHolder=new CustomViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.imgtype_item2, null);
            customViewHolder.txtName = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(customViewHolder);
        }else{
            customViewHolder= (CustomViewHolder) convertView.getTag();
        }
    // Each row shows its AdClass's getC_name().
    customViewHolder.txtName.setText(list.get(position).getC_name());
        // Both branches set text color and background, because a recycled view may still carry the
        // other style from its previous position.
        if (clickTemp==position){
            customViewHolder.txtName.setTextColor(ContextCompat.getColor(context,R.color.theme2));
            customViewHolder.txtName.setBackgroundResource(R.drawable.circle);
        }else {
            customViewHolder.txtName.setBackgroundResource(R.drawable.circle2);
            customViewHolder.txtName.setTextColor(ContextCompat.getColor(context,R.color.black));
        }
        return convertView;
    }


    class CustomViewHolder{
        public TextView txtName;
    }
}
