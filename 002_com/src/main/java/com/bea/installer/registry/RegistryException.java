package com.bea.installer.registry;

/**
 * Failure of a registry.xml operation (missing file or entry, lock held, read-only update, save).
 */
public class RegistryException extends Exception {
    /**
     * Carries only a message, with no cause attached.
     */
    public RegistryException(String msg) {
        super(msg);
    }
}
