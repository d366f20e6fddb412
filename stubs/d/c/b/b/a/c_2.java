package d.c.b.b.a;

/**
 * Stand-in for the ads service's listener, under the name its callers use: every event does nothing
 * unless overridden. o(int) tells that a load failed, with its error code.
 */
public class c_2 {

    public void y() {
    }

    public void o(int errorCode) {
    }

    public void B() {
    }

    public void m() {
    }

    public void x() {
    }

}
