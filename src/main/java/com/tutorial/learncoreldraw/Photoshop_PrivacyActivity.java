/*
 * Screen that shows the privacy layout. Back defers entirely to the default behaviour, which
 * closes it.
 */
package com.tutorial.learncoreldraw;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Photoshop_PrivacyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.privacy);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
