/*
 * Checks the two fields in order before leaving the login screen. An empty user name is flagged
 * first and the password is not checked. An empty password is flagged next. Only when both pass
 * does it start MainActivity and finish itself.
 */
package com.belnolix.awstrainning;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Stand-in for sign-in: the app has no account store and no sign-in server, so any filled user
 * name and password open MainActivity.
 */
public class LoginActivity extends AppCompatActivity {
    EditText User_Name, Password;
    Button Login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        User_Name = findViewById(R.id.user_name);
        Password = findViewById(R.id.password);
        Login = findViewById(R.id.login);

        Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user name is trimmed, so a name of only spaces counts as empty. The password
                // is compared untrimmed, so a password of spaces passes.
                if (User_Name.getText().toString().trim().equalsIgnoreCase("")) {
                    User_Name.setError("User Name is empty");
                } else if (Password.getText().toString().equalsIgnoreCase("")) {
                    Password.setError("Password is empty");
                } else {
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    // Finishing removes the login screen from the back stack, so Back from
                    // MainActivity does not return here.
                    finish();
                }
            }
        });
    }
}
