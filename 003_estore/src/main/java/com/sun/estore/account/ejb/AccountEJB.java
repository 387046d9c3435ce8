/*
 * Keeps one row of the account table in step with a bean-managed entity. ejbCreate inserts the
 * row, ejbLoad reads contact details and the stored hash into fields, ejbStore writes those fields
 * back, and ejbRemove deletes by the context's key. Passwords are only kept as salt:hash strings
 * from hash(), and the static passwordMatches rehashes a candidate with the stored salt to check a
 * sign-in without loading a bean. write() serves both INSERT and UPDATE by binding the COLUMNS in
 * order and then the user id, so both statements must place their placeholders in that order.
 */
package com.sun.estore.account.ejb;

import com.sun.estore.account.model.AccountModel;
import com.sun.estore.util.Address;
import com.sun.estore.util.ContactInformation;
import com.sun.estore.util.Services;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Base64;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.NoSuchEntityException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;

/** Bean-managed entity: a row of the account table, keyed by the user id. */
public class AccountEJB implements EntityBean {
    /**
     * The order matters: ejbLoad reads by position 1 to 10 and write() binds in this order, with
     * passwd tenth.
     */
    private static final String COLUMNS = "givenname, familyname, phone, email, street, city, state, zip, country, passwd";

    /**
     * Set by the container and read for the primary key in ejbLoad and ejbRemove; it is null after
     * unsetEntityContext.
     */
    private EntityContext context;
    private String userId, password; // the salted hash that hash() makes, never the password itself
    /**
     * Carries the address too; write() needs both the contact and its address non-null.
     */
    private ContactInformation contact;

