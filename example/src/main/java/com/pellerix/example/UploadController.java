/*
 * Echoes a multipart upload as plain text: the optional name, the parsed date, the file's size in
 * bytes, and the progress percentage that the upload listener stored in the session while the body
 * was parsed.
 */
package com.pellerix.example;

import java.util.Date;

import javax.servlet.http.HttpSession;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

import com.pellerix.engine.ext.UploadProgressListener;
import com.pellerix.engine.web.AuthPassport;

@Controller
public class UploadController {

	@AuthPassport(moduleCode = "upload")
	@RequestMapping("/upload")
	@ResponseBody
	public String upload(@RequestParam(required = false) String name, @RequestParam Date date,
			@RequestParam MultipartFile file, HttpSession session) {
		// A missing name prints as "null", and so does progress if nothing wrote the attribute to
		// this session.
		return "name=" + name + "\ndate=" + date + "\nsize=" + file.getSize() + "\nprogress="
				+ session.getAttribute(UploadProgressListener.UPLOAD_PROGRESS) + "\n";
	}
}
