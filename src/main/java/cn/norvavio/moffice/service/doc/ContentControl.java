/*
 * Declares a Binder interface that adds no methods to IInterface, so its Stub answers only the
 * descriptor query and leaves every other transaction to Binder. Servers extend Stub, whose
 * constructor registers it under the descriptor. Clients call Stub.asInterface, which returns that
 * local object within one process, or a Proxy that simply holds the remote binder.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface ContentControl extends IInterface
{
  public static abstract class Stub extends Binder
    implements ContentControl
  {
    private static final String DESCRIPTOR = "cn.norvavio.moffice.service.doc.ContentControl";

    public Stub()
    {
      attachInterface(this, "cn.norvavio.moffice.service.doc.ContentControl");
    }

    public static ContentControl asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface localInterface = binder.queryLocalInterface("cn.norvavio.moffice.service.doc.ContentControl");
      if ((localInterface != null) && ((localInterface instanceof ContentControl)))
        return (ContentControl)localInterface;
      return new ContentControl.Stub.Proxy(binder);
    }

    public IBinder asBinder()
    {
      return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // The INTERFACE_TRANSACTION case is empty and drops out of the switch to write the
      // descriptor. Every other code is passed to the Binder superclass.
      switch (code)
      {
      default:
        return super.onTransact(code, data, reply, flags);
      // Reply with the interface descriptor
      case INTERFACE_TRANSACTION:
      }
      reply.writeString("cn.norvavio.moffice.service.doc.ContentControl");
      return true;
    }

    private static class Proxy
      implements ContentControl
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
        return "cn.norvavio.moffice.service.doc.ContentControl";
      }
    }
  }
}
