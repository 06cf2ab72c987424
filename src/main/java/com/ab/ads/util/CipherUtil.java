/*
 * Encrypts a string. The message and key are turned into bytes with charsetName and run through a
 * freshly created Cipher, keyed with the key bytes and an IV built from CipherKeyParts. The output
 * is then encoded by Base64Encoder, and any exception is logged and yields null.
 */
package com.ab.ads.util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.StringHelper;
import com.adbright.commonlib.utils.LogUtil;

/**
 * 加密工具类
 */
public class CipherUtil {

	private static final String charsetName = StringHelper.decode(new byte[]{}, "");

	/**
	 * @return 用于加密算法的初始化vector
	 */
	public static String getIvString() {
		return CipherKeyParts.getKeyPart1() +
				CipherKeyParts.getKeyPart2() +
				CipherKeyParts.getKeyPart3();
	}

	/**
	 * 执行加密
	 *
	 * @param message 待加密信息的字符串
	 * @param key     加密秘钥字符串
	 * @return 加密结果，失败时为 null
	 */
	public static String encrypt(String message, String key) {
		// Catches every Exception, including a NullPointerException from a null message or key, so
		// callers must check for null instead of catching.
		try {
			return Base64Encoder.encode(
					crypt(message.getBytes(charsetName),
							key.getBytes(charsetName),
							Cipher.ENCRYPT_MODE));
		} catch (Exception e) {
			LogUtil.logError(StringHelper.decode(new byte[]{}, "") + e.getMessage(), true);
			return null;
		}

	}


	private static byte[] crypt(byte[] message, byte[] key, int mode)
			throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException,
			InvalidKeyException,
			NoSuchAlgorithmException,
			BadPaddingException,
			IllegalBlockSizeException,
			NoSuchPaddingException {

		SecretKeySpec keySpec = new SecretKeySpec(key, StringHelper.decode(new byte[]{}, ""));
		// The IV is rebuilt on each call, and its byte length depends on charsetName as well as on
		// the three parts.
		byte[] iv = getIvString().getBytes(charsetName);
		IvParameterSpec ivParamSpec = new IvParameterSpec(iv);

		// A new Cipher is created per call, so concurrent callers share no cipher state.
		Cipher cipher = Cipher.getInstance(StringHelper.decode(new byte[]{}, ""));
		cipher.init(mode, keySpec, ivParamSpec);
		return cipher.doFinal(message);
	}

}
