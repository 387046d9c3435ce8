// Stand-in for the installer host API (the real host is not available).
package com.zerog.ia.api.pub;

public interface SimpleRegistryManager {
    boolean createRegistryKey(String key);
    boolean deleteRegistryKey(String key);
    boolean deleteRegistryKeyValue(String key, String valueName);
    Object getRegistryKeyValue(String key, String valueName);
    boolean setRegistryKeyValue(String key, String valueName, Object value);
}
