/*
 * Checks that MySPEdit stores the last read line in the private preferences file
 * MySharedPreferencesEdit under the key LastReadLine, reading it back directly through
 * SharedPreferences.
 */
package com.melderen.huangdisijing.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MySPEditTest
{
    @Test
    public void keepsValuesInItsPreferencesFile()
    {
        Context context = RuntimeEnvironment.getApplication();
        MySPEdit.getInstance(context).setLastReadLine(7);
        // The default of 0 differs from 7, so a missing or misplaced write fails the assertion.
        assertEquals(7, context.getSharedPreferences("MySharedPreferencesEdit", Context.MODE_PRIVATE)
                .getInt("LastReadLine", 0));
    }
}
