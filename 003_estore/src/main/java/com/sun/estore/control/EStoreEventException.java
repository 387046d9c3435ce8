package com.sun.estore.control;

/** The store refused what an event asked for. */
public class EStoreEventException extends Exception {
    /**
     * The message is shown to the client, as in Main's "Second order refused".
     */
    public EStoreEventException(String message) {
        super(message);
    }
}
