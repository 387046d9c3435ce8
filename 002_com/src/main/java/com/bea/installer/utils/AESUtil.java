package com.bea.installer.utils;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

import java.util.Base64;

public class AESUtil {
	/**
	 * Generated on the first encrypt call and kept only in memory, so decrypt works only within
	 * the same JVM and after at least one encrypt.
	 */
	private static byte[] rawKey = null;
	private static final String algorithm = "AES";
	
	private static String encode64(byte[] s){
		return Base64.getMimeEncoder().encodeToString(s); 
	}
	
	private static byte[] decode64(String s){
		byte[] sd = null;
		
		try {
			sd = Base64.getMimeDecoder().decode(s);
		} catch (IllegalArgumentException e1) {
			e1.printStackTrace();
		}
		
		return sd;
	}
	
	/**
	 * Returns a fresh random 128-bit AES key each call; on failure the stack trace is printed and
	 * null is returned.
	 */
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
	
	/**
	 * Returns an empty string instead of throwing when the key or cipher cannot be set up.
	 */
	public static String encrypt(String s){
		String ret = "";
		
		if (rawKey == null)
			rawKey = 	getRawKey();
		
		try {
			SecretKeySpec k = new SecretKeySpec(rawKey, algorithm);
			// The bare "AES" transformation uses the provider default mode and padding, so decrypt
			// must use the same name to read the result.
			Cipher c = Cipher.getInstance(algorithm);
			
			c.init(Cipher.ENCRYPT_MODE, k);
			ret = encode64(c.doFinal(s.getBytes()));			
		}catch(Exception e){
			e.printStackTrace();
		}	
		
		return ret;
	}
	
	public static String decrypt(String s){
		String ret = "";
		
		// Without a key from an earlier encrypt nothing can be decrypted, so an empty string is
		// returned.
		if (rawKey == null){
			System.err.println("Key lost!");
			return ret;
		}		
		
		byte[] ed = decode64(s);
		
		try {
			SecretKeySpec k = new SecretKeySpec(rawKey, algorithm);
			Cipher c = Cipher.getInstance(algorithm);
			
			c.init(Cipher.DECRYPT_MODE, k);
			byte[] db = c.doFinal(ed);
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
