/*
 * Declares a Binder interface with no methods beyond IInterface. Its Stub registers under the
 * descriptor at construction, and its onTransact handles only the descriptor query, passing other
 * codes to Binder. Stub.asInterface returns null for a null binder, the local Stub when the caller
 * shares its process, and otherwise a new Proxy that keeps the binder.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface CustomXMLParts extends IInterface
{
  public static abstract class Stub extends Binder
    implements CustomXMLParts
  {
    private static final String DESCRIPTOR = "cn.norvavio.moffice.service.doc.CustomXMLParts";

    public Stub()
    {
      attachInterface(this, "cn.norvavio.moffice.service.doc.CustomXMLParts");
    }

    public static CustomXMLParts asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface localInterface = binder.queryLocalInterface("cn.norvavio.moffice.service.doc.CustomXMLParts");
      if ((localInterface != null) && ((localInterface instanceof CustomXMLParts)))
        return (CustomXMLParts)localInterface;
      return new CustomXMLParts.Stub.Proxy(binder);
    }

    public IBinder asBinder()
    {
      return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // Only INTERFACE_TRANSACTION is answered here, by falling out of the empty case to write the
      // descriptor. Other codes go to the superclass.
      switch (code)
      {
      default:
        return super.onTransact(code, data, reply, flags);
      // Reply with the interface descriptor
      case INTERFACE_TRANSACTION:
      }
      reply.writeString("cn.norvavio.moffice.service.doc.CustomXMLParts");
      return true;
    }

    private static class Proxy
      implements CustomXMLParts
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
        return "cn.norvavio.moffice.service.doc.CustomXMLParts";
      }
    }
  }
}
