/*
 * Stand-in for the platform's RSA helper, which is not in this repository. decryptJsValue reads
 * the first private key of a PKCS12 key file (with an empty password) and decrypts a Base64
 * value that a page encrypted with the public key.
 */
package com.evvalio.bpms.util;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.PrivateKey;

import javax.crypto.Cipher;

public class RSA {

	public static String decryptJsValue(String keyFile, String value) throws Exception {
		char[] pwd = new char[0];
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(keyFile)) {
			ks.load(in, pwd);
		}
		PrivateKey key = (PrivateKey) ks.getKey(ks.aliases().nextElement(), pwd);
		Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		c.init(Cipher.DECRYPT_MODE, key);
		return new String(c.doFinal(java.util.Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
	}
}
