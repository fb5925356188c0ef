package cn.norvavio.moffice.service.pdf;

import cn.norvavio.moffice.service.pdf.PDFReader;

interface PDFReaders {
    PDFReader openPDFReader(String path, String tag, in Intent startIntent);
}
