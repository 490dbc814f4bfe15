/*
 * Displays one poem from a serialized PoemBean and lets the user tap the author to list that
 * author's poems. newInstance puts the bean into the arguments and onCreate restores it.
 * onCreateView fills the title, author and content views, and onClick handles taps on the author
 * view by querying DBManager and opening SearchResultActivity.
 */
package com.melderen.huangdisijing.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.melderen.huangdisijing.R;
import com.melderen.huangdisijing.SearchResultActivity;
import com.melderen.huangdisijing.bean.PoemBean;
import com.melderen.huangdisijing.db.DBManager;

import java.util.ArrayList;

public class PoemFragment extends Fragment implements View.OnClickListener
{
    private PoemBean bean;
    
    
    
    public static Fragment newInstance(PoemBean bean)
    {
        Fragment f = new PoemFragment();
        Bundle b = new Bundle();
        b.putSerializable("bean", bean);
        f.setArguments(b);
        return f;
    }



    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        bean = (PoemBean) getArguments().getSerializable("bean");
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_poem, container, false);
        
        TextView titleText = (TextView) v.findViewById(R.id.titleText);
        // The title string holds the author and the poem title separated by a full-width colon, so
        // "A：B" gives B here and A for the author view below.
        titleText.setText(bean.getTitle().split("：")[1]);
        TextView authorText = (TextView) v.findViewById(R.id.authorText);
        authorText.setText(bean.getTitle().split("：")[0]);
        authorText.setOnClickListener(this);

        TextView contentText = (TextView) v.findViewById(R.id.contentText);
        contentText.setText(bean.getGushi());


        return v;
    }


    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.authorText)
        {
            // The lookup uses the bean's author field rather than the text shown in the view.
            ArrayList<PoemBean> list = DBManager.getListByAuth(getActivity(), bean.getZuozhe());
            if (list != null && list.size() > 0)
            {
                Intent i = new Intent(getActivity(), SearchResultActivity.class);
                Bundle b = new Bundle();
                // The whole result list goes to SearchResultActivity as a Serializable extra under
                // the key "list"; a null or empty result shows a toast instead.
                b.putSerializable("list", list);
                i.putExtras(b);
                getActivity().startActivity(i);
            }
            else
            {
                Toast.makeText(getActivity(), R.string.no_search_result, Toast.LENGTH_LONG).show();
            }
        }
    }
}
