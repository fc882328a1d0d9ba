/*
 * Tests MainActivity's add-student form and list under Robolectric against the real DataBaseHelper
 * database. insert and showMain are also used by RowMenuTest. insert writes a row directly through
 * DataBaseHelper. showMain builds the activity and drains the main looper before any test reads
 * its views. The tests cover three cases: a full submission, a form with an empty field, and the
 * order and numbering of the list.
 */
package com.belnolix.awstrainning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static void insert(String name, String qualification) {
        Student_model student = new Student_model(null, name, name + "@mail.com", "555" + name.length(),
                qualification, "City College", "100", "1-1-2000");
        new DataBaseHelper(RuntimeEnvironment.getApplication()).INSERT_TABLE_STUDENT_DETAILS(student);
    }

    static MainActivity showMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs any work the activity posted to the main looper during setup, so views are settled
        // before assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static void type(MainActivity main, int id, String text) {
        ((EditText) main.findViewById(id)).setText(text);
    }

    private static int rows(MainActivity main) {
        // Counts the stored rows and closes the cursor so repeated calls don't leave it open.
        Cursor cursor = new DataBaseHelper(main).getAll_STUDENT_DATA();
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void addStudentSavesTheSevenValuesAndRestartsMain() {
        MainActivity main = showMain();
        // The name is typed with surrounding spaces. The stored "Anna" checked below shows the
        // name is trimmed before saving.
        type(main, R.id.student_name, " Anna ");
        type(main, R.id.email, "anna@mail.com");
        type(main, R.id.phone_num, "5551234");
        type(main, R.id.quali, "BSc");
        type(main, R.id.college, "City College");
        type(main, R.id.fee, "250");
        main.findViewById(R.id.dob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 2 is March. The field then shows day-month-year
        // without padding: "5-3-2001".
        picker.updateDate(2001, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains the looper so the dialog's date callback has written the field before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5-3-2001", ((EditText) main.findViewById(R.id.dob)).getText().toString());

        main.findViewById(R.id.submit).performClick();

        Cursor cursor = new DataBaseHelper(main).getAll_STUDENT_DATA();
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("Anna", cursor.getString(cursor.getColumnIndex(DataBaseHelper.KEY_STUDENT_NAME)));
        assertEquals("anna@mail.com", cursor.getString(cursor.getColumnIndex(DataBaseHelper.KEY_EMAIL)));
        assertEquals("5-3-2001", cursor.getString(cursor.getColumnIndex(DataBaseHelper.KEY_DOB)));
        assertEquals("5551234", cursor.getString(cursor.getColumnIndex(DataBaseHelper.KEY_PHONE_NUMBER)));
        assertEquals("BSc", cursor.getString(cursor.getColumnIndex(DataBaseHelper.KEY_QUALIFICATION)));
        assertEquals("City College", cursor.getString(cursor.getColumnIndex(DataBaseHelper.KEY_COLLEGE_NAME)));
        assertEquals("250", cursor.getString(cursor.getColumnIndex(DataBaseHelper.KEY_REGISTRATION_FEE)));
        cursor.close();
        // A successful submit restarts MainActivity and finishes the current instance.
        assertEquals(MainActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void firstEmptyFieldInScreenOrderIsFlaggedAndNothingSaved() {
        MainActivity main = showMain();
        type(main, R.id.student_name, "Anna");
        // The name is filled, so spaces-only email is the first empty field in screen order. The
        // assertions show it is flagged while the later date field is not, so checking stops at
        // the first failure.
        type(main, R.id.email, "   ");
        type(main, R.id.fee, "250");

        main.findViewById(R.id.submit).performClick();

        assertNull(((EditText) main.findViewById(R.id.student_name)).getError());
        assertEquals("Email is empty", ((EditText) main.findViewById(R.id.email)).getError().toString());
        assertNull(((EditText) main.findViewById(R.id.dob)).getError());
        // A failed check saves nothing and starts nothing.
        assertEquals(0, rows(main));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    @Test
    public void listShowsEveryStudentNewestFirstNumberedFromOne() {
        insert("Anna", "BSc");
        insert("Ben", "MSc");
        insert("Cara", "PhD");

        RecyclerView list = showMain().findViewById(R.id.list_str);

        assertEquals(3, list.getChildCount());
        // The rows are newest first: Cara was inserted last and shows as row 1. Numbers are
        // positions counted from one, not database ids.
        String[][] expected = {{"1", "Cara", "PhD"}, {"2", "Ben", "MSc"}, {"3", "Anna", "BSc"}};
        for (int i = 0; i < 3; i++) {
            assertEquals(expected[i][0], ((TextView) list.getChildAt(i).findViewById(R.id.number)).getText());
            assertEquals(expected[i][1], ((TextView) list.getChildAt(i).findViewById(R.id.name)).getText());
            assertEquals(expected[i][2], ((TextView) list.getChildAt(i).findViewById(R.id.qualif)).getText());
        }
    }
}
