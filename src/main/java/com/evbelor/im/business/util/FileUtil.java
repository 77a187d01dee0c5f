/*
 * File helpers: mostly static methods to create, copy, delete and read files and directories, plus
 * a lazily created instance whose constructor sets and creates three fixed directories. The
 * deletion methods call each other. delFolder empties a directory with delAllFile and then removes
 * it, and delAllFile handles subdirectories through both. Many methods report failure by returning
 * false or null, or by printing the stack trace, instead of throwing.
 */
package com.evbelor.im.business.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;


import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class FileUtil {
    /**
     * Instance set by getInstance; it is public and static, so any code can read or replace it.
     */
    public static FileUtil fileUtil;
    /**
     * Folder name appended to the external storage root to form HUICAT_SDPATH.
     */
    private static final String HUICAT = "/HuiCat/";
    private String cacheFilePath;
    /**
     * App-internal files directory with a trailing "/"; the cache/ folder is created beneath it.
     */
    public String FILESPATH;
    public String HUICAT_SDPATH;
    private Context context;

    /**
     * Each mkdir makes only the last path level, so cache/ must come after FILESPATH. The path
     * fields are set whether or not the folders could be made.
     */
    private FileUtil(Context context) {
        this.context = context;
        HUICAT_SDPATH = Environment.getExternalStorageDirectory().getPath()
                + HUICAT;
        FILESPATH = context.getFilesDir().getPath() + "/";
        File dir = new File(HUICAT_SDPATH);
        if (!dir.exists()) {
            dir.mkdir();
        }

        dir = new File(FILESPATH);
        if (!dir.exists()) {
            dir.mkdir();
        }
        cacheFilePath = FILESPATH + "cache/";
        dir = new File(cacheFilePath);
        if (!dir.exists()) {
            dir.mkdir();
        }
    }

    /**
     * False for empty arguments or when the directory does not exist. Otherwise reports whether
     * directory/filePath exists.
     */
    public static boolean checkFile(String filePath, String direcoty) {
        if (!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(direcoty)) {
            if (!new File(direcoty).isDirectory()) {
                return false;
            } else {
                // Joined with "/" even if the directory already ends in one; java.io.File
                // collapses the doubled slash, so it names the same file.
                String p = direcoty.concat("/").concat(filePath);
                File file = new File(p);
                return file.exists() ? true : false;
            }
        } else {
            return false;
        }
    }

    /**
     * Creates filePath and any missing parents as directories; an existing path, even a file, is
     * left alone.
     */
    public static void checkFilePath(String filePath) {
        File dirs = new File(filePath);
        if (!dirs.exists()) {
            dirs.mkdirs();
        }

    }

    /**
     * Accepts a null array and null elements, and swallows every close exception so the remaining
     * closeables still get closed.
     */
    public static void closeQuietly(Closeable... closeables) {
        if (closeables != null) {
            Closeable[] closeableArray = closeables;
            int length = closeables.length;

            for (int index = 0; index < length; ++index) {
                Closeable closeable = closeableArray[index];
                if (closeable != null) {
                    try {
                        closeable.close();
                    } catch (Exception ignored) {
                        ;
                    }
                }
            }

        }
    }

    /**
     * Returns true only when the source is a regular file, the target could be created, the whole
     * content was transferred and both channels closed without error.
     */
    public static boolean copyFile(File sourceFile, File targetFile) {
        boolean result;
        if (sourceFile != null && targetFile != null) {
            if (!sourceFile.isFile()) {
                return false;
            } else {
                // An existing target file is deleted first so the copy starts from an empty file;
                // a directory at the target path is kept, and opening it for output then fails
                // with a false result.
                if (targetFile.exists() && targetFile.isFile()) {
                    targetFile.delete();
                }

                boolean createFile = true;

                try {
                    targetFile.createNewFile();
                } catch (IOException createException) {
                    createException.printStackTrace();
                    createFile = false;
                }

                if (!createFile) {
                    return false;
                } else {
                    FileChannel in = null;
                    FileChannel out = null;
                    try {
                        in = (new FileInputStream(sourceFile)).getChannel();
                        out = (new FileOutputStream(targetFile)).getChannel();
                        // Copies from position 0 for in.size() bytes, which is the whole source
                        // length at the time of the call.
                        in.transferTo(0L, in.size(), out);
                    } catch (FileNotFoundException notFoundException) {
                        notFoundException.printStackTrace();
                        closeQuietly(in, out);
                        return false;
                    } catch (IOException transferException) {
                        transferException.printStackTrace();
                        closeQuietly(in, out);
                        return false;
                    }

                    // result becomes true only after both closes succeed, so a close failure
                    // returns false even when the data may already be written.
                    result = false;

                    try {
                        in.close();
                        out.close();
                        result = true;
                    } catch (IOException closeException) {
                        closeException.printStackTrace();
                    }

                    return result;
                }
            }
        } else {
            result = false;
            return result;
        }
    }

    /**
     * Makes sure the parent directory exists, then the file; an existing file is returned as it
     * is, not truncated. Returns null for an empty path, a parent that can't be made, or a
     * creation error.
     */
    public static File createFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        } else {
            Environment.getExternalStorageState();
            boolean success = true;
            File file = new File(filePath);
            File file1 = file.getAbsoluteFile().getParentFile();
            if (file1.exists()) {
                // A regular file sitting at the parent's path is deleted so that the directory can
                // be created there.
                if (!file1.isDirectory()) {
                    file1.delete();
                    success = file1.mkdirs();
                }
            } else {
                success = file1.mkdirs();
            }

            if (!success) {
                return null;
            } else {
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException ioException) {
                        return null;
                    }
                }

                return file;
            }
        }
    }

    /**
     * Unlike the one-argument form, this one needs the directory to exist already; nothing is
     * created above the file.
     */
    public static File createFile(String fileName, String directory) {
        if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(directory)) {
            if (!new File(directory).isDirectory()) {
                return null;
            } else {
                File dirFile = null;
                // Adds "/" only when it is missing, so "a/b" and "a/b/" with "c.txt" both give
                // "a/b/c.txt".
                if (!directory.endsWith("/")) {
                    dirFile = new File(directory.concat("/").concat(fileName));
                } else {
                    dirFile = new File(directory.concat(fileName));
                }

                if (!dirFile.exists()) {
                    try {
                        dirFile.createNewFile();
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                        dirFile = null;
                    }
                }

                return dirFile;
            }
        } else {
            return null;
        }
    }

    /**
     * Creates no parent directories: a missing parent makes createNewFile throw, which returns
     * null. An existing file is returned unchanged.
     */
    public static File createNewFile(String filePath) {
        File f = new File(filePath);
        if (!f.exists()) {
            try {
                f.createNewFile();
            } catch (IOException ioException) {
                return null;
            }
        }

        return f;
    }

    /**
     * Empties a directory but keeps the directory itself; a missing path, a non-directory or a
     * null listing returns quietly.
     */
    public static void delAllFile(String path) {
        try {
            File oldFile = new File(path);
            if (!oldFile.exists()) {
                return;
            }

            if (!oldFile.isDirectory()) {
                return;
            }

            String[] fileNames = oldFile.list();
            if (fileNames == null) {
                return;
            }

            for (int i = 0; i < fileNames.length; ++i) {
                File temp = null;
                // Avoids a doubled separator when path already ends with one.
                if (path.endsWith(File.separator)) {
                    temp = new File(path + fileNames[i]);
                } else {
                    temp = new File(path + File.separator + fileNames[i]);
                }

                if (temp.isFile()) {
                    temp.delete();
                }

                if (temp.isDirectory()) {
                    // Each subdirectory is emptied, then removed by delFolder, which runs
                    // delAllFile on it again before deleting the now-empty folder.
                    delAllFile(path + "/" + fileNames[i]);
                    delFolder(path + "/" + fileNames[i]);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    public static boolean delFile(String filePath) {
        File file = new File(filePath);
        // False for a directory or a missing path; otherwise the result of delete.
        return file.isFile() && file.exists() ? file.delete() : false;
    }

    /**
     * Removes a directory with all its contents; the final delete can succeed only after
     * delAllFile has emptied it.
     */
    public static void delFolder(String folderPath) {
        try {
            delAllFile(folderPath);
            String path = folderPath.toString();
            File myFilePath = new File(path);
            myFilePath.delete();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Depth-first, so children are deleted before their parent, because File.delete only removes
     * empty directories. It also works on a plain file.
     */
    public static void deleteFile(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (int i = 0; i < files.length; ++i) {
                    deleteFile(files[i]);
                }
            }
        }

        file.delete();
    }

    public static String getFileNameNoExtension(String filePath) {
        if (null != filePath && filePath.length() > 0) {
            // Everything from the last occurrence of that character onward is dropped; null, an
            // empty string or no occurrence returns the input unchanged.
            int d = filePath.lastIndexOf(46);
            if (d > -1 && d < filePath.length()) {
                return filePath.substring(0, d);
            }
        }

        return filePath;
    }

    /**
     * Lazy instance: the first caller's context builds it, and the contexts passed by later
     * callers are ignored.
     */
    public static FileUtil getInstance(Context ctxt) {
        if (fileUtil == null) {
            fileUtil = new FileUtil(ctxt);
        }

        return fileUtil;
    }

    public static int getPrecent(long progress, long total) {
        // Multiplies before dividing so integer division keeps precision: 50 of 200 gives 5000 /
        // 200 = 25, 1 of 3 truncates to 33, and a total of zero or less gives 0.
        return total <= 0L ? 0 : (int) (progress * 100L / total);
    }

    /**
     * Same effect as checkFilePath: creates the path and any missing parents.
     */
    public static void mkdirs(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }

    }

    /**
     * Reads the file into a buffer sized by file.length() and decodes it with the platform default
     * charset. Any exception prints the trace, closes the stream and returns null.
     */
    public static String readContent(String filePath) {
        FileInputStream inputStream = null;
        try {
            File file = new File(filePath);
            byte[] b = new byte[(int) file.length()];
            inputStream = new FileInputStream(new File(
                    filePath));
            inputStream.read(b);
            inputStream.close();
            return new String(b);
        } catch (Exception exception) {
            exception.printStackTrace();
            closeQuietly(inputStream);
            return null;
        }
    }
}
