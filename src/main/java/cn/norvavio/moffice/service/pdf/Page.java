/*
 * Defines a page interface that can be called across processes over Android Binder.
 * `Stub.asInterface` gives the caller either the local `Stub` implementation or a `Proxy` that
 * wraps a remote `IBinder`. Each `Proxy` method writes the interface token and its arguments into
 * pooled parcels, sends them under a numeric transaction code, rethrows any exception raised on
 * the remote side, and then reads the result. `Stub.onTransact` does the reverse on the serving
 * side: it checks the token, reads the arguments in the same order, calls the concrete method a
 * subclass supplies, and writes the result. Transaction codes and argument order must stay
 * identical on both sides.
 */
package cn.norvavio.moffice.service.pdf;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import cn.norvavio.moffice.service.doc.PictureFormat;

public interface Page extends IInterface
{

    public static abstract class Stub extends Binder
        implements Page
    {
        /**
         * Client-side implementation whose only state is `mRemote`. Each call is one `transact`
         * with flags 0, so the caller blocks until the serving side has written its reply.
         */
        private static class Proxy
            implements Page
        {

            /**
             * Sends only the token. The reply carries no value, but `readException` must still run
             * so that a failure thrown by the remote `close` surfaces here as an exception.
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
                    data.writeInterfaceToken("cn.norvavio.moffice.service.pdf.Page");
                    mRemote.transact(TRANSACTION_close, data, reply, 0);
                    reply.readException();
                }
                finally
                {
                    // Recycling in `finally` returns both parcels to the pool even when `transact`
                    // or `readException` throws, so neither parcel may be used after this point.
                    reply.recycle();
                    data.recycle();
                }
            }

            public IBinder asBinder()
            {
                return mRemote;
            }

            public float getHeight()
                throws RemoteException
            {
                Parcel data;
                Parcel reply;
                float height;
                data = Parcel.obtain();
                reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.pdf.Page");
                    mRemote.transact(TRANSACTION_getHeight, data, reply, 0);
                    reply.readException();
                    // The float has to be read after `readException`, because the reply begins
                    // with the marker the stub writes through `writeNoException`.
                    height = reply.readFloat();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return height;
            }

            public float getInchHeight()
                throws RemoteException
            {
                Parcel data;
                Parcel reply;
                float inchHeight;
                data = Parcel.obtain();
                reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.pdf.Page");
                    mRemote.transact(TRANSACTION_getInchHeight, data, reply, 0);
                    reply.readException();
                    inchHeight = reply.readFloat();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return inchHeight;
            }

            public float getInchWidth()
                throws RemoteException
            {
                Parcel data;
                Parcel reply;
                float inchWidth;
                data = Parcel.obtain();
                reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.pdf.Page");
                    mRemote.transact(TRANSACTION_getInchWidth, data, reply, 0);
                    reply.readException();
                    inchWidth = reply.readFloat();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return inchWidth;
            }

            public String getInterfaceDescriptor()
            {
                return "cn.norvavio.moffice.service.pdf.Page";
            }

            public float getWidth()
                throws RemoteException
            {
                Parcel data;
                Parcel reply;
                float width;
                data = Parcel.obtain();
                reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.pdf.Page");
                    mRemote.transact(TRANSACTION_getWidth, data, reply, 0);
                    reply.readException();
                    width = reply.readFloat();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return width;
            }

            /**
             * The two floats are written in parameter order, and the stub reads them back in that
             * same order. Changing the order on only one side would pass each value to the wrong
             * parameter without any error.
             */
            public boolean renderPage(float first, float second)
                throws RemoteException
            {
                Parcel data;
                Parcel reply;
                data = Parcel.obtain();
                reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.pdf.Page");
                    data.writeFloat(first);
                    data.writeFloat(second);
                    mRemote.transact(TRANSACTION_renderPage, data, reply, 0);
                    reply.readException();
                    // Booleans travel as ints: the stub writes 1 for true and 0 for false, and
                    // this side treats any nonzero value as true.
                    int result = reply.readInt();
                    boolean rendered = false;
                    if (result != 0)
                        rendered = true;
                    return rendered;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean saveToImage(String path, PictureFormat format, float first, float second, float third)
                throws RemoteException
            {
                Parcel data;
                Parcel reply;
                data = Parcel.obtain();
                reply = Parcel.obtain();
                try
                {
                    // Parcel layout is path, presence flag, the format's own parcel data when
                    // present, then the three floats. For a null format the parcel holds path, 0,
                    // first, second and third, and the stub rebuilds the format as null.
                    data.writeInterfaceToken("cn.norvavio.moffice.service.pdf.Page");
                    data.writeString(path);
                    // A leading flag tells the other side whether a format follows
                    if (format != null)
                    {
                        data.writeInt(1);
                        format.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    data.writeFloat(first);
                    data.writeFloat(second);
                    data.writeFloat(third);
                    mRemote.transact(TRANSACTION_saveToImage, data, reply, 0);
                    reply.readException();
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
             * The binder given to `asInterface`. `asBinder` also returns it, so this proxy can
             * itself be written into another parcel.
             */
            private IBinder mRemote;

            Proxy(IBinder remote)
            {
                mRemote = remote;
            }
        }


        /**
         * Registering this object under the descriptor lets `queryLocalInterface` find it, so
         * callers in the same process get the object directly and no parcel is built.
         */
        public Stub()
        {
            attachInterface(this, "cn.norvavio.moffice.service.pdf.Page");
        }

        /**
         * Returns null for a null binder and the local object when the binder lives in this
         * process and implements `Page`. Otherwise it wraps the binder in a new `Proxy`, including
         * when the binder is local but was registered under another descriptor, because then
         * `queryLocalInterface` finds nothing.
         */
        public static Page asInterface(IBinder binder)
        {
            if (binder == null)
                return null;
            IInterface localInterface = binder.queryLocalInterface("cn.norvavio.moffice.service.pdf.Page");
            if (localInterface != null && (localInterface instanceof Page))
                return (Page)localInterface;
            else
                return new Proxy(binder);
        }

        public IBinder asBinder()
        {
            return this;
        }

        /**
         * Dispatches on `code`. Codes not handled here go to Binder's own `onTransact`, and each
         * handled case returns true to report that the transaction was consumed.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
        {
            switch (code)
            {
            default:
                return super.onTransact(code, data, reply, flags);

            case INTERFACE_TRANSACTION: 
                // Writes only the descriptor string, with no exception marker before it.
                reply.writeString("cn.norvavio.moffice.service.pdf.Page");
                return true;

            case TRANSACTION_close:
                // Rejects a parcel whose leading token is not this descriptor by throwing
                // `SecurityException`, before any argument is read.
                data.enforceInterface("cn.norvavio.moffice.service.pdf.Page");
                close();
                reply.writeNoException();
                return true;

            case TRANSACTION_getWidth:
                data.enforceInterface("cn.norvavio.moffice.service.pdf.Page");
                float width = getWidth();
                reply.writeNoException();
                reply.writeFloat(width);
                return true;

            case TRANSACTION_getHeight:
                data.enforceInterface("cn.norvavio.moffice.service.pdf.Page");
                float height = getHeight();
                reply.writeNoException();
                reply.writeFloat(height);
                return true;

            case TRANSACTION_getInchWidth:
                data.enforceInterface("cn.norvavio.moffice.service.pdf.Page");
                float inchWidth = getInchWidth();
                reply.writeNoException();
                reply.writeFloat(inchWidth);
                return true;

            case TRANSACTION_getInchHeight:
                data.enforceInterface("cn.norvavio.moffice.service.pdf.Page");
                float inchHeight = getInchHeight();
                reply.writeNoException();
                reply.writeFloat(inchHeight);
                return true;

            case TRANSACTION_renderPage:
                data.enforceInterface("cn.norvavio.moffice.service.pdf.Page");
                // Java evaluates arguments left to right, so the first `readFloat` fills `first`
                // and the second fills `second`, matching the proxy's write order.
                boolean rendered = renderPage(data.readFloat(), data.readFloat());
                reply.writeNoException();
                int renderResult = 0;
                if (rendered)
                    renderResult = 1;
                reply.writeInt(renderResult);
                return true;

            case TRANSACTION_saveToImage:
                // Leaves the switch so the handling after it runs; every other case returns inside
                // the switch.
                break;
            }
            data.enforceInterface("cn.norvavio.moffice.service.pdf.Page");
            String path = data.readString();
            PictureFormat format;
            // The flag the proxy wrote decides whether a `PictureFormat` is rebuilt from the bytes
            // that follow. Skipping or reordering this read would misalign the three floats after
            // it.
            if (0 != data.readInt())
                format = PictureFormat.CREATOR.createFromParcel(data);
            else
                format = null;
            // The three floats are read left to right into `first`, `second` and `third`, in the
            // order the proxy wrote them.
            boolean saved = saveToImage(path, format, data.readFloat(), data.readFloat(), data.readFloat());
            reply.writeNoException();
            int saveResult = 0;
            if (saved)
                saveResult = 1;
            reply.writeInt(saveResult);
            return true;
        }

        private static final String DESCRIPTOR = "cn.norvavio.moffice.service.pdf.Page";
        /**
         * Each code pairs a method with its case in `onTransact`. The constants are declared out
         * of numeric order but are all distinct, and proxy and stub must agree on every value.
         */
        static final int TRANSACTION_close = 1;
        static final int TRANSACTION_getHeight = 3;
        static final int TRANSACTION_getInchHeight = 5;
        static final int TRANSACTION_getInchWidth = 4;
        static final int TRANSACTION_getWidth = 2;
        static final int TRANSACTION_renderPage = 6;
        static final int TRANSACTION_saveToImage = 7;
    }


    /**
     * A `Stub` subclass implements these on the serving side; called on a `Proxy`, each becomes
     * one transaction.
     */
    public abstract void close()
        throws RemoteException;

    public abstract float getHeight()
        throws RemoteException;

    public abstract float getInchHeight()
        throws RemoteException;

    public abstract float getInchWidth()
        throws RemoteException;

    public abstract float getWidth()
        throws RemoteException;

    public abstract boolean renderPage(float first, float second)
        throws RemoteException;

    public abstract boolean saveToImage(String path, PictureFormat format, float first, float second, float third)
        throws RemoteException;
}
