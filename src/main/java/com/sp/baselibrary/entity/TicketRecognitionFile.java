/*
 * Holds one file queued for ticket recognition and tracks two separate status codes, one for
 * upload and one for recognition, each with an optional message. getFileTypeStr and
 * getTicketRecognitionTypeStr turn a code plus its message into a display string. isImage and
 * getIconResourceId classify the file by the lower-cased ending of fileName. Callers move the
 * status codes forward through the setters. Nothing here checks that a code lies in 0 to 3 or that
 * the steps happen in order.
 */
package com.sp.baselibrary.entity;

import com.sp.baselibrary.R;
import com.sp.baselibrary.netv3.utils.StringUtils;

import java.io.File;
import java.util.Map;

//待识别的文件信息
public class TicketRecognitionFile {
    /**
     * Local path that isImage checks for existence; the extension is judged from fileName, not
     * from this path.
     */
    String filePath;
    String fileName;
    int fileType = 0;//文件状态，0待上传-1上传中-2上传成功(待识别)-3上传失败
    String fileTypeMsg;//文件上传相关信息
    int ticketRecognitionType = 0;//票据识别情况，0未识别-1识别中-2识别成功-3识别失败
    String fileId;//服务器端保存的文件唯一标识
    String ticketRecognitionTypeMsg;//识别的相关提示消息
    /**
     * Upload progress exactly as callers set it; no range is enforced here.
     */
    int progress;
    Map<String, Object> data;//上传文件后的额外返回信息

    public TicketRecognitionFile(String filePath, String fileName) {
        this.filePath = filePath;
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileTypeMsg() {
        return fileTypeMsg;
    }

    public void setFileTypeMsg(String fileTypeMsg) {
        this.fileTypeMsg = fileTypeMsg;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getTicketRecognitionType() {
        return ticketRecognitionType;
    }

    public void setTicketRecognitionType(int ticketRecognitionType) {
        this.ticketRecognitionType = ticketRecognitionType;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getTicketRecognitionTypeMsg() {
        return ticketRecognitionTypeMsg;
    }

    public void setTicketRecognitionTypeMsg(String ticketRecognitionTypeMsg) {
        this.ticketRecognitionTypeMsg = ticketRecognitionTypeMsg;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    /**
     * Maps fileType to a label, then appends the upload message after a comma when that message is
     * not empty. For example, code 3 with message "timeout" gives "上传失败,timeout". A code outside 0
     * to 3 keeps the initial waiting label.
     */
    public String getFileTypeStr() {
        String fileTypeStr = "等待上传";
        switch (fileType) {
            case 0:
                fileTypeStr = "等待上传";
                break;
            case 1:
                fileTypeStr = "上传中";
                break;
            case 2:
                fileTypeStr = "上传成功";
                break;
            case 3:
                fileTypeStr = "上传失败";
                break;
        }
        fileTypeStr += StringUtils.isEmpty(fileTypeMsg) ? "" : "," + fileTypeMsg;
        return fileTypeStr;
    }
    /**
     * Builds the recognition label the same way as getFileTypeStr. A code outside 0 to 3 keeps the
     * initial not-recognized label.
     */
    public String getTicketRecognitionTypeStr() {
        String ticketRecognitionTypeStr = "未识别";
        switch (ticketRecognitionType) {
            case 0:
                ticketRecognitionTypeStr = "未识别";
                break;
            case 1:
                ticketRecognitionTypeStr = "识别中...";
                break;
            case 2:
                // Clears the stored message as a side effect, so the success label never carries a
                // suffix. Once this label has been read, the old message is gone for any later
                // read, even after the code changes.
                ticketRecognitionTypeMsg="";
                ticketRecognitionTypeStr = "识别成功";
                break;
            case 3:
                ticketRecognitionTypeStr = "识别失败";
                break;
        }
        ticketRecognitionTypeStr+=StringUtils.isEmpty(ticketRecognitionTypeMsg) ? "" : "," + ticketRecognitionTypeMsg;
        return ticketRecognitionTypeStr;
    }
    /**
     * Returns true only when the name ends with jpg, png, bmp or jpeg in any letter case and a
     * file really exists at filePath. An empty name returns false before the disk is touched.
     */
    public boolean isImage(){
        if(StringUtils.isEmpty(fileName)){
            return false;
        }
        return new File(filePath).exists()&&(fileName.toLowerCase().endsWith(".jpg")||fileName.toLowerCase().endsWith(".png")||fileName.toLowerCase().endsWith(".bmp")||fileName.toLowerCase().endsWith(".jpeg"));
    }
    /**
     * Picks a drawable by testing the lower-cased name's ending against groups of extensions in
     * order. An empty name or an unlisted ending falls back to the generic icon. For example,
     * "Budget.XLSX" lowers to "budget.xlsx" and returns the spreadsheet icon. Unlike isImage, this
     * never checks the disk.
     */
    public int getIconResourceId(){
        if(StringUtils.isEmpty(fileName)){
            return R.mipmap.icon_file_other;
        }
        // Both endings are listed because "x.docx" does not end with ".doc".
        if (fileName.toLowerCase().endsWith(".doc") || fileName.toLowerCase().endsWith(".docx")) {//doc图标
            return R.mipmap.icon_file_doc;
        } else if (fileName.toLowerCase().endsWith(".jpg") || fileName.toLowerCase().endsWith(".png")||fileName.toLowerCase().endsWith(".bmp")||fileName.toLowerCase().endsWith(".jpeg")) {//图片图标
            return R.mipmap.icon_file_picture;
        } else if (fileName.toLowerCase().endsWith(".ppt") || fileName.toLowerCase().endsWith(".pptx")) {
            return R.mipmap.icon_file_ppt;
        } else if (fileName.toLowerCase().endsWith(".pdf")) {
            return R.mipmap.icon_file_pdf;
        } else if (fileName.toLowerCase().endsWith(".xls") || fileName.toLowerCase().endsWith(".xlsx")) {
            return R.mipmap.icon_file_xls;
        } else if (fileName.toLowerCase().endsWith(".mp3") || fileName.toLowerCase().endsWith(".wma") ||
                fileName.toLowerCase().endsWith(".wav")) {
            return R.mipmap.icon_file_mp3;
        } else if (fileName.toLowerCase().endsWith(".mp4") || fileName.toLowerCase().endsWith(".rmvb") || fileName.toLowerCase().endsWith(".vcd") ||
                fileName.toLowerCase().endsWith(".dvd") || fileName.toLowerCase().endsWith(".avi") || fileName.toLowerCase().endsWith(".wmv") ||
                fileName.toLowerCase().endsWith(".3gp") || fileName.toLowerCase().endsWith(".mkv") || fileName.toLowerCase().endsWith(".flv") ||
                fileName.toLowerCase().endsWith(".swf")) {
            return R.mipmap.icon_file_mp4;
        } else if (fileName.toLowerCase().endsWith(".rar")) {
            return R.mipmap.icon_file_rar;
        } else if (fileName.toLowerCase().endsWith(".zip")) {
            return R.mipmap.icon_file_zip;
        } else if (fileName.toLowerCase().endsWith(".txt")) {
            return R.mipmap.icon_file_text;
        }else {
            return R.mipmap.icon_file_other;
        }
    }
}
