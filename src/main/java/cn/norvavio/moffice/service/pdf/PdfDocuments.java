package cn.norvavio.moffice.service.pdf;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for a set of PDF documents. Every method can run in another process, so each
 * one declares RemoteException.
 */
public interface PdfDocuments extends IInterface {

    void add(PdfDocument document) throws RemoteException;
    PdfDocument open(String file, String ignordOlderVersionCheck) throws RemoteException;
    void close() throws RemoteException;
    int getCount() throws RemoteException;
    PdfDocument getDocument(int idx) throws RemoteException;

    public abstract static class Stub extends Binder implements PdfDocuments {
        private static final String DESCRIPTOR = "cn.norvavio.moffice.service.pdf.PdfDocuments";
        /**
         * These codes are the wire contract between Stub and Proxy. Both ends must use the same
         * numbers, so renumbering breaks callers built against the old values.
         */
        static final int TRANSACTION_add = 1;
        static final int TRANSACTION_open = 2;
        static final int TRANSACTION_close = 3;
        static final int TRANSACTION_getCount = 4;
        static final int TRANSACTION_getDocument = 5;

        public Stub() {
            super();
            // This registers the object under DESCRIPTOR so that asInterface in the same process
            // returns it directly instead of wrapping it in a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A local object with this descriptor is returned as is. Any
         * other binder is wrapped in a Proxy that marshals each call.
         */
        public static PdfDocuments asInterface(final IBinder binder) {
            if(binder == null) {
                return null;
            }
            final IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if(iInterface != null && iInterface instanceof PdfDocuments) {
                return ((PdfDocuments)iInterface);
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
                case TRANSACTION_add: {
                    // A parcel whose interface token differs from DESCRIPTOR is rejected, so a
                    // call meant for another interface is not run here.
                    parcel.enforceInterface(DESCRIPTOR);
                    this.add(PdfDocument.Stub.asInterface(parcel.readStrongBinder()));
                    // The exception header must precede the result, because the Proxy calls
                    // readException before reading any return value.
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_open: {
                    parcel.enforceInterface(DESCRIPTOR);
                    final PdfDocument open = this.open(parcel.readString(), parcel.readString());
                    parcel2.writeNoException();
                    IBinder asBinder;
                    // A null document is sent as a null binder.
                    if(open != null) {
                        asBinder = open.asBinder();
                    }
                    else {
                        asBinder = null;
                    }
                    parcel2.writeStrongBinder(asBinder);
                    return true;
                }
                case TRANSACTION_close: {
                    parcel.enforceInterface(DESCRIPTOR);
                    this.close();
                    parcel2.writeNoException();
                    return true;
                }
                case TRANSACTION_getCount: {
                    parcel.enforceInterface(DESCRIPTOR);
                    final int count = this.getCount();
                    parcel2.writeNoException();
                    parcel2.writeInt(count);
                    return true;
                }
                case TRANSACTION_getDocument: {
                    parcel.enforceInterface(DESCRIPTOR);
                    // The index is passed on unchecked, and range handling is left to getDocument.
                    final PdfDocument document = this.getDocument(parcel.readInt());
                    parcel2.writeNoException();
                    IBinder asBinder2;
                    if(document != null) {
                        asBinder2 = document.asBinder();
                    }
                    else {
                        asBinder2 = null;
                    }
                    parcel2.writeStrongBinder(asBinder2);
                    return true;
                }
                default: {
                    // Codes not listed here go to Binder, which handles the standard system
                    // transactions.
                    return super.onTransact(n, parcel, parcel2, n2);
                }
            }
        }

        private static class Proxy implements PdfDocuments {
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
            public void add(final PdfDocument document) throws RemoteException {
                // Parcels come from a pool. Recycling them in finally returns them even when
                // transact or readException throws.
                final Parcel obtain = Parcel.obtain();
                final Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    IBinder asBinder;
                    if(document != null) {
                        asBinder = document.asBinder();
                    }
                    else {
                        asBinder = null;
                    }
                    obtain.writeStrongBinder(asBinder);
                    this.mRemote.transact(TRANSACTION_add, obtain, obtain2, 0);
                    // This rethrows any exception the service reported in the reply header.
                    obtain2.readException();
                }
                finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public PdfDocument open(final String s, final String s2) throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                final Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    // The two strings are written in parameter order, and onTransact reads them
                    // back in the same order.
                    obtain.writeString(s);
                    obtain.writeString(s2);
                    this.mRemote.transact(TRANSACTION_open, obtain, obtain2, 0);
                    obtain2.readException();
                    return PdfDocument.Stub.asInterface(obtain2.readStrongBinder());
                }
                finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void close() throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                final Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_close, obtain, obtain2, 0);
                    obtain2.readException();
                }
                finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public int getCount() throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                final Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_getCount, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt();
                }
                finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public PdfDocument getDocument(final int n) throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                final Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeInt(n);
                    this.mRemote.transact(TRANSACTION_getDocument, obtain, obtain2, 0);
                    obtain2.readException();
                    return PdfDocument.Stub.asInterface(obtain2.readStrongBinder());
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
