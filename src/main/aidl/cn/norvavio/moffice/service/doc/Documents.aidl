package cn.norvavio.moffice.service.doc;

import cn.norvavio.moffice.service.doc.Document;

/** The writer engine's open documents. */
interface Documents {
    void add(Document document);
    void remove(String path);
    Document openDocument(String path, String tag, in Intent startIntent);
    void clear();
}
