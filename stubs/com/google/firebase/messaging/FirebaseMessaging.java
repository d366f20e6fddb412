package com.google.firebase.messaging;

import com.google.firebase.FirebaseApp;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the push service's messaging client. There is no push server here: it keeps the
 * topics subscribed to.
 */
public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    public final Set<String> topics = new LinkedHashSet<>();
    /** Runs the subscription steps. */
    public final Steps topicSteps = new Steps();

    /** The one client; the app here is always the default one. */
    public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public class Steps {

        public void run(TopicSubscription step) {
            topics.add(step.topic);
        }

    }

}
