/*
 * Serializable, immutable snapshot of an account, its user id and contact information, set once in
 * the constructor and passed by value through the remote getDetails call.
 */
package com.sun.estore.account.model;

import com.sun.estore.util.ContactInformation;

import java.io.Serializable;

public class AccountModel implements Serializable {
    private final String userId;
    private final ContactInformation contactInformation;

    public AccountModel(String userId, ContactInformation contactInformation) {
        this.userId = userId;
        this.contactInformation = contactInformation;
    }

    public String getUserId() { return userId; }
    public ContactInformation getContactInformation() { return contactInformation; }
}
