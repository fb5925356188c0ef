/*
 * Exposes a table's cell collection across processes through Binder: a count, each cell by index,
 * and a shading object. On the serving side, Stub.onTransact maps each incoming transaction code
 * to the local implementation and writes the result into the reply parcel. On the calling side,
 * asInterface returns either the same-process object or a Proxy that turns each call into a
 * transaction. Both sides share the descriptor string and the three transaction codes. Cells and
 * shading cross the boundary as binders and are wrapped again on arrival.
 */
package cn.norvavio.moffice.service.doc.table;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import cn.norvavio.moffice.service.doc.Shading;

public abstract interface Cells
  extends IInterface
{
  public abstract Cell getCell(int index)
    throws RemoteException;
  
  public abstract int getCount()
    throws RemoteException;
  
  public abstract Shading getShading()
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements Cells
  {
    private static final String DESCRIPTOR = "cn.norvavio.moffice.service.doc.table.Cells";
    /**
     * Stub and Proxy use the same codes: getCount is 1, getCell 2 and getShading 3. Changing one
     * side alone sends calls to the wrong method or into super.onTransact.
     */
    static final int TRANSACTION_getCell = 2;
    static final int TRANSACTION_getCount = 1;
    static final int TRANSACTION_getShading = 3;
    
    public Stub()
    {
      // Registering under the descriptor lets queryLocalInterface in asInterface find this object
      // in the same process, so calls skip marshalling.
      attachInterface(this, "cn.norvavio.moffice.service.doc.table.Cells");
    }
    
    public static Cells asInterface(IBinder binder)
    {
      // A null binder gives a null Cells rather than a proxy.
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("cn.norvavio.moffice.service.doc.table.Cells");
      if ((localInterface != null) && ((localInterface instanceof Cells))) {
        return (Cells)localInterface;
      }
      // Reached when the binder is remote or doesn't implement Cells, so every call then becomes a
      // transaction.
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
      // Descriptor queries are answered without enforceInterface, since they carry no interface
      // token.
      case INTERFACE_TRANSACTION: 
        reply.writeString("cn.norvavio.moffice.service.doc.table.Cells");
        return true;
      case TRANSACTION_getCount: 
        // Checks the token the proxy wrote with writeInterfaceToken and fails on a mismatch.
        data.enforceInterface("cn.norvavio.moffice.service.doc.table.Cells");
        int count = getCount();
        reply.writeNoException();
        reply.writeInt(count);
        return true;
      case TRANSACTION_getCell: 
        data.enforceInterface("cn.norvavio.moffice.service.doc.table.Cells");
        // The index is passed on exactly as read, with no range check here.
        Cell cell = getCell(data.readInt());
        reply.writeNoException();
        reply.writeStrongBinder(cell != null ? cell.asBinder() : null);
        return true;
      case TRANSACTION_getShading: 
        data.enforceInterface("cn.norvavio.moffice.service.doc.table.Cells");
        Shading shading = getShading();
        reply.writeNoException();
        reply.writeStrongBinder(shading != null ? shading.asBinder() : null);
        return true;
      }
    }
    
    private static class Proxy
      implements Cells
    {
      /**
       * Every call transacts on this binder, and asBinder returns it instead of the proxy.
       */
      private IBinder mRemote;
      
      Proxy(IBinder remote)
      {
        this.mRemote = remote;
      }
      
      public IBinder asBinder()
      {
        return this.mRemote;
      }
      
      public Cell getCell(int index)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.table.Cells");
          data.writeInt(index);
          this.mRemote.transact(TRANSACTION_getCell, data, reply, 0);
          // Rethrows an exception the stub wrote in place of writeNoException, before the result
          // is read in the same order the stub wrote it.
          reply.readException();
          return Cell.Stub.asInterface(reply.readStrongBinder());
        }
        finally
        {
          // Recycling in finally returns both parcels to the pool even when transact or
          // readException throws.
          reply.recycle();
          data.recycle();
        }
      }
      
      public int getCount()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.table.Cells");
          this.mRemote.transact(TRANSACTION_getCount, data, reply, 0);
          reply.readException();
          return reply.readInt();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public String getInterfaceDescriptor()
      {
        return "cn.norvavio.moffice.service.doc.table.Cells";
      }
      
      public Shading getShading()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.table.Cells");
          this.mRemote.transact(TRANSACTION_getShading, data, reply, 0);
          reply.readException();
          return Shading.Stub.asInterface(reply.readStrongBinder());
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
