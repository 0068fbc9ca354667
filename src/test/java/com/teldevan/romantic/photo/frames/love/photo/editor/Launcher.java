/*
 * Drives the app start in a Robolectric host and prints what a user would first see. show opens an
 * intent and keeps following the next started activity while the current one is finishing, so a
 * splash that hands off and finishes is stepped through. collectTexts walks the view tree for
 * visible text. The tap path uses find to pick the clickable view, follows the activity the click
 * starts, then reuses the launch intent so that state saved by the tap shows in the second run.
 */
package com.teldevan.romantic.photo.frames.love.photo.editor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app with Robolectric as its host: launches the manifest's launcher activity, follows the
 * screens it opens, and prints the screen that shows with its texts. With -Dtap=TEXT it then taps the
 * view that shows TEXT, prints where that leads, and starts the app a second time.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The intent of the manifest's launcher activity, reused for the second start.
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = show(start);
        String tap = System.getProperty("tap");
        if (tap != null) {
            System.out.println("tap: " + tap);
            // find returns null when no view shows the text, so a tap text that is not on screen
            // ends the run with an exception.
            find(screen.getWindow().getDecorView(), tap).performClick();
            show(shadowOf(screen).getNextStartedActivity());
            System.out.println("second start:");
            show(start);
        }
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        Activity screen = open(intent);
        // Stops at the first screen still open, or at a finishing one that started nothing.
        while (screen.isFinishing() && (intent = shadowOf(screen).getNextStartedActivity()) != null) {
            screen = open(intent);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(screen.getWindow().getDecorView(), texts);
        System.out.println("screen: " + screen.getClass().getSimpleName() + texts);
        return screen;
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // Takes the class from the intent's component, so the intent must name an explicit
        // activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A view that is not visible hides its whole subtree, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The clickable view that shows text, or holds a view that shows it. */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // When the text view is not clickable its direct parent is taken, as with a card
            // around a label; the parent's own clickability is not checked.
            return view.isClickable() ? view : (View) view.getParent();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
