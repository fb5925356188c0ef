package cn.norvavio.moffice.service.common.oem;

import cn.norvavio.moffice.service.doc.oem.Writer;
import cn.norvavio.moffice.service.pdf.oem.Pdf;
import cn.norvavio.moffice.service.ppt.oem.Ppt;
import cn.norvavio.moffice.service.spreadsheet.oem.Spreadsheet;

/** Where the engines register their players (action cn.norvavio.moffice.service.OemInnerService). */
interface AppInnerService {
    void registerPptService(Ppt ppt);
    void unregisterPptService(Ppt ppt);
    void registerSsService(Spreadsheet ss);
    void unregisterSsService(Spreadsheet ss);
    void registerWriterService(Writer writer);
    void unregisterWriterService(Writer writer);
    void registerPdfService(Pdf pdf);
    void unregisterPdfService(Pdf pdf);
}
