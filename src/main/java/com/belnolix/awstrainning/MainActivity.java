package com.belnolix.awstrainning;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the add-student form above the list of students.
 */
public class MainActivity extends AppCompatActivity {
    // Folder prefix of the database file; empty keeps it in the app's own databases folder.
    public static String path = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing beyond the layout is set up here; the form and list come from activity_main.
        setContentView(R.layout.activity_main);
    }
}
