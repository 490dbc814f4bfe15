/*
 * Robolectric tests of the main screen against the bundled database. They check that the first
 * start copies the database and shows, then dismisses, the loading dialog, and that the pager gets
 * one page per key holding matching poems with 50-character previews. They also check that each
 * page scrolls near its first unread poem, that a tapped row opens DetailActivity and turns read,
 * and that search either opens the matches or shows a toast. start() builds the activity and
 * drains the main looper, and page() finds a pager fragment by the tag FragmentPagerAdapter gives
 * it.
 */
package com.melderen.huangdisijing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityThread;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melderen.huangdisijing.bean.PoemBean;
import com.melderen.huangdisijing.db.DBHelper;
import com.melderen.huangdisijing.db.DBManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    /**
     * Kept so a test can drive the activity through stop, restart and resume.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void newProcess()
    {
        // The shared connection of an earlier test belongs to another app folder.
        MainActivity.sqliteDatabase = null;
    }

    private void start()
    {
        // setup() creates, starts and resumes; idling then handles the copy messages and fragment
        // transactions, so pages and the dialog are in place.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ListView page(int position)
    {
        // Only pages the pager has created are found, otherwise findFragmentByTag gives null; with
        // the default offscreen limit of one, pages 0 and 1 exist.
        return (ListView) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position)
                .getView().findViewById(R.id.listView);
    }

    @Test
    public void startCopiesDatabaseAndFillsOnePagePerKey()
    {
        start();
        // The copy runs while the first page loads, so the file must exist right after start.
        assertTrue(activity.getDatabasePath(DBHelper.DB_NAME).exists());
        // The latest dialog is the loading one from message 0. It must carry R.string.loading, yet
        // message 1 must already have dismissed it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.loading), shadowOf((ProgressDialog) dialog).getMessage());
        assertFalse(dialog.isShowing());

        ViewPager viewPager = (ViewPager) activity.findViewById(R.id.viewPager);
        // R.array.dynamic is expected to have four keys, the second being 十大经.
        assertEquals(4, viewPager.getAdapter().getCount());
        assertEquals("十大经", viewPager.getAdapter().getPageTitle(1));

        ListView list = page(0);
        // The first key's page must list exactly the three poems whose titles contain 经法.
        assertEquals(3, list.getCount());
        for (int i = 0; i < list.getCount(); i++)
        {
            assertTrue(((PoemBean) list.getItemAtPosition(i)).getTitle().contains("经法"));
        }
        String preview = ((PoemBean) list.getItemAtPosition(0)).getGushi();
        // List beans hold a 50-character preview of gushi, not the full text.
        assertEquals(50, preview.length());
        assertTrue(preview.startsWith("道生于虚静"));
    }

    @Test
    @Config(qualifiers = "h200dp")
    public void pageScrollsToTheRowBeforeTheFirstUnread()
    {
        // A phone starts in touch mode, where setSelection scrolls the row to the top.
        ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().setInTouchMode(true);
        // Worked case: on 经法 the first unread row is index 2, so the page selects index 1 and row
        // 1 sits at the top; on 十大经 the unread row is index 1, giving 0.
        start();
        // 经法: read, read, unread
        assertEquals(1, page(0).getFirstVisiblePosition());
        // 十大经: read, unread
        assertEquals(0, page(1).getFirstVisiblePosition());
    }

    @Test
    public void tappingARowOpensThePoemAndMarksItRead()
    {
        start();
        ListView list = page(0);
        // Row 2 of the first page is poem id 3; the click must both start DetailActivity and store
        // the read flag.
        shadowOf(list).performItemClick(2);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        PoemBean bean = (PoemBean) next.getSerializableExtra("bean");
        assertEquals("佚名：经法·君正", bean.getTitle());
        assertTrue(bean.getJiedu().startsWith("<p>经法·君正解析"));
        // Reads the flag back from the database, so this checks the stored row, not the passed
        // bean.
        assertTrue(DBManager.getOnePoemByID(activity, 3).isRead());

        // Leaves and returns to the activity as when coming back from DetailActivity. Afterwards
        // the row must be drawn in R.color.read, so the page has to show the stored flag.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // getChildAt counts only visible children, so adapter position 2 is offset by the first
        // visible position.
        TextView title = (TextView) list.getChildAt(2 - list.getFirstVisiblePosition()).findViewById(R.id.titleText);
        assertEquals(activity.getResources().getColor(R.color.read), title.getCurrentTextColor());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void searchOpensTheMatchesOrShowsNoResult()
    {
        start();
        EditText searchEdit = (EditText) activity.findViewById(R.id.searchEdit);
        searchEdit.setText("道法");
        activity.findViewById(R.id.searchButton).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<PoemBean> found = (ArrayList<PoemBean>) next.getSerializableExtra("list");
        // one in the title, one in the text
        assertEquals(2, found.size());
        // Matches must come in id order: poem 1, then poem 4.
        assertEquals(1, found.get(0).getId());
        assertEquals(4, found.get(1).getId());

        // Empty text must find nothing: no activity starts and the no-result toast appears.
        searchEdit.setText("");
        activity.findViewById(R.id.searchButton).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.no_search_result), ShadowToast.getTextOfLatestToast());
    }
}
