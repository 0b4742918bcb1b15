/*
 * Holds one cash receipt as plain text fields, each with a getter and setter.
 * ReceiptDatabase.getReceipt fills it from a receipts row, column by column. No field has a
 * starting value, so a receipt whose id matched no row keeps every field null. Unlike
 * PaymentVoucher, it records who the money came from and who received it.
 */
package model;

public class Receipt {

    private String number;
    private String date;
    private String time;
    private String receivedFrom;
    private String currency;
    /**
     * Kept as text exactly as stored, for example "250.00", with no parsing or rounding.
     */
    private String amount;
    private String purpose;
    private String paymentMethod;
    private String receivedBy;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getReceivedFrom() {
        return receivedFrom;
    }

    public void setReceivedFrom(String receivedFrom) {
        this.receivedFrom = receivedFrom;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getReceivedBy() {
        return receivedBy;
    }

    public void setReceivedBy(String receivedBy) {
        this.receivedBy = receivedBy;
    }
}
