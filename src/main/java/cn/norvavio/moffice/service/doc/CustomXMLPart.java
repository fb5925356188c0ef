/*
 * Declares a Binder interface that carries no methods, only identification. Stub registers itself
 * under the descriptor and answers the descriptor query, delegating other codes to Binder. Clients
 * obtain an instance through Stub.asInterface, which gives the local Stub in the same process or a
 * Proxy around a remote binder.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface CustomXMLPart extends IInterface
{
  public static abstract class Stub extends Binder
    implements CustomXMLPart
  {
    private static final String DESCRIPTOR = "cn.norvavio.moffice.service.doc.CustomXMLPart";

    public Stub()
    {
      attachInterface(this, "cn.norvavio.moffice.service.doc.CustomXMLPart");
    }

    public static CustomXMLPart asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface localInterface = binder.queryLocalInterface("cn.norvavio.moffice.service.doc.CustomXMLPart");
      if ((localInterface != null) && ((localInterface instanceof CustomXMLPart)))
        return (CustomXMLPart)localInterface;
      return new CustomXMLPart.Stub.Proxy(binder);
    }

    public IBinder asBinder()
    {
      return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // The descriptor case is empty and falls out of the switch to the reply below. Any other
      // code is handed to the Binder superclass.
      switch (code)
      {
      default:
        return super.onTransact(code, data, reply, flags);
      // Reply with the interface descriptor
      case INTERFACE_TRANSACTION:
      }
      reply.writeString("cn.norvavio.moffice.service.doc.CustomXMLPart");
      return true;
    }

    private static class Proxy
      implements CustomXMLPart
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
        return "cn.norvavio.moffice.service.doc.CustomXMLPart";
      }
    }
  }
}
