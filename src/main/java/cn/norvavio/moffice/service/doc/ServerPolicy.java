/*
 * Declares a Binder interface with no methods of its own, so the only transaction it answers is
 * the framework's descriptor query. Stub.asInterface turns an IBinder into a ServerPolicy. If the
 * binder lives in this process it returns the Stub registered there; otherwise it returns a Proxy
 * that only wraps the remote binder. Stub.onTransact replies to INTERFACE_TRANSACTION with the
 * descriptor and hands every other code to Binder.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ServerPolicy
  extends IInterface
{
  public static abstract class Stub
    extends Binder
    implements ServerPolicy
  {
    private static final String DESCRIPTOR = "cn.norvavio.moffice.service.doc.ServerPolicy";

    public Stub()
    {
      // Registering under the descriptor is what lets queryLocalInterface in asInterface find this
      // object when caller and service share a process.
      attachInterface(this, "cn.norvavio.moffice.service.doc.ServerPolicy");
    }

    public static ServerPolicy asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface iin = binder.queryLocalInterface("cn.norvavio.moffice.service.doc.ServerPolicy");
      if ((iin != null) && ((iin instanceof ServerPolicy)))
        return (ServerPolicy)iin;
      return new ServerPolicy.Stub.Proxy(binder);
    }

    public IBinder asBinder()
    {
      return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // INTERFACE_TRANSACTION is the last label and has no body, so control leaves the switch and
      // the descriptor write below answers it.
      switch (code)
      {
      default:
        return super.onTransact(code, data, reply, flags);
      // Answer with the descriptor
      case INTERFACE_TRANSACTION:
      }
      reply.writeString("cn.norvavio.moffice.service.doc.ServerPolicy");
      return true;
    }

    private static class Proxy
      implements ServerPolicy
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
        return "cn.norvavio.moffice.service.doc.ServerPolicy";
      }
    }
  }
}
