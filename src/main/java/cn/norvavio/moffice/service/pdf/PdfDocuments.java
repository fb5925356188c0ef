/*
 * Lets a client in another process manage a set of PDF documents over Binder. The nested Stub runs
 * on the service side: it decodes each incoming transaction and calls the abstract methods that a
 * concrete subclass supplies. Proxy runs on the client side and packs each call into a Parcel for
 * the remote binder. Both sides must agree on the descriptor, on transaction codes 1 to 5, and on
 * the order in which arguments and results are written and read. Documents cross the boundary as
 * binders, which PdfDocument.Stub.asInterface turns back into handles, and a null document travels
 * as a null binder.
 */
package cn.norvavio.moffice.service.pdf;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PdfDocuments extends IInterface {

    void add(PdfDocument document) throws RemoteException;
    PdfDocument open(String file, String ignordOlderVersionCheck) throws RemoteException;
    void close() throws RemoteException;
    int getCount() throws RemoteException;
    PdfDocument getDocument(int idx) throws RemoteException;

    public abstract static class Stub extends Binder implements PdfDocuments {
        /**
         * Interface token written at the start of every Proxy call and checked by enforceInterface
         * in onTransact; changing it on one side only makes every call fail that check.
         */
        private static final String DESCRIPTOR = "cn.norvavio.moffice.service.pdf.PdfDocuments";
        /**
         * Transaction codes shared by onTransact and Proxy; renumbering one on a single side sends
         * calls to the wrong method.
         */
        static final int TRANSACTION_add = 1;
        static final int TRANSACTION_open = 2;
        static final int TRANSACTION_close = 3;
        static final int TRANSACTION_getCount = 4;
        static final int TRANSACTION_getDocument = 5;

        public Stub() {
            super();
            // Registering this object under the descriptor lets queryLocalInterface find it, so
            // in-process callers of asInterface skip parceling entirely.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static PdfDocuments asInterface(final IBinder binder) {
            if(binder == null) {
                return null;
            }
            // In the service's own process the binder is this Stub, so the object is returned
            // directly; otherwise a Proxy wraps the binder and every call becomes a transaction.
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
        public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            switch(code) {
                // Answers the framework's descriptor query, which carries no interface token to
                // enforce.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_add: {
                    data.enforceInterface(DESCRIPTOR);
                    // A null binder from the caller becomes a null document, because asInterface
                    // returns null for null.
                    this.add(PdfDocument.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_open: {
                    data.enforceInterface(DESCRIPTOR);
                    // Both strings are read in the order Proxy.open writes them: file first, then
                    // ignordOlderVersionCheck.
                    final PdfDocument open = this.open(data.readString(), data.readString());
                    // The no-exception marker must come before the result, because the client's
                    // readException consumes it before reading the binder.
                    reply.writeNoException();
                    IBinder asBinder;
                    if(open != null) {
                        asBinder = open.asBinder();
                    }
                    else {
                        asBinder = null;
                    }
                    reply.writeStrongBinder(asBinder);
                    return true;
                }
                case TRANSACTION_close: {
                    data.enforceInterface(DESCRIPTOR);
                    this.close();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getCount: {
                    data.enforceInterface(DESCRIPTOR);
                    final int count = this.getCount();
                    reply.writeNoException();
                    reply.writeInt(count);
                    return true;
                }
                case TRANSACTION_getDocument: {
                    data.enforceInterface(DESCRIPTOR);
                    // The index is passed through as sent; any range check is left to the
                    // getDocument implementation.
                    final PdfDocument document = this.getDocument(data.readInt());
                    reply.writeNoException();
                    IBinder asBinder2;
                    if(document != null) {
                        asBinder2 = document.asBinder();
                    }
                    else {
                        asBinder2 = null;
                    }
                    reply.writeStrongBinder(asBinder2);
                    return true;
                }
                default: {
                    // Codes not listed here go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements PdfDocuments {
            /**
             * Remote binder that every call is sent through; asBinder also returns it, so this
             * proxy can be passed on in other calls.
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
            public void add(final PdfDocument document) throws RemoteException {
                // Parcels come from a shared pool and are returned in finally, so they are
                // recycled even when transact or readException throws.
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    IBinder asBinder;
                    if(document != null) {
                        asBinder = document.asBinder();
                    }
                    else {
                        asBinder = null;
                    }
                    data.writeStrongBinder(asBinder);
                    // Flag 0 makes the call synchronous, so the reply is filled in before transact
                    // returns.
                    this.mRemote.transact(TRANSACTION_add, data, reply, 0);
                    // Rethrows an exception that the service wrote in place of the no-exception
                    // marker.
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public PdfDocument open(final String file, final String ignordOlderVersionCheck) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(file);
                    data.writeString(ignordOlderVersionCheck);
                    this.mRemote.transact(TRANSACTION_open, data, reply, 0);
                    reply.readException();
                    // A null binder in the reply yields null here, for example when the service's
                    // open returned null.
                    return PdfDocument.Stub.asInterface(reply.readStrongBinder());
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void close() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_close, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getCount() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_getCount, data, reply, 0);
                    reply.readException();
                    // The count is read after readException, matching the order in which
                    // onTransact writes the marker and then the int.
                    return reply.readInt();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public PdfDocument getDocument(final int idx) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The index is the only argument and is written right after the token, which
                    // is where onTransact reads it.
                    data.writeInt(idx);
                    this.mRemote.transact(TRANSACTION_getDocument, data, reply, 0);
                    reply.readException();
                    return PdfDocument.Stub.asInterface(reply.readStrongBinder());
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Not declared in PdfDocuments; returns the same descriptor the Stub checks.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }
}
