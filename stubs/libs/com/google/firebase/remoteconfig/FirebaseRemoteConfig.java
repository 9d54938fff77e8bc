// Stand-in for Firebase Remote Config, a Google service not available here: the members the app uses.
package com.google.firebase.remoteconfig;

/** The remotely set configuration values; this stand-in holds none, so every value keeps its default. */
public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FirebaseRemoteConfig() {
    }

    /** The app's one configuration. */
    public static FirebaseRemoteConfig getInstance() {
        // This stub's instance needs no setup, while the library's getInstance needs the default
        // FirebaseApp to be initialized first.
        return INSTANCE;
    }
}
