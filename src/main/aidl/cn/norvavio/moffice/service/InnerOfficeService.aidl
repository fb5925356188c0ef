package cn.norvavio.moffice.service;

import cn.norvavio.moffice.service.doc.Document;
import cn.norvavio.moffice.service.doc.WriterCallBack;
import cn.norvavio.moffice.service.pdf.PDFReader;
import cn.norvavio.moffice.service.pdf.PDFReaderCallback;
import cn.norvavio.moffice.service.presentation.Presentation;
import cn.norvavio.moffice.service.presentation.PresentationCallback;
import cn.norvavio.moffice.service.spreadsheet.SpreadsheetCallback;
import cn.norvavio.moffice.service.spreadsheet.Workbook;
import cn.norvavio.moffice.client.DialogItem;

/** The service's side for the office program's own engines: they register the files they open. */
interface InnerOfficeService {
    void registerWriterCallBack(WriterCallBack writerCallBack);
    void unregisterWriterCallBack(WriterCallBack writerCallBack);
    Document getDocument(String path);
    boolean isExist(String path);
    void onSaveAs(Document document, String srcPath);
    boolean isDisplayView();
    void setIsDisplayView(boolean isDisplayView);
    Document openDocument(String src, String tag);
    PDFReader getPDFReader(String path);
    boolean isPDFReaderExist(String path);
    void registerPDFReaderCallback(PDFReaderCallback readerCallback);
    void unregisterPDFReaderCallback(PDFReaderCallback readerCallback);
    void registerPresentationCallback(PresentationCallback presentationCallback);
    void unregisterPresentationCallback(PresentationCallback presentationCallback);
    Presentation getPresentation(String path);
    boolean isPresentationExist(String path);
    void registerSpreadsheetCallback(SpreadsheetCallback callback);
    void unregisterSpreadsheetCallback(SpreadsheetCallback callback);
    Workbook getWorkbook(String path);
    boolean isWorkbookExist(String path);
    Document getActiveDocument();
    String getVersion();
    boolean registerOleControlAddOn(String path, String progid);
    boolean unregisterOleControlAddOn(String progid);
    boolean dismissWriterDialog(in DialogItem dialog);
    byte[] getSecurityKey();
    String getFileId();
    Workbook getActiveWorkbook();
    Presentation getActivePresentation();
}
