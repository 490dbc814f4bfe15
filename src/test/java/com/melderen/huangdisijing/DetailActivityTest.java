/*
 * Robolectric tests of DetailActivity and its link to SearchResultActivity, run against the
 * bundled database. Each test first starts MainActivity so the static handler and database
 * connection exist. It then builds a DetailActivity from a bean read by id and checks the views
 * its fragments fill. One test also checks that tapping the author lists that author's poems, and
 * that a result row opens its poem.
 */
package com.melderen.huangdisijing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.ListView;
import android.widget.TextView;

import com.melderen.huangdisijing.bean.PoemBean;
import com.melderen.huangdisijing.db.DBManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest
{
    private MainActivity main;

    @Before
    public void startApp()
    {
        // Drops any connection left by an earlier test so DBManager opens the database of this
        // test's app.
        MainActivity.sqliteDatabase = null;
        main = Robolectric.setupActivity(MainActivity.class);
        // Drains the main looper so messages posted during setup, such as DBHelper's progress
        // messages, are handled before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DetailActivity open(int id)
    {
        Intent i = new Intent(main, DetailActivity.class);
        // The bean is read by id, the same way SearchResultActivity passes it, rather than taken
        // from a list preview.
        i.putExtra("bean", DBManager.getOnePoemByID(main, id));
        // setup() runs create, start and resume, and the idle below commits the fragment
        // transaction from onCreate so the fragments' views exist.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    private static String text(DetailActivity detail, int id)
    {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePoemAndItsAnalysisWithoutLinks()
    {
        DetailActivity detail = open(1);
        assertEquals("经法·道法", text(detail, R.id.titleText));
        assertEquals("佚名", text(detail, R.id.authorText));
        // Only the two ends of the text are fixed, so the test holds whatever lies between them.
        assertTrue(text(detail, R.id.contentText).startsWith("道生于虚静"));
        assertTrue(text(detail, R.id.contentText).endsWith("理也。"));

        // jiedu holds markup such as <p>, so the shown text is trimmed before comparing and must
        // carry no URLSpan.
        CharSequence analysis = ((TextView) detail.findViewById(R.id.analysisText)).getText();
        assertEquals("经法·道法解析。见经法·道法注。", analysis.toString().trim());
        assertEquals(0, ((Spanned) analysis).getSpans(0, analysis.length(), URLSpan.class).length);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void authorListsTheirPoemsAndAResultOpensItsPoem()
    {
        DetailActivity detail = open(2);
        // Poem 2's author is expected to be 姜子牙, whose four poems the started list must hold.
        detail.findViewById(R.id.authorText).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<PoemBean> list = (ArrayList<PoemBean>) next.getSerializableExtra("list");
        assertEquals(4, list.size());
        for (PoemBean bean : list)
        {
            assertTrue(bean.getTitle().startsWith("姜子牙："));
        }

        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, next).setup().get();
        ListView listView = (ListView) results.findViewById(R.id.listView);
        assertEquals(4, listView.getCount());
        // Row 1 is the second of the four; its bean is read again by id, so its gushi must be
        // non-empty and its jiedu must start with the markup.
        shadowOf(listView).performItemClick(1);
        PoemBean bean = (PoemBean) shadowOf(results).getNextStartedActivity().getSerializableExtra("bean");
        assertEquals("姜子牙：十大经·观", bean.getTitle());
        assertFalse(bean.getGushi().isEmpty());
        assertTrue(bean.getJiedu().startsWith("<p>十大经·观解析"));
    }
}
