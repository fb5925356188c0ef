/*
 * Hands a client the player object of a PDF service across processes. Its one transaction returns
 * the player as a binder, which Proxy turns back into a handle through Player.Stub.asInterface, so
 * later player calls go straight to the object the service returned. Stub serves the call by
 * invoking the abstract getPlayer. A null player travels as a null binder and arrives as null.
 */
package cn.norvavio.moffice.service.pdf.oem;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import cn.norvavio.moffice.service.common.oem.Player;

public interface Pdf extends IInterface {

    public Player getPlayer() throws RemoteException;

    public abstract static class Stub extends Binder implements Pdf {
        /**
         * Token that every call must carry; it differs from the descriptors of the other PDF
         * interfaces, so their binders fail enforceInterface here.
         */
        private static final String DESCRIPTOR = "cn.norvavio.moffice.service.pdf.oem.Pdf";
        static final int TRANSACTION_getPlayer = 1;

        public Stub() {
            super();
            this.attachInterface(this, DESCRIPTOR);
        }

        public static Pdf asInterface(final IBinder binder) {
            if(binder == null) {
                return null;
            }
            // A binder from the same process returns the Stub itself; any other binder is wrapped
            // in a Proxy.
            final IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if(iInterface != null && iInterface instanceof Pdf) {
                return ((Pdf)iInterface);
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
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getPlayer: {
                    // The token is checked before getPlayer runs, so a call from the wrong
                    // interface throws instead of returning a player.
                    data.enforceInterface(DESCRIPTOR);
                    final Player player = this.getPlayer();
                    reply.writeNoException();
                    IBinder asBinder;
                    // The player is sent as its binder; a null player becomes a null binder, which
                    // the client reads back as null.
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
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements Pdf {
            /**
             * Remote binder used for the transaction and returned from asBinder.
             */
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
                // Pooled parcels are released in finally whatever happens in the call.
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Synchronous call: flag 0 waits for the service's reply.
                    this.mRemote.transact(TRANSACTION_getPlayer, data, reply, 0);
                    reply.readException();
                    // readException must run first, because it consumes the marker that precedes
                    // the binder in the reply.
                    return Player.Stub.asInterface(reply.readStrongBinder());
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Not declared in Pdf; reports the same descriptor the Stub enforces.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }
}
