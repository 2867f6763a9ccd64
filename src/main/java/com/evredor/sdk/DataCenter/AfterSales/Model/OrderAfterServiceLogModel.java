/*
 * Serializable record of one step in an after-sale service log: an operation type name, a time, a
 * description, up to three evidence URLs and a list of picture entries with a separate picture
 * count. It only stores values; it performs no parsing, counting or validation.
 */
package com.evredor.sdk.DataCenter.AfterSales.Model;

import com.evredor.sdk.DataCenter.User.MyEvaluation.EvaluationPictureModel;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderAfterServiceLogModel implements Serializable {
    private String operTypeName;
    /**
     * The time is kept as a String, so no date format is enforced or parsed here.
     */
    private String dealTime;
    private String description;
    /**
     * Three fixed URL slots rather than a list; an entry with one image fills evidence1Url and
     * leaves the other two null.
     */
    private String evidence1Url;
    private String evidence2Url;
    private String evidence3Url;

    /**
     * Starts as an empty list, so the getter returns a usable list unless the setter is later
     * called with null.
     */
    private ArrayList<EvaluationPictureModel> pictureModels = new ArrayList<>();
    /**
     * Not derived from pictureModels; adding three pictures leaves picLength at 0 until
     * setPicLength is called, so callers must keep the two in step.
     */
    private int picLength;



    public String getOperTypeName() {
        return operTypeName;
    }

    public void setOperTypeName(String operTypeName) {
        this.operTypeName = operTypeName;
    }

    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEvidence1Url() {
        return evidence1Url;
    }

    public void setEvidence1Url(String evidence1Url) {
        this.evidence1Url = evidence1Url;
    }

    public String getEvidence2Url() {
        return evidence2Url;
    }

    public void setEvidence2Url(String evidence2Url) {
        this.evidence2Url = evidence2Url;
    }

    public String getEvidence3Url() {
        return evidence3Url;
    }

    public void setEvidence3Url(String evidence3Url) {
        this.evidence3Url = evidence3Url;
    }

    public ArrayList<EvaluationPictureModel> getPictureModels() {
        return pictureModels;
    }

    public void setPictureModels(ArrayList<EvaluationPictureModel> pictureModels) {
        this.pictureModels = pictureModels;
    }

    public int getPicLength() {
        return picLength;
    }

    public void setPicLength(int picLength) {
        this.picLength = picLength;
    }
}
