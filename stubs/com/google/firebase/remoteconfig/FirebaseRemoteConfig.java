// Stand-in for Firebase Remote Config: no registry serves it. It serves the values of the defaults
// XML given to setDefaultsAsync, read through the app's Resources; fetches change nothing.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.app.Application;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * One instance per application. Tasks complete at once. The defaults file has the form
 * {@code <defaultsMap><entry><key>K</key><value>V</value></entry>...</defaultsMap>}.
 */
public final class FirebaseRemoteConfig {
    private static final Map<Application, FirebaseRemoteConfig> INSTANCES = new WeakHashMap<>();

    private Map<String, String> values = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    /** The instance of the current application. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        Application application = ActivityThread.currentApplication();
        FirebaseRemoteConfig config = INSTANCES.get(application);
        if (config == null) {
            config = new FirebaseRemoteConfig();
            INSTANCES.put(application, config);
        }
        return config;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return new Task<Void>((Void) null);
    }

    /** Replaces the values with those of the XML resource; on failure the old values stay. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Application application = ActivityThread.currentApplication();
        if (application == null) {
            return new Task<Void>(new IllegalStateException("No application is running"));
        }
        try (XmlResourceParser parser = application.getResources().getXml(resourceId)) {
            values = readDefaults(parser);
            return new Task<Void>((Void) null);
        } catch (Exception e) {
            return new Task<Void>(e);
        }
    }

    /** Completes successfully with false: nothing new is activated. */
    public Task<Boolean> fetchAndActivate() {
        return new Task<>(false);
    }

    /** Returns "" for an unknown key. */
    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    /** Returns 0 for an unknown key or a value that is not a whole number. */
    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, String> readDefaults(XmlPullParser parser) throws Exception {
        Map<String, String> defaults = new HashMap<>();
        String tag = null;
        String key = null;
        String value = "";
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT;
                event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                tag = parser.getName();
            } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                key = parser.getText();
            } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                value = parser.getText();
            } else if (event == XmlPullParser.END_TAG) {
                if ("entry".equals(parser.getName())) {
                    if (key != null) {
                        defaults.put(key, value);
                    }
                    key = null;
                    value = "";
                }
                tag = null;
            }
        }
        return defaults;
    }
}
