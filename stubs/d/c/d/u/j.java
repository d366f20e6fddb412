package d.c.d.u;

/**
 * Stand-in for the push service's step that subscribes to a topic.
 */
public class j {

    public final String topic;

    public j(String topic) {
        this.topic = topic;
    }

}
