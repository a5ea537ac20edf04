/*
 * Read-only holder for one bank row: the constructor copies its eleven arguments into the private
 * fields in the same order, and getBankName is the only accessor, so the other ten values cannot
 * be read back through this class.
 */
package com.orange.payroll_vivowb.ResponseModel;

/**
 * One bank master row of GetBankList, built by hand from its JSON keys.
 */
public class BankresponseModel {

    private int Bank_ID;
    private int Cmp_Id;
    private String Bank_Code;
    private String Bank_Name;
    private String Bank_Ac_No;
    private String Bank_Address;
    private String Bank_Branch_Name;
    private String Bank_City;
    private String Is_Default;
    private String Bank_BSR_Code;
    private String ClientCode;

    public BankresponseModel(int bank_ID, int cmp_Id, String bank_Code, String bank_Name, String bank_Ac_No,
                             String bank_Address, String bank_Branch_Name, String bank_City, String is_Default,
                             String bank_BSR_Code, String clientCode) {
        Bank_ID = bank_ID;
        Cmp_Id = cmp_Id;
        Bank_Code = bank_Code;
        Bank_Name = bank_Name;
        Bank_Ac_No = bank_Ac_No;
        Bank_Address = bank_Address;
        Bank_Branch_Name = bank_Branch_Name;
        Bank_City = bank_City;
        // Kept as the String it arrives as, not turned into a boolean.
        Is_Default = is_Default;
        Bank_BSR_Code = bank_BSR_Code;
        ClientCode = clientCode;
    }

    public String getBankName() {
        return Bank_Name;
    }
}
