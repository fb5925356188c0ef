/** Stand-in for the Umeng share SDK (not served): sign-in callback; the stand-in never signs in. */
package com.umeng.socialize;

public interface UMAuthListener {
}
