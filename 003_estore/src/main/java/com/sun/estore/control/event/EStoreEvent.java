package com.sun.estore.control.event;

import java.io.Serializable;

/** A request from the user to the controller; its subclass tells what is asked. */
public abstract class EStoreEvent implements Serializable {
}
