package com.bellelin.basdk.btf;

/**
 * One piece of a BTF message body (text, file, @, #, location, app...).
 */
public abstract class IMBTFItem {

	public abstract String toBTFXml();
}
