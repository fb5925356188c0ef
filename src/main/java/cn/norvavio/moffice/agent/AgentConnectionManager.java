/*
 * Connects the office agent to a client program in two stages. connectAll binds the agent service;
 * once it answers, onAgentConnected asks it for up to MAX_CLIENTS client services and binds each
 * authorised one. mPendingClients counts bound clients that have not yet answered, and
 * isRealConnected holds only when the agent has answered and that count is zero. Each change of
 * state calls connectionChanged, which wakes threads in waitConnectLock and tells the
 * IConnectNofiy. Every successful binding is kept in mConnections so that disconnectAll can unbind
 * it.
 */
package cn.norvavio.moffice.agent;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import cn.norvavio.base.log.Log;
import cn.norvavio.moffice.client.OfficeServiceClient;
import cn.norvavio.moffice.util.IntentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The office agent's connections to the client program that governs the office program's files.
 * The client program's agent service (action AGENT_ACTION, given the access token) names the client
 * services with their status (getClients); each authorised one is bound for its
 * OfficeServiceClient. The connection is real once every one of them has answered.
 */
public class AgentConnectionManager {
    private static final String TAG = "AgentConnectionManager";
    public static final String AGENT_ACTION = "cn.norvavio.moffice.agent.OfficeServiceAgent";
    public static final String EXTRA_ACCESS_TOKEN = "accessToken";
    public static final int STATUS_AUTHORIZED = 1;
    /**
     * Size of the arrays handed to the agent; a larger count that it returns is cut down to this.
     */
    static final int MAX_CLIENTS = 8;
    static final long CONNECT_TIMEOUT_MS = 5000;
    /**
     * Static, so waitConnectLock needs no instance; a change in any manager wakes every waiter.
     */
    private static final Object sConnectLock = new Object();

    private Context mContext;
    private final String mAccessToken;
    private IConnectNofiy mNotify;
    private final List<ServiceConnection> mConnections = new ArrayList<>();
    private final List<OfficeServiceClient> mClients = new ArrayList<>();
    private boolean mBound;
    private boolean mAgentAnswered;
    /**
     * Authorised clients that are bound but have not yet connected; it rises again by one when a
     * connected client drops.
     */
    private int mPendingClients;

    public AgentConnectionManager(Context context, String accessToken) {
        mContext = context;
        mAccessToken = accessToken;
    }

    public void setConnectNotify(IConnectNofiy notify) {
        mNotify = notify;
    }

    /** Starts connecting (flags are not used); false when the client program's agent cannot be bound. */
    public synchronized boolean connectAll(int flags) {
        // A second call while bound binds nothing more and returns true.
        if (!mBound) {
            mBound = bind(AGENT_ACTION, new Connection() {
                @Override
                void connected(IBinder service) throws RemoteException {
                    onAgentConnected(OfficeServiceAgent.Stub.asInterface(service));
                }
            });
        }
        return mBound;
    }

