package cn.norvavio.moffice.util;

import android.content.Context;

import cn.norvavio.base.assertion.Assert;
import cn.norvavio.base.log.Log;
import cn.norvavio.core.runtime.Platform;
import cn.norvavio.moffice.agent.AgentException;
import cn.norvavio.moffice.agent.IConnectNofiy;
import cn.norvavio.moffice.agent.OfficeAgent;
import cn.norvavio.moffice.client.ActionType;
import cn.norvavio.moffice.client.AllowChangeCallBackImpl;
import cn.norvavio.moffice.client.ViewType;
import cn.norvavio.moffice.define.VersionManager;

import java.io.FileDescriptor;
import java.util.HashMap;
import java.util.Map;

public class ExternalEventsTool {
    private static final String TAG = ExternalEventsTool.class.getSimpleName();
    /**
     * Replaced on every setContext call; null before the first call and after desotry().
     */
    private static ExternalEventsTool sInstance;
    private OfficeAgent mAgent;
    /**
     * Static, so it outlives instance replacement; used by every path-less query and whenever a
     * caller passes a null or empty path.
     */
    private static String FILE_PATH = "";
    /**
     * Created lazily by ensureSetCallBack; null means no callback has been handed to the current
     * agent yet.
     */
    private AllowChangeCallBackImpl changeCallBack = null;
    /**
     * Null means not built yet; the next isAllowed/isEnable/isVisible call rebuilds the matching
     * map from the agent.
     */
    private Map<ActionType, Boolean> mIsAllowList = null;
    private Map<ViewType, Boolean> mIsEnableList = null;
    private Map<ViewType, Boolean> mIsVisibleList = null;

    /**
     * Holds its own agent reference, so nulling mAgent in dispose() does not reach it.
     */
    private SDKClipboardManager mSDKClipboard;

    private ExternalEventsTool(Context context, String permission) {
        // permission is null when the one-argument setContext is used.
        mAgent = new OfficeAgent(context, permission);
        mSDKClipboard = new SDKClipboardManager(mAgent);
        // Connection is started last, after the clipboard wrapper already holds the agent.
        mAgent.connect();
    }

    /**
     * Each call creates and connects a fresh agent; the previous instance is replaced without
     * dispose() being called on it.
     */
    public static ExternalEventsTool setContext(Context context, String permission) {
        Assert.assertNotNull("context should not be null.", context);
        Log.d(TAG,"setContext()");
        sInstance = new ExternalEventsTool(context, permission);
        return sInstance;
    }

    public static ExternalEventsTool setContext(Context context) {
        Assert.assertNotNull("context should not be null.", context);
        Log.d(TAG,"setContext()");
        sInstance = new ExternalEventsTool(context, null);
        return sInstance;
    }

    /**
     * Null before setContext and after desotry(); the static helpers check for that.
     */
    public static ExternalEventsTool getInstance() {
        return sInstance;
    }

    public static boolean hasInit() {
        return sInstance != null;
    }

    /**
     * Only drops the static reference; disconnecting the agent happens in dispose().
     */
    public static void desotry() {
        sInstance = null;
    }
    
    public void setNotifier(IConnectNofiy notify)
    {
        if (mAgent != null)
        {
        	mAgent.setConnectNotify(notify);
        }
    }
    
    /**
     * Disconnects before disposing; once mAgent is null, isAgentConnect() is false, so the static
     * helpers fall back to their defaults.
     */
    public void dispose() {
        if (mAgent != null) {
            mAgent.disconnect();
        	mAgent.dispose();
        	mAgent = null;
        }
        
		changeCallBack = null;
		clearList();
    }
    
    /**
     * Nulling, not just clearing, is what makes the lazy builders query the agent again.
     */
    private void clearList() {
    	 if (mIsAllowList != null) {
    		 mIsAllowList.clear();
    		 mIsAllowList = null;
    	 }
    	 
    	 if (mIsEnableList != null) {
    		 mIsEnableList.clear();
    		 mIsEnableList = null;
    	 }
    	 
    	 if (mIsVisibleList != null) {
    		 mIsVisibleList.clear();
    		 mIsVisibleList = null;
    	 }
    }
    
