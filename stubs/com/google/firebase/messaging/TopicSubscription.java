package com.google.firebase.messaging;

/**
 * Stand-in for the push service's step that subscribes to a topic.
 */
public class TopicSubscription {

    public final String topic;

    public TopicSubscription(String topic) {
        this.topic = topic;
    }

}
