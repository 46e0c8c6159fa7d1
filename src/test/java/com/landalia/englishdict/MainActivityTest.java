/*
 * Runs MainActivity against its bundled data, checking the default Words list, the switch to
 * Roots, search filtering and toggling one row open and closed again. Every step builds on the
 * activity state left by the step before it, so the order of the assertions matters.
 */
package com.landalia.englishdict;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.bxvip.app.bx679zya3.R;
import com.landalia.englishdict.dictionary.Entry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsSwitchesSearchesAndExpandsEntries() {
        // setup() runs onCreate, so showList has already filled the default list before the first
        // assertion.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView entries = activity.findViewById(R.id.entries);
        assertEquals("Words", activity.getTitle().toString());
        assertEquals(4, entries.getCount());
        assertEquals("unhappy", ((Entry) entries.getItemAtPosition(0)).getHeadword());

        // performClick reaches MainActivity.select through the button's layout onClick.
        activity.findViewById(R.id.selection4).performClick();
        assertEquals("Roots", activity.getTitle().toString());
        assertEquals(3, entries.getCount());
        assertEquals("bio", ((Entry) entries.getItemAtPosition(0)).getHeadword());

        ((TextView) activity.findViewById(R.id.search)).setText("gra");
        assertEquals(1, entries.getCount());
        assertEquals("graph", ((Entry) entries.getItemAtPosition(0)).getHeadword());

        assertEquals("", rowDefinition(entries));
        // The listener ignores the view it is given, so null is enough to toggle entry 0.
        entries.performItemClick(null, 0, 0);
        assertEquals("write, draw\r\nautograph, photograph\r\n", rowDefinition(entries));
        entries.performItemClick(null, 0, 0);
        assertEquals("", rowDefinition(entries));
    }

    /**
     * Builds a new row through getView with no convertView, so it reads the entry's current
     * expanded state and not a cached on-screen row.
     */
    private static String rowDefinition(ListView entries) {
        TextView text2 = entries.getAdapter().getView(0, null, entries).findViewById(android.R.id.text2);
        return text2.getText().toString();
    }
}
