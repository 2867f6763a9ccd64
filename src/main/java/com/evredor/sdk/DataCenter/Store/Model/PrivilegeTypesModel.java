package com.evredor.sdk.DataCenter.Store.Model;

import java.io.Serializable;

/**
 * 权限类型
 */

public class PrivilegeTypesModel implements Serializable{
}
