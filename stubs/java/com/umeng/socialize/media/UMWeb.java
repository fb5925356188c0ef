/** Stand-in for the Umeng share SDK (not served): a web page to share (not shared by the stand-in). */
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
