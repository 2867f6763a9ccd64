/*
 * Serializable record of a return shipment in an after-sale case: who created it, which logistics
 * company carries it, the shipment number, the reason, up to three evidence images and a send
 * time. All values are Strings set and read through plain accessors, with no checks or
 * conversions.
 */
package com.evredor.sdk.DataCenter.AfterSales.Model;

import java.io.Serializable;

/**
 * Every field is a String, so default Java serialization can write each one with no extra
 * handling.
 */
public class OrderAfterServiceReturnnoteModel implements Serializable {
    //售后退货运送单id
    private String uuid;
    //售后单id
    private String afterServiceUuid;
    //创建人
    private String personUuid;
    //物流公司
    private String logisCompany;
    //物流公司名
    private String logisCompanyName;
    //运送单号
    private String shipmentNote;
    //退货原因
    private String backGoodReason;
    //凭证图片
    private String evidence1;
    /**
     * Further evidence slots beside evidence1; an entry with two images fills evidence1 and
     * evidence2 and leaves evidence3 null.
     */
    private String evidence2;
    private String evidence3;
    /**
     * Kept as text, so no time format is parsed or enforced, and an unset value is null rather
     * than a default time.
     */
    private String sendTime;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAfterServiceUuid() {
        return afterServiceUuid;
    }

    public void setAfterServiceUuid(String afterServiceUuid) {
        this.afterServiceUuid = afterServiceUuid;
    }

    public String getPersonUuid() {
        return personUuid;
    }

    public void setPersonUuid(String personUuid) {
        this.personUuid = personUuid;
    }

    public String getLogisCompany() {
        return logisCompany;
    }

    public void setLogisCompany(String logisCompany) {
        this.logisCompany = logisCompany;
    }

    public String getLogisCompanyName() {
        return logisCompanyName;
    }

    public void setLogisCompanyName(String logisCompanyName) {
        this.logisCompanyName = logisCompanyName;
    }

    public String getShipmentNote() {
        return shipmentNote;
    }

    public void setShipmentNote(String shipmentNote) {
        this.shipmentNote = shipmentNote;
    }

    public String getBackGoodReason() {
        return backGoodReason;
    }

    public void setBackGoodReason(String backGoodReason) {
        this.backGoodReason = backGoodReason;
    }

    public String getEvidence1() {
        return evidence1;
    }

    public void setEvidence1(String evidence1) {
        this.evidence1 = evidence1;
    }

    public String getEvidence2() {
        return evidence2;
    }

    public void setEvidence2(String evidence2) {
        this.evidence2 = evidence2;
    }

    public String getEvidence3() {
        return evidence3;
    }

    public void setEvidence3(String evidence3) {
        this.evidence3 = evidence3;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }
}
