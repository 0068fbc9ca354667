/*
 * Saves a language code in the default shared preferences, makes it the default locale and returns
 * a Context configured for it. wrapWithSavedLocale reads the saved code back, falling back to the
 * device language, for use in attachBaseContext.
 */
package com.teldevan.romantic.photo.frames.love.photo.editor.faceswapai;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

public class LocalHelper {
    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    public static Context wrapWithSavedLocale(Context context) {
        // Because this goes through updateLocale, the value just read is saved again.
        return updateLocale(context, PreferenceManager.getDefaultSharedPreferences(context).getString(SELECTED_LANGUAGE, Locale.getDefault().getLanguage()));
    }

    public static Context updateLocale(Context context, String str) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(SELECTED_LANGUAGE, str).apply();
        // The code is used as a language only, e.g. en gives a Locale with no country part.
        Locale locale = new Locale(str);
        Locale.setDefault(locale);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
