/*
 * Declares a SmartArt Binder interface that carries no calls of its own. Stub.asInterface returns
 * null for a null binder and the registered Stub for an in-process binder. Any other binder is
 * wrapped in a Proxy. Stub.onTransact answers only the descriptor query and leaves all other codes
 * to Binder.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface SmartArt extends IInterface
{
  public abstract class Stub extends Binder
    implements SmartArt
  {
    private static final String DESCRIPTOR = "cn.norvavio.moffice.service.doc.SmartArt";

    public Stub()
    {
      attachInterface(this, "cn.norvavio.moffice.service.doc.SmartArt");
    }

    public static SmartArt asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface iin = binder.queryLocalInterface("cn.norvavio.moffice.service.doc.SmartArt");
      if ((iin != null) && ((iin instanceof SmartArt)))
        return (SmartArt)iin;
      return new SmartArt.Stub.Proxy(binder);
    }

    public IBinder asBinder()
    {
      return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      switch (code)
      {
      default:
        return super.onTransact(code, data, reply, flags);
      // Answer with the descriptor
      case INTERFACE_TRANSACTION:
      }
      reply.writeString("cn.norvavio.moffice.service.doc.SmartArt");
      return true;
    }

    private static class Proxy
      implements SmartArt
    {
      private IBinder mRemote;

      Proxy(IBinder remote)
      {
        this.mRemote = remote;
      }

      /**
       * Returns the wrapped remote binder, not the Proxy, so a caller that passes it on hands over
       * the real connection.
       */
      public IBinder asBinder()
      {
        return this.mRemote;
      }

      public String getInterfaceDescriptor()
      {
        return "cn.norvavio.moffice.service.doc.SmartArt";
      }
    }
  }
}
