// Stand-in for the installer host's registry service: a key/value store kept in the runner's state folder.
package com.zerog.ia.api.pub;

import java.util.HashMap;
import java.util.Map;

class HostRegistry implements SimpleRegistryManager {
    final Map<String, HashMap<String, Object>> keys;

    HostRegistry(Map<String, HashMap<String, Object>> keys) {
        this.keys = keys;
    }

    public boolean createRegistryKey(String key) {
        if (keys.putIfAbsent(key, new HashMap<>()) == null) {
            System.out.println("REGISTRY create " + key);
        }
        return true;
    }

    // Removes the key and its sub-keys.
    public boolean deleteRegistryKey(String key) {
        boolean found = keys.keySet().removeIf(k -> k.equals(key) || k.startsWith(key + "\\"));
        System.out.println("REGISTRY delete " + key + (found ? "" : " (absent)"));
        return found;
    }

    public boolean deleteRegistryKeyValue(String key, String valueName) {
        boolean found = keys.containsKey(key) && keys.get(key).remove(valueName) != null;
        System.out.println("REGISTRY delete " + key + " [" + valueName + "]" + (found ? "" : " (absent)"));
        return found;
    }

    public Object getRegistryKeyValue(String key, String valueName) {
        return keys.containsKey(key) ? keys.get(key).get(valueName) : null;
    }

    public boolean setRegistryKeyValue(String key, String valueName, Object value) {
        keys.computeIfAbsent(key, k -> new HashMap<>()).put(valueName, value);
        System.out.println("REGISTRY set " + key + " [" + valueName + "] = " + value);
        return true;
    }
}