    private void onAgentConnected(OfficeServiceAgent agent) throws RemoteException {
        String[] names = new String[MAX_CLIENTS];
        int[] status = new int[MAX_CLIENTS];
        // The agent fills names and status and returns how many it filled; a return of 10 is cut
        // to 8.
        int count = Math.min(agent.getClients(names, status), MAX_CLIENTS);
        synchronized (this) {
            for (int i = 0; i < count; i++) {
                // A client counts as pending only when its bind succeeds, so a failed bind never
                // keeps the connection from becoming real.
                if (status[i] == STATUS_AUTHORIZED && bind(names[i], new Connection() {
                    private OfficeServiceClient mClient;

                    @Override
                    void connected(IBinder service) {
                        mClient = OfficeServiceClient.Stub.asInterface(service);
                        onClientConnected(mClient);
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {
                        synchronized (AgentConnectionManager.this) {
                            // Only a client that had connected is counted as pending again; a drop
                            // before it connected changes nothing.
                            if (mClients.remove(mClient)) {
                                mPendingClients++;
                            }
                        }
                        connectionChanged(false);
                    }
                })) {
                    mPendingClients++;
                }
            }
            mAgentAnswered = true;
        }
        // With no authorised client bound, the connection is reported up at once, although
        // isConnectSuccess stays false because mClients is empty.
        if (mPendingClients == 0) {
            connectionChanged(true);
        }
    }

    private void onClientConnected(OfficeServiceClient client) {
        synchronized (this) {
            mClients.add(client);
            mPendingClients--;
        }
        // Reports up only when the last pending client answers; with three pending, that is the
        // third answer.
        if (isRealConnected()) {
            connectionChanged(true);
        }
    }

    private boolean bind(String action, ServiceConnection connection) {
        // The access token goes with every binding, the agent's and each client's; a null intent
        // counts as a failed bind.
        Intent intent = IntentUtil.convertToExplicit(mContext, new Intent(action).putExtra(EXTRA_ACCESS_TOKEN, mAccessToken));
        if (intent == null || !mContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            Log.e(TAG, "cannot bind " + action);
            return false;
        }
        // Only successful bindings are kept, so disconnectAll unbinds only what was bound.
        mConnections.add(connection);
        return true;
    }

    private void connectionChanged(boolean connected) {
        // Every caller here invokes this without holding the instance lock; waiters are woken
        // before the listener is told.
        synchronized (sConnectLock) {
            sConnectLock.notifyAll();
        }
        if (mNotify != null) {
            mNotify.onConnectChanged(connected);
        }
    }

    /** Whether the agent and every authorised client have answered. */
    public synchronized boolean isRealConnected() {
        return mBound && mAgentAnswered && mPendingClients == 0;
    }

    /** Waits (at most CONNECT_TIMEOUT_MS) for a connection to become real. */
    public static void waitConnectLock() {
        synchronized (sConnectLock) {
            try {
                // Returns on the first connectionChanged, whether up or down, or at the timeout,
                // so isRealConnected must be checked afterwards.
                sConnectLock.wait(CONNECT_TIMEOUT_MS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the caller can still see it.
                Thread.currentThread().interrupt();
            }
        }
    }

    public synchronized OfficeServiceClient[] getAuthorizedClients() {
        return mClients.toArray(new OfficeServiceClient[0]);
    }

    /** Whether the connection is real and a client takes the requests. */
    public synchronized boolean isConnectSuccess() {
        // The connection can be real with no clients when no authorised client was bound; this
        // separates that case.
        return isRealConnected() && !mClients.isEmpty();
    }

    public void disconnectAll() {
        synchronized (this) {
            for (ServiceConnection connection : mConnections) {
                mContext.unbindService(connection);
            }
            mConnections.clear();
            mClients.clear();
            // Resetting the state lets a later connectAll bind the agent again.
            mBound = mAgentAnswered = false;
            mPendingClients = 0;
        }
        connectionChanged(false);
    }

    public void dispose() {
        // Unbinds only while bound; the listener and context are dropped either way, and the
        // manager is done after this.
        if (mBound) {
            disconnectAll();
        }
        mNotify = null;
        mContext = null;
    }

    /** A binding whose service answered; a failed first call counts as no answer. */
    abstract class Connection implements ServiceConnection {
        /**
         * Called from onServiceConnected; a RemoteException is logged and leaves that service
         * unanswered.
         */
        abstract void connected(IBinder service) throws RemoteException;

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                connected(service);
            } catch (RemoteException e) {
                Log.e(TAG, "no answer from " + name, e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Used for the agent's connection, since the clients override it: losing the agent
            // drops every client and the answered flag, while the binding stays in mConnections.
            synchronized (AgentConnectionManager.this) {
                mClients.clear();
                mAgentAnswered = false;
            }
            connectionChanged(false);
        }
    }
}
