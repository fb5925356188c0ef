/*
 * Defines a Binder interface with one call: three strings go in and an int comes out.
 * Stub.onTransact unpacks the call on the service side and Proxy.test packs it on the client side.
 * The two sides stay compatible only while they agree on the descriptor string, on code 1 and on
 * the order of the strings in the Parcel.
 */
package cn.norvavio.moffice.service.test;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface TestChart extends IInterface
{
  public abstract int test(String first, String second, String third)
    throws RemoteException;

  public static abstract class Stub extends Binder
    implements TestChart
  {
    private static final String DESCRIPTOR = "cn.norvavio.moffice.service.test.TestChart";
    /**
     * Transaction code for test; onTransact and Proxy.test must use the same value.
     */
    static final int TRANSACTION_test = 1;

    public Stub()
    {
      // Lets Stub.asInterface return this object directly when the caller runs in the same
      // process, so no Parcels are involved.
      attachInterface(this, "cn.norvavio.moffice.service.test.TestChart");
    }

    public static TestChart asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface localInterface = binder.queryLocalInterface("cn.norvavio.moffice.service.test.TestChart");
      if ((localInterface != null) && ((localInterface instanceof TestChart)))
        return (TestChart)localInterface;
      return new Proxy(binder);
    }

    public IBinder asBinder()
    {
      return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // INTERFACE_TRANSACTION is answered with the descriptor; only code 1 falls through to the
      // test handling after the switch.
      switch (code)
      {
      default:
        return super.onTransact(code, data, reply, flags);
      case INTERFACE_TRANSACTION:
        reply.writeString("cn.norvavio.moffice.service.test.TestChart");
        return true;
      case TRANSACTION_test:
      }
      data.enforceInterface("cn.norvavio.moffice.service.test.TestChart");
      // The strings are read in the order Proxy.test wrote them, so test("a","b","c") arrives as
      // first="a", second="b", third="c"; changing the order on one side would silently swap the
      // arguments.
      String first = data.readString();
      String second = data.readString();
      String third = data.readString();
      int result = test(first, second, third);
      reply.writeNoException();
      reply.writeInt(result);
      return true;
    }

    private static class Proxy
      implements TestChart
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
        return "cn.norvavio.moffice.service.test.TestChart";
      }

      public int test(String first, String second, String third)
        throws RemoteException
      {
        // Both Parcels come from a shared pool and are handed back in finally even when the call
        // throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.test.TestChart");
          data.writeString(first);
          data.writeString(second);
          data.writeString(third);
          // Flag 0 makes the call wait until the service has filled reply.
          this.mRemote.transact(TRANSACTION_test, data, reply, 0);
          reply.readException();
          // The reply holds the no-exception marker, checked by readException, followed by the int
          // written by onTransact.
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
