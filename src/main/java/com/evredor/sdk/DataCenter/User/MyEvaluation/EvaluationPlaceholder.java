/*
 * Declares an empty class with no fields or methods.
 */
package com.evredor.sdk.DataCenter.User.MyEvaluation;

public class EvaluationPlaceholder {

}
