/*
 * Defines an interface with no calls beyond what IInterface requires. Its Stub and Proxy still let
 * one process hand a ShapeNodes binder to another and identify it. asInterface returns null for
 * null, the in-process Stub when queryLocalInterface finds one, and otherwise a Proxy. onTransact
 * replies with the descriptor for INTERFACE_TRANSACTION and defers everything else to Binder.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface ShapeNodes extends IInterface
{
  public abstract class Stub extends Binder
    implements ShapeNodes
  {
    private static final String DESCRIPTOR = "cn.norvavio.moffice.service.doc.ShapeNodes";

    public Stub()
    {
      attachInterface(this, "cn.norvavio.moffice.service.doc.ShapeNodes");
    }

    public static ShapeNodes asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface iin = binder.queryLocalInterface("cn.norvavio.moffice.service.doc.ShapeNodes");
      if ((iin != null) && ((iin instanceof ShapeNodes)))
        return (ShapeNodes)iin;
      // Reached when the binder is remote or holds no matching local object; the Proxy only keeps
      // the binder for asBinder.
      return new ShapeNodes.Stub.Proxy(binder);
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
      reply.writeString("cn.norvavio.moffice.service.doc.ShapeNodes");
      return true;
    }

    private static class Proxy
      implements ShapeNodes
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
        return "cn.norvavio.moffice.service.doc.ShapeNodes";
      }
    }
  }
}
