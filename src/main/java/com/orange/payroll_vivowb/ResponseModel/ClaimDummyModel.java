/*
 * Holds a single claim entry as plain strings, filled from eight constructor arguments, with a
 * status that is set separately. There is no parsing, parceling or validation logic.
 */
package com.orange.payroll_vivowb.ResponseModel;

public class ClaimDummyModel
{
    /**
     * All nine fields share one declaration. status is the only one the constructor leaves
     * untouched, so it is null until setStatus runs.
     */
    private String claim_type,claim_date,claim_total_amount,kilometer,purpose,currency,exchange_amt,attachment,status;

    /**
     * Arguments are assigned by position in the declared order, so swapping two strings at a call
     * site still compiles and stores each value in the wrong field. With no no-argument
     * constructor, every instance must be given all eight values, though any of them may be null.
     */
    public ClaimDummyModel(String claim_type, String claim_date, String claim_total_amount, String kilometer, String purpose, String currency, String exchange_amt, String attachment) {
        this.claim_type = claim_type;
        this.claim_date = claim_date;
        this.claim_total_amount = claim_total_amount;
        this.kilometer = kilometer;
        this.purpose = purpose;
        this.currency = currency;
        this.exchange_amt = exchange_amt;
        this.attachment = attachment;
    }

    public String getClaim_type() {
        return claim_type;
    }

    public void setClaim_type(String claim_type) {
        this.claim_type = claim_type;
    }

    public String getClaim_date() {
        return claim_date;
    }

    public void setClaim_date(String claim_date) {
        this.claim_date = claim_date;
    }

    public String getClaim_total_amount() {
        return claim_total_amount;
    }

    public void setClaim_total_amount(String claim_total_amount) {
        this.claim_total_amount = claim_total_amount;
    }

    public String getKilometer() {
        return kilometer;
    }

    public void setKilometer(String kilometer) {
        this.kilometer = kilometer;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getExchange_amt() {
        return exchange_amt;
    }

    public void setExchange_amt(String exchange_amt) {
        this.exchange_amt = exchange_amt;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }



    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }
}
