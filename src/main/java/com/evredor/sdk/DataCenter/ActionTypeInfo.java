/*
 * Serializable bean that holds an action's id, title and code as plain strings. Its getters and
 * setters do no checks, so every field stays null until it is set.
 */
package com.evredor.sdk.DataCenter;

import java.io.Serializable;

public class ActionTypeInfo implements Serializable {

	private String actionId;
	private String actionTitle;
	private String actionCode;

	public String getActionId() {
		return actionId;
	}

	public String getActionCode() {
		return actionCode;
	}

	public void setActionCode(String actionCode) {
		this.actionCode = actionCode;
	}

	public void setActionId(String actionId) {
		this.actionId = actionId;
	}

	public void setActionTitle(String actionTitle) {
		this.actionTitle = actionTitle;
	}

	public String getActionTitle() {
		return actionTitle;
	}
}
