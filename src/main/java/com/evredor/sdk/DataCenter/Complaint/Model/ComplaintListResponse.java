/*
 * Response model for a complaint list. It carries an array of complaint entries and a BaseWebModel
 * under wm, alongside the fields inherited from the base response, and both are plain get/set
 * fields.
 */
package com.evredor.sdk.DataCenter.Complaint.Model;

import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.DataCenter.Store.Model.BaseWebModel;

public class ComplaintListResponse extends MKBaseResponse{
    private ComplaintsModel[] complaintList;
    private BaseWebModel wm;
    public ComplaintsModel[] getComplaintList() {
        return complaintList;
    }

    public void setComplaintList(ComplaintsModel[] complaintList) {
        this.complaintList = complaintList;
    }

    public BaseWebModel getWm() {
        return wm;
    }

    public void setWm(BaseWebModel wm) {
        this.wm = wm;
    }

}
