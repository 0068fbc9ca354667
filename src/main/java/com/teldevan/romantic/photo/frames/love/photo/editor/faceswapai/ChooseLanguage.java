/*
 * Shows a grid of language cards. Tapping a card logs an analytics event, saves the language code,
 * applies it as the locale and sets it as the activity result, then opens HomeScreen and closes
 * this screen. The code is saved twice: selectLanguage writes chosen_language in my_shared_pref,
 * and LocalHelper.updateLocale writes its own key in the default preferences. attachBaseContext
 * reads that second key back, so the screen is drawn in the saved locale. Every card listener
 * calls selectLanguage before openHomeScreen, so the result is already set when finish() delivers
 * it.
 */
package com.teldevan.romantic.photo.frames.love.photo.editor.faceswapai;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldevan.romantic.photo.frames.love.photo.editor.R;

public class ChooseLanguage extends AppCompatActivity {
    /**
     * Null-checked in selectLanguage because it is only assigned in onCreate.
     */
    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * One bundle is reused for every event: Screen is put once in onCreate and content_type on
     * each selection, so every logged event carries both keys.
     */
    public Bundle bundle = new Bundle();
    public ImageView backImage;
    public CardView spanishCard, hindiCard,koreanCard, vietnamCard, frenchCard, italianCard,
            chinaCard, russianCard, philippinesCard,
            indonesianCard, japaneseCard, chineseCard,
            arabicCard, thaiCard, portugueseCard, germanCard, englishCard;



    /**
     * key is the locale code that is saved and applied, and languageName only builds the event
     * name, e.g. english gives englishclicked. The result Intent carries key under language and
     * reaches a caller only if this activity was started for a result.
     */
    public static void selectLanguage(ChooseLanguage chooseLanguage, String key, String languageName) {
        if (chooseLanguage.mFirebaseAnalytics != null) {
            chooseLanguage.bundle.putString("content_type", "Language");
            chooseLanguage.mFirebaseAnalytics.logEvent(languageName + "clicked", chooseLanguage.bundle);
        }
        // apply writes the value asynchronously; the same code is also saved by LocalHelper under
        // its own preference key.
        chooseLanguage.getSharedPreferences("my_shared_pref", Context.MODE_PRIVATE).edit().putString("chosen_language", key).apply();
        // The Context that updateLocale returns is thrown away here, so this screen is not
        // redrawn; later activities pick up the code through the preference read in
        // attachBaseContext.
        LocalHelper.updateLocale(chooseLanguage, key);
        Intent databack = new Intent();
        databack.putExtra("language", key);
        chooseLanguage.setResult(Activity.RESULT_OK, databack);
    }

    public static void openHomeScreen(ChooseLanguage chooseLanguage) {
        // FROMSAVE is set to 10 as an extra for HomeScreen, which decides what it means.
        Intent intent = new Intent(chooseLanguage, HomeScreen.class);

        Bundle bundle = new Bundle();
        bundle.putInt("FROMSAVE", 10);
        intent.putExtras(bundle);

        chooseLanguage.startActivity(intent);
        // finish() takes this screen off the stack and delivers the result that selectLanguage set
        // before it.
        chooseLanguage.finish();
    }

    @Override
    public final void attachBaseContext(Context base) {
        // Wrapping the base context before onCreate inflates any views makes resources resolve in
        // the last saved language, or in the device language if none was saved.
        super.attachBaseContext(LocalHelper.wrapWithSavedLocale(base));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Only delegates; a configuration change does not reapply the saved locale.
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_language);

        // These lookups must run after setContentView, or findViewById returns null and setting
        // the listeners below throws.
        backImage = findViewById(R.id.back_image);

