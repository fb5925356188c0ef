/*
 * Exposes a document over Android Binder so a client can ask for its path, name, page count and
 * properties, fetch pages and page ranges, save it, and run size-reduction calls.
 * `Stub.asInterface` returns either the local implementation or a `Proxy`. Each `Proxy` call
 * writes the interface token and its arguments, blocks on `transact`, rethrows a remote exception
 * and decodes the reply, while `Stub.onTransact` mirrors this on the serving side. Methods that
 * return `Page`, `Range` or `DocumentProperties` send binder objects rather than data, so the
 * client gets another live interface whose calls go back to the serving process. Transaction codes
 * and argument order must match on both sides.
 */
package cn.norvavio.moffice.service.pdf;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import cn.norvavio.moffice.service.doc.DocumentProperties;

public interface PdfDocument extends IInterface
{

    public static abstract class Stub extends Binder
        implements PdfDocument
    {
        /**
         * Client-side forwarder whose only state is `mRemote`. Each method obtains and recycles
         * its own pair of parcels, so separate calls never share a parcel.
         */
        private static class Proxy
            implements PdfDocument
        {

            /**
             * Returns the int exactly as the stub wrote it. The stub passes the implementation's
             * value through without mapping, so what the number means is decided by the
             * implementation.
             */
            public int canReduceImageSize()
                throws RemoteException
            {
                Parcel data;
                Parcel reply;
                data = Parcel.obtain();
                reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.pdf.PdfDocument");
                    mRemote.transact(TRANSACTION_canReduceImageSize, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                }
                finally
                {
                    // Recycling in `finally` hands the parcels back even when `transact` or
                    // `readException` throws; the `return` value has already been read before this
                    // runs.
                    reply.recycle();
                    data.recycle();
                }
            }

            public int canReduceOtherSize()
                throws RemoteException
            {
                Parcel data;
                Parcel reply;
                data = Parcel.obtain();
                reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.pdf.PdfDocument");
                    mRemote.transact(TRANSACTION_canReduceOtherSize, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends only the token. `readException` is kept so that a failure in the remote
             * `close` reaches the caller as an exception.
             */
            public void close()
                throws RemoteException
            {
                Parcel data;
                Parcel reply;
                data = Parcel.obtain();
                reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.pdf.PdfDocument");
                    mRemote.transact(TRANSACTION_close, data, reply, 0);
                    reply.readException();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public IBinder asBinder()
            {
                return mRemote;
            }

            /**
             * The reply holds a binder, not a copy of the properties.
             * `DocumentProperties.Stub.asInterface` turns it into a local object or a proxy, and
             * returns null when the stub wrote a null binder.
             */
            public DocumentProperties getDocumentProperties()
                throws RemoteException
            {
                Parcel data;
                Parcel reply;
                data = Parcel.obtain();
                reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.pdf.PdfDocument");
                    mRemote.transact(TRANSACTION_getDocumentProperties, data, reply, 0);
                    reply.readException();
                    return cn.norvavio.moffice.service.doc.DocumentProperties.Stub.asInterface(reply.readStrongBinder());
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getInterfaceDescriptor()
            {
                return "cn.norvavio.moffice.service.pdf.PdfDocument";
            }

            public String getName()
                throws RemoteException
            {
                Parcel data;
                Parcel reply;
                data = Parcel.obtain();
                reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.pdf.PdfDocument");
                    mRemote.transact(TRANSACTION_getName, data, reply, 0);
                    reply.readException();
                    // Reads the string after the exception marker; a null name written by the stub
                    // comes back as null.
                    return reply.readString();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * For example, `getPage(2)` writes the token and then 2, and sends code 5. The stub
             * calls its own `getPage(2)` and writes the page's binder. The index is sent as is,
             * with no range check on this side.
             */
            public Page getPage(int index)
                throws RemoteException
            {
                Parcel data;
                Parcel reply;
                data = Parcel.obtain();
                reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.pdf.PdfDocument");
                    data.writeInt(index);
                    mRemote.transact(TRANSACTION_getPage, data, reply, 0);
                    reply.readException();
                    // A null page from the implementation arrives as a null binder, which
                    // `Page.Stub.asInterface` maps back to null.
                    return cn.norvavio.moffice.service.pdf.Page.Stub.asInterface(reply.readStrongBinder());
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int getPageCount()
                throws RemoteException
            {
                Parcel data;
                Parcel reply;
                data = Parcel.obtain();
                reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.pdf.PdfDocument");
                    mRemote.transact(TRANSACTION_getPageCount, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getPath()
                throws RemoteException
            {
                Parcel data;
                Parcel reply;
                data = Parcel.obtain();
                reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.pdf.PdfDocument");
                    mRemote.transact(TRANSACTION_getPath, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends the path and waits for the call to finish. Nothing is returned, so a failure
             * shows only as an exception rethrown by `readException`.
             */
            public void optimize(String path)
                throws RemoteException
            {
                Parcel data;
                Parcel reply;
                data = Parcel.obtain();
                reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.pdf.PdfDocument");
                    data.writeString(path);
                    mRemote.transact(TRANSACTION_optimize, data, reply, 0);
                    reply.readException();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * `start` is written before `end`, and the stub's left-to-right argument evaluation
             * reads them back in that order. For example, `range(0, 4)` reaches the implementation
             * as `range(0, 4)`.
             */
            public Range range(int start, int end)
                throws RemoteException
            {
                Parcel data;
                Parcel reply;
                data = Parcel.obtain();
                reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.pdf.PdfDocument");
                    data.writeInt(start);
                    data.writeInt(end);
                    mRemote.transact(TRANSACTION_range, data, reply, 0);
                    reply.readException();
                    return cn.norvavio.moffice.service.pdf.Range.Stub.asInterface(reply.readStrongBinder());
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean save(String path)
                throws RemoteException
            {
                Parcel data;
                Parcel reply;
                data = Parcel.obtain();
                reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.pdf.PdfDocument");
                    data.writeString(path);
                    mRemote.transact(TRANSACTION_save, data, reply, 0);
                    reply.readException();
                    // The stub writes 1 for true and 0 for false, and any nonzero value counts as
                    // a successful save here.
                    int result = reply.readInt();
                    boolean saved = false;
                    if (result != 0)
                        saved = true;
                    return saved;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The binder given to `asInterface`. `asBinder` returns it so the proxy can be placed
             * into another parcel unchanged.
             */
            private IBinder mRemote;

            Proxy(IBinder remote)
            {
                mRemote = remote;
            }
        }


        /**
         * Registering under the descriptor lets `queryLocalInterface` return this object to
         * callers in the same process, so they skip parceling.
         */
        public Stub()
        {
            attachInterface(this, "cn.norvavio.moffice.service.pdf.PdfDocument");
        }

        /**
         * Returns null for a null binder and the local object when the binder belongs to this
         * process and implements `PdfDocument`. Every other binder is wrapped in a new `Proxy`.
         */
        public static PdfDocument asInterface(IBinder binder)
        {
            if (binder == null)
                return null;
            IInterface localInterface = binder.queryLocalInterface("cn.norvavio.moffice.service.pdf.PdfDocument");
            if (localInterface != null && (localInterface instanceof PdfDocument))
                return (PdfDocument)localInterface;
            else
                return new Proxy(binder);
        }

        public IBinder asBinder()
        {
            return this;
        }

        /**
         * Handles `INTERFACE_TRANSACTION` and every code declared below, and returns true from
         * each case. Any other code is passed to Binder's own `onTransact`.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
        {
            switch (code)
            {
            default:
                return super.onTransact(code, data, reply, flags);

            case INTERFACE_TRANSACTION: 
                reply.writeString("cn.norvavio.moffice.service.pdf.PdfDocument");
                return true;

            case TRANSACTION_close:
                // `enforceInterface` throws `SecurityException` when the parcel's leading token is
                // not this descriptor, so no method runs for a mismatched caller.
                data.enforceInterface("cn.norvavio.moffice.service.pdf.PdfDocument");
                close();
                reply.writeNoException();
                return true;

            case TRANSACTION_getPath:
                data.enforceInterface("cn.norvavio.moffice.service.pdf.PdfDocument");
                String path = getPath();
                reply.writeNoException();
                // The string is written after the no-exception marker, which matches the proxy
                // calling `readException` before `readString`.
                reply.writeString(path);
                return true;

            case TRANSACTION_getName:
                data.enforceInterface("cn.norvavio.moffice.service.pdf.PdfDocument");
                String name = getName();
                reply.writeNoException();
                reply.writeString(name);
                return true;

            case TRANSACTION_getPageCount:
                data.enforceInterface("cn.norvavio.moffice.service.pdf.PdfDocument");
                int pageCount = getPageCount();
                reply.writeNoException();
                reply.writeInt(pageCount);
                return true;

            case TRANSACTION_getPage:
                data.enforceInterface("cn.norvavio.moffice.service.pdf.PdfDocument");
                // The index read from the parcel is forwarded to the implementation without any
                // check.
                Page page = getPage(data.readInt());
                reply.writeNoException();
                // A null page is sent as a null binder. Otherwise the page's own binder is sent:
                // for a local `Stub` that is the `Stub` itself, and for a `Proxy` it is the remote
                // binder the proxy wraps.
                IBinder pageBinder;
                if (page != null)
                    pageBinder = page.asBinder();
                else
                    pageBinder = null;
                reply.writeStrongBinder(pageBinder);
                return true;

            case TRANSACTION_getDocumentProperties:
                data.enforceInterface("cn.norvavio.moffice.service.pdf.PdfDocument");
                DocumentProperties documentProperties = getDocumentProperties();
                reply.writeNoException();
                // Same null-to-null-binder rule as for pages, so the client's `asInterface` can
                // return null for missing properties.
                IBinder propertiesBinder;
                if (documentProperties != null)
                    propertiesBinder = documentProperties.asBinder();
                else
                    propertiesBinder = null;
                reply.writeStrongBinder(propertiesBinder);
                return true;

            case TRANSACTION_range:
                data.enforceInterface("cn.norvavio.moffice.service.pdf.PdfDocument");
                // Arguments are evaluated left to right, so the first `readInt` becomes `start`
                // and the second `end`, matching the proxy's write order.
                Range range = range(data.readInt(), data.readInt());
                reply.writeNoException();
                IBinder rangeBinder;
                if (range != null)
                    rangeBinder = range.asBinder();
                else
                    rangeBinder = null;
                reply.writeStrongBinder(rangeBinder);
                return true;

            case TRANSACTION_save:
                data.enforceInterface("cn.norvavio.moffice.service.pdf.PdfDocument");
                boolean saved = save(data.readString());
                reply.writeNoException();
                // Encodes the boolean as 1 or 0, the form the proxy's `readInt` expects.
                int saveResult = 0;
                if (saved)
                    saveResult = 1;
                reply.writeInt(saveResult);
                return true;

            case TRANSACTION_canReduceImageSize:
                data.enforceInterface("cn.norvavio.moffice.service.pdf.PdfDocument");
                int canReduceImageSize = canReduceImageSize();
                reply.writeNoException();
                // The implementation's int is written unchanged; the proxy returns exactly this
                // value.
                reply.writeInt(canReduceImageSize);
                return true;

            case TRANSACTION_canReduceOtherSize:
                data.enforceInterface("cn.norvavio.moffice.service.pdf.PdfDocument");
                int canReduceOtherSize = canReduceOtherSize();
                reply.writeNoException();
                reply.writeInt(canReduceOtherSize);
                return true;

            case TRANSACTION_optimize:
                data.enforceInterface("cn.norvavio.moffice.service.pdf.PdfDocument");
                // Reads the path the proxy wrote; a null path sent by the client arrives as null.
                optimize(data.readString());
                reply.writeNoException();
                return true;
            }
        }

        private static final String DESCRIPTOR = "cn.norvavio.moffice.service.pdf.PdfDocument";
        /**
         * Codes 1 to 11 each pair a method with its case in `onTransact`. They are declared out of
         * numeric order but are all distinct, and proxy and stub must agree on every value.
         */
        static final int TRANSACTION_canReduceImageSize = 9;
        static final int TRANSACTION_canReduceOtherSize = 10;
        static final int TRANSACTION_close = 1;
        static final int TRANSACTION_getDocumentProperties = 6;
        static final int TRANSACTION_getName = 3;
        static final int TRANSACTION_getPage = 5;
        static final int TRANSACTION_getPageCount = 4;
        static final int TRANSACTION_getPath = 2;
        static final int TRANSACTION_optimize = 11;
        static final int TRANSACTION_range = 7;
        static final int TRANSACTION_save = 8;
    }


    /**
     * A `Stub` subclass implements these on the serving side; called on a `Proxy`, each becomes
     * one blocking transaction.
     */
    public abstract int canReduceImageSize()
        throws RemoteException;

    public abstract int canReduceOtherSize()
        throws RemoteException;

    public abstract void close()
        throws RemoteException;

    public abstract DocumentProperties getDocumentProperties()
        throws RemoteException;

    public abstract String getName()
        throws RemoteException;

    public abstract Page getPage(int index)
        throws RemoteException;

    public abstract int getPageCount()
        throws RemoteException;

    public abstract String getPath()
        throws RemoteException;

    public abstract void optimize(String path)
        throws RemoteException;

    public abstract Range range(int start, int end)
        throws RemoteException;

    public abstract boolean save(String path)
        throws RemoteException;
}
