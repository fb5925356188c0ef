/*
 * Defines a text-frame object that can be called across processes with Android Binder, together
 * with the two classes that carry each call over the wire. A caller turns an IBinder into a
 * TextFrame with Stub.asInterface. That returns the object itself when it lives in the caller's
 * process and otherwise wraps the binder in Proxy. Each Proxy method writes the interface token
 * and its arguments into a Parcel, sends them under a numbered transaction, then reads an
 * exception header followed by the result. On the other side Stub.onTransact matches the number,
 * checks the token, reads the arguments in the same order, calls the abstract method a subclass
 * implements, and writes the reply. Both ends must agree on every transaction code and on the
 * order of fields inside each Parcel.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method declares RemoteException because, through Proxy, it becomes a synchronous
 * cross-process transaction that can fail in transit or when the remote process dies. The asBinder
 * method inherited from IInterface is what lets any TextFrame, local or remote, be written into a
 * Parcel as a binder reference.
 */
public interface TextFrame extends IInterface
{
    /**
     * Sent as transaction 36 with nothing after the interface token, and the reply holds only the
     * exception header.
     */
    void breakForwardLink()
        throws RemoteException;

    /**
     * Transaction 37, with the same empty request and reply layout as breakForwardLink.
     */
    void deleteText()
        throws RemoteException;

    /**
     * Transaction 1. The result crosses as a binder reference, not as flattened data, so the
     * caller gets a handle whose calls go back to the service's object. A null result travels as a
     * null binder.
     */
    Application getApplication()
        throws RemoteException;

    /**
     * Transactions 2 and 3 move this value as a raw 64-bit long in both directions. Neither Stub
     * nor Proxy checks or converts it, so any meaning or range is left to the implementation.
     */
    long getAutoSize()
        throws RemoteException;

    /**
     * Transaction 4. The result is sent as a binder and rewrapped on the client by
     * TextColumn2.Stub.asInterface.
     */
    TextColumn2 getColumn()
        throws RemoteException;

    /**
     * Transaction 5. This uses the same binder layout as getTextRange, which is transaction 28 and
     * returns the same Range type.
     */
    Range getContainingRange()
        throws RemoteException;

    /**
     * Transaction 6, returned as a long. Like getAutoSize, it is passed through without
     * interpretation.
     */
    long getCreator()
        throws RemoteException;

    /**
     * Transaction 8. Parcelable results such as this one are preceded by a presence int: 1
     * followed by the flattened value, or 0 alone. That layout lets null be returned and arrive as
     * null.
     */
    MsoHorizontalAnchor getHorizontalAnchor()
        throws RemoteException;

    /**
     * The four margins use consecutive getter and setter codes: bottom 10 and 11, left 12 and 13,
     * right 14 and 15, top 16 and 17. Each moves a plain 32-bit int, with no unit conversion or
     * bounds check on either side.
     */
    int getMarginBottom()
        throws RemoteException;

    int getMarginLeft()
        throws RemoteException;

    int getMarginRight()
        throws RemoteException;

    int getMarginTop()
        throws RemoteException;

    /**
     * Transaction 19. It uses the presence-flag layout described at getHorizontalAnchor, with the
     * value rebuilt by MsoTriState.CREATOR.
     */
    MsoTriState getNoTextRotation()
        throws RemoteException;

    /**
     * Transaction 21, with the same presence-flag layout. The matching setter is 22.
     */
    MsoTextOrientation getOrientation()
        throws RemoteException;

    /**
     * Transaction 24. The returned Shape crosses as a binder handle and is rewrapped by
     * Shape.Stub.asInterface.
     */
    Shape getParent()
        throws RemoteException;

    /**
     * Transaction 25. The setter is 26, and both use the presence-flag layout.
     */
    MsoPathFormat getPathFormat()
        throws RemoteException;

    /**
     * Transaction 27. The Proxy decodes the binder with this interface's own Stub.asInterface, so
     * a frame living in the caller's process comes back as that object rather than as a Proxy.
     */
    TextFrame getPrevious()
        throws RemoteException;

    /**
     * Transaction 28, returned as a binder decoded by Range.Stub.asInterface.
     */
    Range getTextRange()
        throws RemoteException;

    /**
     * Transaction 29, returned as a binder and rewrapped by ThreeDFormat.Stub.asInterface.
     */
    ThreeDFormat getThreeD()
        throws RemoteException;

    /**
     * Transaction 30, with the setter at 31, both using the presence-flag layout.
     */
    MsoVerticalAnchor getVerticalAnchor()
        throws RemoteException;

    /**
     * Transaction 32, with the setter at 33, both using the presence-flag layout.
     */
    MsoWarpFormat getWarpFormat()
        throws RemoteException;

    /**
     * Transaction 7. Booleans travel as an int, written as 1 for true and 0 for false, and the
     * reading side treats any nonzero value as true.
     */
    boolean isHasText()
        throws RemoteException;