        englishCard = findViewById(R.id.english_card);
        portugueseCard = findViewById(R.id.portuguese_card);
        thaiCard = findViewById(R.id.thai_card);
        hindiCard = findViewById(R.id.hindi_card);
        spanishCard = findViewById(R.id.spanish_card);
        arabicCard = findViewById(R.id.arabic_card);
        chineseCard = findViewById(R.id.chinese_card);
        germanCard = findViewById(R.id.german_card);
        indonesianCard = findViewById(R.id.indonesian_card);
        japaneseCard = findViewById(R.id.japanese_card);
        koreanCard = findViewById(R.id.korean_card);
        vietnamCard = findViewById(R.id.vietnamese_card);
        frenchCard = findViewById(R.id.french_card);
        italianCard = findViewById(R.id.italian_card);
        chinaCard = findViewById(R.id.traditional_chinese_card);
        russianCard = findViewById(R.id.russian_card);
        philippinesCard = findViewById(R.id.filipino_card);


        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Put once, so every later language event carries Screen set to ChangeLanguage.
        this.bundle.putString("Screen", "ChangeLanguage");

        backImage.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                // Back leaves without calling selectLanguage, so no result is set and the saved
                // language stays unchanged.
                onBackPressed();
            }
        });

        // Each card passes a locale code and an event label; only the code changes the interface,
        // and the label only names the analytics event.
        englishCard.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                selectLanguage(ChooseLanguage.this, "en", "english");
                openHomeScreen(ChooseLanguage.this);
            }
        });

        frenchCard.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                selectLanguage(ChooseLanguage.this, "fr", "french");
                openHomeScreen(ChooseLanguage.this);
            }
        });
        philippinesCard.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                // fil is saved as given and handed unchanged to new Locale through LocalHelper.
                selectLanguage(ChooseLanguage.this, "fil", "philipins");
                openHomeScreen(ChooseLanguage.this);
            }
        });
        // chinaCard and chineseCard both pass zh, so they save and apply the same locale and
        // differ only in the logged event name.
        chinaCard.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                selectLanguage(ChooseLanguage.this, "zh", "china");
                openHomeScreen(ChooseLanguage.this);
            }
        });
        russianCard.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                selectLanguage(ChooseLanguage.this, "ru", "russian");
                openHomeScreen(ChooseLanguage.this);
            }
        });
        italianCard.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                selectLanguage(ChooseLanguage.this, "it", "italian");
                openHomeScreen(ChooseLanguage.this);
            }
        });
        chineseCard.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                selectLanguage(ChooseLanguage.this, "zh", "chinese");
                openHomeScreen(ChooseLanguage.this);
            }
        });
        japaneseCard.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                selectLanguage(ChooseLanguage.this, "ja", "japan");
                openHomeScreen(ChooseLanguage.this);
            }
        });
        indonesianCard.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                // in is the code this card saves and later hands to new Locale.
                selectLanguage(ChooseLanguage.this, "in", "indonesia");
                openHomeScreen(ChooseLanguage.this);
            }
        });
        koreanCard.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                selectLanguage(ChooseLanguage.this, "ko", "korea");
                openHomeScreen(ChooseLanguage.this);
            }
        });


        vietnamCard.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                selectLanguage(ChooseLanguage.this, "vi", "vietnam");
                openHomeScreen(ChooseLanguage.this);
            }
        });
        germanCard.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                selectLanguage(ChooseLanguage.this, "de", "german");
                openHomeScreen(ChooseLanguage.this);
            }
        });
        arabicCard.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                selectLanguage(ChooseLanguage.this, "ar", "arabic");
                openHomeScreen(ChooseLanguage.this);
            }
        });
        portugueseCard.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                selectLanguage(ChooseLanguage.this, "pt", "portuguese");
                openHomeScreen(ChooseLanguage.this);
            }
        });

        thaiCard.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                selectLanguage(ChooseLanguage.this, "th", "thai");
                openHomeScreen(ChooseLanguage.this);
            }
        });


        spanishCard.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                selectLanguage(ChooseLanguage.this, "es", "spanish");
                openHomeScreen(ChooseLanguage.this);
            }
        });


        // Hindi is the last card wired; any card left without a listener here would do nothing
        // when tapped.
        hindiCard.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                selectLanguage(ChooseLanguage.this, "hi", "hindi");
                openHomeScreen(ChooseLanguage.this);
            }
        });


    }
}
