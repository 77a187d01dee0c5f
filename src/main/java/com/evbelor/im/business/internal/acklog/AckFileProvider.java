/*
 * Appends text to a file, creating the file and its parent directories first, and reads a whole
 * file back as one string. Both methods rethrow any failure and close their stream in finally,
 * ignoring errors from close.
 */
package com.evbelor.im.business.internal.acklog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

public class AckFileProvider {

    /**
     * 追加内容
     */
    public static void appendAck(String fileName, String ackStr) throws Exception {
        File file;
        FileWriter fileWriter = null;
        try {
            file = new File(fileName);
            fileCheck(file);
            // Append mode keeps earlier records, and each call adds ackStr with no separator.
            fileWriter = new FileWriter(file, true);
            fileWriter.write(ackStr);
        } catch (Exception e) {
            throw e;
        } finally {
            try {
                if (null != fileWriter) {
                    fileWriter.close();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Creates the parent directories and then the file only when the file is missing; a path
     * without a parent directory gives a null parent and throws NullPointerException.
     */
    private static void fileCheck(File file) throws IOException {
        if (file.exists() == false) {
            File parent = file.getParentFile();
            if (parent.exists() == false) {
                parent.mkdirs();
            }
            file.createNewFile();
        }
    }

    /**
     * 读取文件内容
     */
    public static String getAckStr(String fileName) throws Exception {
        StringBuffer sb;
        File file;
        InputStreamReader fileReader = null;
        try {
            sb = new StringBuffer(500);
            file = new File(fileName);
            // Reads with the platform default charset; a missing file throws FileNotFoundException
            // here.
            fileReader = new InputStreamReader(new FileInputStream(fileName));
            char[] a = new char[1024];
            int temp;
            // Reads 1024-char chunks until read returns -1, and the buffer grows past its initial
            // 500 as needed.
            while ((temp = fileReader.read(a)) != -1) {
                sb.append(new String(a, 0, temp));
            }
        } catch (Exception e) {
            throw e;
        } finally {
            try {
                if (null != fileReader) {
                    fileReader.close();
                }
            } catch (Exception e) {
            }
        }
        return sb.toString();
    }
}
