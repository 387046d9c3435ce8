/*
 * Serializable value that ties a person's given and family names, telephone and email to an
 * Address; all five are set once in the constructor and only read afterwards.
 */
package com.sun.estore.util;

import java.io.Serializable;

public class ContactInformation implements Serializable {
    private final String givenName, familyName, telephone, email;
    private final Address address;

    public ContactInformation(String givenName, String familyName, String telephone, String email, Address address) {
        this.givenName = givenName;
        this.familyName = familyName;
        this.telephone = telephone;
        this.email = email;
        // The Address reference is kept rather than copied; Address itself has only final fields.
        this.address = address;
    }

    public String getGivenName() { return givenName; }
    public String getFamilyName() { return familyName; }
    public String getTelephone() { return telephone; }
    public String getEmail() { return email; }
    public Address getAddress() { return address; }
}
