/*
 * Carries one recognition result across a Binder boundary as ten separate read-only queries: a
 * bool, a double, a string and seven flags. A caller turns an IBinder into this interface through
 * Stub.asInterface. That returns the implementing object when it lives in the same process, and a
 * Proxy otherwise. Each Proxy getter sends its transaction code, rethrows any exception the
 * serving side reported, and reads back one value. On the serving side, onTransact maps that code
 * to the abstract getter a concrete Stub subclass supplies. Calls share no state beyond the remote
 * binder, so each proxy call is its own round trip and values may be read in any order.
 */
package cn.norvavio.moffice.service.test;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for a recognition result: three typed values plus seven yes/no flags. Each one
 * is fetched by its own blocking transaction whose request holds only the interface token.
 */
public abstract interface TestRecogniseResult extends IInterface
{
  /**
   * On the serving side a Stub subclass supplies this. On the calling side the Proxy version sends
   * code 1 and turns the returned int back into a boolean.
   */
  public abstract boolean getBoolValue()
    throws RemoteException;

  /**
   * Sent as a raw double, so the proxy reads the exact bit pattern the serving side produced,
   * including NaN or infinities.
   */
  public abstract double getDblValue()
    throws RemoteException;

  /**
   * May return null. writeString and readString carry a null string through the parcel as null.
   */
  public abstract String getStrValue()
    throws RemoteException;

  public abstract boolean hasCurrencyFlag()
    throws RemoteException;

  public abstract boolean hasDateFlag()
    throws RemoteException;

  public abstract boolean hasErrorFlag()
    throws RemoteException;

  public abstract boolean hasFractionFlag()
    throws RemoteException;

  public abstract boolean hasHyperlinkFlag()
    throws RemoteException;

  public abstract boolean hasPercentageFlag()
    throws RemoteException;

  public abstract boolean hasTimeFlag()
    throws RemoteException;

