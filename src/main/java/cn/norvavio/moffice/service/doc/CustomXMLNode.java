/*
 * Declares a Binder interface without methods of its own, giving only the server base Stub and the
 * client wrapper Proxy. Stub's constructor registers it under the descriptor so same-process
 * lookups find it directly. Its onTransact answers just the descriptor query and passes any other
 * code to Binder.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface CustomXMLNode extends IInterface
{
  public static abstract class Stub extends Binder
    implements CustomXMLNode
  {
    private static final String DESCRIPTOR = "cn.norvavio.moffice.service.doc.CustomXMLNode";

    public Stub()
    {
      attachInterface(this, "cn.norvavio.moffice.service.doc.CustomXMLNode");
    }

    /**
     * A null binder gives null. A local registered object is returned without wrapping, and any
     * other binder is wrapped in a new Proxy.
     */
    public static CustomXMLNode asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface localInterface = binder.queryLocalInterface("cn.norvavio.moffice.service.doc.CustomXMLNode");
      if ((localInterface != null) && ((localInterface instanceof CustomXMLNode)))
        return (CustomXMLNode)localInterface;
      return new CustomXMLNode.Stub.Proxy(binder);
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
      // Reply with the interface descriptor
      case INTERFACE_TRANSACTION:
      }
      reply.writeString("cn.norvavio.moffice.service.doc.CustomXMLNode");
      return true;
    }

    private static class Proxy
      implements CustomXMLNode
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
        return "cn.norvavio.moffice.service.doc.CustomXMLNode";
      }
    }
  }
}
