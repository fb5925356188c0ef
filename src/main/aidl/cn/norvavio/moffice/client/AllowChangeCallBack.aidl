package cn.norvavio.moffice.client;

/** The client program calls it when what it allows has changed. */
interface AllowChangeCallBack {
    void onAllowChange();
}