    public String ejbCreate(String userId, String password, ContactInformation contact)
            throws DuplicateKeyException, CreateException {
        this.userId = userId;
        // Each account gets a fresh 16-byte salt, Base64-encoded to 24 characters, so two accounts
        // with the same password store different hashes.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        this.password = hash(password, Base64.getEncoder().encodeToString(salt));
        this.contact = contact;
        try {
            write("INSERT INTO account (" + COLUMNS + ", userid) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
        } catch (SQLException e) {
            // SQLSTATE 23505 is the standard unique-violation code, here a second row for the same
            // user id. Any other failure becomes CreateException.
            if ("23505".equals(e.getSQLState())) {
                throw new DuplicateKeyException("Account " + userId + " exists");
            }
            throw new CreateException(e.toString());
        }
        // The user id is the primary key the container uses from then on.
        return userId;
    }

    public void ejbPostCreate(String userId, String password, ContactInformation contact)
            throws DuplicateKeyException, CreateException {
    }

    /**
     * Returns the key unchanged once a row with that user id exists.
     */
    public String ejbFindByPrimaryKey(String key) throws FinderException {
        if (!found("SELECT userid FROM account WHERE userid = ?", key)) {
            throw new ObjectNotFoundException("No account " + key);
        }
        return key;
    }

    /** The sign-in check, made here so that the password never leaves the server. */
    public static boolean passwordMatches(String userId, String password) {
        try (Connection c = Services.connection();
                PreparedStatement s = c.prepareStatement("SELECT passwd FROM account WHERE userid = ?")) {
            s.setString(1, userId);
            try (ResultSet r = s.executeQuery()) {
                // An unknown user id gives false, the same answer as a wrong password.
                if (!r.next()) {
                    return false;
                }
                // The salt is everything before the first colon, and Base64 never contains a
                // colon, so the split is exact. MessageDigest.isEqual compares in time that does
                // not depend on where the bytes differ.
                String stored = r.getString(1);
                return MessageDigest.isEqual(stored.getBytes(StandardCharsets.UTF_8),
                        hash(password, stored.substring(0, stored.indexOf(':'))).getBytes(StandardCharsets.UTF_8));
            }
        } catch (SQLException e) {
            throw new EJBException(e);
        }
    }

    /** PBKDF2 of the password with the Base64 salt, kept as "salt:hash". */
    private static String hash(String password, String salt) {
        try {
            // 100000 rounds of PBKDF2WithHmacSHA256 yield 256 bits, which is 32 bytes or 44 Base64
            // characters. With the 24-character salt and the colon, the stored text is 69
            // characters.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), Base64.getDecoder().decode(salt), 100000, 256);
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            return salt + ":" + Base64.getEncoder().encodeToString(hash);
        } catch (GeneralSecurityException e) {
            throw new EJBException(e);
        }
    }

    public void ejbLoad() {
        // The key is taken from the context, which names the entity being loaded, rather than from
        // the field.
        userId = (String) context.getPrimaryKey();
        try (Connection c = Services.connection();
                PreparedStatement s = c.prepareStatement("SELECT " + COLUMNS + " FROM account WHERE userid = ?")) {
            s.setString(1, userId);
            try (ResultSet r = s.executeQuery()) {
                if (!r.next()) {
                    // A row that no longer exists surfaces as NoSuchEntityException.
                    throw new NoSuchEntityException("No account " + userId);
                }
                contact = new ContactInformation(r.getString(1), r.getString(2), r.getString(3), r.getString(4),
                        new Address(r.getString(5), r.getString(6), r.getString(7), r.getString(8), r.getString(9)));
                // Keeps the stored salt:hash so that ejbStore writes the same value back.
                password = r.getString(10);
            }
        } catch (SQLException e) {
            throw new EJBException(e);
        }
    }

    public void ejbStore() {
        try {
            // replace turns each comma into " = ?,", giving givenname = ?, familyname = ?, ...
            // passwd = ?. WHERE userid = ? then takes the eleventh parameter, matching write().
            write("UPDATE account SET " + COLUMNS.replace(",", " = ?,") + " = ? WHERE userid = ?");
        } catch (SQLException e) {
            throw new EJBException(e);
        }
    }

    public void ejbRemove() throws RemoveException {
        try (Connection c = Services.connection();
                PreparedStatement s = c.prepareStatement("DELETE FROM account WHERE userid = ?")) {
            // Deletes by the context's key rather than the userId field.
            s.setString(1, (String) context.getPrimaryKey());
            s.executeUpdate();
        } catch (SQLException e) {
            throw new EJBException(e);
        }
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    public void setEntityContext(EntityContext context) {
        this.context = context;
    }

    public void unsetEntityContext() {
        context = null;
    }

    public AccountModel getDetails() {
        // Only the user id and contact go out; the stored hash stays in the bean.
        return new AccountModel(userId, contact);
    }

    public void changeContactInformation(ContactInformation contact) {
        // Changes the field only; the container's later ejbStore call is what writes it to the
        // table.
        this.contact = contact;
    }

    /**
     * Binds each argument as a string, in order, and reports whether the query returns any row.
     */
    private static boolean found(String sql, String... args) {
        try (Connection c = Services.connection(); PreparedStatement s = c.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                s.setString(i + 1, args[i]);
            }
            try (ResultSet r = s.executeQuery()) {
                return r.next();
            }
        } catch (SQLException e) {
            throw new EJBException(e);
        }
    }

    /** Runs an INSERT or UPDATE whose parameters are the COLUMNS, then the user id. */
    private void write(String sql) throws SQLException {
        // Read before the connection opens, so contact and its address must be non-null here.
        Address a = contact.getAddress();
        try (Connection c = Services.connection(); PreparedStatement s = c.prepareStatement(sql)) {
            // Eleven values fill eleven placeholders: the ten COLUMNS in order, then the user id.
            Object[] values = {contact.getGivenName(), contact.getFamilyName(), contact.getTelephone(), contact.getEmail(),
                a.getStreet(), a.getCity(), a.getState(), a.getZipCode(), a.getCountry(), password, userId};
            for (int i = 0; i < values.length; i++) {
                s.setObject(i + 1, values[i]);
            }
            s.executeUpdate();
        }
    }
}