    /**
     * Returns true once the agent call returns; unlike the query methods, agent exceptions
     * propagate to the caller here.
     */
    public boolean decrypt(String filePath, String password) {
    	mAgent.decrypt(filePath, password);   	
    	return true;
    }
    
    public boolean printEncrypt(String filePath, String password) {
    	mAgent.printEncrypt(filePath, password);
    	return true;
    }
    
    public boolean encrypt(String filePath, String password) {
    	mAgent.encrypt(filePath, password);
    	return true;
    }

    /**
     * Asks the agent on every call, with no caching; true when there is no instance or no
     * connection.
     */
    public static boolean isExternalAllowed(String filePath, ActionType actionType) {
    	boolean ret = true;
    	
    	ExternalEventsTool tool = getInstance();
    	if (tool != null && tool.isAgentConnect())
    		ret = tool.isActionAllowed(filePath, actionType);
    	
    	return ret;
    }

    /**
     * 获取是否可编辑状态
     * */
    public static boolean isExternalAllowed(ActionType actionType) {
        // Answers come from a map built once for FILE_PATH. setFilePath, the allow-change
        // callback and dispose() reset it.
        boolean ret = true;

        ExternalEventsTool tool = getInstance();
        if (tool != null && tool.isAgentConnect())
            ret = tool.isAllowed(FILE_PATH, actionType);

        return ret;
    }

    /**
     * Same fallback rule as isExternalAllowed: true unless a connected instance answers.
     */
    public static boolean isExternalEnable(String filePath, ViewType viewtype) {
    	boolean ret = true;
    	
    	ExternalEventsTool tool = getInstance();
    	if (tool != null && tool.isAgentConnect())
    		ret = tool.isViewEnable(filePath, viewtype);
    	
    	return ret;   	
    }

    /**
     * 获取可操作状态
     * */
    public static boolean isExternalEnable(ViewType viewtype) {
        boolean ret = true;

        ExternalEventsTool tool = getInstance();
        if (tool != null && tool.isAgentConnect())
            ret = tool.isEnable(FILE_PATH, viewtype);

        return ret;
    }

    public static boolean isExternalVisible(String filePath, ViewType viewtype) {
    	boolean ret = true;
       	
    	ExternalEventsTool tool = getInstance();
    	if (tool != null && tool.isAgentConnect())
    		ret = tool.isViewVisible(filePath, viewtype);
    	
    	return ret;     	
    }

    /**
     * 获取可视状态
     * */
    public static boolean isExternalVisible(ViewType viewtype) {
        boolean ret = true;

        ExternalEventsTool tool = getInstance();
        if (tool != null && tool.isAgentConnect())
            ret = tool.isVisible(FILE_PATH, viewtype);

        return ret;
    }
    /**
     * When connected, the result only reports whether the background thread was started, not what
     * the agent did.
     */
    public static boolean onExternalMenuAtion(String filePath, String id) {
    	boolean ret = true;
    	
    	ExternalEventsTool tool = getInstance();
    	if (tool != null && tool.isAgentConnect())
    		ret = tool.onMenuAtion(filePath, id);
    	
    	return ret;   	
    }

    /**
     * 菜单的点击监听
     * */
    public static boolean onExternalMenuAtion(String id) {
        boolean ret = true;

        ExternalEventsTool tool = getInstance();
        if (tool != null && tool.isAgentConnect())
            ret = tool.onMenuAtion(FILE_PATH, id);
        return ret;
    }
    public static boolean isExternalAgentConnect() {
    	boolean ret = false;
    	
    	ExternalEventsTool tool = getInstance();
    	if (tool != null && tool.isAgentConnect())
    		ret = true;
    	
    	return ret;
    }
    
    /**
     * Null both when not connected and when the agent call fails, so callers must handle null.
     */
    public static String getExternalMenuText(String filePath, String id) {
    	String ret = null;
    	
    	ExternalEventsTool tool = getInstance();
    	if (tool != null && tool.isAgentConnect())
    		ret = tool.getMenuText(filePath, id);
    	
    	return ret;    	
    }

