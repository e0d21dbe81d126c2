/*
 * Holds one player's details in final fields. SessionStore builds it from the stored JSON and
 * writes it back, so changing any value, such as the wallet, means building a new record.
 */
package models;

/**
 * The player's record, in the order of the loginPlayer reply.
 */
public class PlayerRecord {
    public final String userId, fullName, email, mobile, plot, addressLine1, addressLine2, area,
            pincode, district, state;
    /**
     * Wallet points. SessionStore reads them with optInt, so a missing or non-numeric wallet
     * becomes 0.
     */
    public final int balance;

    public PlayerRecord(String userId, String fullName, String email, String mobile, String plot,
                     String addressLine1, String addressLine2, String area, String pincode,
                     String district, String state, int balance) {
        this.userId = userId;
        this.fullName = fullName;
        this.email = email;
        this.mobile = mobile;
        this.plot = plot;
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.area = area;
        this.pincode = pincode;
        this.district = district;
        this.state = state;
        this.balance = balance;
    }
}
