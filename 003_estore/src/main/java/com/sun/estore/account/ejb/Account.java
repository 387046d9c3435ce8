/*
 * Remote view of one account: getDetails returns an AccountModel holding its user id and contact
 * information, and changeContactInformation replaces the contact details.
 */
package com.sun.estore.account.ejb;

import com.sun.estore.account.model.AccountModel;
import com.sun.estore.util.ContactInformation;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface Account extends EJBObject {
    AccountModel getDetails() throws RemoteException;

    void changeContactInformation(ContactInformation info) throws RemoteException;
}
