package com.evredor.sdk.util;

/**
 * Result string of an Alipay payment, "resultStatus={..};memo={..};result={..}"; parseResult reads
 * its resultStatus ("9000" = paid).
 */
public class PayResult {

	private String rawResult;
	private String resultStatus;

	public String getResultStatus() {
		return resultStatus;
	}

	public PayResult(String rawResult) {
		this.rawResult = rawResult;
	}

	public void parseResult() {
		if (rawResult == null) {
			return;
		}
		for (String part : rawResult.split(";")) {
			if (part.startsWith("resultStatus={")) {
				resultStatus = part.substring("resultStatus={".length(), part.lastIndexOf("}"));
			}
		}
	}
}
