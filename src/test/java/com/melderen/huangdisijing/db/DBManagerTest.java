package com.melderen.huangdisijing.db;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melderen.huangdisijing.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DBManagerTest
{
    @Test
    public void blankAuthorAndMissingIdGiveNull()
    {
        MainActivity.sqliteDatabase = null;
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(DBManager.getListByAuth(main, " "));
        assertNull(DBManager.getOnePoemByID(main, 999));
    }
}
