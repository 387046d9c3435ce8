/*
 * Turns any serializable object into a string and back with Java object serialization, and deletes
 * files or directory trees while removing parent directories left empty. serialize and deserialize
 * are a pair: both map bytes and characters one-to-one through ISO-8859-1, so a string from one
 * gives back the same bytes in the other. Failures in either are printed and swallowed, leaving a
 * possibly partial string or a null object. The delete methods share no state; del and delEmptyDir
 * climb toward the root, while delDir recurses down.
 */
package com.bea.installer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;

public class InstallerUtil {
	
	public static String serialize(Object obj) {
		   ByteArrayOutputStream  p_write;
		   java.io.ObjectOutput o_write;
		   p_write = new ByteArrayOutputStream();
		   try { 
		   		o_write = new java.io.ObjectOutputStream(p_write);
		   		o_write.writeObject(obj);
		   		o_write.flush();
		   		o_write.close();
		   } catch (Exception e) { e.printStackTrace(); } 
		   // The bytes are decoded as ISO-8859-1, which maps every byte to one character.
		   return (new String(p_write.toByteArray(), StandardCharsets.ISO_8859_1));	 
    }
    
    /**
     * Prints the whole buffer to standard error before reading, and returns null when the bytes
     * are not a readable serialized object or its class cannot be loaded.
     */
    public static Object deserialize(String buffer) {		   
    	   Object o_read = null;
		   Object ret = null;
		   // Encodes as ISO-8859-1, matching serialize, so the original bytes are restored.
		   ByteArrayInputStream p_read = new ByteArrayInputStream(buffer.getBytes(StandardCharsets.ISO_8859_1));
		   java.io.ObjectInputStream req;
		   System.err.print("buffer="+buffer);
		   try {		
			 req = new java.io.ObjectInputStream(p_read);
			 o_read = req.readObject();
			 ret = o_read;	   
		   } catch (Exception e) { e.printStackTrace(); }
		   return ret;	   	
    }
	/**
	 * Deletes only plain files, and a directory or missing path is left alone. For example, if
	 * /a/b/f is the only entry of /a/b, deleting it also removes /a/b and then checks /a.
	 */
	public static void del(String filePathAndName) throws IOException {
  		File myFilePath = new File(filePathAndName);
   		if (!myFilePath.exists()) {
    		return;
   		}						
   		if (myFilePath.isFile()) {				 
    			File parent = myFilePath.getParentFile();
    			myFilePath.delete();
    			delEmptyDir(parent);
    		}	
  	}	
	public static void delDir(String folderPath) throws IOException {
	   	 	File myFilePath = new File(folderPath);	
	   	 	if (!myFilePath.exists()) {
	   		 	return;
	   	 	}	
	   		java.io.File[] allFiles ;
	   		if (myFilePath.isDirectory()) {					  
				    if (myFilePath.listFiles().length == 0) {
				   	    myFilePath.delete();
				    } else {
				    	allFiles =	myFilePath.listFiles();
				    	for (int i = 0; i < allFiles.length; i++) {
				    		// Each child is removed first so that the directory is empty when it
				    		// is deleted below.
				    		delDir(allFiles[i].getAbsolutePath());
					     }			     		 
			        }
			   		myFilePath.delete();
	   		 }	 
	   		if (myFilePath.isFile())
	   			myFilePath.delete();
    }
	public static void delEmptyDir(File myFilePath) {
   		if (myFilePath==null || !myFilePath.exists()) {
    			return;
   		}						
     		// Stops at the first ancestor that still has entries, so pruning never removes a
     		// directory holding anything.
     		if (myFilePath.listFiles().length == 0) {				 
    			File parent = myFilePath.getParentFile();
    			myFilePath.delete();
    			delEmptyDir(parent);
    		}	
  	}
}
