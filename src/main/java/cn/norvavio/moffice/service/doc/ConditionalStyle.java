/*
 * Defines a Binder interface for reading and changing a conditional style's four paddings, and for
 * reaching its borders, font, paragraph format and shading as further remote objects. A server
 * extends Stub and implements the abstract methods. Stub.onTransact unpacks each incoming call by
 * its transaction code and writes the result into the reply parcel. A client gets an instance
 * through Stub.asInterface: it returns the local object when one lives in the same process,
 * otherwise a Proxy that packs each call into a parcel and sends it through the IBinder. Both
 * sides must agree on the descriptor string, the transaction codes and the order of values in each
 * parcel.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface ConditionalStyle
  extends IInterface
{
  /**
   * Across processes the reply carries the borders object's binder, so calls made on the returned
   * Borders go back to the serving process.
   */
  public abstract Borders getBorders()
    throws RemoteException;

  /**
   * Each padding getter and setter has its own transaction code and carries one float. Neither
   * side checks the value's range, so the serving implementation decides what it accepts.
   */
  public abstract float getBottomPadding()
    throws RemoteException;

  public abstract Font getFont()
    throws RemoteException;

  public abstract float getLeftPadding()
    throws RemoteException;

  public abstract ParagraphFormat getParagraphFormat()
    throws RemoteException;

  public abstract float getRightPadding()
    throws RemoteException;

  public abstract Shading getShading()
    throws RemoteException;

  public abstract float getTopPadding()
    throws RemoteException;

  public abstract void setBottomPadding(float value)
    throws RemoteException;

  public abstract void setLeftPadding(float value)
    throws RemoteException;

  public abstract void setRightPadding(float value)
    throws RemoteException;

  public abstract void setTopPadding(float value)
    throws RemoteException;

  /**
   * Server-side base: a concrete subclass supplies the twelve abstract methods, and the Binder
   * machinery routes each incoming call to onTransact.
   */
  public static abstract class Stub extends Binder
    implements ConditionalStyle
  {
    /**
     * The same text is written literally in every token check and reply below, so renaming the
     * interface means changing every copy. A mismatch makes enforceInterface reject the call.
     */
    private static final String DESCRIPTOR = "cn.norvavio.moffice.service.doc.ConditionalStyle";
    /**
     * Codes run from 1 to 12 and do not follow member order. A Proxy method and the Stub case for
     * the same call must use the same value; getFont, for example, uses 1 on both sides. Changing
     * one number on only one side routes calls to the wrong method.
     */
    static final int TRANSACTION_getBorders = 4;
    static final int TRANSACTION_getBottomPadding = 11;
    static final int TRANSACTION_getFont = 1;
    static final int TRANSACTION_getLeftPadding = 5;
    static final int TRANSACTION_getParagraphFormat = 2;
    static final int TRANSACTION_getRightPadding = 9;
    static final int TRANSACTION_getShading = 3;
    static final int TRANSACTION_getTopPadding = 7;
    static final int TRANSACTION_setBottomPadding = 12;
    static final int TRANSACTION_setLeftPadding = 6;
    static final int TRANSACTION_setRightPadding = 10;
    static final int TRANSACTION_setTopPadding = 8;

    /**
     * Registering this object under the descriptor lets queryLocalInterface hand it back directly
     * when the caller is in the same process.
     */
    public Stub()
    {
      attachInterface(this, "cn.norvavio.moffice.service.doc.ConditionalStyle");
    }

    /**
     * A null binder yields null. A binder backed by a local object of this type is returned as is,
     * so calls skip parceling. Any other binder is wrapped in a new Proxy, so repeated calls on a
     * remote binder each create a separate Proxy.
     */
    public static ConditionalStyle asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface localInterface = binder.queryLocalInterface("cn.norvavio.moffice.service.doc.ConditionalStyle");
      if ((localInterface != null) && ((localInterface instanceof ConditionalStyle)))
        return (ConditionalStyle)localInterface;
      return new ConditionalStyle.Stub.Proxy(binder);
    }

    public IBinder asBinder()
    {
      return this;
    }

    /**
     * Each handled case checks the interface token first, then calls the implementation, then
     * writes writeNoException before any result, so the client's readException finds the status
     * ahead of the value. Codes not listed go to Binder.onTransact.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      switch (code)
      {
      default:
        return super.onTransact(code, data, reply, flags);
      // Reply with the interface descriptor
      case INTERFACE_TRANSACTION:
        reply.writeString("cn.norvavio.moffice.service.doc.ConditionalStyle");
        return true;
      // Object results are sent as binders, so the client gets a live reference rather than a
      // copy. A null result is still written as a null binder, which keeps the reply layout the
      // same for the client.
      case TRANSACTION_getFont:
        data.enforceInterface("cn.norvavio.moffice.service.doc.ConditionalStyle");
        Font font = getFont();
        reply.writeNoException();
        IBinder fontBinder = null;
        if (font != null)
        {
          IBinder binder = font.asBinder();
          fontBinder = binder;
        }
        reply.writeStrongBinder(fontBinder);
        return true;
      case TRANSACTION_getParagraphFormat:
        data.enforceInterface("cn.norvavio.moffice.service.doc.ConditionalStyle");
        ParagraphFormat paragraphFormat = getParagraphFormat();
        reply.writeNoException();
        IBinder paragraphFormatBinder = null;
        if (paragraphFormat != null)
        {
          IBinder binder = paragraphFormat.asBinder();
          paragraphFormatBinder = binder;
        }
        reply.writeStrongBinder(paragraphFormatBinder);
        return true;
      case TRANSACTION_getShading:
        data.enforceInterface("cn.norvavio.moffice.service.doc.ConditionalStyle");
        Shading shading = getShading();
        reply.writeNoException();
        IBinder shadingBinder = null;
        if (shading != null)
        {
          IBinder binder = shading.asBinder();
          shadingBinder = binder;
        }
        reply.writeStrongBinder(shadingBinder);
        return true;
      case TRANSACTION_getBorders:
        data.enforceInterface("cn.norvavio.moffice.service.doc.ConditionalStyle");
        Borders borders = getBorders();
        reply.writeNoException();
        IBinder bordersBinder = null;
        if (borders != null)
          bordersBinder = borders.asBinder();
        reply.writeStrongBinder(bordersBinder);
        return true;
      case TRANSACTION_getLeftPadding:
        data.enforceInterface("cn.norvavio.moffice.service.doc.ConditionalStyle");
        float leftPadding = getLeftPadding();
        reply.writeNoException();
        reply.writeFloat(leftPadding);
        return true;
      // Setters read exactly one float, matching the single writeFloat the Proxy makes after the
      // token, and reply with status only.
      case TRANSACTION_setLeftPadding:
        data.enforceInterface("cn.norvavio.moffice.service.doc.ConditionalStyle");
        setLeftPadding(data.readFloat());
        reply.writeNoException();
        return true;
      case TRANSACTION_getTopPadding:
        data.enforceInterface("cn.norvavio.moffice.service.doc.ConditionalStyle");
        float topPadding = getTopPadding();
        reply.writeNoException();
        reply.writeFloat(topPadding);
        return true;
      case TRANSACTION_setTopPadding:
        data.enforceInterface("cn.norvavio.moffice.service.doc.ConditionalStyle");
        setTopPadding(data.readFloat());
        reply.writeNoException();
        return true;
      case TRANSACTION_getRightPadding:
        data.enforceInterface("cn.norvavio.moffice.service.doc.ConditionalStyle");
        float rightPadding = getRightPadding();
        reply.writeNoException();
        reply.writeFloat(rightPadding);
        return true;
      case TRANSACTION_setRightPadding:
        data.enforceInterface("cn.norvavio.moffice.service.doc.ConditionalStyle");
        setRightPadding(data.readFloat());
        reply.writeNoException();
        return true;
      case TRANSACTION_getBottomPadding:
        data.enforceInterface("cn.norvavio.moffice.service.doc.ConditionalStyle");
        float bottomPadding = getBottomPadding();
        reply.writeNoException();
        reply.writeFloat(bottomPadding);
        return true;
      // This case has no body, so control leaves the switch and runs the code below it, which
      // handles setBottomPadding. Only this code reaches that point, because every other case
      // returns inside the switch.
      case TRANSACTION_setBottomPadding:
      }
      data.enforceInterface("cn.norvavio.moffice.service.doc.ConditionalStyle");
      setBottomPadding(data.readFloat());
      reply.writeNoException();
      return true;
    }

    /**
     * Client-side implementation that forwards each call to the remote binder kept in mRemote.
     */
    private static class Proxy
      implements ConditionalStyle
    {
      private IBinder mRemote;

      Proxy(IBinder remote)
      {
        this.mRemote = remote;
      }

      public IBinder asBinder()
      {
        return this.mRemote;
      }

      /**
       * Every Proxy method follows one pattern: obtain two parcels, write the token and any
       * argument, and transact with flags 0 so the call waits for the reply. It then calls
       * readException to rethrow a failure reported by the server, and reads the result. The
       * finally block recycles both parcels even when transact or readException throws.
       */
      public Borders getBorders()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.ConditionalStyle");
          this.mRemote.transact(TRANSACTION_getBorders, data, reply, 0);
          reply.readException();
          // The returned binder is turned back into a Borders through Borders.Stub.asInterface, so
          // the client can call it in turn.
          return Borders.Stub.asInterface(reply.readStrongBinder());
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public float getBottomPadding()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.ConditionalStyle");
          this.mRemote.transact(TRANSACTION_getBottomPadding, data, reply, 0);
          reply.readException();
          // Reads must mirror the Stub's writes: the status first, then the single float.
          return reply.readFloat();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public Font getFont()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.ConditionalStyle");
          this.mRemote.transact(TRANSACTION_getFont, data, reply, 0);
          reply.readException();
          return Font.Stub.asInterface(reply.readStrongBinder());
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Returns the same descriptor the Stub writes in reply to INTERFACE_TRANSACTION.
       */
      public String getInterfaceDescriptor()
      {
        return "cn.norvavio.moffice.service.doc.ConditionalStyle";
      }

      public float getLeftPadding()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.ConditionalStyle");
          this.mRemote.transact(TRANSACTION_getLeftPadding, data, reply, 0);
          reply.readException();
          return reply.readFloat();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public ParagraphFormat getParagraphFormat()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.ConditionalStyle");
          this.mRemote.transact(TRANSACTION_getParagraphFormat, data, reply, 0);
          reply.readException();
          return ParagraphFormat.Stub.asInterface(reply.readStrongBinder());
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public float getRightPadding()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.ConditionalStyle");
          this.mRemote.transact(TRANSACTION_getRightPadding, data, reply, 0);
          reply.readException();
          return reply.readFloat();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public Shading getShading()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.ConditionalStyle");
          this.mRemote.transact(TRANSACTION_getShading, data, reply, 0);
          reply.readException();
          return Shading.Stub.asInterface(reply.readStrongBinder());
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public float getTopPadding()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.ConditionalStyle");
          this.mRemote.transact(TRANSACTION_getTopPadding, data, reply, 0);
          reply.readException();
          return reply.readFloat();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void setBottomPadding(float value)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.ConditionalStyle");
          // The float goes after the token because the Stub checks the token before it reads the
          // value.
          data.writeFloat(value);
          this.mRemote.transact(TRANSACTION_setBottomPadding, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void setLeftPadding(float value)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.ConditionalStyle");
          data.writeFloat(value);
          this.mRemote.transact(TRANSACTION_setLeftPadding, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void setRightPadding(float value)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.ConditionalStyle");
          data.writeFloat(value);
          this.mRemote.transact(TRANSACTION_setRightPadding, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void setTopPadding(float value)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.ConditionalStyle");
          data.writeFloat(value);
          this.mRemote.transact(TRANSACTION_setTopPadding, data, reply, 0);
          reply.readException();
          return;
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