    /**
     * Transaction 23, using the same int encoding for the boolean as isHasText.
     */
    boolean isOverflowing()
        throws RemoteException;

    /**
     * Transaction 34. The setter at 35 encodes its argument the same way.
     */
    boolean isWordWrap()
        throws RemoteException;

    /**
     * Transaction 18. Like getPrevious, it is decoded with this interface's Stub.asInterface, so a
     * null binder in the reply yields null.
     */
    TextFrame next()
        throws RemoteException;

    /**
     * Transaction 3. The long is written right after the interface token and read back with
     * readLong before the implementation runs.
     */
    void setAutoSize(long autoSize)
        throws RemoteException;

    /**
     * Transaction 9. Null is accepted: the Proxy writes a 0 flag with no payload and the Stub
     * hands null on to the implementation.
     */
    void setHorizontalAnchor(MsoHorizontalAnchor anchor)
        throws RemoteException;

    void setMarginBottom(int margin)
        throws RemoteException;

    void setMarginLeft(int margin)
        throws RemoteException;

    void setMarginRight(int margin)
        throws RemoteException;

    void setMarginTop(int margin)
        throws RemoteException;

    /**
     * Transaction 20. It follows the same nullable presence-flag layout as setHorizontalAnchor.
     */
    void setNoTextRotation(MsoTriState state)
        throws RemoteException;

    /**
     * Transaction 22, with the same nullable layout.
     */
    void setOrientation(MsoTextOrientation orientation)
        throws RemoteException;

    /**
     * Transaction 26, with the same nullable layout.
     */
    void setPathFormat(MsoPathFormat format)
        throws RemoteException;

    /**
     * Transaction 31, with the same nullable layout.
     */
    void setVerticalAnchor(MsoVerticalAnchor anchor)
        throws RemoteException;

    /**
     * Transaction 33, with the same nullable layout.
     */
    void setWarpFormat(MsoWarpFormat format)
        throws RemoteException;

    /**
     * Transaction 35. True is sent as 1 and false as 0.
     */
    void setWordWrap(boolean wordWrap)
        throws RemoteException;

    /**
     * Transaction 38, the only call that sends an object argument. The frame is written as a
     * binder, or as null, and the Stub turns it back into a TextFrame with asInterface before
     * calling the implementation.
     */
    boolean validLinkTarget(TextFrame frame)
        throws RemoteException;

    /**
     * This is the service-side base. A subclass implements the TextFrame methods and hands the
     * instance out as its binder. Incoming transactions are decoded in onTransact and routed to
     * those methods on whatever thread Binder delivers them.
     */
    public static abstract class Stub extends Binder implements TextFrame
    {
        /**
         * This token is written first in every request and checked first in every handler. It is
         * also the key under which the Stub registers itself for queryLocalInterface, so changing
         * it cuts off any client that writes a different string.
         */
        private static final String DESCRIPTOR = "cn.norvavio.moffice.service.doc.TextFrame";
        /**
         * There is one code per interface method, 38 in all, covering 1 through 38 with no gaps or
         * duplicates. They are declared by name rather than by number, and each getter sits one
         * below its setter. Stub and Proxy share these constants, so both ends of a connection
         * must be built with identical values, and a new method needs a new unused number.
         */
        static final int TRANSACTION_breakForwardLink = 36;
        static final int TRANSACTION_deleteText = 37;
        static final int TRANSACTION_getApplication = 1;
        static final int TRANSACTION_getAutoSize = 2;
        static final int TRANSACTION_getColumn = 4;
        static final int TRANSACTION_getContainingRange = 5;
        static final int TRANSACTION_getCreator = 6;
        static final int TRANSACTION_getHorizontalAnchor = 8;
        static final int TRANSACTION_getMarginBottom = 10;
        static final int TRANSACTION_getMarginLeft = 12;
        static final int TRANSACTION_getMarginRight = 14;
        static final int TRANSACTION_getMarginTop = 16;
        static final int TRANSACTION_getNoTextRotation = 19;
        static final int TRANSACTION_getOrientation = 21;
        static final int TRANSACTION_getParent = 24;
        static final int TRANSACTION_getPathFormat = 25;
        static final int TRANSACTION_getPrevious = 27;
        static final int TRANSACTION_getTextRange = 28;
        static final int TRANSACTION_getThreeD = 29;
        static final int TRANSACTION_getVerticalAnchor = 30;
        static final int TRANSACTION_getWarpFormat = 32;
        static final int TRANSACTION_isHasText = 7;
        static final int TRANSACTION_isOverflowing = 23;
        static final int TRANSACTION_isWordWrap = 34;
        static final int TRANSACTION_next = 18;
        static final int TRANSACTION_setAutoSize = 3;
        static final int TRANSACTION_setHorizontalAnchor = 9;
        static final int TRANSACTION_setMarginBottom = 11;
        static final int TRANSACTION_setMarginLeft = 13;
        static final int TRANSACTION_setMarginRight = 15;
        static final int TRANSACTION_setMarginTop = 17;
        static final int TRANSACTION_setNoTextRotation = 20;
        static final int TRANSACTION_setOrientation = 22;
        static final int TRANSACTION_setPathFormat = 26;
        static final int TRANSACTION_setVerticalAnchor = 31;
        static final int TRANSACTION_setWarpFormat = 33;
        static final int TRANSACTION_setWordWrap = 35;
        static final int TRANSACTION_validLinkTarget = 38;

