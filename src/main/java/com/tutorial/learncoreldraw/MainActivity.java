/*
 * Shows a list of chapter buttons and, when a chapter is tapped, swaps that list for a WebView
 * that loads the chapter's HTML from the app's raw resources. The two containers, the scroll view
 * of buttons and the layout holding the WebView, are switched between gone and visible, and the
 * action bar subtitle names the open chapter. Back navigation reverses the swap, and from the list
 * it opens an exit dialog instead. Other handlers open web pages, the store listing or the privacy
 * screen through intents.
 */
package com.tutorial.learncoreldraw;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    /**
     * Every chapter handler keeps the same order: load chapN.html into Webview1, hide the button
     * list (8 is View.GONE), show the WebView layout (0 is View.VISIBLE), reset the title and set
     * the subtitle to that chapter's string. onBackPressed relies on WebViewLayout being visible
     * to know that a chapter is open.
     */
    public void OnClickChap1(View view) {
        ((WebView) findViewById(R.id.Webview1)).loadUrl("file:///android_res/raw/chap1.html");
        findViewById(R.id.ScrollViewForButton).setVisibility(8);
        findViewById(R.id.WebViewLayout).setVisibility(0);
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap1);
    }

    public void OnClickChap2(View view) {
        ((WebView) findViewById(R.id.Webview1)).loadUrl("file:///android_res/raw/chap2.html");
        findViewById(R.id.ScrollViewForButton).setVisibility(8);
        findViewById(R.id.WebViewLayout).setVisibility(0);
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap2);
    }

    public void OnClickChap3(View view) {
        ((WebView) findViewById(R.id.Webview1)).loadUrl("file:///android_res/raw/chap3.html");
        findViewById(R.id.ScrollViewForButton).setVisibility(8);
        findViewById(R.id.WebViewLayout).setVisibility(0);
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap3);
    }

    public void OnClickChap4(View view) {
        ((WebView) findViewById(R.id.Webview1)).loadUrl("file:///android_res/raw/chap4.html");
        findViewById(R.id.ScrollViewForButton).setVisibility(8);
        findViewById(R.id.WebViewLayout).setVisibility(0);
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap4);
    }

    public void OnClickChap5(View view) {
        ((WebView) findViewById(R.id.Webview1)).loadUrl("file:///android_res/raw/chap5.html");
        findViewById(R.id.ScrollViewForButton).setVisibility(8);
        findViewById(R.id.WebViewLayout).setVisibility(0);
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap5);
    }

    public void OnClickChap6(View view) {
        ((WebView) findViewById(R.id.Webview1)).loadUrl("file:///android_res/raw/chap6.html");
        findViewById(R.id.ScrollViewForButton).setVisibility(8);
        findViewById(R.id.WebViewLayout).setVisibility(0);
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap6);
    }

    public void OnClickChap7(View view) {
        ((WebView) findViewById(R.id.Webview1)).loadUrl("file:///android_res/raw/chap7.html");
        findViewById(R.id.ScrollViewForButton).setVisibility(8);
        findViewById(R.id.WebViewLayout).setVisibility(0);
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap7);
    }

    public void OnClickChap8(View view) {
        ((WebView) findViewById(R.id.Webview1)).loadUrl("file:///android_res/raw/chap8.html");
        findViewById(R.id.ScrollViewForButton).setVisibility(8);
        findViewById(R.id.WebViewLayout).setVisibility(0);
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap8);
    }

    public void OnClickChap9(View view) {
        ((WebView) findViewById(R.id.Webview1)).loadUrl("file:///android_res/raw/chap9.html");
        findViewById(R.id.ScrollViewForButton).setVisibility(8);
        findViewById(R.id.WebViewLayout).setVisibility(0);
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap9);
    }

    public void OnClickChap10(View view) {
        ((WebView) findViewById(R.id.Webview1)).loadUrl("file:///android_res/raw/chap10.html");
        findViewById(R.id.ScrollViewForButton).setVisibility(8);
        findViewById(R.id.WebViewLayout).setVisibility(0);
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap10);
    }

    public void OnClickChap11(View view) {
        ((WebView) findViewById(R.id.Webview1)).loadUrl("file:///android_res/raw/chap11.html");
        findViewById(R.id.ScrollViewForButton).setVisibility(8);
        findViewById(R.id.WebViewLayout).setVisibility(0);
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap11);
    }

    /**
     * This is the last chapter handler. Another chapter would need a method like this one, with
     * its own raw HTML file and subtitle string.
     */
    public void OnClickChap12(View view) {
        ((WebView) findViewById(R.id.Webview1)).loadUrl("file:///android_res/raw/chap12.html");
        findViewById(R.id.ScrollViewForButton).setVisibility(8);
        findViewById(R.id.WebViewLayout).setVisibility(0);
        setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.Chap12);
    }

    public void OnClickYt(View view) {
        // Implicit VIEW intent for a web URL, handled by whichever app on the device accepts it.
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.youtube.com/c/examplestudio")));
    }

    public void OnClickMoreApps(View view) {
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.otherapp")));
    }

    public void OnClickFB(View view) {
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://facebook.com/examplestudio")));
    }

    public void OnClickPrivacy(View view) {
        // Explicit intent to the in-app privacy screen, which opens on top of this one, so
        // pressing back there returns here.
        startActivity(new Intent(this, Photoshop_PrivacyActivity.class));
    }

    public void OnClickRateApp(View view) {
        try {
            // Tries the store app's market scheme first. If no activity can handle it,
            // startActivity throws ActivityNotFoundException and the catch retries with the https
            // listing. Both URLs end with this app's package name, so for a package a.b the query
            // is id=a.b.
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException unused) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * Opens the same channel URL as OnClickYt.
     */
    public void Launch_chap_link(View view) {
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.youtube.com/c/examplestudio")));
    }

    // Leaves an open chapter for the chapter list; on the list itself, asks before exiting.
    @Override
    public void onBackPressed() {
        // The list is made visible before the check, so it shows in both branches. The second
        // setVisibility inside the branch changes nothing more.
        ScrollView scrollView = findViewById(R.id.ScrollViewForButton);
        scrollView.setVisibility(View.VISIBLE);
        LinearLayout linearLayout = findViewById(R.id.WebViewLayout);
        // A visible WebView layout means a chapter is open, so the code closes it and returns
        // without the dialog. The subtitle is cleared to empty, so the dev_team subtitle from
        // onCreate is not restored.
        if (linearLayout.getVisibility() == View.VISIBLE) {
            linearLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            setTitle(R.string.app_name);
            getSupportActionBar().setSubtitle("");
            return;
        }
        // The dialog is built with create() and then configured, so every button must be set
        // before show() at the end.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Thank you for using this app,Visit agin");
        dialog.setIcon(R.mipmap.logo_round);
        // The back key also dismisses the dialog, with the same result as Cancel.
        dialog.setCancelable(true);
        // Each button slot holds a single button.
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Finishing this activity leaves the main screen. The dialog only appears from the
                // list view.
                MainActivity.this.finish();
            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Cancelling closes only the dialog and leaves the user on the chapter list.
                dialog.cancel();
            }
        });
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Rate 5 Star", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                try {
                    // Same store-then-web fallback as OnClickRateApp, called through the outer
                    // activity because this code runs inside the listener.
                    MainActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + MainActivity.this.getPackageName())));
                } catch (ActivityNotFoundException unused) {
                    MainActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + MainActivity.this.getPackageName())));
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // This is the starting subtitle. Opening a chapter replaces it with the chapter's name,
        // and going back clears it rather than restoring it.
        getSupportActionBar().setSubtitle(R.string.dev_team);
    }
}
