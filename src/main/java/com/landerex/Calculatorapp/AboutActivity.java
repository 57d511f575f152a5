/*
 * Shows the About screen: it installs the layout's toolbar as the action bar with an "About" title
 * and icon, then sets the toolbar background from the shared Statics.mDefaultColor.
 */
package com.landerex.Calculatorapp;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class AboutActivity extends AppCompatActivity {

    Toolbar toolbar;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        toolbar = findViewById(R.id.toolbar3);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("About");
        getSupportActionBar().setIcon(R.drawable.about_icon);

        toolbar.setBackgroundColor(Statics.mDefaultColor);

        // Zero means no colour has been chosen, so grey_ is stored in the shared static for
        // screens built later; the toolbar keeps the value it was given above.
        if (Statics.mDefaultColor == 0) {
            Statics.mDefaultColor = getColor(R.color.grey_);
        }
    }


    @Override
    public void onBackPressed() {
        // Back starts MainActivity as a new screen; super is not called, so the default back
        // handling does not run.
        Intent goHome = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(goHome);
    }
}
