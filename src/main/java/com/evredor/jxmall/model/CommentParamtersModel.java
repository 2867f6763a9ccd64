/*
 * Values go in through setters only. With no getters, a serializer has to read the private fields
 * directly.
 */
package com.evredor.jxmall.model;

/**
 * One queued product comment, sent as JSON.
 */
public class CommentParamtersModel {

	private String recId;
	private String commentType;
	private String commentText;

	public void setRecId(String recId) {
		this.recId = recId;
	}

	public void setCommentType(String commentType) {
		this.commentType = commentType;
	}

	public void setCommentText(String commentText) {
		this.commentText = commentText;
	}
}
