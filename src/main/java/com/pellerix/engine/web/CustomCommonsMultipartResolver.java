/*
 * Parses multipart requests with Commons FileUpload and attaches an UploadProgressListener built
 * on the request's HTTP session. resolveMultipart stores the incoming request in a field, and
 * newFileUpload reads that field to decide whether to attach a listener. parseRequest builds a
 * fresh FileUpload on each call, copies the size limits and header encoding from the shared
 * instance, and turns the parsed items into Spring's parsing result.
 */
package com.pellerix.engine.web;

import com.pellerix.engine.ext.BusinessException;
import com.pellerix.engine.ext.UploadProgressListener;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileItemFactory;
import org.apache.commons.fileupload.FileUpload;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.multipart.commons.CommonsFileUploadSupport;
import org.springframework.web.multipart.commons.CommonsMultipartResolver;

public class CustomCommonsMultipartResolver extends CommonsMultipartResolver {

	private HttpServletRequest request;

	@Override
	protected FileUpload newFileUpload(FileItemFactory fileItemFactory) {
		// Setting the size max to -1 removes the total-request limit on this instance, but
		// parseRequest later replaces it with the shared instance's value.
		ServletFileUpload servletFileUpload = new ServletFileUpload(fileItemFactory);
		// 取消文件上传大小的限制
		servletFileUpload.setSizeMax(-1L);
		// 为上传过程设置监听器
		if (request != null) {
			HttpSession session = request.getSession();
			UploadProgressListener uploadProgressListener = new UploadProgressListener(session);
			servletFileUpload.setProgressListener(uploadProgressListener);
		}
		return servletFileUpload;
	}

	@Override
	public MultipartHttpServletRequest resolveMultipart(HttpServletRequest request) {
		// The field is set before delegating, so any later newFileUpload call sees this request
		// and can attach a listener for its session.
		this.request = request;
		return super.resolveMultipart(request);
	}

	/**
	 * 重写该方法，获得FileItem之前对上传状态进行监听，
	 * 当文件进行上传时，监听信息进行收集，并将信息放入session中 
	 */
	@SuppressWarnings("unchecked")
	@Override
	public CommonsFileUploadSupport.MultipartParsingResult parseRequest(HttpServletRequest request) {
		// 获取当前会话
		HttpSession session = request.getSession();
 
		String encoding = this.determineEncoding(request);
		// 每次请求使用新的FileUpload，避免并发上传时监听器被覆盖
		FileUpload fileUpload = this.newFileUpload(this.getFileItemFactory());
		// Copying the limits from getFileUpload keeps the configured total and per-file maximums
		// in force instead of the -1 set by newFileUpload.
		fileUpload.setSizeMax(this.getFileUpload().getSizeMax());
		fileUpload.setFileSizeMax(this.getFileUpload().getFileSizeMax());
		fileUpload.setHeaderEncoding(encoding);
		// 创建上传进度监听器
		UploadProgressListener uploadProgressListener = new UploadProgressListener(session);
		// 设置文件上传的过程监听对象 
		fileUpload.setProgressListener(uploadProgressListener);
		// If parsing fails, the FileUploadException becomes a BusinessException carrying a
		// user-facing message, so callers never see the checked exception.
		List<FileItem> fileItems = null;
 
		try {
			// 解析上传信息，返回FileItem类型的List集合
			fileItems = ((ServletFileUpload) fileUpload).parseRequest(request);
		} catch (FileUploadException e) {
			e.printStackTrace();
			throw new BusinessException("文件上传过程出现异常情况，请重新尝试。");
		}
		return this.parseFileItems(fileItems, encoding);
	}
}
