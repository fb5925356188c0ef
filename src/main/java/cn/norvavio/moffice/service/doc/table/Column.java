/*
 * Defines a Binder remote interface for one table column, split into a caller side and a serving
 * side. On the caller side, Proxy packs each call into a Parcel, sends it with transact, and
 * unpacks the reply. On the serving side, a subclass of Stub implements the methods, and
 * onTransact decodes the same parcel and calls them. The two sides share only the descriptor
 * string, the transaction codes and the order in which each call's values are written and read.
 * Results that are remote objects themselves (Cells, Columns, Table, Shading, Column) travel as
 * binders and are rewrapped with the matching Stub.asInterface. The move-frame calls are separate
 * transactions, and nothing here enforces an order among them.
 */
package cn.norvavio.moffice.service.doc.table;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import cn.norvavio.moffice.service.doc.Shading;

/**
 * Remote handle to one table column. Navigation and insert calls return further remote handles, or
 * null when the remote side returns none.
 */
public abstract interface Column
  extends IInterface
{
  /**
   * The flag and the boolean result both cross the wire as ints, 1 for true and 0 for false.
   */
  public abstract boolean beginMoveFrame(boolean value)
    throws RemoteException;
  
  public abstract void delete()
    throws RemoteException;
  
  public abstract boolean endMoveFrame()
    throws RemoteException;
  
  public abstract boolean getAutoFit()
    throws RemoteException;
  
  public abstract Cells getCells()
    throws RemoteException;
  
  public abstract Shading getShading()
    throws RemoteException;
  
  public abstract Table getTable()
    throws RemoteException;
  
  public abstract float getWidth()
    throws RemoteException;
  
  public abstract Column insertColumn(boolean value)
    throws RemoteException;
  
  /**
   * In the parcel the flag comes before the count, and both are read back in that order.
   */
  public abstract Columns insertColumns(boolean value, int count)
    throws RemoteException;
  
  public abstract float moveFrame(float offset)
    throws RemoteException;
  
  public abstract Column next()
    throws RemoteException;
  
  public abstract Column previous()
    throws RemoteException;
  
  public abstract void select()
    throws RemoteException;
  
  public abstract void setAutoFit(boolean autoFit)
    throws RemoteException;
  
  /**
   * The index travels as a plain int with no range set by this interface.
   */
  public abstract void setMoveColIndex(int index)
    throws RemoteException;
  
  public abstract void setWidth(float width)
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements Column
  {
    /**
     * The same literal string is also passed to attachInterface, queryLocalInterface, every
     * writeInterfaceToken and every enforceInterface call. A change to the descriptor has to be
     * made in all of those places together.
     */
    private static final String DESCRIPTOR = "cn.norvavio.moffice.service.doc.table.Column";
    /**
     * Wire codes for each method. Each must match its case label in onTransact and the code Proxy
     * passes to transact. Renumbering breaks peers built against the old numbers.
     */
    static final int TRANSACTION_beginMoveFrame = 13;
    /**
     * Together the codes cover 1 through 17 with no repeats, so a new method needs a code outside
     * that set.
     */
    static final int TRANSACTION_delete = 1;
    static final int TRANSACTION_endMoveFrame = 16;
    static final int TRANSACTION_getAutoFit = 12;
    static final int TRANSACTION_getCells = 3;
    static final int TRANSACTION_getShading = 17;
    static final int TRANSACTION_getTable = 8;
    static final int TRANSACTION_getWidth = 7;
    static final int TRANSACTION_insertColumn = 9;
    static final int TRANSACTION_insertColumns = 10;
    static final int TRANSACTION_moveFrame = 15;
    static final int TRANSACTION_next = 4;
    static final int TRANSACTION_previous = 5;
    static final int TRANSACTION_select = 2;
    static final int TRANSACTION_setAutoFit = 11;
    static final int TRANSACTION_setMoveColIndex = 14;
    static final int TRANSACTION_setWidth = 6;
    
    public Stub()
    {
      // Registers this object under the descriptor so that queryLocalInterface in asInterface
      // finds it for callers in the same process. Those callers then skip parceling altogether.
      attachInterface(this, "cn.norvavio.moffice.service.doc.table.Column");
    }
    
    /**
     * Same rules as Cells.Stub.asInterface: null gives null, a local object is returned as is, and
     * anything else gets a Proxy.
     */
    public static Column asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("cn.norvavio.moffice.service.doc.table.Column");
      // The instanceof check keeps a local object registered under this descriptor from being cast
      // unless it really implements Column.
      if ((localInterface != null) && ((localInterface instanceof Column))) {
        return (Column)localInterface;
      }
      return new Proxy(binder);
    }
    
    /**
     * The Stub is its own binder. This binder is what writeStrongBinder sends when a Column
     * implemented here is returned from next, previous or insertColumn.
     */
    public IBinder asBinder()
    {
      return this;
    }
    
    /**
     * Runs in the serving process for each incoming call. Each case checks the token, reads the
     * arguments in the proxy's write order, calls the implementation, then writes the exception
     * header followed by any result.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      switch (code)
      {
      default: 
        // Codes not listed here go to Binder.onTransact, which returns false for codes it does not
        // handle.
        return super.onTransact(code, data, reply, flags);
      // This case reads no token, so any caller can ask for the descriptor without knowing it
      // beforehand.
      case INTERFACE_TRANSACTION: 
        reply.writeString("cn.norvavio.moffice.service.doc.table.Column");
        return true;
      case TRANSACTION_delete: 
        // Every case checks the interface token first. A parcel sent for another interface fails
        // here before its arguments are read.
        data.enforceInterface("cn.norvavio.moffice.service.doc.table.Column");
        delete();
        // Void methods still write the exception header, because the proxy always calls
        // readException and waits for the reply.
        reply.writeNoException();
        return true;
      case TRANSACTION_select: 
        data.enforceInterface("cn.norvavio.moffice.service.doc.table.Column");
        select();
        reply.writeNoException();
        return true;
      case TRANSACTION_getCells: 
        data.enforceInterface("cn.norvavio.moffice.service.doc.table.Column");
        Cells cells = getCells();
        reply.writeNoException();
        // A Cells result crosses as its binder, and the proxy rewraps it with
        // Cells.Stub.asInterface, not with Column's.
        reply.writeStrongBinder(cells != null ? cells.asBinder() : null);
        return true;
      case TRANSACTION_next: 
        data.enforceInterface("cn.norvavio.moffice.service.doc.table.Column");
        // A null neighbour returned by the implementation is passed on as a null binder instead of
        // failing.
        Column nextColumn = next();
        reply.writeNoException();
        reply.writeStrongBinder(nextColumn != null ? nextColumn.asBinder() : null);
        return true;
      case TRANSACTION_previous: 
        data.enforceInterface("cn.norvavio.moffice.service.doc.table.Column");
        Column previousColumn = previous();
        reply.writeNoException();
        reply.writeStrongBinder(previousColumn != null ? previousColumn.asBinder() : null);
        return true;
      case TRANSACTION_setWidth: 
        data.enforceInterface("cn.norvavio.moffice.service.doc.table.Column");
        // The float is read exactly as the proxy wrote it, and this side does no check either.
        setWidth(data.readFloat());
        reply.writeNoException();
        return true;
      case TRANSACTION_getWidth: 
        data.enforceInterface("cn.norvavio.moffice.service.doc.table.Column");
        float width = getWidth();
        reply.writeNoException();
        reply.writeFloat(width);
        return true;
      case TRANSACTION_getTable: 
        data.enforceInterface("cn.norvavio.moffice.service.doc.table.Column");
        // The Table comes back as a binder. The proxy turns it into a Table through
        // Table.Stub.asInterface.
        Table table = getTable();
        reply.writeNoException();
        reply.writeStrongBinder(table != null ? table.asBinder() : null);
        return true;
      case TRANSACTION_insertColumn: 
        data.enforceInterface("cn.norvavio.moffice.service.doc.table.Column");
        // Booleans travel as ints, and any nonzero value reads as true. For example, 1 and 5 both
        // give true.
        Column insertedColumn = insertColumn(data.readInt() != 0);
        reply.writeNoException();
        reply.writeStrongBinder(insertedColumn != null ? insertedColumn.asBinder() : null);
        return true;
      case TRANSACTION_insertColumns: 
        data.enforceInterface("cn.norvavio.moffice.service.doc.table.Column");
        // The boolean is read into a local first so it is taken before the count. This matches the
        // proxy's write order: flag, then count.
        boolean insertValue = data.readInt() != 0;
        // The count is taken as read, so zero or negative values reach insertColumns unchanged.
        Columns columns = insertColumns(insertValue, data.readInt());
        reply.writeNoException();
        reply.writeStrongBinder(columns != null ? columns.asBinder() : null);
        return true;
      case TRANSACTION_setAutoFit: 
        data.enforceInterface("cn.norvavio.moffice.service.doc.table.Column");
        setAutoFit(data.readInt() != 0);
        reply.writeNoException();
        return true;
      case TRANSACTION_getAutoFit: 
        data.enforceInterface("cn.norvavio.moffice.service.doc.table.Column");
        // Boolean results go back as 1 or 0 so the proxy can decode them with readInt.
        int autoFit = getAutoFit() ? 1 : 0;
        reply.writeNoException();
        reply.writeInt(autoFit);
        return true;
      case TRANSACTION_beginMoveFrame: 
        data.enforceInterface("cn.norvavio.moffice.service.doc.table.Column");
        // The argument is decoded from an int and the boolean result is encoded to one. For
        // example, an incoming 1 with a true result writes 1.
        int begun = beginMoveFrame(data.readInt() != 0) ? 1 : 0;
        reply.writeNoException();
        reply.writeInt(begun);
        return true;
      case TRANSACTION_setMoveColIndex: 
        data.enforceInterface("cn.norvavio.moffice.service.doc.table.Column");
        // The index goes to the implementation unchanged.
        setMoveColIndex(data.readInt());
        reply.writeNoException();
        return true;
      case TRANSACTION_moveFrame: 
        data.enforceInterface("cn.norvavio.moffice.service.doc.table.Column");
        // The float returned by moveFrame is sent back unchanged. Any meaning of the offset and
        // result rests with the implementation.
        float moved = moveFrame(data.readFloat());
        reply.writeNoException();
        reply.writeFloat(moved);
        return true;
      case TRANSACTION_endMoveFrame: 
        data.enforceInterface("cn.norvavio.moffice.service.doc.table.Column");
        // This call takes no arguments, so nothing is read after the token.
        int ended = endMoveFrame() ? 1 : 0;
        reply.writeNoException();
        reply.writeInt(ended);
        return true;
      case TRANSACTION_getShading: 
        data.enforceInterface("cn.norvavio.moffice.service.doc.table.Column");
        // The Shading result uses the same null-to-null binder rule as the other object-returning
        // cases.
        Shading shading = getShading();
        reply.writeNoException();
        reply.writeStrongBinder(shading != null ? shading.asBinder() : null);
        return true;
      }
    }
    
    /**
     * Holds only the remote binder, so each method call is an independent blocking round trip with
     * no caching of earlier results.
     */
    private static class Proxy
      implements Column
    {
      /**
       * Set once in the constructor and not reassigned, so a proxy stays bound to one remote
       * object.
       */
      private IBinder mRemote;
      
      Proxy(IBinder remote)
      {
        this.mRemote = remote;
      }
      
      /**
       * Returns the remote binder and not the proxy itself. Passing this Column into another call
       * therefore sends the original remote object.
       */
      public IBinder asBinder()
      {
        return this.mRemote;
      }
      
      /**
       * Proxy side: packs the token and arguments, blocks on transact with flags 0 until the
       * remote returns, then unpacks the reply.
       */
      public boolean beginMoveFrame(boolean value)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.table.Column");
          // true becomes 1 and false becomes 0, matching the stub's readInt() != 0 decoding.
          data.writeInt(value ? 1 : 0);
          this.mRemote.transact(TRANSACTION_beginMoveFrame, data, reply, 0);
          reply.readException();
          // Decodes the 1/0 int written by the stub. Any nonzero value counts as true.
          return reply.readInt() != 0;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      /**
       * Even with no arguments, the token is written so the stub's enforceInterface check passes.
       */
      public void delete()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.table.Column");
          // No result is read, but the call is still synchronous. Exceptions thrown remotely by
          // delete surface here through readException.
          this.mRemote.transact(TRANSACTION_delete, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      /**
       * Sends only the token, then reads back the boolean that the stub encoded as 1 or 0.
       */
      public boolean endMoveFrame()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.table.Column");
          this.mRemote.transact(TRANSACTION_endMoveFrame, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          // Same int-to-boolean rule as beginMoveFrame: only 0 gives false.
          if (result != 0) {
            return true;
          }
          return false;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      /**
       * Reads the int that the stub produced from getAutoFit. For example, a reply of 1 returns
       * true and a reply of 0 returns false.
       */
      public boolean getAutoFit()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.table.Column");
          this.mRemote.transact(TRANSACTION_getAutoFit, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          if (result != 0) {
            return true;
          }
          return false;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      /**
       * Goes through Cells.Stub.asInterface, so a binder that lives in this process comes back as
       * its local Cells object rather than as a new proxy.
       */
      public Cells getCells()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.table.Column");
          this.mRemote.transact(TRANSACTION_getCells, data, reply, 0);
          reply.readException();
          return Cells.Stub.asInterface(reply.readStrongBinder());
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      /**
       * Returns the same string this proxy writes as the interface token on every call.
       */
      public String getInterfaceDescriptor()
      {
        return "cn.norvavio.moffice.service.doc.table.Column";
      }
      
      public Shading getShading()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.table.Column");
          this.mRemote.transact(TRANSACTION_getShading, data, reply, 0);
          reply.readException();
          // A null binder in the reply gives a null Shading to the caller.
          return Shading.Stub.asInterface(reply.readStrongBinder());
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public Table getTable()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.table.Column");
          this.mRemote.transact(TRANSACTION_getTable, data, reply, 0);
          reply.readException();
          // Table.Stub.asInterface wraps the returned binder, or returns null when the reply
          // carries none.
          return Table.Stub.asInterface(reply.readStrongBinder());
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public float getWidth()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.table.Column");
          this.mRemote.transact(TRANSACTION_getWidth, data, reply, 0);
          reply.readException();
          // The width is the only value after the header, and it is returned with no conversion on
          // this side.
          return reply.readFloat();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      /**
       * Encodes the flag as 1 or 0 before the call. The reply binder is turned back into a Column
       * by this interface's own asInterface.
       */
      public Column insertColumn(boolean value)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.table.Column");
          data.writeInt(value ? 1 : 0);
          this.mRemote.transact(TRANSACTION_insertColumn, data, reply, 0);
          reply.readException();
          // Stub here is Column.Stub. A null binder in the reply yields a null Column.
          return Stub.asInterface(reply.readStrongBinder());
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      /**
       * The count is not checked before sending, so any value the caller gives reaches the serving
       * side.
       */
      public Columns insertColumns(boolean value, int count)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.table.Column");
          // The flag is written before count. The stub reads them in this order, so swapping the
          // writes would swap the values.
          data.writeInt(value ? 1 : 0);
          data.writeInt(count);
          this.mRemote.transact(TRANSACTION_insertColumns, data, reply, 0);
          reply.readException();
          return Columns.Stub.asInterface(reply.readStrongBinder());
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      /**
       * Both the offset and the returned value are single floats that pass through without
       * conversion.
       */
      public float moveFrame(float offset)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.table.Column");
          // The offset is sent as written, with no range check on this side.
          data.writeFloat(offset);
          this.mRemote.transact(TRANSACTION_moveFrame, data, reply, 0);
          reply.readException();
          return reply.readFloat();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      /**
       * Sends only the token. The neighbour comes back as a binder, or as null.
       */
      public Column next()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.table.Column");
          this.mRemote.transact(TRANSACTION_next, data, reply, 0);
          reply.readException();
          // The reply may carry a null binder, and then the caller gets null.
          return Stub.asInterface(reply.readStrongBinder());
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      /**
       * Mirrors next but sends TRANSACTION_previous. Sending the wrong code here would run next on
       * the serving side with no error.
       */
      public Column previous()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.table.Column");
          this.mRemote.transact(TRANSACTION_previous, data, reply, 0);
          reply.readException();
          return Stub.asInterface(reply.readStrongBinder());
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      /**
       * Like delete, this call is synchronous and returns nothing, but it still rethrows any
       * exception from the serving side.
       */
      public void select()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.table.Column");
          this.mRemote.transact(TRANSACTION_select, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      /**
       * Takes the boolean as autoFit and writes it as an int that getAutoFit later reads back
       * through the same 1/0 rule.
       */
      public void setAutoFit(boolean autoFit)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.table.Column");
          // Same 1/0 encoding the stub decodes with readInt() != 0.
          int value = 0;
          if (autoFit) {
            value = 1;
          }
          data.writeInt(value);
          this.mRemote.transact(TRANSACTION_setAutoFit, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      /**
       * Only the token and one int are written, matching the single readInt in the stub's case.
       */
      public void setMoveColIndex(int index)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.table.Column");
          // The index is forwarded without any range check here. Any limit is applied only by the
          // remote implementation.
          data.writeInt(index);
          this.mRemote.transact(TRANSACTION_setMoveColIndex, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      /**
       * One float follows the token, and the stub reads it back with readFloat before calling
       * setWidth.
       */
      public void setWidth(float width)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("cn.norvavio.moffice.service.doc.table.Column");
          // The width is passed through unchecked, so negative or NaN values reach the remote side
          // as given.
          data.writeFloat(width);
          this.mRemote.transact(TRANSACTION_setWidth, data, reply, 0);
          reply.readException();
          return;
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
