/*
 * Checks a licence file in three steps. It reads the file's Base64 text, decrypts it with the DES
 * key and IV from SystemConstant, and parses the result as a yyyyMMdd expiry date. Each failure is
 * logged and reported as false, so callers get a boolean instead of an exception.
 */
package com.talretix.base.utils;

import com.talretix.base.common.SystemConstant;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description 证书校验：证书文件为 Base64 文本，DES/CBC/PKCS5Padding 解密后为到期日 yyyyMMdd
 **/
public class EncryptUtils {

    private static final Logger log = LoggerFactory.getLogger(EncryptUtils.class);

    public static boolean checkFile() {
        return checkFile(SystemConstant.dataLisPath);
    }

    public static boolean checkFile(String path) {
        String text;
        try {
            text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            log.error("证书文件不存在或无法读取：{}", path);
            return false;
        }
        LocalDate expiry;
        try {
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(SystemConstant.deskey, "DES"),
                    new IvParameterSpec(SystemConstant.iv));
            // The MIME decoder skips line breaks inside the Base64 text, and the decrypted text is
            // trimmed before parsing.
            String date = new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8).trim();
            expiry = LocalDate.parse(date, DateTimeFormatter.BASIC_ISO_DATE);
        } catch (Exception e) {
            log.error("证书无效，无法解密：{}", path);
            return false;
        }
        // isBefore is strict, so a file whose expiry is today still passes; it fails from the next
        // day on.
        if (expiry.isBefore(LocalDate.now())) {
            log.error("证书已过期：{}", expiry);
            return false;
        }
        return true;
    }
}
