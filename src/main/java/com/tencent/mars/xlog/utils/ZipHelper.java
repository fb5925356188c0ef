package com.tencent.mars.xlog.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipHelper {

    /**
     * Directories in the list are skipped, not descended, so every file lands at the top of the
     * archive.
     */
    public static void zipFolder(List<File> srcFiles,String zipFile) throws Exception {
        FileOutputStream fos = new FileOutputStream(zipFile);
        ZipOutputStream zos = new ZipOutputStream(fos);
            for (File file : srcFiles) {
                if(!file.isDirectory())
                    zipFile(file, zos, "");
            }
        zos.close();
    }

    public static List<File> getAllFiles(File rootDir, String excludedFileName) {
        List<File> allFiles = new ArrayList<>();
        getAllFilesRecursive(rootDir, allFiles, excludedFileName);
        return allFiles;
    }

    /**
     * The excluded name matches directories only, at any depth; files with that name are still
     * collected. A null or empty name excludes nothing.
     */
    private static void getAllFilesRecursive(File dir, List<File> fileList, String excludedFileName) {
        File[] files = dir.listFiles();
        // A directory that cannot be listed adds nothing.
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    if ( excludedFileName != null&&excludedFileName.length()>0&& file.getName().equals( excludedFileName)) {
                        continue;
                    }
                    getAllFilesRecursive(file, fileList, excludedFileName);
                } else {
                    fileList.add(file);
                }
            }
        }
    }
    public static void zipFolder(String srcFolder,String zipFile) throws Exception {
        FileOutputStream fos = new FileOutputStream(zipFile);
        ZipOutputStream zos = new ZipOutputStream(fos);
        File file = new File(srcFolder);
        // A path that is not a directory yields an empty archive.
        if (file.isDirectory()) {
            // 获取目录下的所有子目录和文件
            File[] files = file.listFiles();
            for (File f : files) {
                if (f.isDirectory()) {
                    // 如果是子目录，递归压缩子目录
                    zipDirectory(f, zos, srcFolder);
                } else {
                    // 如果是文件，直接压缩
                    zipFile(f, zos, srcFolder);
                }
            }
        }
        zos.close();
    }

    private static void zipDirectory(File dir, ZipOutputStream zos, String base) throws FileNotFoundException {
        // 获取目录下的所有文件和子目录
        File[] files = dir.listFiles();
        for (File file : files) {
            if (file.isDirectory()) {
                // 如果是子目录，递归压缩子目录
                zipDirectory(file, zos, base + "/" + file.getName());
            } else {
                // 如果是文件，直接压缩
                zipFile(file, zos, base);
            }
        }
    }

    /**
     * The entry takes the file name alone and base is not used, so a second file with the same
     * name fails in putNextEntry and is only logged.
     */
    private static void zipFile(File file, ZipOutputStream zos, String base) throws FileNotFoundException {
        // 文件输入流
        try( FileInputStream fis = new FileInputStream(file)){
            // 将文件添加到压缩包中
            String filename = "log:xlog";
            if(file.getName()!=null&&file.getName().length()!=0){
                filename = file.getName();
            }
            // Files containing .mmap3 get no entry, so the closeEntry below has nothing to close.
            if(!filename.contains(".mmap3")){
                zos.putNextEntry(new ZipEntry(filename));

                // 将文件数据写入压缩包
                byte[] buffer = new byte[1024];
                int len;
                while ((len = fis.read(buffer)) >= 0) {
                    zos.write(buffer, 0, len);
                }
            }

            // 关闭压缩包条目
            zos.closeEntry();
        }catch (IOException e){
            e.printStackTrace();
        }
    }
}
