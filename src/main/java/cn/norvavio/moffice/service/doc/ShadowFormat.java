/*
 * Declares a Binder interface with no methods, so across processes it can only identify itself.
 * Stub.asInterface gives back the local Stub when the binder belongs to this process, and
 * otherwise wraps the binder in a Proxy. A null binder gives null. Stub.onTransact answers only
 * INTERFACE_TRANSACTION, with the descriptor, and passes every other code to Binder.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface ShadowFormat extends IInterface
{
  public abstract class Stub extends Binder
    implements ShadowFormat
  {
    private static final String DESCRIPTOR = "cn.norvavio.moffice.service.doc.ShadowFormat";

    public Stub()
    {
      attachInterface(this, "cn.norvavio.moffice.service.doc.ShadowFormat");
    }

    public static ShadowFormat asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface iin = binder.queryLocalInterface("cn.norvavio.moffice.service.doc.ShadowFormat");
      if ((iin != null) && ((iin instanceof ShadowFormat)))
        return (ShadowFormat)iin;
      return new ShadowFormat.Stub.Proxy(binder);
    }

    public IBinder asBinder()
    {
      return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // The INTERFACE_TRANSACTION label closes the switch with no body, so it reaches the
      // descriptor write after the switch, while every other code returns from default.
      switch (code)
      {
      default:
        return super.onTransact(code, data, reply, flags);
      // Answer with the descriptor
      case INTERFACE_TRANSACTION:
      }
      reply.writeString("cn.norvavio.moffice.service.doc.ShadowFormat");
      return true;
    }

    private static class Proxy
      implements ShadowFormat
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

      public String getInterfaceDescriptor()
      {
        return "cn.norvavio.moffice.service.doc.ShadowFormat";
      }
    }
  }
}
