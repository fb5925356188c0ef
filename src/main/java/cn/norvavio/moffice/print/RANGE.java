/*
 * Pair of int bounds that PrintRange uses as inclusive page ranges; the constructors assert start
 * <= end, and ranges compare by value.
 */
package cn.norvavio.moffice.print;

import cn.norvavio.base.assertion.Assert;

public class RANGE {
	public int start;
	public int end;

	public RANGE(int start, int end) {
		Assert.assertTrue(start + " <= " + end + " should be true!",
				start <= end);
		this.start = start;
		this.end = end;
	}

	public RANGE(RANGE copy) {
		this(copy.start, copy.end);
	}

	public RANGE(int cp) {
		this(cp, cp);
	}

	public RANGE() {
		this(0, 0);
	}

	/**
	 * Neither set method asserts start <= end, unlike the constructors.
	 */
	public void set(RANGE r) {
		start = r.start;
		end = r.end;
	}
	
	public void set(int s, int e) {
		start = s;
		end = e;
	}

	
	public String toString() {
		return "[" + start + ", " + end + "]";
	}
	
	
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (obj instanceof RANGE) {
			RANGE range = (RANGE) obj;
			return start == range.start && end == range.end;
		}
		return false;
	}
	
	
	public int hashCode() {
		return (start << 16) + end;
	}

	/**
	 * Returns end - start, so a one-page range [3, 3] has length 0.
	 */
	public int getLength() {
		return end - start;
	}
}
