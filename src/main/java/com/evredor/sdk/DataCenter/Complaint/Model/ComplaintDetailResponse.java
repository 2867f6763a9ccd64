/*
 * Response model that carries one complaint record on top of the fields inherited from the base
 * response.
 */
package com.evredor.sdk.DataCenter.Complaint.Model;

import com.evredor.sdk.Business.MKBaseResponse;

public class ComplaintDetailResponse extends MKBaseResponse{
    private ComplaintModel complaint;

    public ComplaintModel getComplaint() {
        return complaint;
    }

    public void setComplaint(ComplaintModel complaint) {
        this.complaint = complaint;
    }
}
