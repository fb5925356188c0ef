/** Stand-in for the Baidu location SDK (not served): location callback as an abstract class. */
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {
}
