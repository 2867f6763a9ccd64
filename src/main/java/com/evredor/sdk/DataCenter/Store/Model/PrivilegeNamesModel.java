package com.evredor.sdk.DataCenter.Store.Model;

import java.io.Serializable;

/**
 * 拥有权限名称
 */

public class PrivilegeNamesModel implements Serializable{
}
