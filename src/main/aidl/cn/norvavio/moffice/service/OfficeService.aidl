package cn.norvavio.moffice.service;

import cn.norvavio.moffice.service.doc.Document;
import cn.norvavio.moffice.service.doc.Documents;
import cn.norvavio.moffice.service.doc.Selection;
import cn.norvavio.moffice.service.pdf.PDFReader;
import cn.norvavio.moffice.service.pdf.PDFReaders;
import cn.norvavio.moffice.service.pdf.PdfDocument;
import cn.norvavio.moffice.service.pdf.PdfDocuments;
import cn.norvavio.moffice.service.presentation.Presentation;
import cn.norvavio.moffice.service.presentation.Presentations;
import cn.norvavio.moffice.service.spreadsheet.Workbook;
import cn.norvavio.moffice.service.spreadsheet.Workbooks;
import cn.norvavio.moffice.client.DialogItem;

/** The office program's service as its callers bind it (action cn.norvavio.moffice.service.OfficeService). */
interface OfficeService {
    Documents getDocuments();
    Document newDocument(String path, in Intent startIntent);
    Workbooks getWorkbooks();
    Workbook openWorkbook(String src, String tag);
    Workbook openSpreadsheet(String src, String tag, in Intent startIntent);
    Workbook newWorkbook(String path, in Intent startIntent);
    Presentation newPresentation(String path, in Intent startIntent);
    PdfDocuments getPdfDocuments();
    PdfDocument openPdfDocument(String filePath, String tag);
    Document openDocument(String src, String tag);
    Document openWordDocument(String src, String tag, in Intent startIntent);
    PDFReaders getPDFReaders();
    PDFReader openPDFReader(String src, String tag, in Intent startIntent);
    Presentations getPresentations();
    Presentation openPresentation(String src, String tag, in Intent startIntent);
    void disconnect();
    Document getActiveDocument();
    Selection getSelection();
    String getVersion();
    float pixelsToPoints(float pixels, boolean horizontal);
    boolean registerOleControlAddOn(String path, String progid);
    boolean unregisterOleControlAddOn(String progid);
    boolean dismissWriterDialog(in DialogItem dialog);
    void setSecurityKey(in byte[] key);
    void setFileId(String fileId);
    Workbook getActiveWorkbook();
    Presentation getActivePresentation();
}
