/*
 * Holds the company header that is printed above receipts and vouchers: six text fields and a logo
 * kept as raw image bytes. The text fields start as empty strings, so a profile that was never
 * saved reads as blank rather than null. The logo starts as null.
 */
package model;

public class CompanyProfile {

    private String name = "";
    private String secondaryInfo = "";
    private String address = "";
    private String vatNumber = "";
    private String email = "";
    private String contact = "";
    /**
     * Encoded image bytes exactly as stored in the logo BLOB column; the tests put JPEG and PNG
     * data here.
     */
    private byte[] logo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSecondaryInfo() {
        return secondaryInfo;
    }

    public void setSecondaryInfo(String secondaryInfo) {
        this.secondaryInfo = secondaryInfo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getVatNumber() {
        return vatNumber;
    }

    public void setVatNumber(String vatNumber) {
        this.vatNumber = vatNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public byte[] getLogo() {
        return logo;
    }

    public void setLogo(byte[] logo) {
        this.logo = logo;
    }
}
