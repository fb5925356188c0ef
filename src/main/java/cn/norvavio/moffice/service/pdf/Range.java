package cn.norvavio.moffice.service.pdf;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface Range extends IInterface {

    public String getText() throws RemoteException;

    /**
     * Service-side base for Range. A subclass supplies getText, and onTransact sends the result
     * back as a string.
     */
    public abstract static class Stub extends Binder implements Range {
        private static final String DESCRIPTOR = "cn.norvavio.moffice.service.pdf.Range";
        static final int TRANSACTION_getText = 1;

        public Stub() {
            super();
            this.attachInterface(this, DESCRIPTOR);
        }

        public static Range asInterface(final IBinder binder) {
            if(binder == null) {
                return null;
            }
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
        public boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2, final int n2) throws RemoteException {
            // Code 1 is the only transaction defined here. Any other code goes to Binder's default
            // handling.
            switch(n) {
                case INTERFACE_TRANSACTION: {
                    parcel2.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getText: {
                    parcel.enforceInterface(DESCRIPTOR);
                    final String text = this.getText();
                    parcel2.writeNoException();
                    // A null result is written as a null string and read back as null by the
                    // Proxy.
                    parcel2.writeString(text);
                    return true;
                }
                default: {
                    return super.onTransact(n, parcel, parcel2, n2);
                }
            }
        }

        private static class Proxy implements Range {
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
                // Both parcels are pooled. The finally block recycles them even if transact or
                // readException throws.
                final Parcel obtain = Parcel.obtain();
                final Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_getText, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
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
