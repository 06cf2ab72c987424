/*
 * Turns a byte array into text by splitting each 3 bytes into four 6-bit indices into ALPHABET,
 * with a padded tail when 1 or 2 bytes are left over.
 */
package com.ab.ads.util;

import com.StringHelper;

public class Base64Encoder {

	private static final char[] ALPHABET = StringHelper.decode(new byte[]{}, "").toCharArray();

	/**
	 * Translates the specified byte array into Base64 string.
	 *
	 * @param buf the byte array
	 * @return the translated Base64 string
	 */
	public static String encode(byte[] buf) {
		int size = buf.length;
		StringBuffer sb = new StringBuffer(buf.length * 3 / 2);
		int end = size - 3;
		int i = 0;
		int groups = 0;
		while (i <= end) {
			// Packs three bytes into 24 bits; for example, 0x4D 0x61 0x6E gives indices 19, 22, 5
			// and 46.
			int d = ((buf[i] & 0xFF) << 16) | ((buf[i + 1] & 0xFF) << 8) | (buf[i + 2] & 0xFF);
			sb.append(ALPHABET[(d >> 18) & 0x3F]);
			sb.append(ALPHABET[(d >> 12) & 0x3F]);
			sb.append(ALPHABET[(d >> 6) & 0x3F]);
			sb.append(ALPHABET[d & 0x3F]);
			i += 3;
			// separator after every 15 groups
			if (groups++ >= 14) {
				groups = 0;
				sb.append("");
			}
		}
		// Two leftover bytes give three characters and one gives two, each followed by the decoded
		// suffix; an empty array skips every branch and returns "".
		if (i == size - 2) {
			int d = ((buf[i] & 0xFF) << 16) | ((buf[i + 1] & 0xFF) << 8);
			sb.append(ALPHABET[(d >> 18) & 0x3F]);
			sb.append(ALPHABET[(d >> 12) & 0x3F]);
			sb.append(ALPHABET[(d >> 6) & 0x3F]);
			sb.append(StringHelper.decode(new byte[]{}, ""));
		} else if (i == size - 1) {
			int d = (buf[i] & 0xFF) << 16;
			sb.append(ALPHABET[(d >> 18) & 0x3F]);
			sb.append(ALPHABET[(d >> 12) & 0x3F]);
			sb.append(StringHelper.decode(new byte[]{}, ""));
		}
		return sb.toString();
	}
}
