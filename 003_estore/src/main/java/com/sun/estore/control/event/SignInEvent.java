/*
 * Event carrying the user id and password that the controller checks when signing a user in.
 */
package com.sun.estore.control.event;

public class SignInEvent extends EStoreEvent {
    private final String userId, password;

    public SignInEvent(String userId, String password) {
        this.userId = userId;
        this.password = password;
    }

    public String getUserId() { return userId; }
    public String getPassword() { return password; }
}
