package com.evredor.sdk.DataCenter.User.MyEvaluation;

import java.io.Serializable;

/**
 * One specification (name and value) of a commented product.
 */
public class EvaluationSpecModel implements Serializable {

	private String name;
	private String value;

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
