package app.services.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * A binder interface in the usual pattern: Stub is the local side, asInterface wraps a binder.
 */
public interface RemoteObject extends IInterface {

    String DESCRIPTOR = "app.services.binder.RemoteObject";

    abstract class Stub extends Binder implements RemoteObject {

        public Stub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface finds it in-process
            // and asInterface returns it directly.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object when the binder lives in this process, else a proxy; null for null.
         */
        public static RemoteObject asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof RemoteObject) {
                return (RemoteObject) local;
            }
            // No local object under DESCRIPTOR: the binder is wrapped without further checks.
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

    }

    class Proxy implements RemoteObject {

        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

    }

}
