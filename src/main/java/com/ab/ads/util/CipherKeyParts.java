/*
 * Supplies three string pieces that CipherUtil.getIvString joins, in the order 1-2-3, into the
 * cipher's initialization vector.
 */
package com.ab.ads.util;

import com.StringHelper;

public class CipherKeyParts {
	public static String getKeyPart1() {
		return StringHelper.decode(new byte[]{}, "");
	}

	public static String getKeyPart2() {
		return StringHelper.decode(new byte[]{}, "");
	}

	public static String getKeyPart3() {
		return StringHelper.decode(new byte[]{}, "");
	}
}
