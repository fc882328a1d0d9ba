/*
 * Tests the per-row menu of MainActivity's list. pick clicks a row's more button, finds the
 * ListView inside the popup Robolectric last recorded and clicks an item by position. As the tests
 * show, item 0 opens UpdateActivity, item 1 shares and item 2 deletes. names reads the table as
 * "name:qualification" pairs in cursor order, to check which rows changed. The list is newest
 * first, so row indexes count from the last insert.
 */
package com.belnolix.awstrainning;

import static com.belnolix.awstrainning.MainActivityTest.insert;
import static com.belnolix.awstrainning.MainActivityTest.showMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RowMenuTest {

    /** Opens the menu of the given row of MainActivity's list, picks an item and returns the list. */
    private static RecyclerView pick(MainActivity main, int row, int item) {
        RecyclerView list = main.findViewById(R.id.list_str);
        list.getChildAt(row).findViewById(R.id.more).performClick();
        // The popup's content view may wrap its list in other views, so findList searches for it.
        ListView menu = findList(shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView());
        // performItemClick passes the view, position and id to the menu's item listener, as a tap
        // would.
        menu.performItemClick(menu.getChildAt(item), item, menu.getItemIdAtPosition(item));
        // Lets any work the chosen action posted to the main looper run before the caller checks
        // results.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /**
     * Depth-first search that returns the first ListView found, or null. A view that is not a
     * ViewGroup fails the loop condition and yields null.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String names() {
        Cursor cursor = new DataBaseHelper(RuntimeEnvironment.getApplication()).getAll_STUDENT_DATA();
        StringBuilder names = new StringBuilder();
        while (cursor.moveToNext()) {
            names.append(cursor.getString(cursor.getColumnIndex(DataBaseHelper.KEY_STUDENT_NAME)))
                    .append(':')
                    .append(cursor.getString(cursor.getColumnIndex(DataBaseHelper.KEY_QUALIFICATION)))
                    .append(' ');
        }
        cursor.close();
        // Trimming drops the space appended after the last pair, so two rows read as "Ben:MSc
        // Anna:BSc".
        return names.toString().trim();
    }

    @Test
    public void updateEditsOnlyThatRow() {
        insert("Anna", "BSc");
        insert("Ben", "MSc");
        MainActivity main = showMain();
        // With Anna inserted first and Ben second, row 1 is Anna, and item 0 is the update action.
        pick(main, 1, 0);

        Intent intent = shadowOf(main).getNextStartedActivity();
        // Robolectric records the started intent without launching it, so the test builds
        // UpdateActivity from that intent itself.
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
        assertEquals("Update Detail", update.getSupportActionBar().getTitle());
        assertTrue((update.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        EditText qualification = update.findViewById(R.id.quali);
        assertEquals("Anna", ((EditText) update.findViewById(R.id.student_name)).getText().toString());
        assertEquals("Anna@mail.com", ((EditText) update.findViewById(R.id.email)).getText().toString());
        assertEquals("1-1-2000", ((EditText) update.findViewById(R.id.dob)).getText().toString());
        // 5554 comes from insert: "555" plus the length 4 of "Anna".
        assertEquals("5554", ((EditText) update.findViewById(R.id.phone_num)).getText().toString());
        assertEquals("BSc", qualification.getText().toString());
        assertEquals("City College", ((EditText) update.findViewById(R.id.college)).getText().toString());
        assertEquals("100", ((EditText) update.findViewById(R.id.fee)).getText().toString());

        // An emptied qualification must be flagged. It must also leave the database unchanged and
        // start nothing.
        qualification.setText("");
        update.findViewById(R.id.submit).performClick();
        assertEquals("Qualification is empty", qualification.getError().toString());
        assertNull(shadowOf(update).getNextStartedActivity());
        assertEquals("Ben:MSc Anna:BSc", names());

        qualification.setText("MBA");
        update.findViewById(R.id.submit).performClick();
        // Only Anna's row changes. Ben's row and the cursor order stay the same.
        assertEquals("Ben:MSc Anna:MBA", names());
        assertEquals(MainActivity.class.getName(),
                shadowOf(update).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareSendsThatRowsValuesAsText() {
        insert("Anna", "BSc");
        insert("Ben", "MSc");
        MainActivity main = showMain();
        // Row 0 is the newest row, Ben, and item 1 is the share action.
        pick(main, 0, 1);

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual ACTION_SEND intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Each field appears as "Label: value" on its own line, in form order. The phone is 5553
        // because "Ben" has three letters.
        assertEquals("Student Name: Ben\nEmail: Ben@mail.com\nD.O.B: 1-1-2000\nPhone Number: 5553\n"
                        + "Qualification: MSc\nCollege Name: City College\nRegistration Fee: 100",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void deleteRemovesThatRowFromDatabaseAndList() {
        insert("Anna", "BSc");
        insert("Ben", "MSc");
        insert("Cara", "PhD");
        MainActivity main = showMain();

        // Of Cara, Ben and Anna shown newest first, row 1 is Ben, and item 2 deletes it.
        RecyclerView list = pick(main, 1, 2);

        assertEquals("Cara:PhD Anna:BSc", names());
        assertEquals(2, list.getChildCount());
        assertEquals("Cara", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText());
        assertEquals("Anna", ((TextView) list.getChildAt(1).findViewById(R.id.name)).getText());
        // Numbering is recomputed from position, so Anna moves from 3 to 2.
        assertEquals("2", ((TextView) list.getChildAt(1).findViewById(R.id.number)).getText());
    }
}
