/*
 * Static wrappers that turn bytes or text into Base64 or URL-encoded form, a CRC32 checksum, or an
 * MD5 or SHA digest. Each call builds its own encoder, checksum or digest object, so calls share
 * no state.
 */
package com.zenmevex.utils;

import com.zenmevex.utils.encode.BASE64Decoder;
import com.zenmevex.utils.encode.BASE64Encoder;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.zip.CRC32;

public class Coder {

	public static final String SHA_ALGORITHM ="SHA";
	public static final String MD5_ALGORITHM ="MD5";

	/**
	 * decode by Base64
	 */
	public static byte[] base64Decode(String input) throws Exception {
		return (new BASE64Decoder()).decodeBuffer(input);
	}

	public static String urlEncode(String input) throws Exception{
		// Uses UTF-8 in form style, so a space becomes '+'.
		return URLEncoder.encode(input,"UTF-8");
	}
	public static String urlDecode(String input) throws Exception{
		return URLDecoder.decode(input,"UTF-8");
	}
	/**
	 * encode by Base64
	 */
	public static String base64Encode(byte[] input) throws Exception {
		return (new BASE64Encoder()).encode(input);
	}

	public static long crc32(byte[]input) throws Exception{
		CRC32 crc32=new CRC32();
		crc32.update(input);
		// The 32-bit checksum is held in a long, so it is never negative: it ranges from 0 to
		// 4,294,967,295.
		return crc32.getValue();
	}
	/**
	 * MD5 摘要算法(Message Digest algorithm 5)
	 */
	public static byte[] md5(byte[] input) throws Exception {
		MessageDigest md5 = MessageDigest.getInstance(MD5_ALGORITHM);
		md5.update(input);
		// MD5 gives 16 bytes. The SHA method below gives 20, because standard providers map the
		// name SHA to SHA-1.
		return md5.digest();
	}

	/**
	 * SHA（Secure Hash Algorithm，安全散列算法）摘要
	 */
	public static byte[] sha(byte[] input) throws Exception {
		MessageDigest sha = MessageDigest.getInstance(SHA_ALGORITHM);
		sha.update(input);
		return sha.digest();
	}
}
