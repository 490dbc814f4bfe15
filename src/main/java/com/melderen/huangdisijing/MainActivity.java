/*
 * Main screen: a ViewPager holds one PoemListFragment page per string in R.array.dynamic, titled
 * by that string. A search box's button runs DBManager.getListBySearchKey and opens
 * SearchResultActivity with the matches. The static sqliteDatabase and handler are state shared
 * with the database code. The handler is created first in onCreate so that the database copy,
 * started once a page opens, can show a loading dialog on message 0 and dismiss it on message 1.
 */
package com.melderen.huangdisijing;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.melderen.huangdisijing.bean.PoemBean;
import com.melderen.huangdisijing.db.DBManager;
import com.melderen.huangdisijing.fragment.PoemListFragment;

import java.util.ArrayList;

/**
 * The start: one page of poems per key of R.array.dynamic, and the search field above them.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener
{
    /** Shared by all DBManager calls. */
    public static SQLiteDatabase sqliteDatabase;
    /** DBHelper sends 0 before it copies the bundled database and 1 after it. */
    public static Handler handler;

    /**
     * Null until the first message 0 arrives.
     */
    private ProgressDialog progressDialog;
    private EditText searchEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Set before any page opens the database.
        handler = new Handler(Looper.getMainLooper())
        {
            @Override
            public void handleMessage(Message msg)
            {
                // Runs on the main thread because the handler is bound to the main looper, so the
                // dialog is touched only there whatever thread sends. A 1 that arrives with no
                // dialog created is dropped.
                if (msg.what == 0)
                {
                    progressDialog = ProgressDialog.show(MainActivity.this, null, getString(R.string.loading));
                }
                else if (msg.what == 1 && progressDialog != null)
                {
                    progressDialog.dismiss();
                }
            }
        };
        setContentView(R.layout.activity_main);
        searchEdit = (EditText) findViewById(R.id.searchEdit);
        findViewById(R.id.searchButton).setOnClickListener(this);

        // Final because the anonymous adapter reads it. Its length fixes the page count and each
        // entry is a tab title; for example, four keys give four pages, the second titled keys[1].
        final String[] keys = getResources().getStringArray(R.array.dynamic);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager())
        {
            @Override
            public Fragment getItem(int position)
            {
                // Called only for positions the pager has no fragment for yet.
                // FragmentPagerAdapter tags each fragment with the pager id and position and
                // reuses it later, so the list fragment only needs its index.
                return PoemListFragment.newInstance(position);
            }

            @Override
            public int getCount()
            {
                return keys.length;
            }

            @Override
            public CharSequence getPageTitle(int position)
            {
                return keys[position];
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        // The query runs synchronously on the UI thread, and any text, including an empty one, is
        // passed through as typed.
        ArrayList<PoemBean> list = DBManager.getListBySearchKey(this, searchEdit.getText().toString());
        // A null result and an empty list both count as no match and lead to the toast.
        if (list != null && list.size() > 0)
        {
            Intent i = new Intent(this, SearchResultActivity.class);
            Bundle b = new Bundle();
            b.putSerializable("list", list);
            i.putExtras(b);
            startActivity(i);
        }
        else
        {
            Toast.makeText(this, R.string.no_search_result, Toast.LENGTH_LONG).show();
        }
    }
}
