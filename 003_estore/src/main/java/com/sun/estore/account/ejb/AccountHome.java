/*
 * Home for accounts keyed by user id. create makes an account with a password and contact
 * information and can throw DuplicateKeyException, and findByPrimaryKey loads an existing account
 * by that id.
 */
package com.sun.estore.account.ejb;

import com.sun.estore.util.ContactInformation;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

public interface AccountHome extends EJBHome {
    Account create(String userId, String password, ContactInformation info)
            throws RemoteException, DuplicateKeyException, CreateException;

    Account findByPrimaryKey(String userId) throws RemoteException, FinderException;
}
