package cn.norvavio.moffice.service.doc;

import cn.norvavio.moffice.service.doc.Document;
import cn.norvavio.moffice.client.DialogItem;

/** A document the writer engine has open, as it registers it with the service. */
interface WriterCallBack {
    String getPath();
    Document getDocument();
    boolean isActive();
    String getVersion();
    boolean registerOleControlAddOn(String path, String progid);
    boolean unregisterOleControlAddOn(String progid);
    boolean dismissWriterDialog(in DialogItem dialog);
}
