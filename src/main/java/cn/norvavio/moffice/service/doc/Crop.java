/*
 * Declares a Binder interface that has no methods, only the descriptor plumbing. Stub registers
 * itself at construction and answers the descriptor query in onTransact, leaving other codes to
 * Binder. Stub.asInterface yields null for null, the local Stub within one process, or a Proxy
 * wrapping the remote binder.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface Crop extends IInterface
{
  public static abstract class Stub extends Binder
    implements Crop
  {
    private static final String DESCRIPTOR = "cn.norvavio.moffice.service.doc.Crop";

    public Stub()
    {
      attachInterface(this, "cn.norvavio.moffice.service.doc.Crop");
    }

    public static Crop asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface localInterface = binder.queryLocalInterface("cn.norvavio.moffice.service.doc.Crop");
      if ((localInterface != null) && ((localInterface instanceof Crop)))
        return (Crop)localInterface;
      return new Crop.Stub.Proxy(binder);
    }

    public IBinder asBinder()
    {
      return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // The INTERFACE_TRANSACTION case has no body, so control leaves the switch and writes the
      // descriptor. Any other code goes to Binder.onTransact.
      switch (code)
      {
      default:
        return super.onTransact(code, data, reply, flags);
      // Reply with the interface descriptor
      case INTERFACE_TRANSACTION:
      }
      reply.writeString("cn.norvavio.moffice.service.doc.Crop");
      return true;
    }

    private static class Proxy
      implements Crop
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
        return "cn.norvavio.moffice.service.doc.Crop";
      }
    }
  }
}
