package com.google.firebase;

/**
 * Stand-in for the push service's app object: getInstance() is the default app.
 */
public class FirebaseApp {

    private static final FirebaseApp DEFAULT_APP = new FirebaseApp();

    public static FirebaseApp getInstance() {
        // Never throws, unlike Firebase.
        return DEFAULT_APP;
    }

}
