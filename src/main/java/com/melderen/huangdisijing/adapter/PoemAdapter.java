/*
 * Binds a list of PoemBeans to rows of R.layout.item_poem, showing the title and the gushi text
 * and colouring both by the bean's read flag. The adapter keeps the caller's list rather than its
 * own, so count and row contents follow whatever that list holds when the view next asks. Row ids
 * are the beans' database ids.
 */
package com.melderen.huangdisijing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melderen.huangdisijing.R;
import com.melderen.huangdisijing.bean.PoemBean;

import java.util.ArrayList;

/**
 * Rows of poems: the title above the preview, read rows in R.color.read and unread ones in
 * R.color.unread.
 */
public class PoemAdapter extends BaseAdapter
{
    private Context context;
    private ArrayList<PoemBean> list;

    public PoemAdapter(Context context, ArrayList<PoemBean> list)
    {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount()
    {
        return list.size();
    }

    @Override
    public Object getItem(int position)
    {
        return list.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The database id, not the position; ListView passes it as the id argument of item clicks.
        return list.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View v = convertView;
        // Recycled rows are reused as they are, so every text and colour below is set on each
        // call, keeping nothing from the row's previous poem.
        if (v == null)
        {
            v = LayoutInflater.from(context).inflate(R.layout.item_poem, parent, false);
        }
        PoemBean bean = list.get(position);
        TextView titleText = (TextView) v.findViewById(R.id.titleText);
        TextView contentText = (TextView) v.findViewById(R.id.contentText);
        titleText.setText(bean.getTitle());
        contentText.setText(bean.getGushi());
        // Both lines get the same colour; for example, a bean with read true is drawn entirely in
        // R.color.read.
        int color = context.getResources().getColor(bean.isRead() ? R.color.read : R.color.unread);
        titleText.setTextColor(color);
        contentText.setTextColor(color);
        return v;
    }
}
