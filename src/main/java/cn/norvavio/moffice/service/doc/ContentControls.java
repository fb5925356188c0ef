/*
 * Declares a Binder interface with no calls beyond those of IInterface. The Stub registers itself
 * under the descriptor, and its onTransact handles only the descriptor query, delegating
 * everything else to Binder. Stub.asInterface returns null for a null binder, the local Stub when
 * the caller shares its process, and otherwise a new Proxy holding the binder.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface ContentControls extends IInterface
{
  public static abstract class Stub extends Binder
    implements ContentControls
  {
    private static final String DESCRIPTOR = "cn.norvavio.moffice.service.doc.ContentControls";

    public Stub()
    {
      attachInterface(this, "cn.norvavio.moffice.service.doc.ContentControls");
    }

    public static ContentControls asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface localInterface = binder.queryLocalInterface("cn.norvavio.moffice.service.doc.ContentControls");
      if ((localInterface != null) && ((localInterface instanceof ContentControls)))
        return (ContentControls)localInterface;
      return new ContentControls.Stub.Proxy(binder);
    }

    public IBinder asBinder()
    {
      return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // Only the descriptor query is handled here; it falls through past the switch to the reply
      // below. Other codes go to the superclass.
      switch (code)
      {
      default:
        return super.onTransact(code, data, reply, flags);
      // Reply with the interface descriptor
      case INTERFACE_TRANSACTION:
      }
      reply.writeString("cn.norvavio.moffice.service.doc.ContentControls");
      return true;
    }

    private static class Proxy
      implements ContentControls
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
        return "cn.norvavio.moffice.service.doc.ContentControls";
      }
    }
  }
}