    /**
     * 获取菜单文字
     * */
    public static String getExternalMenuText(String id) {
        String ret = null;

        ExternalEventsTool tool = getInstance();
        if (tool != null && tool.isAgentConnect())
            ret = tool.getMenuText(FILE_PATH, id);

        return ret;
    }
    /**
     * Registering the callback before the query means later permission changes from the agent will
     * clear the caches. On exception the permissive default true is returned.
     */
    public boolean isActionAllowed(String filePath, ActionType actionType) {
    	boolean ret = true;
    	if ((filePath == null) || filePath.equals(""))
    		filePath = FILE_PATH;
    	
    	ensureSetCallBack();
    	try {
    		ret = mAgent.isActionAllowed(filePath, actionType);
    	} catch (Exception e) {
    		Log.e(TAG, "Exception for isActionAllowed!", e);
    	}
    	
    	return ret;	
    }
    
    public boolean isViewEnable(String filePath, ViewType viewtype) {
    	boolean ret = true;
    	if ((filePath == null) || filePath.equals(""))
    		filePath = FILE_PATH;
    	
    	ensureSetCallBack();
    	try {
    		ret = mAgent.isViewEnable(filePath, viewtype);
    	} catch (Exception e) {
    		Log.e(TAG, "Exception for isActionVisible!", e);
    	}  	
    	
    	return ret;   	
    }
    
    public boolean isViewVisible(String filePath, ViewType viewtype) {
    	boolean ret = true;
    	if ((filePath == null) || filePath.equals(""))
    		filePath = FILE_PATH;
    	
    	ensureSetCallBack();
    	try {
    		ret = mAgent.isViewVisible(filePath, viewtype);
    	} catch (Exception e) {
    		Log.e(TAG, "Exception for isActionVisible!", e);
    	}  
    	
    	return ret;    	
    }
    
    /**
     * Runs the agent call on a new thread so the caller is not blocked. mAgent is read when the
     * thread runs, so a dispose() in between skips the call. Returns false only if creating or
     * starting the thread throws.
     */
    public boolean onMenuAtion(String filePath, final String id) {
    	boolean ret = true;
    	if ((filePath == null) || filePath.equals(""))
    		filePath = FILE_PATH;
    	
    	ensureSetCallBack();
    	try {
    		// The anonymous thread needs an effectively final copy because filePath is reassigned
    		// above.
    		final String filePath4 = filePath;
    		new Thread("onMenuAtion") {
    			public void run() {
    				OfficeAgent agent = mAgent;
    				if (agent != null)
    					agent.onMenuAtion(filePath4, id);
    			}
    		}.start();
    	} catch (Exception e) {
    		Log.e(TAG, "Exception for onMenuAtion!", e);
    		ret = false;
    	}    	
    	
    	return ret;    	
    }
    
    /**
     * Returns null on any agent exception.
     */
    public String getMenuText(String filePath, String id) {
    	String ret = null;
    	if ((filePath == null) || filePath.equals(""))
    		filePath = FILE_PATH;
    	
    	ensureSetCallBack();
    	try {
    		ret = mAgent.getMenuText(filePath, id);
    	} catch (Exception e) {
    		Log.e(TAG, "Exception for getMenuText!", e);
    	} 
    	
    	return ret;    	
    }
    
	/**
	 * Registers at most one callback per agent; its Runnable empties all three caches whenever the
	 * agent signals a change. If registration throws, changeCallBack is already assigned, so later
	 * calls do not retry.
	 */
	public void ensureSetCallBack() {
		try {
			if (changeCallBack == null) {
				changeCallBack = new AllowChangeCallBackImpl(new Runnable() {		
					@Override
					public void run() {
						clearList();
					}
				});
				mAgent.setAllowChangeCallBack(changeCallBack);
			}
		} catch (Exception e) {
			Log.e(TAG, "Exception for setAllowChangeCallBack!", e);
		} 
	}

	/**
	 * On first use, queries the agent for every ActionType by index 0..count-1, always against
	 * FILE_PATH; the filePath argument is not read. Each query goes through isActionAllowed, so a
	 * failing query caches true. With five constants this is five agent calls once, then map
	 * lookups until clearList runs.
	 */
	private boolean isAllowed(String filePath, ActionType actionType) {
		if (null == mIsAllowList) {
			mIsAllowList = new HashMap<ActionType, Boolean>();
			
			final int count = ActionType.values().length;
			for (int i=0; i<count; i++)
			{
				ActionType tmpType = ActionType.fromValue(i);
				boolean ret = isActionAllowed(FILE_PATH,tmpType);
				mIsAllowList.put(tmpType, Boolean.valueOf(ret));
			}
		}
		
		return mIsAllowList.get(actionType);
	}
	
