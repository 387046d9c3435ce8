/*
 * Serializable holder of a card's number, type and expiry date as three strings set once by the
 * constructor; orders carry one as their charge card.
 */
package com.sun.estore.util;

import java.io.Serializable;

public class CreditCard implements Serializable {
    private final String cardNumber, cardType, expiryDate;

    public CreditCard(String cardNumber, String cardType, String expiryDate) {
        this.cardNumber = cardNumber;
        this.cardType = cardType;
        this.expiryDate = expiryDate;
    }

    public String getCardNumber() { return cardNumber; }
    public String getCardType() { return cardType; }
    public String getExpiryDate() { return expiryDate; }
}
