/*
 * Makes the native method termioEchoSwitch usable by unpacking the instnative library from the
 * class path into the current working directory and loading it when the class is first
 * initialised. The library is copied as libinstnative.so from the folder named after os.name, and
 * as libinstnative.sl from the HP-UX folder. The file named by System.mapLibraryName is then
 * loaded from the working directory. Any failure is printed and swallowed, so the class still
 * initialises and a later native call fails with UnsatisfiedLinkError.
 */
package com.bea.installer.console;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class TermioControl
{

    static MyClassLoader classloader = null;
    public native static void  termioEchoSwitch(String filepath);
    // extracts the native library into the working directory and loads it from there
    static 
    {
        try 
        {
          if(classloader == null)
          {
            classloader = new MyClassLoader();
            String osName = System.getProperty("os.name");
            String s1 = "com/bea/installer/native/"+osName;
            String s2 = "com/bea/installer/native/HP-UX";
            String lib = "instnative";  
            copyLibrary(s1, ".so");
            copyLibrary(s2, ".sl");
            System.in.read(); 
            String javap = System.getProperty("java.library.path");
            System.setProperty("java.library.path", javap + File.pathSeparator + s1 + File.pathSeparator + s2);
            String s = System.mapLibraryName(lib);
            String realpath = new File(".").getAbsolutePath();
            System.load( realpath + File.separator +s);  
          }
        }catch(Throwable t)
        {t.printStackTrace();}
       
        
    }
    static class MyClassLoader extends ClassLoader 
    {
        public InputStream getResourceAsStream(String name)
        {
            return super.getResourceAsStream(name);
        }
    } 

    
    static    
    void copyLibrary(String path, String type)
    {
       try 
       {
           String libname = "libinstnative";
           libname = libname + type;
           
           // An absent resource yields null here; the read below then throws, and the catch prints
           // the exception.
           InputStream is = classloader.getResourceAsStream(path+"/"+libname);
           String realpath = new File(".").getAbsolutePath();
           String newpath = realpath + File.separator + libname; 
           FileOutputStream os;
           os = new FileOutputStream(newpath);
           int c;
           while ((c = is.read()) !=  -1)
               os.write(c);
           os.close();     
          // The chmod command is started but never waited on, and its exit code is ignored.
          Runtime.getRuntime().exec(new String[] {"/usr/bin/chmod", "+x", newpath});
          // Each copied library path is appended as a "path=" line to a file named filepath in the
          // working directory.
          FileOutputStream fp = new FileOutputStream("filepath", true);
          fp.write(("path="+newpath+"\n").getBytes());
          fp.close();
       } catch (Throwable t)
       {
           t.printStackTrace();
       }
    }
    /**
     * Turns echo off, reads up to ten bytes typed by the user, and passes them, decoded as a
     * string, back to the native switch.
     */
    public static void main(String[] args)
    {
        termioEchoSwitch("off");
        byte[] s = new byte[10];
        try{
        System.in.read(s);
          System.out.println("length=" +s.length);
        }catch(Exception e){e.printStackTrace();}
        termioEchoSwitch(new String(s));
    }
    
   
   
}
