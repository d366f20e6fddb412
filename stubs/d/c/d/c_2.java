package d.c.d;

/**
 * Stand-in for the push service's app object: b() is the default app.
 */
public class c_2 {

    private static final c_2 DEFAULT_APP = new c_2();

    public static c_2 b() {
        return DEFAULT_APP;
    }

}