  public static abstract class Stub extends Binder
    implements TestRecogniseResult
  {
    /**
     * Every call below repeats this literal rather than using the constant. A descriptor change
     * must therefore be made at each occurrence, or the token checks stop matching.
     */
    private static final String DESCRIPTOR = "cn.norvavio.moffice.service.test.TestRecogniseResult";
    /**
     * The codes do not follow declaration order: date 4, time 5, currency 6, error 7, percentage
     * 8, fraction 9, hyperlink 10. Each code must equal the number the matching proxy method
     * passes to transact.
     */
    static final int TRANSACTION_getBoolValue = 1;
    static final int TRANSACTION_getDblValue = 2;
    static final int TRANSACTION_getStrValue = 3;
    /**
     * Codes 1 to 10 are all taken, so a new getter needs a number outside that range on both the
     * stub and proxy side.
     */
    static final int TRANSACTION_hasCurrencyFlag = 6;
    static final int TRANSACTION_hasDateFlag = 4;
    static final int TRANSACTION_hasErrorFlag = 7;
    static final int TRANSACTION_hasFractionFlag = 9;
    static final int TRANSACTION_hasHyperlinkFlag = 10;
    static final int TRANSACTION_hasPercentageFlag = 8;
    static final int TRANSACTION_hasTimeFlag = 5;

    public Stub()
    {
      // Registering under the descriptor is what lets asInterface find this object through
      // queryLocalInterface and skip the Proxy.
      attachInterface(this, "cn.norvavio.moffice.service.test.TestRecogniseResult");
    }

    public static TestRecogniseResult asInterface(IBinder binder)
    {
      // A null binder, such as the one TestConstRecognisor sends for a null result, comes back as
      // null rather than as a proxy.
      if (binder == null)
        return null;
      IInterface localInterface = binder.queryLocalInterface("cn.norvavio.moffice.service.test.TestRecogniseResult");
      // The instanceof test means a local object registered under this descriptor but of some
      // other type is not cast. It falls through to a Proxy instead.
      if ((localInterface != null) && ((localInterface instanceof TestRecogniseResult)))
        return (TestRecogniseResult)localInterface;
      // From here on, every method call on the returned object becomes a transaction on the
      // wrapped binder.
      return new Proxy(binder);
    }

    public IBinder asBinder()
    {
      // The implementing object is its own binder, so writeStrongBinder on the serving side passes
      // this very instance.
      return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      switch (code)
      {
      default:
        // Codes not listed here go to Binder's own handling rather than to any getter.
        return super.onTransact(code, data, reply, flags);
      // Lets a peer ask which interface this binder speaks. It needs no interface token, so it
      // replies before any enforceInterface check.
      case INTERFACE_TRANSACTION:
        reply.writeString("cn.norvavio.moffice.service.test.TestRecogniseResult");
        return true;
      // Every handler checks the token, calls its getter, writes the no-exception header and then
      // one value. The proxy reads them back in that same order.
      case TRANSACTION_getBoolValue:
        // If the request's token does not match this descriptor, enforceInterface throws and the
        // getter is never called.
        data.enforceInterface("cn.norvavio.moffice.service.test.TestRecogniseResult");
        boolean boolValue = getBoolValue();
        // The no-exception header must come before the value. The proxy's readException consumes
        // it and only then reads the int.
        reply.writeNoException();
        // Booleans are sent as ints, 1 for true and 0 for false. The proxy treats any nonzero int
        // as true.
        int boolInt = 0;
        if (boolValue)
          boolInt = 1;
        reply.writeInt(boolInt);
        return true;
      case TRANSACTION_getDblValue:
        data.enforceInterface("cn.norvavio.moffice.service.test.TestRecogniseResult");
        // If the getter throws, control leaves before writeNoException, so no value is written for
        // the proxy to misread.
        double dblValue = getDblValue();
        reply.writeNoException();
        reply.writeDouble(dblValue);
        return true;
      case TRANSACTION_getStrValue:
        data.enforceInterface("cn.norvavio.moffice.service.test.TestRecogniseResult");
        String strValue = getStrValue();
        reply.writeNoException();
        // A null string from the getter is written as null and arrives at the proxy's readString
        // as null.
        reply.writeString(strValue);
        return true;
      case TRANSACTION_hasDateFlag:
        data.enforceInterface("cn.norvavio.moffice.service.test.TestRecogniseResult");
        boolean dateFlag = hasDateFlag();
        reply.writeNoException();
        int dateInt = 0;
        if (dateFlag)
          dateInt = 1;
        reply.writeInt(dateInt);
        return true;
      case TRANSACTION_hasTimeFlag:
        data.enforceInterface("cn.norvavio.moffice.service.test.TestRecogniseResult");
        boolean timeFlag = hasTimeFlag();
        reply.writeNoException();
        int timeInt = 0;
        if (timeFlag)
          timeInt = 1;
        reply.writeInt(timeInt);
        return true;
      case TRANSACTION_hasCurrencyFlag:
        data.enforceInterface("cn.norvavio.moffice.service.test.TestRecogniseResult");
        boolean currencyFlag = hasCurrencyFlag();
        reply.writeNoException();
        int currencyInt = 0;
        if (currencyFlag)
          currencyInt = 1;
        reply.writeInt(currencyInt);
        return true;
      case TRANSACTION_hasErrorFlag:
        data.enforceInterface("cn.norvavio.moffice.service.test.TestRecogniseResult");
        boolean errorFlag = hasErrorFlag();
        reply.writeNoException();
        int errorInt = 0;
        if (errorFlag)
          errorInt = 1;
        reply.writeInt(errorInt);
        return true;
      case TRANSACTION_hasPercentageFlag:
        data.enforceInterface("cn.norvavio.moffice.service.test.TestRecogniseResult");
        boolean percentageFlag = hasPercentageFlag();
        reply.writeNoException();
        int percentageInt = 0;
        if (percentageFlag)
          percentageInt = 1;
        reply.writeInt(percentageInt);
        return true;
      case TRANSACTION_hasFractionFlag:
        data.enforceInterface("cn.norvavio.moffice.service.test.TestRecogniseResult");
        boolean fractionFlag = hasFractionFlag();
        reply.writeNoException();
        int fractionInt = 0;
        if (fractionFlag)
          fractionInt = 1;
        reply.writeInt(fractionInt);
        return true;
      // This case is empty, so code 10 falls out of the switch into the hyperlink handling below.
      case TRANSACTION_hasHyperlinkFlag:
      }
      // Reached only for code 10. Every other listed code returns inside the switch, and unlisted
      // codes go to the default branch.
      data.enforceInterface("cn.norvavio.moffice.service.test.TestRecogniseResult");
      boolean hyperlinkFlag = hasHyperlinkFlag();
      reply.writeNoException();
      int hyperlinkInt = 0;
      if (hyperlinkFlag)
        hyperlinkInt = 1;
      reply.writeInt(hyperlinkInt);
      return true;
    }

    private static class Proxy
      implements TestRecogniseResult
    {
      /**
       * The only state a Proxy keeps. Each getter reuses this binder with freshly obtained
       * parcels.
       */
      private IBinder mRemote;

      Proxy(IBinder remote)
      {
        this.mRemote = remote;
      }

      public IBinder asBinder()
      {
        // Returns the wrapped remote binder, not the proxy. Passing this on hands over the
        // original binder, which a receiver can wrap again with asInterface.
        return this.mRemote;
      }

      public boolean getBoolValue()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.test.TestRecogniseResult");
          // Flags 0 make this a blocking call, so reply is filled by the time transact returns.
          this.mRemote.transact(TRANSACTION_getBoolValue, data, reply, 0);
          reply.readException();
          // Nonzero means true, matching the 0 or 1 int the stub writes for case 1.
          return reply.readInt() != 0;
        }
        finally
        {
          // Recycling in finally returns both parcels even when transact or readException throws.
          reply.recycle();
          data.recycle();
        }
      }

