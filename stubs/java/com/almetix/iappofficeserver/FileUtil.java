/**
 * Stand-in for the iAppOffice SDK's file helper (not served). Its signature packages (PGF) are the vendor's own
 * format, not known here: no file is taken for one and decoding one fails. Saving bytes and clearing the signature
 * folder work.
 */
package com.almetix.iappofficeserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
    private String signDir;
    private String fileType = "";

    public static boolean isPGFBytes(byte[] bytes) {
        return false;
    }

    public static void loadFile(byte[] bytes, String fileName, String path) throws IOException {
        new File(path).mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(path, fileName))) {
            out.write(bytes);
        }
    }

    public void setDir(String savePath, String signPath) {
        signDir = signPath;
    }

    public void deleteAllFiles() {
        File[] files = new File(signDir).listFiles();
        for (File file : files == null ? new File[0] : files) {
            file.delete();
        }
    }

    public void setIsPageInfoDecoded(boolean decoded) {
    }

    public void decodeFile(String fileName) throws IOException {
        throw new IOException("PGF signature packages cannot be decoded here: " + fileName);
    }

    public String getFileType() {
        return fileType;
    }
}
