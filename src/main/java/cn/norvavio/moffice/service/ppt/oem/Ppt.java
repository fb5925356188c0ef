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
            this.attachInterface(this, DESCRIPTOR);
        }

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
        public boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2, final int n2) throws RemoteException {
            switch(n) {
                case INTERFACE_TRANSACTION: {
                    parcel2.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getPlayer: {
                    parcel.enforceInterface(DESCRIPTOR);
                    final Player player = this.getPlayer();
                    parcel2.writeNoException();
                    IBinder asBinder;
                    // If there is no player, a null binder is written.
                    if(player != null) {
                        asBinder = player.asBinder();
                    }
                    else {
                        asBinder = null;
                    }
                    parcel2.writeStrongBinder(asBinder);
                    return true;
                }
                default: {
                    return super.onTransact(n, parcel, parcel2, n2);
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
                final Parcel obtain = Parcel.obtain();
                final Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_getPlayer, obtain, obtain2, 0);
                    obtain2.readException();
                    // The reply binder is converted through Player.Stub.asInterface.
                    return Player.Stub.asInterface(obtain2.readStrongBinder());
                }
                finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }
}
