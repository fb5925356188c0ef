package cn.norvavio.moffice.client;

/**
 * The office program's callback that the client program calls when what it allows has changed:
 * it runs the given action.
 */
public class AllowChangeCallBackImpl extends AllowChangeCallBack.Stub {
    private final Runnable mOnChange;

    public AllowChangeCallBackImpl(Runnable onChange) {
        mOnChange = onChange;
    }

    @Override
    public void onAllowChange() {
        mOnChange.run();
    }
}
