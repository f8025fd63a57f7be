/*
 * Produces a Base64 text RSA signature of a UTF-8 string, using a private key given as
 * Base64-encoded PKCS#8 bytes and SHA-256 or SHA-1 as requested.
 */
package com.pelvario.ttb.pay;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {

	private static final String RSA_ALGORITHM = "RSA";

	private static final String SHA1_SIGN_ALGORITHM = "SHA1WithRSA";
	private static final String SHA256_SIGN_ALGORITHM = "SHA256WithRSA";

	private static final String UTF8_CHARSET = "UTF-8";

	/**
	 * Returns null, after printing the stack trace, if any step throws, such as a bad key, an
	 * unknown algorithm or a missing provider.
	 */
	public static String sign(String content, String privateKey,
			boolean sha256Sign) {
		try {
			// The key text must decode to PKCS#8 bytes; other key formats fail here.
			PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(
					Base64.decode(privateKey));
			// Asks specifically for the provider registered as BC, so signing fails if that
			// provider is not installed.
			KeyFactory keyf = KeyFactory.getInstance(
					RSA_ALGORITHM, "BC");
			PrivateKey priKey = keyf.generatePrivate(priPKCS8);

			// sha256Sign true selects SHA256WithRSA, false selects SHA1WithRSA.
			Signature signature = Signature.getInstance(signAlgorithm(sha256Sign));

			signature.initSign(priKey);
			// The content is signed as UTF-8 bytes, so the verifier must use the same encoding.
			signature.update(content.getBytes(UTF8_CHARSET));

			byte[] signed = signature.sign();

			return Base64.encode(signed);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	private static String signAlgorithm(boolean sha256Sign) {
		return sha256Sign ? SHA256_SIGN_ALGORITHM : SHA1_SIGN_ALGORITHM;
	}
}
