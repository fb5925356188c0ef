/*
 * Defines a Binder interface with one call that returns a Player. A service subclasses Stub and
 * implements getPlayer. Stub's onTransact checks the interface token, calls getPlayer and writes
 * the result as a binder after an exception header. A client gets a Ppt from asInterface, which
 * returns the local Stub in the same process or else wraps the binder in a Proxy. The Proxy writes
 * the token, sends code 1, rethrows any exception the service reported and turns the reply binder
 * back into a Player.
 */
package cn.norvavio.moffice.service.ppt.oem;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import cn.norvavio.moffice.service.common.oem.Player;

public interface Ppt extends IInterface {

    public Player getPlayer() throws RemoteException;

    /**
     * Service-side base for Ppt. It has the same shape as Pdf but a different descriptor, so the
     * two are not interchangeable.
     */
    public abstract static class Stub extends Binder implements Ppt {
        private static final String DESCRIPTOR = "cn.norvavio.moffice.service.ppt.oem.Ppt";
        /**
         * The code matches Pdf's getPlayer. Only DESCRIPTOR tells the two interfaces apart on the
         * wire.
         */
        static final int TRANSACTION_getPlayer = 1;

        public Stub() {
            super();
            // This registers the object under DESCRIPTOR, so queryLocalInterface in asInterface
            // finds it within the same process and no Proxy is created.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null, and a local Ppt is returned as is. Any other binder is wrapped
         * in a new Proxy, so each call through it goes over transact.
         */
        public static Ppt asInterface(final IBinder binder) {
            if(binder == null) {
                return null;
            }
            final IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if(iInterface != null && iInterface instanceof Ppt) {
                return ((Ppt)iInterface);
            }
            return new Proxy(binder);
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            switch(code) {
                case INTERFACE_TRANSACTION: {
                    // The descriptor is written back so that a caller can ask which interface this
                    // binder implements.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getPlayer: {
                    // A parcel whose token is not DESCRIPTOR is rejected, so a Pdf getPlayer call,
                    // which also uses code 1, is not run here.
                    data.enforceInterface(DESCRIPTOR);
                    final Player player = this.getPlayer();
                    // The exception header goes before the binder, because the Proxy calls
                    // readException before it reads the result.
                    reply.writeNoException();
                    IBinder asBinder;
                    // If there is no player, a null binder is written.
                    if(player != null) {
                        asBinder = player.asBinder();
                    }
                    else {
                        asBinder = null;
                    }
                    reply.writeStrongBinder(asBinder);
                    return true;
                }
                default: {
                    // Codes other than those above go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements Ppt {
            private IBinder mRemote;

            Proxy(final IBinder mRemote) {
                super();
                this.mRemote = mRemote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public Player getPlayer() throws RemoteException {
                // Pooled parcels are recycled in finally, so they are returned even when the call
                // throws.
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags of 0 make this a two-way call that blocks until the reply parcel is
                    // filled.
                    this.mRemote.transact(TRANSACTION_getPlayer, data, reply, 0);
                    reply.readException();
                    // The reply binder is converted through Player.Stub.asInterface.
                    return Player.Stub.asInterface(reply.readStrongBinder());
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }
}
