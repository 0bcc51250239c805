/*
 * The start command (see README): mvn -B test -Dtest=StartApp -Dstart=true
 * Starts the server stand-in and points the app at it, then runs the app as a phone does
 * (AppMain, then the launcher screen, then whatever the app opens), prints the screen that is
 * showing with its texts and saves it to target/start/screen.png. -Dtap=<text> taps the view
 * showing that text once the app has settled (e.g. -Dtap=Agree on the first-run agreement) and
 * lets it run on. The agreement, once accepted, is kept in target/start/settings.properties and
 * loaded into the app's settings before the next run starts it; -Dstart=fresh forgets it.
 * Not named *Test, so the normal test run leaves it out.
 */
package com.dalberex.ssds.p;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartApp {

    private static final File DIR = new File("target/start");
    private static final File STORED = new File(DIR, "settings.properties");
    private static final String AGREED = "hadAgreeProtocol";
    @ClassRule
    public static final ServerRule SERVER = new ServerRule();

    @Test
    public void start() throws Exception {
        if ("fresh".equals(System.getProperty("start"))) {
            STORED.delete();
        }
        Phone phone = Phone.boot(load()).launch().run();
        String tap = System.getProperty("tap");
        if (tap != null && !tap.isEmpty()) {
            System.out.println(phone.tap(tap) ? "tapped \"" + tap + "\"" : "nothing shows \"" + tap + "\"");
            phone.run();
        }
        File png = new File(DIR, "screen.png");
        phone.screenshot(png);
        print(phone, png);
        save(phone.app.getSharedPreferences(Phone.SETTINGS, Context.MODE_PRIVATE));
    }

    private static void print(Phone phone, File png) {
        Activity screen = phone.screen();
        Dialog dialog = phone.dialog();
        StringBuilder out = new StringBuilder("\n==== app server: ").append(System.getProperty("ssds.server")).append('\n');
        out.append("==== screen: ").append(screen == null ? "(the app has closed)" : screen.getClass().getName()).append('\n');
        if (screen != null) {
            lines(out, Phone.texts(screen.getWindow().getDecorView()));
        }
        if (dialog != null) {
            out.append("==== over it, a dialog: ").append(dialog.getClass().getName()).append('\n');
            lines(out, Phone.texts(dialog.getWindow().getDecorView()));
        }
        out.append("==== screenshot: ").append(png.getAbsolutePath()).append('\n');
        System.out.println(out);
    }

    private static void lines(StringBuilder out, List<String> texts) {
        for (String text : texts) {
            out.append("  | ").append(text.replace("\n", "\n  | ")).append('\n');
        }
    }

    private static Map<String, Boolean> load() throws Exception {
        Map<String, Boolean> settings = new LinkedHashMap<>();
        if (STORED.exists()) {
            Properties p = new Properties();
            try (InputStream in = new FileInputStream(STORED)) {
                p.load(in);
            }
            settings.put(AGREED, Boolean.parseBoolean(p.getProperty(AGREED)));
        }
        return settings;
    }

    private static void save(SharedPreferences settings) throws Exception {
        Properties p = new Properties();
        p.setProperty(AGREED, String.valueOf(settings.getBoolean(AGREED, false)));
        DIR.mkdirs();
        try (OutputStream out = new FileOutputStream(STORED)) {
            p.store(out, "settings the app stored in the last start run");
        }
    }
}
