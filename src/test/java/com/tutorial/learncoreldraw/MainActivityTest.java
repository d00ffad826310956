/*
 * Robolectric tests that drive MainActivity through its visible buttons and back key, then check
 * the layouts, action bar, dialogs and started intents it produces. Each test gets a freshly
 * set-up activity from start. The click helper finds a button by its exact label, and nextStarted
 * takes the next queued VIEW intent and returns its data. One test starts the privacy activity by
 * hand from the intent the main activity queued.
 */
package com.tutorial.learncoreldraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Web listing expected when the store-scheme intent cannot be resolved.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.tutorial.learncoreldraw";
    private MainActivity activity;

    @Before
    public void start() {
        // setup() runs create, start and resume, so views and the action bar exist before any
        // click.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Matching is by contained text, ignoring case, and only visible views are searched, so
     * callers must filter further.
     */
    private static ArrayList<View> shown(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    private void click(String label) {
        for (View view : shown(activity.getWindow().getDecorView(), label)) {
            // Exact equality is needed because "Chapter 1" is also contained in "Chapter 10",
            // "Chapter 11" and "Chapter 12".
            if (view instanceof Button && label.equals(((Button) view).getText().toString())) {
                // performClick returns true only when a click listener ran, so an unwired button
                // fails here.
                assertTrue(view.performClick());
                return;
            }
        }
        fail("no visible button " + label);
    }

    private Uri nextStarted() {
        // Each call removes the intent it returns from the queue, so consecutive calls check
        // consecutive launches.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getData();
    }

    private void assertListShows(boolean shows) {
        // The chapter list and the page layout must always be in opposite visibility states.
        assertEquals(shows ? View.VISIBLE : View.GONE, activity.findViewById(R.id.ScrollViewForButton).getVisibility());
        assertEquals(shows ? View.GONE : View.VISIBLE, activity.findViewById(R.id.WebViewLayout).getVisibility());
        assertEquals("Drawing Tutorial", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void startShowsTheChapterList() {
        assertListShows(true);
        assertEquals("by the tutorial team", activity.getSupportActionBar().getSubtitle().toString());
    }

    @Test
    public void everyChapterButtonOpensItsShippedPage() {
        // Chapters 1 to 12 use string resources Chap1 to Chap12 and raw pages chap1 to chap12.
        for (int n = 1; n <= 12; n++) {
            String chapter = activity.getString(activity.getResources().getIdentifier("Chap" + n, "string", activity.getPackageName()));
            click(chapter);
            assertEquals("file:///android_res/raw/chap" + n + ".html", shadowOf((WebView) activity.findViewById(R.id.Webview1)).getLastLoadedUrl());
            // Throws if the raw page is missing from the package; the stream is only opened, never
            // read.
            activity.getResources().openRawResource(activity.getResources().getIdentifier("chap" + n, "raw", activity.getPackageName()));
            assertListShows(false);
            assertEquals(chapter, activity.getSupportActionBar().getSubtitle().toString());
            // Back hides the page again, so the next chapter button becomes visible to the search.
            activity.onBackPressed();
        }
    }

    @Test
    public void backFromAChapterShowsTheListWithABlankSubtitle() {
        click("Chapter 3");
        activity.onBackPressed();
        assertListShows(true);
        assertEquals("", activity.getSupportActionBar().getSubtitle().toString());
        // Leaving a chapter must not raise the exit dialog.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }

    private AlertDialog pressBackAndClick(int which) {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Drawing Tutorial", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(which).performClick();
        // Runs work posted by the button, such as dismissing, starting an activity or finishing,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void backOnTheListAsksBeforeLeaving() {
        // Negative dismisses the dialog and keeps the activity; positive opens the store; neutral
        // finishes.
        assertFalse(pressBackAndClick(AlertDialog.BUTTON_NEGATIVE).isShowing());
        assertFalse(activity.isFinishing());
        pressBackAndClick(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Uri.parse("market://details?id=com.tutorial.learncoreldraw"), nextStarted());
        pressBackAndClick(AlertDialog.BUTTON_NEUTRAL);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linkButtonsOpenTheirAddresses() {
        click("Video Channel");
        assertEquals(Uri.parse("https://www.youtube.com/c/examplestudio"), nextStarted());
        click("More Apps");
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.otherapp"), nextStarted());
        click("Our Page");
        assertEquals(Uri.parse("https://facebook.com/examplestudio"), nextStarted());
        // Watch Video is only visible on a chapter page, so a chapter is opened first.
        click("Chapter 1");
        click("Watch Video");
        assertEquals(Uri.parse("https://www.youtube.com/c/examplestudio"), nextStarted());
    }

    @Test
    public void privacyButtonOpensThePolicyAndBackClosesIt() {
        click("Privacy Policy");
        // The started activity is not launched automatically, so its intent is passed to a new
        // activity here.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Photoshop_PrivacyActivity privacy = Robolectric.buildActivity(Photoshop_PrivacyActivity.class, intent).setup().get();
        assertEquals(1, shown(privacy.getWindow().getDecorView(), "This app collects no personal data").size());
        privacy.onBackPressed();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheWebListing() {
        click("Rate App");
        assertEquals(Uri.parse("market://details?id=com.tutorial.learncoreldraw"), nextStarted());
        Application app = RuntimeEnvironment.getApplication();
        // From now on, starting an intent with no registered handler throws, whereas the first
        // click above succeeded without one.
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web listing gets a handler, so the store-scheme intent stays unresolvable and
        // the activity must fall back.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), browser);
        click("Rate App");
        assertEquals(Uri.parse(STORE), nextStarted());
    }
}
