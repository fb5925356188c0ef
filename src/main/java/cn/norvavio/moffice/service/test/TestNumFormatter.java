/*
 * Defines a Binder interface with two formatting calls: one for a double and one for a string,
 * each taking a format string and an int option and returning a string. Proxy on the client side
 * and Stub.onTransact on the service side translate each call into a Parcel and back, using code 1
 * for formatDouble and code 2 for formatString. Each side must write and read the fields in the
 * same order, and the boolean argument of formatDouble crosses the process boundary as an int.
 */
package cn.norvavio.moffice.service.test;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface TestNumFormatter extends IInterface
{
  public abstract String formatDouble(double value, String format, int option, boolean flag)
    throws RemoteException;

  public abstract String formatString(String value, String format, int option)
    throws RemoteException;

  public static abstract class Stub extends Binder
    implements TestNumFormatter
  {
    private static final String DESCRIPTOR = "cn.norvavio.moffice.service.test.TestNumFormatter";
    /**
     * Codes 1 and 2 tell onTransact which method the Parcel is for; Proxy must send the same
     * numbers.
     */
    static final int TRANSACTION_formatDouble = 1;
    static final int TRANSACTION_formatString = 2;

    public Stub()
    {
      // Registers this stub under the descriptor so in-process callers of asInterface get it
      // directly.
      attachInterface(this, "cn.norvavio.moffice.service.test.TestNumFormatter");
    }

    public static TestNumFormatter asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      // Returns null for a null binder and otherwise either the local implementation or a new
      // Proxy for a remote binder.
      IInterface localInterface = binder.queryLocalInterface("cn.norvavio.moffice.service.test.TestNumFormatter");
      if ((localInterface != null) && ((localInterface instanceof TestNumFormatter)))
        return (TestNumFormatter)localInterface;
      return new Proxy(binder);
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
      case INTERFACE_TRANSACTION:
        reply.writeString("cn.norvavio.moffice.service.test.TestNumFormatter");
        return true;
      // formatDouble is handled and returns inside the switch, while code 2 is the only one that
      // falls through to the formatString handling after it.
      case TRANSACTION_formatDouble:
        data.enforceInterface("cn.norvavio.moffice.service.test.TestNumFormatter");
        // Fields are read in the order Proxy.formatDouble wrote them: double, format, option, then
        // the flag as an int.
        double doubleValue = data.readDouble();
        String doubleFormat = data.readString();
        int doubleOption = data.readInt();
        // Any nonzero int counts as true, matching the 1 or 0 the Proxy writes.
        boolean doubleFlag = data.readInt() != 0;
        String doubleResult = formatDouble(doubleValue, doubleFormat, doubleOption, doubleFlag);
        reply.writeNoException();
        reply.writeString(doubleResult);
        return true;
      case TRANSACTION_formatString:
      }
      // Reached only for code 2; the token check rejects a Parcel built for another interface.
      data.enforceInterface("cn.norvavio.moffice.service.test.TestNumFormatter");
      // Reads value, format and option in the order Proxy.formatString wrote them; a null string
      // written by the client reads back as null.
      String value = data.readString();
      String format = data.readString();
      int option = data.readInt();
      String result = formatString(value, format, option);
      reply.writeNoException();
      reply.writeString(result);
      return true;
    }

    private static class Proxy
      implements TestNumFormatter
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

      public String formatDouble(double value, String format, int option, boolean flag)
        throws RemoteException
      {
        // Starts at 0 so false is sent as 0; it becomes 1 below only when flag is true, e.g.
        // formatDouble(1.5, fmt, 2, true) sends 1.5, fmt, 2, 1.
        int flagValue = 0;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.test.TestNumFormatter");
          data.writeDouble(value);
          data.writeString(format);
          data.writeInt(option);
          if (flag)
            flagValue = 1;
          data.writeInt(flagValue);
          // Blocking transaction (flag 0) that returns once the service has written the reply.
          this.mRemote.transact(TRANSACTION_formatDouble, data, reply, 0);
          // Rethrows here any exception the service reported, before the result string is read.
          reply.readException();
          return reply.readString();
        }
        finally
        {
          // Returns both Parcels to the pool on every exit path, including exceptions.
          reply.recycle();
          data.recycle();
        }
      }

      public String formatString(String value, String format, int option)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.test.TestNumFormatter");
          data.writeString(value);
          data.writeString(format);
          data.writeInt(option);
          // Sends code 2, so onTransact takes the formatString path after its switch.
          this.mRemote.transact(TRANSACTION_formatString, data, reply, 0);
          reply.readException();
          return reply.readString();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public String getInterfaceDescriptor()
      {
        return "cn.norvavio.moffice.service.test.TestNumFormatter";
      }
    }
  }
}
