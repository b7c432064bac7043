/*
 * Records upload progress in the HTTP session: each Commons FileUpload update stores bytes read as
 * a whole percentage of the content length, under the attribute name the upload controller reads
 * back.
 */
package com.pellerix.engine.ext;

import javax.servlet.http.HttpSession;

import org.apache.commons.fileupload.ProgressListener;

/**
 * 文件上传进度监听器，将已读取的百分比放入session。
 */
public class UploadProgressListener implements ProgressListener {

	/** session中上传进度（Integer，0-100）的属性名 */
	public static final String UPLOAD_PROGRESS = "uploadProgress";

	private HttpSession session;

	public UploadProgressListener(HttpSession session) {
		this.session = session;
	}

	@Override
	public void update(long bytesRead, long contentLength, int items) {
		// Multiplying before dividing keeps precision in long arithmetic: 512 of 2048 bytes gives
		// 51200 / 2048 = 25, then the cast stores Integer 25.
		session.setAttribute(UPLOAD_PROGRESS, (int) (bytesRead * 100 / contentLength));
	}
}
