/*
 * Declares a Binder interface with no methods of its own, so the only transaction its onTransact
 * handles itself is the descriptor query. Stub is the server-side base and Proxy the client-side
 * wrapper around a remote binder. Stub.asInterface returns the local object when one is registered
 * in this process, and otherwise wraps the binder in a Proxy.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface Conflicts extends IInterface
{
  public static abstract class Stub extends Binder
    implements Conflicts
  {
    private static final String DESCRIPTOR = "cn.norvavio.moffice.service.doc.Conflicts";

    public Stub()
    {
      attachInterface(this, "cn.norvavio.moffice.service.doc.Conflicts");
    }

    public static Conflicts asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface localInterface = binder.queryLocalInterface("cn.norvavio.moffice.service.doc.Conflicts");
      if ((localInterface != null) && ((localInterface instanceof Conflicts)))
        return (Conflicts)localInterface;
      return new Conflicts.Stub.Proxy(binder);
    }

    public IBinder asBinder()
    {
      return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // Codes other than INTERFACE_TRANSACTION go to Binder.onTransact. The descriptor case falls
      // out of the switch and replies below.
      switch (code)
      {
      default:
        return super.onTransact(code, data, reply, flags);
      // Reply with the interface descriptor
      case INTERFACE_TRANSACTION:
      }
      reply.writeString("cn.norvavio.moffice.service.doc.Conflicts");
      return true;
    }

    private static class Proxy
      implements Conflicts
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
        return "cn.norvavio.moffice.service.doc.Conflicts";
      }
    }
  }
}
