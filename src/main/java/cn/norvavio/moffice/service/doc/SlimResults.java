/*
 * Exposes an indexed list of results across Binder. size gives the count, and getSlimType and
 * getSlimSize read one entry's int type and long size by index. Each Proxy method parcels the
 * interface token and any index, sends a numbered transaction and unparcels the reply.
 * Stub.onTransact checks the token, calls the subclass and writes the value back. Every value
 * costs one round trip, so reading all n entries this way takes 1 + 2n transactions, for example 7
 * for 3 entries.
 */
package cn.norvavio.moffice.service.doc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface SlimResults extends IInterface
{
  public abstract long getSlimSize(int index)
    throws RemoteException;

  public abstract int getSlimType(int index)
    throws RemoteException;

  public abstract int size()
    throws RemoteException;

  public abstract class Stub extends Binder
    implements SlimResults
  {
    private static final String DESCRIPTOR = "cn.norvavio.moffice.service.doc.SlimResults";
    /**
     * Both ends must use the same numbers. getSlimType is 1 and getSlimSize is 2, the reverse of
     * their declared order.
     */
    static final int TRANSACTION_getSlimSize = 2;
    static final int TRANSACTION_getSlimType = 1;
    static final int TRANSACTION_size = 3;

    public Stub()
    {
      attachInterface(this, "cn.norvavio.moffice.service.doc.SlimResults");
    }

    public static SlimResults asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface iin = binder.queryLocalInterface("cn.norvavio.moffice.service.doc.SlimResults");
      if ((iin != null) && ((iin instanceof SlimResults)))
        return (SlimResults)iin;
      return new SlimResults.Stub.Proxy(binder);
    }

    public IBinder asBinder()
    {
      return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // TRANSACTION_size is the last label and has no body, so it leaves the switch and the code
      // after the switch handles the call.
      switch (code)
      {
      default:
        return super.onTransact(code, data, reply, flags);
      // Answer with the descriptor
      case INTERFACE_TRANSACTION:
        reply.writeString("cn.norvavio.moffice.service.doc.SlimResults");
        return true;
      case TRANSACTION_getSlimType:
        data.enforceInterface("cn.norvavio.moffice.service.doc.SlimResults");
        // The index is read as given and passed straight to the subclass; no range check happens
        // here.
        int slimType = getSlimType(data.readInt());
        reply.writeNoException();
        reply.writeInt(slimType);
        return true;
      case TRANSACTION_getSlimSize:
        data.enforceInterface("cn.norvavio.moffice.service.doc.SlimResults");
        long slimSize = getSlimSize(data.readInt());
        reply.writeNoException();
        // writeLong here pairs with readLong in the Proxy. Reading the value as an int would
        // misread the reply.
        reply.writeLong(slimSize);
        return true;
      case TRANSACTION_size:
      }
      data.enforceInterface("cn.norvavio.moffice.service.doc.SlimResults");
      int count = size();
      reply.writeNoException();
      reply.writeInt(count);
      return true;
    }

    private static class Proxy
      implements SlimResults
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
        return "cn.norvavio.moffice.service.doc.SlimResults";
      }

      public long getSlimSize(int index)
        throws RemoteException
      {
        // Both parcels go back to the pool in finally, even when transact or readException throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.SlimResults");
          // The index is the only argument, written after the token in the order that onTransact
          // reads them.
          data.writeInt(index);
          this.mRemote.transact(TRANSACTION_getSlimSize, data, reply, 0);
          reply.readException();
          return reply.readLong();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getSlimType(int index)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.SlimResults");
          data.writeInt(index);
          this.mRemote.transact(TRANSACTION_getSlimType, data, reply, 0);
          reply.readException();
          return reply.readInt();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int size()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.SlimResults");
          this.mRemote.transact(TRANSACTION_size, data, reply, 0);
          reply.readException();
          return reply.readInt();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
