/*
 * Holds one payment voucher as plain text fields, each with a getter and setter.
 * ReceiptDatabase.getPaymentVoucher fills it from the payment_vouchers table, one column per
 * field. No field has a starting value, so a voucher whose id matched no row keeps every field
 * null. Unlike Receipt, it records who was paid and who paid.
 */
package app.resources;

public class PaymentVoucher {

    private String number;
    private String date;
    private String time;
    private String paidTo;
    private String currency;
    /**
     * Kept as text exactly as stored, for example "80.50"; nothing here parses, rounds or checks
     * it.
     */
    private String amount;
    private String purpose;
    private String paymentMethod;
    private String paidBy;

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

    public String getPaidTo() {
        return paidTo;
    }

    public void setPaidTo(String paidTo) {
        this.paidTo = paidTo;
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

    public String getPaidBy() {
        return paidBy;
    }

    public void setPaidBy(String paidBy) {
        this.paidBy = paidBy;
    }
}
