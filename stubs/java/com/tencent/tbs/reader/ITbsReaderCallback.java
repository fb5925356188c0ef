/** Stand-in for the Tencent TBS file reader SDK (not served): reader event callback. */
package com.tencent.tbs.reader;

public interface ITbsReaderCallback {

    void onCallBackAction(Integer actionType, Object args, Object result);
}
