/*
 * Carries a shading's background colour, foreground colour and texture across Binder as three
 * get/set pairs. A caller gets a Shading from Stub.asInterface. Out of process, each Proxy method
 * writes the interface token and any argument into a parcel, sends it under a numbered code, and
 * reads the result back. On the serving side, Stub.onTransact checks the token, calls the
 * subclass's method and writes the reply. Both ends must agree on the codes and on the order of
 * values in each parcel. A TextureIndex travels as a 1/0 presence flag followed, when 1, by its
 * parcelled form, so a null texture survives the trip.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface Shading extends IInterface
{
  public abstract int getBackgroundColor()
    throws RemoteException;

  public abstract int getForegroundColor()
    throws RemoteException;

  public abstract TextureIndex getTexture()
    throws RemoteException;

  public abstract void setBackgroundColor(int color)
    throws RemoteException;

  public abstract void setForegroundColor(int color)
    throws RemoteException;

  public abstract void setTexture(TextureIndex texture)
    throws RemoteException;

  public abstract class Stub extends Binder
    implements Shading
  {
    private static final String DESCRIPTOR = "cn.norvavio.moffice.service.doc.Shading";
    /**
     * Getters take odd codes and setters even ones. Proxy and onTransact share these constants, so
     * changing a number changes the protocol for both ends at once and breaks any peer built with
     * the old value.
     */
    static final int TRANSACTION_getBackgroundColor = 1;
    static final int TRANSACTION_getForegroundColor = 3;
    static final int TRANSACTION_getTexture = 5;
    static final int TRANSACTION_setBackgroundColor = 2;
    static final int TRANSACTION_setForegroundColor = 4;
    static final int TRANSACTION_setTexture = 6;

    public Stub()
    {
      attachInterface(this, "cn.norvavio.moffice.service.doc.Shading");
    }

    public static Shading asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface iin = binder.queryLocalInterface("cn.norvavio.moffice.service.doc.Shading");
      if ((iin != null) && ((iin instanceof Shading)))
        return (Shading)iin;
      // Any other binder, including one from another process, is wrapped so that each call goes
      // through transact.
      return new Shading.Stub.Proxy(binder);
    }

    public IBinder asBinder()
    {
      return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // Each case checks the token before it reads arguments. The last label,
      // TRANSACTION_setTexture, has no body, so control falls out of the switch to the code below
      // it, which is its handler.
      switch (code)
      {
      default:
        return super.onTransact(code, data, reply, flags);
      // Answer with the descriptor
      case INTERFACE_TRANSACTION:
        reply.writeString("cn.norvavio.moffice.service.doc.Shading");
        return true;
      case TRANSACTION_getBackgroundColor:
        data.enforceInterface("cn.norvavio.moffice.service.doc.Shading");
        int backgroundColor = getBackgroundColor();
        // The no-exception header must come before the result, because the Proxy's readException
        // consumes it before reading the int.
        reply.writeNoException();
        reply.writeInt(backgroundColor);
        return true;
      case TRANSACTION_setBackgroundColor:
        data.enforceInterface("cn.norvavio.moffice.service.doc.Shading");
        setBackgroundColor(data.readInt());
        reply.writeNoException();
        return true;
      case TRANSACTION_getForegroundColor:
        data.enforceInterface("cn.norvavio.moffice.service.doc.Shading");
        int foregroundColor = getForegroundColor();
        reply.writeNoException();
        reply.writeInt(foregroundColor);
        return true;
      case TRANSACTION_setForegroundColor:
        data.enforceInterface("cn.norvavio.moffice.service.doc.Shading");
        setForegroundColor(data.readInt());
        reply.writeNoException();
        return true;
      case TRANSACTION_getTexture:
        data.enforceInterface("cn.norvavio.moffice.service.doc.Shading");
        TextureIndex texture = getTexture();
        reply.writeNoException();
        // A non-null texture is written as flag 1 and then its parcel form; the 1 passed to
        // writeToParcel marks it as a return value. Null is written as flag 0 alone, which the
        // Proxy turns back into null.
        if (texture != null)
        {
          reply.writeInt(1);
          texture.writeToParcel(reply, 1);
          return true;
        }
        reply.writeInt(0);
        return true;
      case TRANSACTION_setTexture:
      }
      data.enforceInterface("cn.norvavio.moffice.service.doc.Shading");
      TextureIndex newTexture = null;
      // This mirrors the Proxy's setTexture: a flag of 0 means the caller passed null, so
      // setTexture receives null.
      if (data.readInt() != 0)
        newTexture = TextureIndex.CREATOR.createFromParcel(data);
      setTexture(newTexture);
      reply.writeNoException();
      return true;
    }

    private static class Proxy
      implements Shading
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

      public int getBackgroundColor()
        throws RemoteException
      {
        // Parcels come from a pool. They are returned in finally even when transact or
        // readException throws, so none are lost.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.Shading");
          this.mRemote.transact(TRANSACTION_getBackgroundColor, data, reply, 0);
          // readException rethrows an exception the Stub reported in place of a normal reply, so
          // readInt runs only on success.
          reply.readException();
          return reply.readInt();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public String getInterfaceDescriptor()
      {
        return "cn.norvavio.moffice.service.doc.Shading";
      }

      public int getForegroundColor()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.Shading");
          this.mRemote.transact(TRANSACTION_getForegroundColor, data, reply, 0);
          reply.readException();
          return reply.readInt();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public TextureIndex getTexture()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.Shading");
          this.mRemote.transact(TRANSACTION_getTexture, data, reply, 0);
          reply.readException();
          TextureIndex texture = null;
          // Reads the presence flag written by onTransact. A 0 yields null without reading the
          // rest of the reply.
          if (reply.readInt() != 0)
            texture = TextureIndex.CREATOR.createFromParcel(reply);
          return texture;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void setBackgroundColor(int color)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.Shading");
          // The colour is the only argument, and onTransact reads exactly one int for this code.
          data.writeInt(color);
          this.mRemote.transact(TRANSACTION_setBackgroundColor, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void setForegroundColor(int color)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.Shading");
          data.writeInt(color);
          this.mRemote.transact(TRANSACTION_setForegroundColor, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void setTexture(TextureIndex texture)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.Shading");
          // Writes the same 1/0 flag that the Stub checks before it rebuilds a TextureIndex
          // through CREATOR.
          if (texture != null)
          {
            data.writeInt(1);
            texture.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          this.mRemote.transact(TRANSACTION_setTexture, data, reply, 0);
          reply.readException();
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
