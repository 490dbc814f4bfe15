/*
 * Lists the poems of one category and tracks which ones have been read. The position argument
 * picks a key from the dynamic string array, the poems for that key are loaded from DBManager into
 * an adapter, and the view scrolls near the first unread poem. Tapping a poem loads it by id,
 * opens DetailActivity and marks it read both in the database and in the shared list. onResume
 * refreshes the adapter so that mark shows on return.
 */
package com.melderen.huangdisijing.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melderen.huangdisijing.DetailActivity;
import com.melderen.huangdisijing.R;
import com.melderen.huangdisijing.adapter.PoemAdapter;
import com.melderen.huangdisijing.bean.PoemBean;
import com.melderen.huangdisijing.db.DBManager;

import java.util.ArrayList;

public class PoemListFragment extends Fragment implements AdapterView.OnItemClickListener
{
    /**
     * Index into R.array.dynamic, set once from the arguments.
     */
    private int position;
    private ListView listView;
    private ArrayList<PoemBean> list;
    private PoemAdapter poemAdapter;
    
    public static Fragment newInstance(int position)
    {
        Fragment f = new PoemListFragment();
        Bundle b = new Bundle();
        b.putInt("position", position);
        f.setArguments(b);
        return f;
    }



    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt("position");
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_poem_list, container, false);
        
        final String[] keys = getResources().getStringArray(R.array.dynamic);
        
        listView = (ListView) v.findViewById(R.id.listView);
        listView.setOnItemClickListener(this);
        
        list = DBManager.getPoemList(getActivity(), keys[position]);

        poemAdapter = new PoemAdapter(getActivity(), list);
        listView.setAdapter(poemAdapter);

        // Scroll to just before the first unread poem
        for (int i=0; i<list.size(); i++) {
            if (!list.get(i).isRead()) {
                // Step back one row so the last read poem stays in view: a first unread poem at
                // index 5 selects row 4, while index 0 or 1 both select row 0. The break right
                // after keeps the changed counter from affecting the loop.
                if (--i <= 0) {
                    i = 0;
                }

                listView.setSelection(i);
                break;
            }
        }

        return v;
    }



    @Override
    public void onResume()
    {
        super.onResume();
        poemAdapter.notifyDataSetChanged();
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        PoemBean bean = DBManager.getOnePoemByID(getActivity(), list.get(position).getId());
        Intent i = new Intent(getActivity(), DetailActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("bean", bean);
        i.putExtras(b);
        getActivity().startActivity(i);
        DBManager.updateRead(getActivity(), bean.getId());
        // Updating the in-memory bean as well lets the adapter show the read state without
        // reloading the list.
        list.get(position).setRead(true);
    }
}