      public double getDblValue()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.test.TestRecogniseResult");
          this.mRemote.transact(TRANSACTION_getDblValue, data, reply, 0);
          // readException rethrows a remote failure before the double is read, so a failed call
          // never returns a stale or zero value.
          reply.readException();
          // The stub writes this value with writeDouble, so reading any other type here would
          // misread the reply bytes.
          return reply.readDouble();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public String getInterfaceDescriptor()
      {
        return "cn.norvavio.moffice.service.test.TestRecogniseResult";
      }

      public String getStrValue()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.test.TestRecogniseResult");
          this.mRemote.transact(TRANSACTION_getStrValue, data, reply, 0);
          reply.readException();
          // Can return null when the serving side's getStrValue returned null, so callers must
          // allow for it.
          return reply.readString();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean hasCurrencyFlag()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.test.TestRecogniseResult");
          // Currency uses code 6 even though hasCurrencyFlag is declared before hasDateFlag. The
          // number, not the method order, picks the handler.
          this.mRemote.transact(TRANSACTION_hasCurrencyFlag, data, reply, 0);
          reply.readException();
          // The stub writes 1 for true and 0 for false, so this returns exactly the serving side's
          // flag.
          return reply.readInt() != 0;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean hasDateFlag()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.test.TestRecogniseResult");
          // Date uses code 4, one below time's 5.
          this.mRemote.transact(TRANSACTION_hasDateFlag, data, reply, 0);
          reply.readException();
          return reply.readInt() != 0;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean hasErrorFlag()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.test.TestRecogniseResult");
          // Error uses code 7, between currency's 6 and percentage's 8.
          this.mRemote.transact(TRANSACTION_hasErrorFlag, data, reply, 0);
          reply.readException();
          return reply.readInt() != 0;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean hasFractionFlag()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.test.TestRecogniseResult");
          // Fraction uses code 9. The flag getters differ only in this constant, so a copied
          // getter must change it and the stub case together.
          this.mRemote.transact(TRANSACTION_hasFractionFlag, data, reply, 0);
          reply.readException();
          return reply.readInt() != 0;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean hasHyperlinkFlag()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.test.TestRecogniseResult");
          // Code 10 is the last case, and the stub handles it after the switch.
          this.mRemote.transact(TRANSACTION_hasHyperlinkFlag, data, reply, 0);
          reply.readException();
          // readException runs first, so an exception thrown by the serving side's
          // hasHyperlinkFlag reaches the caller instead of a flag value.
          return reply.readInt() != 0;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean hasPercentageFlag()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.test.TestRecogniseResult");
          // Percentage uses code 8, just after error's 7.
          this.mRemote.transact(TRANSACTION_hasPercentageFlag, data, reply, 0);
          reply.readException();
          return reply.readInt() != 0;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean hasTimeFlag()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.test.TestRecogniseResult");
          // Time uses code 5, though hasTimeFlag is declared last among the flags.
          this.mRemote.transact(TRANSACTION_hasTimeFlag, data, reply, 0);
          reply.readException();
          // As with the other flag readers, any nonzero int counts as true. The stub only ever
          // writes 0 or 1.
          return reply.readInt() != 0;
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
