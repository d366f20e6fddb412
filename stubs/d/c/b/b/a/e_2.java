package d.c.b.b.a;

/**
 * Stand-in for the ads service's ad request, built from its builder a.
 */
public class e_2 {

    public e_2(a builder) {
    }

    public static class a {
    }

}
