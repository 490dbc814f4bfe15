/*
 * Lists the PoemBeans handed over in the "list" extra through PoemAdapter, reusing the poem-list
 * layout for its ListView. A tapped row's poem is read again by id through DBManager, and that
 * bean, not the one held in the list, goes to DetailActivity.
 */
package com.melderen.huangdisijing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melderen.huangdisijing.adapter.PoemAdapter;
import com.melderen.huangdisijing.bean.PoemBean;
import com.melderen.huangdisijing.db.DBManager;

import java.util.ArrayList;

/**
 * The poems of the "list" extra (an author's poems or a search's); a row opens its poem.
 */
public class SearchResultActivity extends Activity implements AdapterView.OnItemClickListener
{
    private ArrayList<PoemBean> list;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_poem_list);
        // Unchecked cast: the sender must put an ArrayList<PoemBean> under "list". If the extra is
        // missing, list is null and the adapter's getCount throws.
        list = (ArrayList<PoemBean>) getIntent().getSerializableExtra("list");
        ListView listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(new PoemAdapter(this, list));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // position indexes list directly, since the adapter shows rows in list order with no
        // header rows.
        PoemBean bean = DBManager.getOnePoemByID(this, list.get(position).getId());
        Intent i = new Intent(this, DetailActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("bean", bean);
        i.putExtras(b);
        startActivity(i);
    }
}
