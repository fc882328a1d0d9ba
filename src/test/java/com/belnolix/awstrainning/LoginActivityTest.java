/*
 * Runs LoginActivity under Robolectric and clicks Login twice. The first click, with only the user
 * name filled, must flag the password alone and start nothing. The second click, with both fields
 * filled, must start MainActivity and finish the login screen.
 */
package com.belnolix.awstrainning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void emptyFieldIsFlaggedAndFilledFieldsOpenMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText user = login.findViewById(R.id.user_name);
        EditText password = login.findViewById(R.id.password);

        user.setText("anna");
        login.findViewById(R.id.login).performClick();
        assertEquals("Password is empty", password.getError().toString());
        assertNull(user.getError());
        // getNextStartedActivity consumes the intent it returns. Null here proves the first click
        // started nothing, and the later call sees only the second click's intent.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());

        password.setText("secret");
        login.findViewById(R.id.login).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
