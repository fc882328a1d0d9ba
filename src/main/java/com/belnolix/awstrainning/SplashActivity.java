/*
 * Shows a splash layout with the action bar hidden, waits two seconds on a background thread, then
 * opens LoginActivity and finishes itself.
 */
package com.belnolix.awstrainning;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        getSupportActionBar().hide();
        // The wait runs off the UI thread so the splash layout can draw while it sleeps.
        Thread splashThread = new Thread() {
            public void run() {
                try {
                    sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    //After the delay open the login activity
                    Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                    // Placed in finally, so the login screen still opens even if the sleep is
                    // interrupted.
                    startActivity(i);
                    finish();
                }
            }
        };
        splashThread.start();
    }
}
