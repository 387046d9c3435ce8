/*
 * Home whose no-argument create() gives a catalogue bean.
 */
package com.sun.estore.catalog.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface CatalogHome extends EJBHome {
    Catalog create() throws RemoteException, CreateException;
}
