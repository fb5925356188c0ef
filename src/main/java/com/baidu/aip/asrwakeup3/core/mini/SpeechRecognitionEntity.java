/**
 * Speech result sent to the web page as JSON (result "1" recognised / "0" ended with error, msg,
 * data).
 */
package com.baidu.aip.asrwakeup3.core.mini;

public class SpeechRecognitionEntity {

    private String result;
    private String msg;
    private String data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
