/*
 * Defines a Binder interface with a single call that returns a Player object, along with the
 * server-side Stub and the client-side Proxy. A service subclasses Stub and implements getPlayer.
 * A client passes the IBinder it received to Stub.asInterface and calls getPlayer on whatever
 * comes back. Stub and Proxy must agree on the descriptor string and on transaction code 1, so any
 * change has to be made on both sides.
 */
package cn.norvavio.moffice.service.spreadsheet.oem;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import cn.norvavio.moffice.service.common.oem.Player;

public abstract interface Spreadsheet extends IInterface
{
  public abstract Player getPlayer()
    throws RemoteException;

  public static abstract class Stub extends Binder
    implements Spreadsheet
  {
    private static final String DESCRIPTOR = "cn.norvavio.moffice.service.spreadsheet.oem.Spreadsheet";
    static final int TRANSACTION_getPlayer = 1;

    public Stub()
    {
      // Registers this object under the descriptor, so that queryLocalInterface in the same
      // process returns this stub and asInterface never wraps it in a Proxy.
      attachInterface(this, "cn.norvavio.moffice.service.spreadsheet.oem.Spreadsheet");
    }

    public static Spreadsheet asInterface(IBinder binder)
    {
      // A null binder gives null; a binder living in this process is used directly; any other
      // binder gets a Proxy that marshals each call.
      if (binder == null)
        return null;
      IInterface localInterface = binder.queryLocalInterface("cn.norvavio.moffice.service.spreadsheet.oem.Spreadsheet");
      if ((localInterface != null) && ((localInterface instanceof Spreadsheet)))
        return (Spreadsheet)localInterface;
      return new Proxy(binder);
    }

    public IBinder asBinder()
    {
      return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // Only code 1 leaves the switch and reaches the getPlayer handling below; every unknown code
      // is passed to Binder's default handling.
      switch (code)
      {
      default:
        return super.onTransact(code, data, reply, flags);
      case INTERFACE_TRANSACTION:
        reply.writeString("cn.norvavio.moffice.service.spreadsheet.oem.Spreadsheet");
        return true;
      case TRANSACTION_getPlayer:
      }
      // Throws unless the caller's token, written by Proxy.getPlayer, matches this descriptor.
      data.enforceInterface("cn.norvavio.moffice.service.spreadsheet.oem.Spreadsheet");
      Player player = getPlayer();
      reply.writeNoException();
      // The result goes back as a binder, not as copied data, so the client's calls on the Player
      // reach this process.
      reply.writeStrongBinder(player != null ? player.asBinder() : null);
      return true;
    }

    private static class Proxy
      implements Spreadsheet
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
        return "cn.norvavio.moffice.service.spreadsheet.oem.Spreadsheet";
      }

      public Player getPlayer()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.spreadsheet.oem.Spreadsheet");
          this.mRemote.transact(TRANSACTION_getPlayer, data, reply, 0);
          // Rethrows here any exception the service sent instead of the no-exception marker.
          reply.readException();
          return Player.Stub.asInterface(reply.readStrongBinder());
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
