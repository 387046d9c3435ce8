package com.sun.estore.account.model;

import com.sun.estore.util.ContactInformation;

import java.io.Serializable;

public class AccountModel implements Serializable {
    private final String userId, password;
    private final ContactInformation contactInformation;

    public AccountModel(String userId, String password, ContactInformation contactInformation) {
        this.userId = userId;
        this.password = password;
        this.contactInformation = contactInformation;
    }

    public String getUserId() { return userId; }
    public String getPassword() { return password; }
    public ContactInformation getContactInformation() { return contactInformation; }
}
