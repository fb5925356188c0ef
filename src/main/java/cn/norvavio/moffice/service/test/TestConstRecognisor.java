/*
 * Defines a Binder interface that takes two strings and returns a TestRecogniseResult object. A
 * client obtains the interface with Stub.asInterface. When the service is remote, Proxy writes the
 * interface token and both strings into a Parcel and sends transaction code 1. Stub.onTransact
 * checks the token, reads the strings back in the same order and calls the service's
 * getRecogniseResult. The result travels as a binder reference, so the client receives a handle to
 * an object that stays in the service rather than a copy of its data.
 */
package cn.norvavio.moffice.service.test;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface TestConstRecognisor extends IInterface
{
  public abstract TestRecogniseResult getRecogniseResult(String first, String second)
    throws RemoteException;

  public static abstract class Stub extends Binder
    implements TestConstRecognisor
  {
    private static final String DESCRIPTOR = "cn.norvavio.moffice.service.test.TestConstRecognisor";
    /**
     * Sole transaction code of this interface; Proxy and onTransact must match.
     */
    static final int TRANSACTION_getRecogniseResult = 1;

    public Stub()
    {
      attachInterface(this, "cn.norvavio.moffice.service.test.TestConstRecognisor");
    }

    public static TestConstRecognisor asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      // Reuses the in-process implementation when one is registered under the descriptor, and
      // otherwise wraps the binder in a Proxy.
      IInterface localInterface = binder.queryLocalInterface("cn.norvavio.moffice.service.test.TestConstRecognisor");
      if ((localInterface != null) && ((localInterface instanceof TestConstRecognisor)))
        return (TestConstRecognisor)localInterface;
      return new Proxy(binder);
    }

    public IBinder asBinder()
    {
      return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // Code 1 exits the switch to run getRecogniseResult below; the descriptor query and unknown
      // codes return inside the switch.
      switch (code)
      {
      default:
        return super.onTransact(code, data, reply, flags);
      case INTERFACE_TRANSACTION:
        reply.writeString("cn.norvavio.moffice.service.test.TestConstRecognisor");
        return true;
      case TRANSACTION_getRecogniseResult:
      }
      // Fails the call when the interface token at the head of the Parcel is not this descriptor.
      data.enforceInterface("cn.norvavio.moffice.service.test.TestConstRecognisor");
      // Read order matches the write order in Proxy.getRecogniseResult: first, then second.
      String first = data.readString();
      String second = data.readString();
      TestRecogniseResult recogniseResult = getRecogniseResult(first, second);
      reply.writeNoException();
      // A null result is sent as a null binder; otherwise the binder of the result object is sent
      // so the client can call it.
      reply.writeStrongBinder(recogniseResult != null ? recogniseResult.asBinder() : null);
      return true;
    }

    private static class Proxy
      implements TestConstRecognisor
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
        return "cn.norvavio.moffice.service.test.TestConstRecognisor";
      }

      public TestRecogniseResult getRecogniseResult(String first, String second)
        throws RemoteException
      {
        // The finally block returns both pooled Parcels whether or not transact or readException
        // throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.test.TestConstRecognisor");
          data.writeString(first);
          data.writeString(second);
          this.mRemote.transact(TRANSACTION_getRecogniseResult, data, reply, 0);
          reply.readException();
          // The returned binder is turned back into a TestRecogniseResult by that type's own
          // Stub.asInterface.
          return TestRecogniseResult.Stub.asInterface(reply.readStrongBinder());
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
