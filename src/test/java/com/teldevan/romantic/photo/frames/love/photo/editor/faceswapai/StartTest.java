/*
 * Checks the first-launch path: a fresh install goes through the language screen, and a tap there
 * stores the choice and sends later launches straight to home in that language. Both the app's own
 * preference file and the default preferences are cleared before each test. startApp stands for a
 * launch: it sets up the splash, requires it to finish, and opens the one activity the splash
 * started.
 */
package com.teldevan.romantic.photo.frames.love.photo.editor.faceswapai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldevan.romantic.photo.frames.love.photo.editor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void freshInstall() {
        RuntimeEnvironment.getApplication().getSharedPreferences("my_shared_pref", Context.MODE_PRIVATE).edit().clear().commit();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
    }

    /** Starts the app from its launcher and opens the screen that the splash screen starts. */
    static Activity startApp() throws ClassNotFoundException {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertTrue(splash.isFinishing());
        // getNextStartedActivity gives the intent the splash started, which open turns into a live
        // activity.
        return open(shadowOf(splash).getNextStartedActivity());
    }

    static Activity open(Intent intent) throws ClassNotFoundException {
        // Needs an explicit component in the intent, as the splash's intents have.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void freshInstallShowsTheSeventeenLanguages() throws Exception {
        Activity screen = startApp();
        assertEquals(ChooseLanguage.class, screen.getClass());
        // The language cards are the siblings of english_card in one parent; there must be 17,
        // with English first.
        ViewGroup cards = (ViewGroup) screen.findViewById(R.id.english_card).getParent();
        assertEquals(17, cards.getChildCount());
        assertEquals("English", ((TextView) ((CardView) cards.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void cardTapSavesTheLanguageAndTheNextStartOpensHomeInIt() throws Exception {
        ChooseLanguage screen = (ChooseLanguage) startApp();
        // One tap on the French card must save "fr" as chosen_language, set an OK result carrying
        // "fr", log a frenchclicked event of type Language, start HomeScreen with FROMSAVE 10, and
        // finish.
        screen.findViewById(R.id.french_card).performClick();

        assertEquals("fr", screen.getSharedPreferences("my_shared_pref", Context.MODE_PRIVATE).getString("chosen_language", null));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("fr", shadowOf(screen).getResultIntent().getStringExtra("language"));
        // The last logged event is taken, so events logged earlier during the start do not matter.
        Pair<String, android.os.Bundle> event = FirebaseAnalytics.getInstance(screen).events.get(FirebaseAnalytics.getInstance(screen).events.size() - 1);
        assertEquals("frenchclicked", event.first);
        assertEquals("Language", event.second.getString("content_type"));
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeScreen.class.getName(), home.getComponent().getClassName());
        assertEquals(10, home.getIntExtra("FROMSAVE", 0));
        assertTrue(screen.isFinishing());

        // A second start reads chosen_language, skips the language screen, and HomeScreen's
        // resources carry the French locale from the saved-locale wrapper.
        Activity next = startApp();
        assertEquals(HomeScreen.class, next.getClass());
        assertEquals("fr", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void backArrowGoesBack() throws Exception {
        Activity screen = startApp();
        // On the language screen the back arrow finishes it.
        screen.findViewById(R.id.back_image).performClick();
        assertTrue(screen.isFinishing());
    }
}
