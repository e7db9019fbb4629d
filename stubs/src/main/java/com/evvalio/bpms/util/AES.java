/*
 * Stand-in for the platform's AES helper, which is not in this repository: AES with the first
 * 16 bytes of the password's SHA-256 as key; the JDK does the work.
 */
package com.evvalio.bpms.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AES {

	public static byte[] encrypt(byte[] data, String passwd) throws Exception {
		return cipher(Cipher.ENCRYPT_MODE, passwd).doFinal(data);
	}

	public static byte[] decrypt(byte[] data, String passwd) throws Exception {
		return cipher(Cipher.DECRYPT_MODE, passwd).doFinal(data);
	}

	private static Cipher cipher(int mode, String passwd) throws Exception {
		byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(passwd.getBytes(StandardCharsets.UTF_8)), 16);
		Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
		c.init(mode, new SecretKeySpec(key, "AES"));
		return c;
	}
}
