package cn.norvavio.moffice.writer.service.impl;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import cn.norvavio.moffice.OpenFiles;
import cn.norvavio.moffice.client.DialogItem;
import cn.norvavio.moffice.service.InnerOfficeService;
import cn.norvavio.moffice.service.doc.Document;
import cn.norvavio.moffice.service.doc.Documents;
import cn.norvavio.moffice.service.doc.Selection;
import cn.norvavio.moffice.service.doc.WriterCallBack;

/**
 * Stand-in of the office program's writer engine (not in these sources; the office service loads it
 * by name): a document opens when its file exists, with an empty selection, and is registered with
 * the service. It has no OLE add-ons and no dialogs to dismiss.
 */
public class DocumentsImpl extends Documents.Stub {
    private final InnerOfficeService mService;
    private final OpenFiles<Document> mDocuments = new OpenFiles<>();

    public DocumentsImpl(Context context, InnerOfficeService service) {
        mService = service;
    }

    @Override
    public Document openDocument(final String path, String tag, Intent startIntent) throws RemoteException {
        if (!OpenFiles.exists(path)) {
            return null;
        }
        final Selection selection = new Selection.Stub() {
        };
        final Document document = mDocuments.opened(path, new Document.Stub() {
            @Override
            public Selection getSelection() {
                return selection;
            }
        });
        mService.registerWriterCallBack(new WriterCallBack.Stub() {
            @Override
            public String getPath() {
                return path;
            }

            @Override
            public Document getDocument() {
                return document;
            }

            @Override
            public boolean isActive() {
                return mDocuments.isActive(path);
            }

            @Override
            public String getVersion() {
                return OpenFiles.VERSION;
            }

            @Override
            public boolean registerOleControlAddOn(String path, String progid) {
                return false;
            }

            @Override
            public boolean unregisterOleControlAddOn(String progid) {
                return false;
            }

            @Override
            public boolean dismissWriterDialog(DialogItem dialog) {
                return false;
            }
        });
        return document;
    }

    @Override
    public void add(Document document) {
        mDocuments.add(document);
    }

    @Override
    public void remove(String path) {
        mDocuments.remove(path);
    }

    @Override
    public void clear() {
        mDocuments.clear();
    }
}
