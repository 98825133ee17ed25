/*
 * Holds a delivery address: receiver id, name and phone, district, street address and an isDefault
 * flag as an int. Read through getters only, and Serializable so it can be passed whole between
 * screens.
 */
package cn.selnoza.rzrb.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {
    private String receiveId;
    private String receiveName;
    private String receivePhone;
    private String district;
    private String receiveAddress;
    private int isDefault;

    public String getReceiveId() {
        return receiveId;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public String getDistrict() {
        return district;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public int getIsDefault() {
        return isDefault;
    }
}
