/*
 * Checks DBManager's edge cases. A blank author and an unknown id both give null rather than an
 * empty result. On a fresh install, a first query made with no MainActivity started still copies
 * and reads the database, given only a handler for the copy's progress messages.
 */
package com.melderen.huangdisijing.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.melderen.huangdisijing.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBManagerTest
{
    @Test
    public void blankAuthorAndMissingIdGiveNull()
    {
        MainActivity.sqliteDatabase = null;
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // A single space counts as blank and gives null, not an empty list.
        assertNull(DBManager.getListByAuth(main, " "));
        assertNull(DBManager.getOnePoemByID(main, 999));
    }

    @Test
    public void firstOpenOfAFreshInstallSeesTheCopiedDatabase()
    {
        MainActivity.sqliteDatabase = null;
        // A bare handler stands in for the activity's, so the copy's 0 and 1 messages are posted
        // with no dialog to show.
        MainActivity.handler = new Handler(Looper.getMainLooper());
        assertEquals(4, DBManager.getListByAuth(RuntimeEnvironment.getApplication(), "姜子牙").size());
    }
}
