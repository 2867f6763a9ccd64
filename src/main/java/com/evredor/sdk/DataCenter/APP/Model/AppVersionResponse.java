/*
 * Response holder for the app info request. It adds the decoded NewAppVersionEntity to the return
 * code and other fields it inherits from MKBaseResponse.
 */
package com.evredor.sdk.DataCenter.APP.Model;

import com.evredor.sdk.Business.MKBaseResponse;

public class AppVersionResponse extends MKBaseResponse {
    private NewAppVersionEntity newAppVersionEntity;

    public NewAppVersionEntity getNewAppVersionEntity() {
        return newAppVersionEntity;
    }

    public void setNewAppVersionEntity(NewAppVersionEntity newAppVersionEntity) {
        this.newAppVersionEntity = newAppVersionEntity;
    }
}