	/**
	 * Same lazy build as isAllowed, one isViewEnable query per ViewType against FILE_PATH.
	 */
	private boolean isEnable(String filePath, ViewType viewType) {
		if (null == mIsEnableList) {
			mIsEnableList = new HashMap<ViewType, Boolean>();
			
			final int count = ViewType.values().length;
			for (int i=0; i<count; i++)
			{
				ViewType tmpType = ViewType.fromValue(i);
				boolean ret = isViewEnable(FILE_PATH,tmpType);
				mIsEnableList.put(tmpType, Boolean.valueOf(ret));
			}
		}
		
		return mIsEnableList.get(viewType);
	}
	
	/**
	 * Same lazy build, one isViewVisible query per ViewType against FILE_PATH.
	 */
	private boolean isVisible(String filePath, ViewType viewType) {
		if (null == mIsVisibleList) {
			mIsVisibleList = new HashMap<ViewType, Boolean>();
			
			final int count = ViewType.values().length;
			for (int i=0; i<count; i++)
			{
				ViewType tmpType = ViewType.fromValue(i);
				boolean ret = isViewVisible(FILE_PATH,tmpType);
				mIsVisibleList.put(tmpType, Boolean.valueOf(ret));
			}
		}
		
		return mIsVisibleList.get(viewType);
	}    
    
    /**
     * -1 is returned only when the agent call throws; otherwise the agent's own value passes
     * through.
     */
    public int invoke(String paramKey, String paramVal) {
    	int ret = -1;
    	
    	try {
    		ret = mAgent.invoke(paramKey, paramVal);
    	} catch (Exception e) {
    		Log.e(TAG, "Exception for invoke!", e);
    	}     	
    	
    	return ret;    	
    }
    
    /**
     * Affects every instance's path-less queries, since FILE_PATH is static; clearing the caches
     * makes the next query rebuild them for the new path.
     */
    public void setFilePath(String filePath) {
    	FILE_PATH = filePath;
    	clearList();
    }
    
    public boolean isAgentConnect() {
    	if (mAgent != null)
    		return mAgent.isAgentConnect();
    	
    	return false;
    }
    
    public boolean isHuaWeiVersion() {
    	return VersionManager.instance().isHuaweiEsdk();
    }
    
    /**
     * The platform clipboard is used unless the VersionManager check is true, in which case text
     * goes through the agent.
     */
    public IClipboardManager getClipboard() {
        if (false == VersionManager.instance().isHuaweiEsdk()) {
            return Platform.getClipboardManager();
        } else {
            return mSDKClipboard;
        }
    }

    /**
     * Supports plain text only; primary clip, file descriptor and MIME queries report false or
     * null.
     */
    class SDKClipboardManager implements IClipboardManager {
    	OfficeAgent mAgent = null;
        
        SDKClipboardManager(OfficeAgent agent) {
            mAgent = agent;
        }

        public CharSequence getText() {
	          return mAgent.getText();
        }
        
        /**
         * AgentException is caught and reported as no text, while getText and setText let agent
         * failures through.
         */
        public boolean hasText() {
               boolean ret = false;
               try
               {
            	  ret = mAgent.hasText();
               } catch (AgentException e) {
            	   e.printStackTrace();
               }
           
               return ret;
        }
        
        public void setText(CharSequence text) {
        	mAgent.setText(text);
        }

        public boolean hasPrimaryClip() {
               return false;
        }

        /**
         * Only line2 is stored, as plain text; line1 is dropped.
         */
        public void setPrimaryClip(String line1, String line2) {
        	mAgent.setText(line2);
        }

        public FileDescriptor getFileDescriptor() {
        	return null;
		}

        public String[] getMIMEType() {
               return null;
        }

    	public void closeAssetFileDescriptor() {

    	}
    }
}