        /**
         * Registering this object under DESCRIPTOR makes queryLocalInterface on the same binder
         * return it. That is what lets asInterface skip the Proxy for callers in the same process.
         */
        public Stub()
        {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Example: a binder handed over from another process has no local interface, so a new
         * Proxy wraps it. The same call on a Stub subclass in this process returns that subclass
         * itself with no marshalling. A null binder gives null.
         */
        public static TextFrame asInterface(IBinder binder)
        {
            if (binder == null)
                return null;
            // The instanceof test guards against another object registered under the same
            // descriptor string that does not implement TextFrame. Such a binder falls through and
            // gets a Proxy.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if ((local != null) && ((local instanceof TextFrame)))
                return (TextFrame)local;
            return new Proxy(binder);
        }

        /**
         * A Stub is its own binder. Writing a local TextFrame into a Parcel therefore sends this
         * object directly.
         */
        public IBinder asBinder()
        {
            return this;
        }

        /**
         * Requests are read in exactly the order the matching Proxy method writes them: token
         * first, then arguments. Replies are written as the exception header followed by the
         * result. Returning true tells Binder the code was handled.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
        {
            switch (code)
            {
            // This code is defined by IBinder and answered without enforceInterface, since the
            // caller is asking which interface this binder implements rather than invoking a
            // method.
            case INTERFACE_TRANSACTION:
                // interface descriptor query
                reply.writeString(DESCRIPTOR);
                return true;
            case TRANSACTION_getApplication:
            {
                // enforceInterface reads the token and throws SecurityException when it differs
                // from DESCRIPTOR. A request built for another interface therefore never reaches
                // getApplication or any other handler below.
                data.enforceInterface(DESCRIPTOR);
                Application application = getApplication();
                // writeNoException must come before the result. The Proxy's readException consumes
                // this header before reading the value, and swapping them would shift every later
                // read.
                reply.writeNoException();
                // Only the binder is sent. A null result becomes a null binder, which the client
                // decodes back to null.
                reply.writeStrongBinder(application != null ? application.asBinder() : null);
                return true;
            }
            case TRANSACTION_getAutoSize:
            {
                data.enforceInterface(DESCRIPTOR);
                // Example: if the implementation returns 5, the reply holds the no-exception
                // header followed by the long 5, which Proxy.getAutoSize reads back with readLong.
                long autoSize = getAutoSize();
                reply.writeNoException();
                reply.writeLong(autoSize);
                return true;
            }
            case TRANSACTION_setAutoSize:
            {
                data.enforceInterface(DESCRIPTOR);
                // This reads the long written by Proxy.setAutoSize. Setters still write a
                // no-exception header so the caller's readException returns normally.
                long autoSize = data.readLong();
                setAutoSize(autoSize);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_getColumn:
            {
                data.enforceInterface(DESCRIPTOR);
                // Any exception thrown by the implementation leaves this handler before
                // writeNoException, so nothing is written to the reply here.
                TextColumn2 column = getColumn();
                reply.writeNoException();
                reply.writeStrongBinder(column != null ? column.asBinder() : null);
                return true;
            }
            case TRANSACTION_getContainingRange:
            {
                data.enforceInterface(DESCRIPTOR);
                Range containingRange = getContainingRange();
                reply.writeNoException();
                reply.writeStrongBinder(containingRange != null ? containingRange.asBinder() : null);
                return true;
            }
            case TRANSACTION_getCreator:
            {
                data.enforceInterface(DESCRIPTOR);
                long creator = getCreator();
                reply.writeNoException();
                reply.writeLong(creator);
                return true;
            }
            case TRANSACTION_isHasText:
            {
                data.enforceInterface(DESCRIPTOR);
                boolean hasText = isHasText();
                reply.writeNoException();
                // True is sent as 1 and false as 0, matching the check in Proxy.isHasText.
                reply.writeInt(hasText ? 1 : 0);
                return true;
            }
            case TRANSACTION_getHorizontalAnchor:
            {
                data.enforceInterface(DESCRIPTOR);
                MsoHorizontalAnchor horizontalAnchor = getHorizontalAnchor();
                reply.writeNoException();
                // This writes the presence flag: 1 then the value, or 0 alone. Passing 1 to
                // writeToParcel is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the value
                // as a call result rather than an argument.
                if (horizontalAnchor != null)
                {
                    reply.writeInt(1);
                    horizontalAnchor.writeToParcel(reply, 1);
                }
                else
                {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_setHorizontalAnchor:
            {
                data.enforceInterface(DESCRIPTOR);
                // Example: if the Proxy sent null, the data holds the token then 0. readInt yields
                // 0, CREATOR is never called and null is passed on. The flag must be read before
                // createFromParcel to match the Proxy's write order.
                MsoHorizontalAnchor horizontalAnchor = data.readInt() != 0 ? MsoHorizontalAnchor.CREATOR.createFromParcel(data) : null;
                setHorizontalAnchor(horizontalAnchor);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_getMarginBottom:
            {
                data.enforceInterface(DESCRIPTOR);
                int marginBottom = getMarginBottom();
                reply.writeNoException();
                reply.writeInt(marginBottom);
                return true;
            }
            case TRANSACTION_setMarginBottom:
            {
                data.enforceInterface(DESCRIPTOR);
                // The margin arrives exactly as the caller wrote it. Negative or very large ints
                // reach setMarginBottom unchanged.
                int marginBottom = data.readInt();
                setMarginBottom(marginBottom);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_getMarginLeft:
            {
                data.enforceInterface(DESCRIPTOR);
                int marginLeft = getMarginLeft();
                reply.writeNoException();
                reply.writeInt(marginLeft);
                return true;
            }
            case TRANSACTION_setMarginLeft:
            {
                data.enforceInterface(DESCRIPTOR);
                int marginLeft = data.readInt();
                setMarginLeft(marginLeft);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_getMarginRight:
            {
                data.enforceInterface(DESCRIPTOR);
                int marginRight = getMarginRight();
                reply.writeNoException();
                reply.writeInt(marginRight);
                return true;
            }
            case TRANSACTION_setMarginRight:
            {
                data.enforceInterface(DESCRIPTOR);
                int marginRight = data.readInt();
                setMarginRight(marginRight);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_getMarginTop:
            {
                data.enforceInterface(DESCRIPTOR);
                int marginTop = getMarginTop();
                reply.writeNoException();
                reply.writeInt(marginTop);
                return true;
            }
            case TRANSACTION_setMarginTop:
            {
                data.enforceInterface(DESCRIPTOR);
                int marginTop = data.readInt();
                setMarginTop(marginTop);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_next:
            {
                data.enforceInterface(DESCRIPTOR);
                // Handled by this switch as code 18. The returned frame may be this Stub itself or
                // another TextFrame, and either way only its binder is written.
                TextFrame frame = next();
                reply.writeNoException();
                reply.writeStrongBinder(frame != null ? frame.asBinder() : null);
                return true;
            }
            case TRANSACTION_getNoTextRotation:
            {
                data.enforceInterface(DESCRIPTOR);
                MsoTriState noTextRotation = getNoTextRotation();
                reply.writeNoException();
                if (noTextRotation != null)
                {
                    reply.writeInt(1);
                    // The value is flattened directly after the 1 flag, the same layout
                    // getHorizontalAnchor uses, so Proxy.getNoTextRotation can read flag then
                    // value.
                    noTextRotation.writeToParcel(reply, 1);
                }
                else
                {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_setNoTextRotation:
            {
                data.enforceInterface(DESCRIPTOR);
                // Null is possible here when the caller passed null to setNoTextRotation. The
                // implementation receives it as is.
                MsoTriState noTextRotation = data.readInt() != 0 ? MsoTriState.CREATOR.createFromParcel(data) : null;
                setNoTextRotation(noTextRotation);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_getOrientation:
            {
                data.enforceInterface(DESCRIPTOR);
                MsoTextOrientation orientation = getOrientation();
                reply.writeNoException();
                if (orientation != null)
                {
                    reply.writeInt(1);
                    orientation.writeToParcel(reply, 1);
                }
                else
                {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_setOrientation:
            {
                data.enforceInterface(DESCRIPTOR);
                // This follows the same flag-then-value order as setHorizontalAnchor. Reading the
                // value without first reading the flag would misparse the data.
                MsoTextOrientation orientation = data.readInt() != 0 ? MsoTextOrientation.CREATOR.createFromParcel(data) : null;
                setOrientation(orientation);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_isOverflowing:
            {
                data.enforceInterface(DESCRIPTOR);
                boolean overflowing = isOverflowing();
                reply.writeNoException();
                // The boolean is encoded as 1 or 0, as in isHasText.
                reply.writeInt(overflowing ? 1 : 0);
                return true;
            }
            case TRANSACTION_getParent:
            {
                data.enforceInterface(DESCRIPTOR);
                // The Shape is sent as a binder reference, and null becomes a null binder.
                Shape parent = getParent();
                reply.writeNoException();
                reply.writeStrongBinder(parent != null ? parent.asBinder() : null);
                return true;
            }
            case TRANSACTION_getPathFormat:
            {
                data.enforceInterface(DESCRIPTOR);
                MsoPathFormat pathFormat = getPathFormat();
                reply.writeNoException();
                if (pathFormat != null)
                {
                    reply.writeInt(1);
                    pathFormat.writeToParcel(reply, 1);
                }
                else
                {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_setPathFormat:
            {
                data.enforceInterface(DESCRIPTOR);
                // The path format is decoded the same way as the other nullable Parcelable
                // arguments.
                MsoPathFormat pathFormat = data.readInt() != 0 ? MsoPathFormat.CREATOR.createFromParcel(data) : null;
                setPathFormat(pathFormat);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_getPrevious:
            {
                data.enforceInterface(DESCRIPTOR);
                // Only the binder of the returned frame is written. A local frame is sent as
                // itself, a Proxy as the remote binder it wraps.
                TextFrame previous = getPrevious();
                reply.writeNoException();
                reply.writeStrongBinder(previous != null ? previous.asBinder() : null);
                return true;
            }
            case TRANSACTION_getTextRange:
            {
                data.enforceInterface(DESCRIPTOR);
                Range textRange = getTextRange();
                reply.writeNoException();
                reply.writeStrongBinder(textRange != null ? textRange.asBinder() : null);
                return true;
            }
            case TRANSACTION_getThreeD:
            {
                data.enforceInterface(DESCRIPTOR);
                // The result is sent as a binder, and null becomes a null binder.
                ThreeDFormat threeD = getThreeD();
                reply.writeNoException();
                reply.writeStrongBinder(threeD != null ? threeD.asBinder() : null);
                return true;
            }
            case TRANSACTION_getVerticalAnchor:
            {
                data.enforceInterface(DESCRIPTOR);
                MsoVerticalAnchor verticalAnchor = getVerticalAnchor();
                reply.writeNoException();
                if (verticalAnchor != null)
                {
                    reply.writeInt(1);
                    verticalAnchor.writeToParcel(reply, 1);
                }
                else
                {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_setVerticalAnchor:
            {
                data.enforceInterface(DESCRIPTOR);
                // The anchor is decoded with MsoVerticalAnchor.CREATOR only when the flag is
                // nonzero.
                MsoVerticalAnchor verticalAnchor = data.readInt() != 0 ? MsoVerticalAnchor.CREATOR.createFromParcel(data) : null;
                setVerticalAnchor(verticalAnchor);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_getWarpFormat:
            {
                data.enforceInterface(DESCRIPTOR);
                MsoWarpFormat warpFormat = getWarpFormat();
                reply.writeNoException();
                if (warpFormat != null)
                {
                    reply.writeInt(1);
                    warpFormat.writeToParcel(reply, 1);
                }
                else
                {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_setWarpFormat:
            {
                data.enforceInterface(DESCRIPTOR);
                // The warp format is decoded with MsoWarpFormat.CREATOR only when the flag is
                // nonzero.
                MsoWarpFormat warpFormat = data.readInt() != 0 ? MsoWarpFormat.CREATOR.createFromParcel(data) : null;
                setWarpFormat(warpFormat);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_isWordWrap:
            {
                data.enforceInterface(DESCRIPTOR);
                boolean wordWrap = isWordWrap();
                reply.writeNoException();
                reply.writeInt(wordWrap ? 1 : 0);
                return true;
            }
            case TRANSACTION_setWordWrap:
            {
                data.enforceInterface(DESCRIPTOR);
                // Any nonzero int reads as true. The Proxy only ever sends 1 or 0.
                boolean wordWrap = data.readInt() != 0;
                setWordWrap(wordWrap);
                reply.writeNoException();
                return true;
            }
            // These two cases have no braces because they declare no locals. They still check the
            // token and write the exception header like every other handler.
            case TRANSACTION_breakForwardLink:
                data.enforceInterface(DESCRIPTOR);
                breakForwardLink();
                reply.writeNoException();
                return true;
            case TRANSACTION_deleteText:
                data.enforceInterface(DESCRIPTOR);
                deleteText();
                reply.writeNoException();
                return true;
            case TRANSACTION_validLinkTarget:
            {
                data.enforceInterface(DESCRIPTOR);
                // readStrongBinder may return null when the Proxy sent no frame, and asInterface
                // then returns null. Otherwise it returns the in-process object or a new Proxy
                // around the remote one, so the implementation receives either a TextFrame or
                // null.
                boolean valid = validLinkTarget(asInterface(data.readStrongBinder()));
                reply.writeNoException();
                // The boolean goes back as 1 or 0.
                reply.writeInt(valid ? 1 : 0);
                return true;
            }
            // Codes outside this interface go to Binder.onTransact. It answers the framework's own
            // codes and returns false for anything unknown.
            default:
                return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * This is the client-side implementation over a remote binder. Every method follows the
         * same steps: obtain two pooled Parcels, write the token and arguments, and call transact
         * with flag 0 so the thread blocks until the service replies. It then rethrows any
         * exception reported by the service through readException, decodes the result, and
         * recycles both Parcels in finally.
         */
        private static class Proxy
            implements TextFrame
        {
            /**
             * This is the remote binder that every call goes through. It is set once in the
             * constructor and never reassigned.
             */
            private IBinder mRemote;

            /**
             * Within this code, only Stub.asInterface creates a Proxy, and only after finding no
             * local TextFrame for the binder.
             */
            Proxy(IBinder remote)
            {
                this.mRemote = remote;
            }

            /**
             * Returning the remote binder means a Proxy passed as an argument, for example to
             * validLinkTarget, is written as the original remote object instead of being wrapped a
             * second time.
             */
            public IBinder asBinder()
            {
                return this.mRemote;
            }

            public void breakForwardLink()
                throws RemoteException
            {
                // Parcels come from a shared pool and each must be recycled once. The finally
                // block does that even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    // This literal must stay equal to Stub.DESCRIPTOR, because the service's
                    // enforceInterface compares the two and throws on any difference.
                    data.writeInterfaceToken("cn.norvavio.moffice.service.doc.TextFrame");
                    // Flag 0 makes the call synchronous: transact returns only after the other
                    // side's onTransact has filled the reply. The thread is blocked for that time,
                    // including when calling from the main thread.
                    this.mRemote.transact(TRANSACTION_breakForwardLink, data, reply, 0);
                    // readException reads the header written by writeNoException. If the service
                    // reported an exception instead, the exception is rethrown here in the caller.
                    reply.readException();
                    return;
                }
                finally
                {
                    // Once recycled, neither Parcel may be used again. Every return value is read
                    // out inside try before this runs.
                    reply.recycle();
                    data.recycle();
                }
            }

            public void deleteText()
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.doc.TextFrame");
                    // This has the same shape as breakForwardLink except for the code, so the
                    // service routes it to deleteText.
                    this.mRemote.transact(TRANSACTION_deleteText, data, reply, 0);
                    reply.readException();
                    return;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Application getApplication()
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.doc.TextFrame");
                    this.mRemote.transact(TRANSACTION_getApplication, data, reply, 0);
                    reply.readException();
                    // The binder is read after the exception header, matching the Stub's write
                    // order, and the result is decoded before finally recycles the reply.
                    return Application.Stub.asInterface(reply.readStrongBinder());
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public long getAutoSize()
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.doc.TextFrame");
                    this.mRemote.transact(TRANSACTION_getAutoSize, data, reply, 0);
                    reply.readException();
                    // readLong consumes the long written by writeLong in the Stub's getAutoSize
                    // case.
                    return reply.readLong();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public TextColumn2 getColumn()
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.doc.TextFrame");
                    this.mRemote.transact(TRANSACTION_getColumn, data, reply, 0);
                    reply.readException();
                    // The column is decoded by TextColumn2.Stub.asInterface, the same way
                    // getApplication decodes its result.
                    return TextColumn2.Stub.asInterface(reply.readStrongBinder());
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Range getContainingRange()
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.doc.TextFrame");
                    this.mRemote.transact(TRANSACTION_getContainingRange, data, reply, 0);
                    reply.readException();
                    return Range.Stub.asInterface(reply.readStrongBinder());
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public long getCreator()
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.doc.TextFrame");
                    this.mRemote.transact(TRANSACTION_getCreator, data, reply, 0);
                    reply.readException();
                    // The value is read back exactly as the service wrote it, with no conversion.
                    return reply.readLong();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public MsoHorizontalAnchor getHorizontalAnchor()
                throws RemoteException
            {
                // This starts as null so that a 0 flag in the reply returns null without touching
                // CREATOR.
                MsoHorizontalAnchor anchor = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.doc.TextFrame");
                    this.mRemote.transact(TRANSACTION_getHorizontalAnchor, data, reply, 0);
                    reply.readException();
                    // Example: a reply holding the header, 1, then the flattened anchor yields a
                    // new object built by CREATOR. A reply holding the header then 0 yields null.
                    if (reply.readInt() != 0)
                        anchor = MsoHorizontalAnchor.CREATOR.createFromParcel(reply);
                    return anchor;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * This method is not part of TextFrame. It reports the same descriptor string the Stub
             * registers.
             */
            public String getInterfaceDescriptor()
            {
                return "cn.norvavio.moffice.service.doc.TextFrame";
            }

            public int getMarginBottom()
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.doc.TextFrame");
                    this.mRemote.transact(TRANSACTION_getMarginBottom, data, reply, 0);
                    reply.readException();
                    // The margin arrives as a raw int, so any unit or range rule belongs to the
                    // implementation.
                    return reply.readInt();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int getMarginLeft()
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.doc.TextFrame");
                    this.mRemote.transact(TRANSACTION_getMarginLeft, data, reply, 0);
                    reply.readException();
                    // This reads the int written by writeInt in the Stub's getMarginLeft case.
                    return reply.readInt();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int getMarginRight()
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.doc.TextFrame");
                    this.mRemote.transact(TRANSACTION_getMarginRight, data, reply, 0);
                    reply.readException();
                    // This reads the int written by writeInt in the Stub's getMarginRight case.
                    return reply.readInt();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int getMarginTop()
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.doc.TextFrame");
                    this.mRemote.transact(TRANSACTION_getMarginTop, data, reply, 0);
                    reply.readException();
                    // This reads the int written by writeInt in the Stub's getMarginTop case.
                    return reply.readInt();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public MsoTriState getNoTextRotation()
                throws RemoteException
            {
                // The default null is what the method returns when the service replied with a 0
                // flag.
                MsoTriState state = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.doc.TextFrame");
                    this.mRemote.transact(TRANSACTION_getNoTextRotation, data, reply, 0);
                    reply.readException();
                    // The flag is read first. Only a nonzero flag means a flattened MsoTriState
                    // follows.
                    if (reply.readInt() != 0)
                        state = MsoTriState.CREATOR.createFromParcel(reply);
                    return state;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public MsoTextOrientation getOrientation()
                throws RemoteException
            {
                // As in getNoTextRotation, null is returned when the reply carries a 0 flag.
                MsoTextOrientation orientation = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.doc.TextFrame");
                    this.mRemote.transact(TRANSACTION_getOrientation, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0)
                        orientation = MsoTextOrientation.CREATOR.createFromParcel(reply);
                    return orientation;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Shape getParent()
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.doc.TextFrame");
                    this.mRemote.transact(TRANSACTION_getParent, data, reply, 0);
                    reply.readException();
                    // Shape.Stub.asInterface rebuilds a handle from the binder the Stub wrote.
                    return Shape.Stub.asInterface(reply.readStrongBinder());
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public MsoPathFormat getPathFormat()
                throws RemoteException
            {
                // This starts as null and is replaced only when the presence flag is nonzero.
                MsoPathFormat format = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.doc.TextFrame");
                    this.mRemote.transact(TRANSACTION_getPathFormat, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0)
                        format = MsoPathFormat.CREATOR.createFromParcel(reply);
                    return format;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public TextFrame getPrevious()
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.doc.TextFrame");
                    this.mRemote.transact(TRANSACTION_getPrevious, data, reply, 0);
                    reply.readException();
                    // Decoding with Stub.asInterface means a frame belonging to this process comes
                    // back as the local object rather than as another Proxy.
                    return Stub.asInterface(reply.readStrongBinder());
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Range getTextRange()
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.doc.TextFrame");
                    this.mRemote.transact(TRANSACTION_getTextRange, data, reply, 0);
                    reply.readException();
                    // The reply layout is the same as getContainingRange: header then binder.
                    return Range.Stub.asInterface(reply.readStrongBinder());
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public ThreeDFormat getThreeD()
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.doc.TextFrame");
                    this.mRemote.transact(TRANSACTION_getThreeD, data, reply, 0);
                    reply.readException();
                    // ThreeDFormat.Stub.asInterface decodes the binder the Stub wrote.
                    return ThreeDFormat.Stub.asInterface(reply.readStrongBinder());
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public MsoVerticalAnchor getVerticalAnchor()
                throws RemoteException
            {
                // This starts as null and is replaced only when the presence flag is nonzero.
                MsoVerticalAnchor anchor = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.doc.TextFrame");
                    this.mRemote.transact(TRANSACTION_getVerticalAnchor, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0)
                        anchor = MsoVerticalAnchor.CREATOR.createFromParcel(reply);
                    return anchor;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public MsoWarpFormat getWarpFormat()
                throws RemoteException
            {
                // This starts as null and is replaced only when the presence flag is nonzero.
                MsoWarpFormat format = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.doc.TextFrame");
                    this.mRemote.transact(TRANSACTION_getWarpFormat, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0)
                        format = MsoWarpFormat.CREATOR.createFromParcel(reply);
                    return format;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean isHasText()
                throws RemoteException
            {
                // This starts as false, and only a nonzero int in the reply turns it true.
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.doc.TextFrame");
                    this.mRemote.transact(TRANSACTION_isHasText, data, reply, 0);
                    reply.readException();
                    // Example: a reply of header then 1 gives true, and header then 0 leaves
                    // false.
                    int value = reply.readInt();
                    if (value != 0)
                        result = true;
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean isOverflowing()
                throws RemoteException
            {
                // This uses the same int-to-boolean decoding as isHasText.
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.doc.TextFrame");
                    this.mRemote.transact(TRANSACTION_isOverflowing, data, reply, 0);
                    reply.readException();
                    int value = reply.readInt();
                    if (value != 0)
                        result = true;
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean isWordWrap()
                throws RemoteException
            {
                // This uses the same int-to-boolean decoding as isHasText.
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.doc.TextFrame");
                    this.mRemote.transact(TRANSACTION_isWordWrap, data, reply, 0);
                    reply.readException();
                    int value = reply.readInt();
                    if (value != 0)
                        result = true;
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public TextFrame next()
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.doc.TextFrame");
                    this.mRemote.transact(TRANSACTION_next, data, reply, 0);
                    reply.readException();
                    // A null binder in the reply comes back as null through asInterface's null
                    // check.
                    return Stub.asInterface(reply.readStrongBinder());
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void setAutoSize(long autoSize)
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.doc.TextFrame");
                    // The argument follows the token, and the Stub reads it right after
                    // enforceInterface.
                    data.writeLong(autoSize);
                    this.mRemote.transact(TRANSACTION_setAutoSize, data, reply, 0);
                    reply.readException();
                    return;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void setHorizontalAnchor(MsoHorizontalAnchor anchor)
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.doc.TextFrame");
                    // For null, this writes 0 alone so the Stub passes null on. Otherwise it
                    // writes 1 and then the value.
                    if (anchor != null)
                    {
                        data.writeInt(1);
                        // Flag 0 on writeToParcel marks the value as an argument, unlike the
                        // return-value flag the Stub uses in replies.
                        anchor.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    this.mRemote.transact(TRANSACTION_setHorizontalAnchor, data, reply, 0);
                    reply.readException();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void setMarginBottom(int margin)
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.doc.TextFrame");
                    // The int goes out unchanged, so the service sees exactly what the caller
                    // passed.
                    data.writeInt(margin);
                    this.mRemote.transact(TRANSACTION_setMarginBottom, data, reply, 0);
                    reply.readException();
                    return;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void setMarginLeft(int margin)
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.doc.TextFrame");
                    // The int goes out unchanged.
                    data.writeInt(margin);
                    this.mRemote.transact(TRANSACTION_setMarginLeft, data, reply, 0);
                    reply.readException();
                    return;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void setMarginRight(int margin)
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.doc.TextFrame");
                    // The int goes out unchanged.
                    data.writeInt(margin);
                    this.mRemote.transact(TRANSACTION_setMarginRight, data, reply, 0);
                    reply.readException();
                    return;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void setMarginTop(int margin)
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.doc.TextFrame");
                    // The int goes out unchanged.
                    data.writeInt(margin);
                    this.mRemote.transact(TRANSACTION_setMarginTop, data, reply, 0);
                    reply.readException();
                    return;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void setNoTextRotation(MsoTriState state)
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.doc.TextFrame");
                    // This uses the same presence-flag encoding as setHorizontalAnchor, which the
                    // Stub's setNoTextRotation case reads back.
                    if (state != null)
                    {
                        data.writeInt(1);
                        state.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    this.mRemote.transact(TRANSACTION_setNoTextRotation, data, reply, 0);
                    reply.readException();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void setOrientation(MsoTextOrientation orientation)
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.doc.TextFrame");
                    // This uses the same presence-flag encoding as setHorizontalAnchor.
                    if (orientation != null)
                    {
                        data.writeInt(1);
                        orientation.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    this.mRemote.transact(TRANSACTION_setOrientation, data, reply, 0);
                    reply.readException();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void setPathFormat(MsoPathFormat format)
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.doc.TextFrame");
                    // This uses the same presence-flag encoding as setHorizontalAnchor.
                    if (format != null)
                    {
                        data.writeInt(1);
                        format.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    this.mRemote.transact(TRANSACTION_setPathFormat, data, reply, 0);
                    reply.readException();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void setVerticalAnchor(MsoVerticalAnchor anchor)
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.doc.TextFrame");
                    // This uses the same presence-flag encoding as setHorizontalAnchor.
                    if (anchor != null)
                    {
                        data.writeInt(1);
                        anchor.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    this.mRemote.transact(TRANSACTION_setVerticalAnchor, data, reply, 0);
                    reply.readException();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void setWarpFormat(MsoWarpFormat format)
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.doc.TextFrame");
                    // This uses the same presence-flag encoding as setHorizontalAnchor.
                    if (format != null)
                    {
                        data.writeInt(1);
                        format.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    this.mRemote.transact(TRANSACTION_setWarpFormat, data, reply, 0);
                    reply.readException();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void setWordWrap(boolean wordWrap)
                throws RemoteException
            {
                // The value stays 0 unless wordWrap is true. Example: setWordWrap(true) sends the
                // token then 1, and the Stub reads 1, which is nonzero, as true.
                int value = 0;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.doc.TextFrame");
                    if (wordWrap)
                        value = 1;
                    data.writeInt(value);
                    this.mRemote.transact(TRANSACTION_setWordWrap, data, reply, 0);
                    reply.readException();
                    return;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean validLinkTarget(TextFrame frame)
                throws RemoteException
            {
                // This starts as false and becomes true only on a nonzero reply int.
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("cn.norvavio.moffice.service.doc.TextFrame");
                    // A null frame is sent as a null binder. A local Stub is sent as itself, and a
                    // Proxy as the remote binder it wraps, so the service can recognise its own
                    // frames.
                    data.writeStrongBinder(frame != null ? frame.asBinder() : null);
                    this.mRemote.transact(TRANSACTION_validLinkTarget, data, reply, 0);
                    reply.readException();
                    // The reply holds the exception header followed by 1 or 0, and any nonzero
                    // value is taken as true.
                    int value = reply.readInt();
                    if (value != 0)
                        result = true;
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
