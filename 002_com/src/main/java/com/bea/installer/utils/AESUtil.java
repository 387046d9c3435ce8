/*
 * Encrypts and decrypts strings with AES-GCM under a 128-bit key held only in a static field of
 * the running JVM. The first call to encrypt generates that key, and decrypt returns an empty
 * string until it exists, so text can only be decrypted in the process that encrypted it. Output
 * is MIME Base64 of a 12-byte IV followed by ciphertext and tag.
 */
package com.bea.installer.utils;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import java.security.SecureRandom;

import java.util.Base64;

public class AESUtil {
	private static byte[] rawKey = null;
	private static final String algorithm = "AES";
	private static final String transformation = "AES/GCM/NoPadding";
	
	private static String encode64(byte[] s){
		return Base64.getMimeEncoder().encodeToString(s); 
	}
	
	private static byte[] decode64(String s){
		byte[] sd = null;
		
		try {
			// If decoding fails, null is returned and decrypt's later steps fail inside its try,
			// so decrypt yields an empty string.
			sd = Base64.getMimeDecoder().decode(s);
		} catch (IllegalArgumentException e1) {
			e1.printStackTrace();
		}
		
		return sd;
	}
	
	public static byte[] getRawKey(){
		byte[] ret = null;
		
		try {
			KeyGenerator k = KeyGenerator.getInstance(algorithm);			
			k.init(128);
			ret = k.generateKey().getEncoded();
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return ret;
	}
	
	public static String encrypt(String s){
		String ret = "";
		
		// Created once on first use and reused by every later encrypt and decrypt call.
		if (rawKey == null)
			rawKey = 	getRawKey();
		
		try {
			SecretKeySpec k = new SecretKeySpec(rawKey, algorithm);
			// GCM with a random 12-byte IV stored in front of the ciphertext, so decrypt
			// must use the same transformation and read the IV back from the start.
			Cipher c = Cipher.getInstance(transformation);
			byte[] iv = new byte[12];
			new SecureRandom().nextBytes(iv);
			
			// 128 is the authentication tag length in bits, which decrypt must match.
			c.init(Cipher.ENCRYPT_MODE, k, new GCMParameterSpec(128, iv));
			byte[] ct = c.doFinal(s.getBytes());
			// For "tuxedo", 6 plaintext bytes give 22 ciphertext bytes (6 plus a 16-byte tag), so
			// out is 34 bytes.
			byte[] out = new byte[iv.length + ct.length];
			System.arraycopy(iv, 0, out, 0, iv.length);
			System.arraycopy(ct, 0, out, iv.length, ct.length);
			ret = encode64(out);			
		}catch(Exception e){
			e.printStackTrace();
		}	
		
		return ret;
	}
	
	public static String decrypt(String s){
		String ret = "";
		
		if (rawKey == null){
			System.err.println("Key lost!");
			return ret;
		}		
		
		byte[] ed = decode64(s);
		
		try {
			SecretKeySpec k = new SecretKeySpec(rawKey, algorithm);
			Cipher c = Cipher.getInstance(transformation);
			
			c.init(Cipher.DECRYPT_MODE, k, new GCMParameterSpec(128, ed, 0, 12));
			// A wrong key or altered data fails the tag check, and ret stays empty.
			byte[] db = c.doFinal(ed, 12, ed.length - 12);
			ret = new String(db);			
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return ret;
	}
	
	public static void main(String argv[]){
		String key = "tuxedo";
		String encryptedKey = encrypt(key);
		System.out.println("original text: " + key);
		System.out.println("encrypted: " + encryptedKey);
		System.out.println("decrypted: " + decrypt(encryptedKey));
	}

}
