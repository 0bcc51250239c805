// Stand-in for the LanguagesManager module (package com.ext_multi_languages): keeps the app's
// chosen locale in preferences and applies it to contexts (the system locale until one is set).
package com.ext_multi_languages;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LanguagesManager {
    private static final String PREFS = "languages_manager";
    private static final String KEY = "app_language";

    public static void init(Application application) {
        apply(application.getResources(), getAppLanguage(application));
    }

    /** The context to use as an activity's base: the same one with the app's locale. */
    public static Context attach(Context context) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(getAppLanguage(context));
        return context.createConfigurationContext(config);
    }

    public static Locale getAppLanguage(Context context) {
        String tag = prefs(context).getString(KEY, null);
        if (tag != null) return Locale.forLanguageTag(tag);
        Locale system = Resources.getSystem().getConfiguration().getLocales().get(0);
        return system != null ? system : Locale.getDefault();
    }

    /** Saves and applies the locale; true when it differs from the one in use. */
    public static boolean setAppLanguage(Context context, Locale locale) {
        boolean changed = !getAppLanguage(context).equals(locale);
        prefs(context).edit().putString(KEY, locale.toLanguageTag()).apply();
        apply(context.getResources(), locale);
        if (context.getApplicationContext() != null) apply(context.getApplicationContext().getResources(), locale);
        return changed;
    }

    public static boolean equalsLanguage(Locale locale1, Locale locale2) {
        return locale1.getLanguage().equals(locale2.getLanguage());
    }

    public static boolean equalsCountry(Locale locale1, Locale locale2) {
        return equalsLanguage(locale1, locale2) && locale1.getCountry().equals(locale2.getCountry());
    }

    private static SharedPreferences prefs(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("deprecation")
    private static void apply(Resources resources, Locale locale) {
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
