/*
 * Serializable postal address: five strings fixed at construction and read back through getters;
 * orders use it for both the ship-to and the bill-to address.
 */
package com.sun.estore.util;

import java.io.Serializable;

public class Address implements Serializable {
    private final String street, city, state, zipCode, country;

    /**
     * Each argument is stored as given, null included.
     */
    public Address(String street, String city, String state, String zipCode, String country) {
        this.street = street;
        this.city = city;
        this.state = state;
        this.zipCode = zipCode;
        this.country = country;
    }

    public String getStreet() { return street; }
    public String getCity() { return city; }
    public String getState() { return state; }
    public String getZipCode() { return zipCode; }
    public String getCountry() { return country; }
}
