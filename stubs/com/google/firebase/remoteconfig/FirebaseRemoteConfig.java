// Stand-in for Firebase Remote Config: serves the app's defaults unless values were set; no server.
package com.google.firebase.remoteconfig;

import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    /** A/B testing; null when it is not available. */
    public final FirebaseABTesting firebaseAbt;
    /** The activated configs. */
    public final ConfigCacheClient activatedConfigsCache;
    private final Map<String, String> defaults = new HashMap<>();
    /** Values set for this app; they win over the defaults. */
    public final Map<String, String> values = new HashMap<>();

    public FirebaseRemoteConfig(FirebaseABTesting abTesting, ConfigCacheClient activatedConfigs) {
        this.firebaseAbt = abTesting;
        this.activatedConfigsCache = activatedConfigs;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(null, null);
        }
        return instance;
    }

    /** Each experiment object as a map of its keys to their values. */
    public static List<Map<String, String>> toExperimentInfoMaps(JSONArray experiments) throws JSONException {
        List<Map<String, String>> maps = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            JSONObject experiment = experiments.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = experiment.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, experiment.getString(key));
            }
            maps.add(map);
        }
        return maps;
    }

    public void setDefaultsAsync(Map<String, String> defaults) {
        // Applied at once and returns nothing, where the library writes them asynchronously and
        // returns a Task.
        this.defaults.putAll(defaults);
    }

    public String getString(String key) {
        String value = values.get(key);
        return value != null ? value : defaults.getOrDefault(key, "");
    }

    public boolean getBoolean(String key) {
        // Only "true" in any case counts; the library also accepts 1, t, yes, y and on.
        return Boolean.parseBoolean(getString(key));
    }
}
