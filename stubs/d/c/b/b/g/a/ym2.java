package d.c.b.b.g.a;

/**
 * Stand-in for the ads service's ad manager: e is the service of a loading ad, null before a load.
 */
public class ym2 {

    public al2 e;

}
