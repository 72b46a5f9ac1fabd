/*
 * Helpers for sending a file as a download: one sets the attachment header, the other streams the
 * file body.
 */
package com.talretix.base.utils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.servlet.http.HttpServletResponse;

/**
 * @Description 文件下载
 **/
public class FileUtils {

    /**
     * 下载文件名的响应头
     */
    public static void setAttachmentResponseHeader(HttpServletResponse response, String realFileName) throws IOException {
        // URLEncoder writes spaces as +, so they become %20. For example, a b.txt becomes
        // a%20b.txt in both filename and filename*.
        String percentEncodedFileName = URLEncoder.encode(realFileName, StandardCharsets.UTF_8.name()).replace("+", "%20");
        response.setHeader("Content-Disposition",
                "attachment; filename=" + percentEncodedFileName + ";filename*=utf-8''" + percentEncodedFileName);
    }

    /**
     * 把文件写入输出流
     */
    public static void writeBytes(String filePath, OutputStream os) throws IOException {
        Files.copy(Paths.get(filePath), os);
        // The stream is flushed but left open for its owner to close.
        os.flush();
    }
}
