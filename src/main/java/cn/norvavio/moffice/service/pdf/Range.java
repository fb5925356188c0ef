/*
 * Exposes a single text-reading call across processes. On the service side, Stub answers
 * transaction 1 by calling getText and writing the result into the reply. On the client side,
 * Proxy sends that transaction and reads the string back. Both sides must use the same descriptor
 * and code, and a null string comes back as null.
 */
package cn.norvavio.moffice.service.pdf;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface Range extends IInterface {

    public String getText() throws RemoteException;

    public abstract static class Stub extends Binder implements Range {
        private static final String DESCRIPTOR = "cn.norvavio.moffice.service.pdf.Range";
        static final int TRANSACTION_getText = 1;

        public Stub() {
            super();
            // Registering under the descriptor lets asInterface return this object directly to
            // callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static Range asInterface(final IBinder binder) {
            if(binder == null) {
                return null;
            }
            // A local match skips parceling; any other binder gets a Proxy, so each getText call
            // becomes a transaction.
            final IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if(iInterface != null && iInterface instanceof Range) {
                return ((Range)iInterface);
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
                case TRANSACTION_getText: {
                    // Rejects a call whose token does not match this descriptor before getText
                    // runs.
                    data.enforceInterface(DESCRIPTOR);
                    final String text = this.getText();
                    // Writing the marker before the string matches the client, which calls
                    // readException before readString.
                    reply.writeNoException();
                    reply.writeString(text);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements Range {
            /**
             * Binder the transaction is sent to, and the value asBinder hands out.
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
            public String getText() throws RemoteException {
                // Both pooled parcels are recycled in finally, even when transact or readException
                // throws.
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes the call synchronous, so the reply holds the result when
                    // transact returns.
                    this.mRemote.transact(TRANSACTION_getText, data, reply, 0);
                    reply.readException();
                    return reply.readString();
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
