/*
 * Provides only the Binder plumbing for a SignatureSet, with no methods of its own. A Stub
 * registers itself under the descriptor when it is built. asInterface uses that descriptor to
 * return the Stub itself in the same process, or a Proxy around a remote binder, and null for a
 * null binder. Every transaction apart from the descriptor query goes to Binder.onTransact.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface SignatureSet extends IInterface
{
  public abstract class Stub extends Binder
    implements SignatureSet
  {
    private static final String DESCRIPTOR = "cn.norvavio.moffice.service.doc.SignatureSet";

    public Stub()
    {
      // Without this registration, queryLocalInterface would find nothing and asInterface would
      // wrap even a local Stub in a Proxy.
      attachInterface(this, "cn.norvavio.moffice.service.doc.SignatureSet");
    }

    public static SignatureSet asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface iin = binder.queryLocalInterface("cn.norvavio.moffice.service.doc.SignatureSet");
      if ((iin != null) && ((iin instanceof SignatureSet)))
        return (SignatureSet)iin;
      return new SignatureSet.Stub.Proxy(binder);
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
      reply.writeString("cn.norvavio.moffice.service.doc.SignatureSet");
      return true;
    }

    private static class Proxy
      implements SignatureSet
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
        return "cn.norvavio.moffice.service.doc.SignatureSet";
      }
    }
  }
}
