package com.bea.installer.utils;

/**
 * This will allow us to install, remove, stop or start services on NT platform
 * through native functions.
 */
public class ServiceHelper {

  public static native int installService(String serviceName, String displayName, String serviceLocation);
  public static native int removeService(String serviceName, String serviceLocation);
  public static native int startService(String serviceName);
  public static native int stopService(String serviceName);

}
