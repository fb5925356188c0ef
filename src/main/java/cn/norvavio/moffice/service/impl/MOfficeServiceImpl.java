/*
 * Serves as an Android bound service that returns one of four binder stubs, picked from the bind
 * intent's action, its extras and whether external AIDL calls are supported. The main and inner
 * stubs lazily load the writer, spreadsheet, presentation and PDF engine managers by reflection,
 * each from its own class loader. The inner stub keeps per-path callback maps that the managers
 * fill as files open and close. A shared mDisplayView flag decides whether those registrations are
 * recorded. onBind must run first, because it sets the class loader the managers load from, and
 * each stub runs checkCaller on every transaction before dispatching it.
 */
package cn.norvavio.moffice.service.impl;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import cn.norvavio.base.assertion.Assert;
import cn.norvavio.base.log.Log;
import cn.norvavio.core.runtime.IClassLoaderManager;
import cn.norvavio.core.runtime.Platform;
import cn.norvavio.moffice.client.DialogItem;
import cn.norvavio.moffice.define.VersionManager;
import cn.norvavio.moffice.service.InnerOfficeService;
import cn.norvavio.moffice.service.OfficeService;
import cn.norvavio.moffice.service.common.oem.AppInnerService;
import cn.norvavio.moffice.service.common.oem.AppService;
import cn.norvavio.moffice.service.doc.Document;
import cn.norvavio.moffice.service.doc.Documents;
import cn.norvavio.moffice.service.doc.Selection;
import cn.norvavio.moffice.service.doc.WriterCallBack;
import cn.norvavio.moffice.service.doc.oem.Writer;
import cn.norvavio.moffice.service.pdf.PDFReader;
import cn.norvavio.moffice.service.pdf.PDFReaderCallback;
import cn.norvavio.moffice.service.pdf.PDFReaders;
import cn.norvavio.moffice.service.pdf.PdfDocument;
import cn.norvavio.moffice.service.pdf.PdfDocuments;
import cn.norvavio.moffice.service.pdf.oem.Pdf;
import cn.norvavio.moffice.service.ppt.oem.Ppt;
import cn.norvavio.moffice.service.presentation.Presentation;
import cn.norvavio.moffice.service.presentation.PresentationCallback;
import cn.norvavio.moffice.service.presentation.Presentations;
import cn.norvavio.moffice.service.spreadsheet.SpreadsheetCallback;
import cn.norvavio.moffice.service.spreadsheet.Workbook;
import cn.norvavio.moffice.service.spreadsheet.Workbooks;
import cn.norvavio.moffice.service.spreadsheet.oem.Spreadsheet;
import cn.norvavio.moffice.util.AesUtil;
import cn.norvavio.moffice.util.ArtMode;
import cn.norvavio.moffice.util.FileUtil;
import cn.norvavio.moffice.util.MetricsUtil;
import cn.norvavio.moffice.util.ServiceInterface;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class MOfficeServiceImpl implements ServiceInterface {
    /**
     * Intent extra key; when its value equals InnerBindStr, onBind returns the inner stub instead
     * of the public one.
     */
    private static final String BindFrom = "BindFrom";
    /**
     * Loaded by name in getDocuments; the class needs a public (Context, InnerOfficeService)
     * constructor, or getDocuments returns null.
     */
    private static final String DocumentsClass = "cn.norvavio.moffice.writer.service.impl.DocumentsImpl";
    /**
     * Intent extra carrying the caller's package name in encrypted form, decrypted and checked in
     * onBind.
     */
    private static final String EXTRA_CALLER_PKGNAME = "EXTRA_CALLER_PKGNAME";
    /**
     * Action that selects mBinder or mInnerBinder, but only when external AIDL calls are not
     * supported.
     */
    private static final String EnterpriseAction = "cn.norvavio.moffice.service.OfficeService";
    private static final String InnerBindStr = "Inner";
    /**
     * Action that selects mAppServiceBinder when external AIDL calls are supported.
     */
    private static final String OemAction = "cn.norvavio.moffice.service.OemService";
    /**
     * Action that selects mAppInnerServiceBinder when external AIDL calls are supported and the
     * BindFrom extra equals InnerBindStr.
     */
    private static final String OemInnerAction = "cn.norvavio.moffice.service.OemInnerService";
    /**
     * Loaded in getPdfDocuments; unlike the other engine classes, its constructor takes only a
     * Context.
     */
    private static final String PdfDocumentsClass = "cn.norvavio.moffice.pdf.service.impl.PdfDocumentsImpl";
    /**
     * Loaded in getPDFReaders through the same PDF class loader as PdfDocumentsClass, but it is
     * cached separately in mPDFReaders.
     */
    private static final String PdfReaderClass = "cn.norvavio.moffice.pdf.aidlservices.MPDFReadersImpl";
    private static final String PresentationsClass = "cn.norvavio.moffice.presentation.service.impl.MPresentationsImpl";
    private static final String TAG = "MOfficeServiceImpl";
    private static final String WorkbooksClass = "cn.norvavio.moffice.spreadsheet.service.impl.WorkbooksImpl";
    /**
     * Stays null until getDocuments constructs it; callback registration adds to it and removes
     * from it only once it exists.
     */
    Documents mDocuments;
    /**
     * Written by mBinder.setFileId and read back through mInnerBinder.getFileId; null until set.
     */
    private String mFileId;
    /**
     * Written by mBinder.setSecurityKey and returned as stored by mInnerBinder.getSecurityKey;
     * null until set.
     */
    private byte[] mKey;
    /**
     * Lazily created in getPDFReaders; the PDF callback methods never touch it.
     */
    PDFReaders mPDFReaders;
    /**
     * This field and mPpt, mSpreadsheet and mWriter are set through mAppInnerServiceBinder and
     * only read through mAppServiceBinder, which returns null for any app service not yet
     * registered.
     */
    private Pdf mPdf;
    PdfDocuments mPdfDocuments;
    private Ppt mPpt;
    Presentations mPresentations;
    private Service mService;
    private Spreadsheet mSpreadsheet;
    private Writer mWriter;
    Workbooks workbooks;
    /**
     * Starts true, so writer, presentation and spreadsheet callbacks are recorded; while false,
     * their register and unregister calls are skipped. PDF callbacks ignore it.
     */
    private boolean mDisplayView = true;
    /**
     * Set once in onBind and passed to the class loader manager when a manager is loaded under the
     * multi-dex path.
     */
    ClassLoader mMoServiceCL = null;
    /**
     * Each of the four callback maps is keyed by the callback's getPath() and guarded by
     * synchronizing on the map itself; registering a second callback with the same path replaces
     * the first.
     */
    HashMap<String, WriterCallBack> mWriterCallBacks = new HashMap<>();
    HashMap<String, PDFReaderCallback> mPDFReaderCallbacks = new HashMap<>();
    HashMap<String, PresentationCallback> mPresentationCallbacks = new HashMap<>();
    HashMap<String, SpreadsheetCallback> mSpreadsheetCallbacks = new HashMap<>();
    /**
     * Read-only view of the app services that were registered through mAppInnerServiceBinder.
     */
    private final AppService.Stub mAppServiceBinder = new AppService.Stub() {
        // checkCaller throws before super.onTransact dispatches, so a caller outside the allowed
        // package gets a SecurityException and no method of this stub runs.
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            checkCaller();
            return super.onTransact(code, data, reply, flags);
        }

        public Ppt getPpt() throws RemoteException {
            return MOfficeServiceImpl.this.mPpt;
        }

        public Spreadsheet getSpreadsheet() throws RemoteException {
            return MOfficeServiceImpl.this.mSpreadsheet;
        }

        public Writer getWriter() throws RemoteException {
            return MOfficeServiceImpl.this.mWriter;
        }

        public Pdf getPdf() throws RemoteException {
            return MOfficeServiceImpl.this.mPdf;
        }
    };
    /**
     * Write side of the app services: each register call overwrites the matching field, and each
     * unregister call clears it.
     */
    private final AppInnerService.Stub mAppInnerServiceBinder = new AppInnerService.Stub() {
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            checkCaller();
            return super.onTransact(code, data, reply, flags);
        }

        // Ignores its argument and clears whatever Ppt is stored, even one registered by a
        // different instance; the other unregister methods below behave the same way.
        public void unregisterPptService(Ppt ppt) throws RemoteException {
            MOfficeServiceImpl.this.mPpt = null;
        }

        public void registerPptService(Ppt ppt) throws RemoteException {
            MOfficeServiceImpl.this.mPpt = ppt;
        }

        public void registerSsService(Spreadsheet ss) throws RemoteException {
            MOfficeServiceImpl.this.mSpreadsheet = ss;
        }

        public void unregisterSsService(Spreadsheet ss) throws RemoteException {
            MOfficeServiceImpl.this.mSpreadsheet = null;
        }

        public void registerWriterService(Writer writer) throws RemoteException {
            MOfficeServiceImpl.this.mWriter = writer;
        }

        public void unregisterWriterService(Writer writer) throws RemoteException {
            MOfficeServiceImpl.this.mWriter = null;
        }

        public void registerPdfService(Pdf pdf) throws RemoteException {
            MOfficeServiceImpl.this.mPdf = pdf;
        }

        public void unregisterPdfService(Pdf pdf) throws RemoteException {
            MOfficeServiceImpl.this.mPdf = null;
        }
    };
    /**
     * Callback registry used by the engine managers, which receive this stub in their
     * constructors, and by mBinder's delegating methods.
     */
    private final InnerOfficeService.Stub mInnerBinder = new InnerOfficeService.Stub() {
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            checkCaller();
            return super.onTransact(code, data, reply, flags);
        }

        // The key is getPath() as given, with no /sdcard/ rewriting. getDocument rewrites its
        // argument before looking it up, so it finds only keys stored in the expanded form, while
        // isExist looks up the raw path.
        public void registerWriterCallBack(WriterCallBack writerCallBack) throws RemoteException {
            if (writerCallBack != null && MOfficeServiceImpl.this.mDisplayView) {
                synchronized (MOfficeServiceImpl.this.mWriterCallBacks) {
                    MOfficeServiceImpl.this.mWriterCallBacks.put(writerCallBack.getPath(), writerCallBack);
                }
                if (MOfficeServiceImpl.this.mDocuments != null) {
                    // Mirrors the document into the Documents manager only if getDocuments has
                    // already created it; getDocuments adds entries registered earlier when it
                    // runs.
                    MOfficeServiceImpl.this.mDocuments.add(writerCallBack.getDocument());
                }
            }
        }

        public void unregisterWriterCallBack(WriterCallBack writerCallBack) throws RemoteException {
            if (writerCallBack != null && MOfficeServiceImpl.this.mDisplayView) {
                // The path is read once and used for both removals, so the map entry and the
                // Documents entry are removed under the same key.
                String path = writerCallBack.getPath();
                synchronized (MOfficeServiceImpl.this.mWriterCallBacks) {
                    MOfficeServiceImpl.this.mWriterCallBacks.remove(path);
                }
                if (MOfficeServiceImpl.this.mDocuments != null) {
                    MOfficeServiceImpl.this.mDocuments.remove(path);
                }
            }
        }

        // Expands a leading "/sdcard/" to the external storage root before the lookup. For
        // example, with storage mounted at /storage/emulated/0, "/sdcard/a.doc" becomes
        // "/storage/emulated/0/a.doc". When storage is not mounted, pathPrev stays null and the
        // path is looked up unchanged.
        public Document getDocument(String path) throws RemoteException {
            String pathPrev = null;
            // "mounted" is the value Environment.getExternalStorageState returns for mounted
            // storage; any other state leaves pathPrev null.
            if ("mounted".equals(Environment.getExternalStorageState())) {
                pathPrev = Environment.getExternalStorageDirectory().getAbsolutePath().concat(File.separator);
            }
            if (path != null && path.startsWith("/sdcard/") && pathPrev != null) {
                path = path.replaceFirst("/sdcard/", pathPrev);
            }
            synchronized (MOfficeServiceImpl.this.mWriterCallBacks) {
                // A null path returns null without touching the map.
                if (path != null && MOfficeServiceImpl.this.mWriterCallBacks.containsKey(path)) {
                    return MOfficeServiceImpl.this.mWriterCallBacks.get(path).getDocument();
                }
                return null;
            }
        }

        // Takes the path exactly as given, with no /sdcard/ expansion, so "/sdcard/a.doc" and its
        // expanded form can give different answers.
        public boolean isExist(String path) throws RemoteException {
            boolean containsKey;
            synchronized (MOfficeServiceImpl.this.mWriterCallBacks) {
                containsKey = MOfficeServiceImpl.this.mWriterCallBacks.containsKey(path);
            }
            return containsKey;
        }

        // Replaces the entry stored under the old path with the saved document in the Documents
        // manager; mWriterCallBacks is left keyed by the old path.
        public void onSaveAs(Document document, String srcPath) throws RemoteException {
            if (MOfficeServiceImpl.this.mDocuments != null) {
                MOfficeServiceImpl.this.mDocuments.remove(srcPath);
                MOfficeServiceImpl.this.mDocuments.add(document);
            }
        }

        public boolean isDisplayView() throws RemoteException {
            return MOfficeServiceImpl.this.mDisplayView;
        }

        public void setIsDisplayView(boolean isDisplayView) throws RemoteException {
            MOfficeServiceImpl.this.mDisplayView = isDisplayView;
        }

        // Clears mDisplayView for the length of the open, so any writer callback registration that
        // arrives during the call is skipped. The finally block restores the previous value even
        // when the open throws.
        public Document openDocument(String src, String tag) throws RemoteException {
            boolean disDisplayVal = MOfficeServiceImpl.this.mDisplayView;
            MOfficeServiceImpl.this.mDisplayView = false;
            try {
                // Goes through mBinder so the Documents manager is created on first use.
                Documents documents = MOfficeServiceImpl.this.mBinder.getDocuments();
                return documents != null ? documents.openDocument(src, tag, null) : null;
            } finally {
                MOfficeServiceImpl.this.mDisplayView = disDisplayVal;
            }
        }

        // Uses the same /sdcard/ expansion and null handling as getDocument, applied to the PDF
        // reader map.
        public PDFReader getPDFReader(String path) throws RemoteException {
            String pathPrev = null;
            if ("mounted".equals(Environment.getExternalStorageState())) {
                pathPrev = Environment.getExternalStorageDirectory().getAbsolutePath().concat(File.separator);
            }
            if (path != null && path.startsWith("/sdcard/") && pathPrev != null) {
                path = path.replaceFirst("/sdcard/", pathPrev);
            }
            synchronized (MOfficeServiceImpl.this.mPDFReaderCallbacks) {
                if (path == null || !MOfficeServiceImpl.this.mPDFReaderCallbacks.containsKey(path)) {
                    return null;
                }
                return MOfficeServiceImpl.this.mPDFReaderCallbacks.get(path).getPDFReader();
            }
        }

        // Raw-path lookup with no /sdcard/ expansion; a null path gives false unless a callback
        // was registered under a null path.
        public boolean isPDFReaderExist(String path) throws RemoteException {
            synchronized (MOfficeServiceImpl.this.mPDFReaderCallbacks) {
                return MOfficeServiceImpl.this.mPDFReaderCallbacks.containsKey(path);
            }
        }

        // Unlike the other callback kinds, this registration ignores mDisplayView and is not
        // mirrored into mPDFReaders.
        public void registerPDFReaderCallback(PDFReaderCallback readerCallback) throws RemoteException {
            if (readerCallback != null) {
                synchronized (MOfficeServiceImpl.this.mPDFReaderCallbacks) {
                    MOfficeServiceImpl.this.mPDFReaderCallbacks.put(readerCallback.getPath(), readerCallback);
                }
            }
        }

        public void unregisterPDFReaderCallback(PDFReaderCallback readerCallback) throws RemoteException {
            if (readerCallback != null) {
                synchronized (MOfficeServiceImpl.this.mPDFReaderCallbacks) {
                    MOfficeServiceImpl.this.mPDFReaderCallbacks.remove(readerCallback.getPath());
                }
            }
        }

        // Gated by mDisplayView like the writer callbacks; the presentation is mirrored into
        // mPresentations only if getPresentations has already created it.
        public void registerPresentationCallback(PresentationCallback presentationCallback) throws RemoteException {
            if (presentationCallback != null && MOfficeServiceImpl.this.mDisplayView) {
                synchronized (MOfficeServiceImpl.this.mPresentationCallbacks) {
                    MOfficeServiceImpl.this.mPresentationCallbacks.put(presentationCallback.getPath(), presentationCallback);
                }
                if (MOfficeServiceImpl.this.mPresentations != null) {
                    MOfficeServiceImpl.this.mPresentations.add(presentationCallback.getPresentation());
                }
            }
        }

        // Uses getPath() as the key for removal from both the callback map and the presentations
        // manager.
        public void unregisterPresentationCallback(PresentationCallback presentationCallback) throws RemoteException {
            if (presentationCallback != null && MOfficeServiceImpl.this.mDisplayView) {
                synchronized (MOfficeServiceImpl.this.mPresentationCallbacks) {
                    MOfficeServiceImpl.this.mPresentationCallbacks.remove(presentationCallback.getPath());
                }
                if (MOfficeServiceImpl.this.mPresentations != null) {
                    MOfficeServiceImpl.this.mPresentations.remove(presentationCallback.getPath());
                }
            }
        }

        // Uses the same /sdcard/ expansion as getDocument, applied to the presentation map.
        public Presentation getPresentation(String path) throws RemoteException {
            String pathPrev = null;
            if ("mounted".equals(Environment.getExternalStorageState())) {
                pathPrev = Environment.getExternalStorageDirectory().getAbsolutePath().concat(File.separator);
            }
            if (path != null && path.startsWith("/sdcard/") && pathPrev != null) {
                path = path.replaceFirst("/sdcard/", pathPrev);
            }
            synchronized (MOfficeServiceImpl.this.mPresentationCallbacks) {
                if (path == null || !MOfficeServiceImpl.this.mPresentationCallbacks.containsKey(path)) {
                    return null;
                }
                return MOfficeServiceImpl.this.mPresentationCallbacks.get(path).getPresentation();
            }
        }

        // Despite the parameter name, the value is looked up as a key of the path-keyed
        // presentation map, unexpanded.
        public boolean isPresentationExist(String nPptId) throws RemoteException {
            synchronized (MOfficeServiceImpl.this.mPresentationCallbacks) {
                return MOfficeServiceImpl.this.mPresentationCallbacks.containsKey(nPptId);
            }
        }

        // Gated by mDisplayView; the workbook is mirrored into workbooks only if getWorkbooks has
        // already created it.
        public void registerSpreadsheetCallback(SpreadsheetCallback callback) throws RemoteException {
            if (callback != null && MOfficeServiceImpl.this.mDisplayView) {
                synchronized (MOfficeServiceImpl.this.mSpreadsheetCallbacks) {
                    MOfficeServiceImpl.this.mSpreadsheetCallbacks.put(callback.getPath(), callback);
                }
                if (MOfficeServiceImpl.this.workbooks != null) {
                    MOfficeServiceImpl.this.workbooks.add(callback.getWorkbook());
                }
            }
        }

        // Reads the path once, so the map entry and the workbooks entry are removed under the same
        // key.
        public void unregisterSpreadsheetCallback(SpreadsheetCallback callback) throws RemoteException {
            if (callback != null && MOfficeServiceImpl.this.mDisplayView) {
                String key = callback.getPath();
                synchronized (MOfficeServiceImpl.this.mSpreadsheetCallbacks) {
                    MOfficeServiceImpl.this.mSpreadsheetCallbacks.remove(key);
                }
                if (MOfficeServiceImpl.this.workbooks != null) {
                    MOfficeServiceImpl.this.workbooks.remove(key);
                }
            }
        }

        // Uses the same /sdcard/ expansion as getDocument, applied to the spreadsheet map.
        public Workbook getWorkbook(String path) throws RemoteException {
            String pathPrev = null;
            if ("mounted".equals(Environment.getExternalStorageState())) {
                pathPrev = Environment.getExternalStorageDirectory().getAbsolutePath().concat(File.separator);
            }
            if (path != null && path.startsWith("/sdcard/") && pathPrev != null) {
                path = path.replaceFirst("/sdcard/", pathPrev);
            }
            synchronized (MOfficeServiceImpl.this.mSpreadsheetCallbacks) {
                if (path == null || !MOfficeServiceImpl.this.mSpreadsheetCallbacks.containsKey(path)) {
                    return null;
                }
                return MOfficeServiceImpl.this.mSpreadsheetCallbacks.get(path).getWorkbook();
            }
        }

        // Raw-path lookup with no /sdcard/ expansion.
        public boolean isWorkbookExist(String path) throws RemoteException {
            synchronized (MOfficeServiceImpl.this.mSpreadsheetCallbacks) {
                return MOfficeServiceImpl.this.mSpreadsheetCallbacks.containsKey(path);
            }
        }

        // Returns the document of the first callback reporting isActive() in HashMap iteration
        // order, which is unspecified, so which document comes back when several are active is not
        // fixed. Returns null when none is active.
        public Document getActiveDocument() throws RemoteException {
            synchronized (MOfficeServiceImpl.this.mWriterCallBacks) {
                for (Map.Entry<String, WriterCallBack> entry : MOfficeServiceImpl.this.mWriterCallBacks.entrySet()) {
                    WriterCallBack writerCallback = entry.getValue();
                    if (writerCallback != null && writerCallback.isActive()) {
                        return writerCallback.getDocument();
                    }
                }
            }
            return null;
        }

        // Asks the first non-null callback in iteration order for its version; returns null when
        // no writer callback is registered.
        public String getVersion() throws RemoteException {
            synchronized (MOfficeServiceImpl.this.mWriterCallBacks) {
                for (Map.Entry<String, WriterCallBack> entry : MOfficeServiceImpl.this.mWriterCallBacks.entrySet()) {
                    WriterCallBack writerCallback = entry.getValue();
                    if (writerCallback != null) {
                        return writerCallback.getVersion();
                    }
                }
            }
            return null;
        }

        // Forwards to one callback only, the first non-null one in iteration order, and returns
        // its answer; returns false when the map is empty. The next two methods follow the same
        // pattern.
        public boolean registerOleControlAddOn(String path, String progid) throws RemoteException {
            synchronized (MOfficeServiceImpl.this.mWriterCallBacks) {
                for (Map.Entry<String, WriterCallBack> entry : MOfficeServiceImpl.this.mWriterCallBacks.entrySet()) {
                    WriterCallBack writerCallback = entry.getValue();
                    if (writerCallback != null) {
                        return writerCallback.registerOleControlAddOn(path, progid);
                    }
                }
            }
            return false;
        }

        public boolean unregisterOleControlAddOn(String progid) throws RemoteException {
            synchronized (MOfficeServiceImpl.this.mWriterCallBacks) {
                for (Map.Entry<String, WriterCallBack> entry : MOfficeServiceImpl.this.mWriterCallBacks.entrySet()) {
                    WriterCallBack writerCallback = entry.getValue();
                    if (writerCallback != null) {
                        return writerCallback.unregisterOleControlAddOn(progid);
                    }
                }
            }
            return false;
        }

        public boolean dismissWriterDialog(DialogItem dialog) throws RemoteException {
            synchronized (MOfficeServiceImpl.this.mWriterCallBacks) {
                for (Map.Entry<String, WriterCallBack> entry : MOfficeServiceImpl.this.mWriterCallBacks.entrySet()) {
                    WriterCallBack writerCallback = entry.getValue();
                    if (writerCallback != null) {
                        return writerCallback.dismissWriterDialog(dialog);
                    }
                }
            }
            return false;
        }

        // Returns the array stored by mBinder.setSecurityKey, or null if it was never set.
        public byte[] getSecurityKey() {
            return MOfficeServiceImpl.this.mKey;
        }

        public String getFileId() {
            return MOfficeServiceImpl.this.mFileId;
        }

        // Same first-active rule as getActiveDocument, applied to the spreadsheet callbacks.
        public Workbook getActiveWorkbook() throws RemoteException {
            synchronized (MOfficeServiceImpl.this.mSpreadsheetCallbacks) {
                for (Map.Entry<String, SpreadsheetCallback> entry : MOfficeServiceImpl.this.mSpreadsheetCallbacks.entrySet()) {
                    SpreadsheetCallback spreadsheetCallback = entry.getValue();
                    if (spreadsheetCallback != null && spreadsheetCallback.isActive()) {
                        return spreadsheetCallback.getWorkbook();
                    }
                }
            }
            return null;
        }

        // Same first-active rule as getActiveDocument, applied to the presentation callbacks.
        public Presentation getActivePresentation() throws RemoteException {
            synchronized (MOfficeServiceImpl.this.mPresentationCallbacks) {
                for (Map.Entry<String, PresentationCallback> entry : MOfficeServiceImpl.this.mPresentationCallbacks.entrySet()) {
                    PresentationCallback presentationCallback = entry.getValue();
                    if (presentationCallback != null && presentationCallback.isActive()) {
                        return presentationCallback.getPresentation();
                    }
                }
            }
            return null;
        }
    };
    /**
     * Public stub returned to most binders. It creates each engine manager lazily and delegates
     * active-document queries to mInnerBinder.
     */
    private final OfficeService.Stub mBinder = new OfficeService.Stub() {
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            checkCaller();
            return super.onTransact(code, data, reply, flags);
        }

        // On first success the result is cached in mDocuments. Each failure (class not found, no
        // matching constructor, constructor threw) is logged and returns null without caching, so
        // the next call tries again.
        public Documents getDocuments() throws RemoteException {
            if (MOfficeServiceImpl.this.mDocuments == null) {
                ClassLoader cl;
                // The per-engine class loader is used only when multi-dex is configured and the VM
                // cannot handle multi-dex itself; otherwise this class's own loader loads the
                // engine class.
                if (Platform.getMultiDexConfig() && !ArtMode.IS_VM_MULTIDEX_CAPABLE) {
                    IClassLoaderManager classLoaderManager = IClassLoaderManager.getInstance();
                    ClassLoader writerClassLoader = classLoaderManager.getWrClassLoader(MOfficeServiceImpl.this.mMoServiceCL);
                    // The manager's current parent loader is saved here and restored at the end of
                    // the chain, so later loads for other engines see the parent they had before
                    // this call.
                    ClassLoader lastParentClassloader = classLoaderManager.getParentClassLoader();
                    // The parent is set to the writer loader before the RTF loader is requested,
                    // and to the RTF loader before the HTML and aux-libs loaders are requested.
                    // Only the aux-libs loader is then used to load DocumentsClass.
                    classLoaderManager.setParentClassLoader(writerClassLoader);
                    ClassLoader writerRtfCl = classLoaderManager.getWriterRtfClassLoader();
                    classLoaderManager.setParentClassLoader(writerRtfCl);
                    classLoaderManager.getWriterHtmlClassLoader();
                    classLoaderManager.setParentClassLoader(writerRtfCl);
                    cl = classLoaderManager.getWriterAuxLibsClassLoader();
                    classLoaderManager.setParentClassLoader(lastParentClassloader);
                } else {
                    cl = MOfficeServiceImpl.class.getClassLoader();
                }
                Assert.assertNotNull("cl should not be null", cl);
                Class<?> cls = null;
                try {
                    cls = cl.loadClass(MOfficeServiceImpl.DocumentsClass);
                    Assert.assertNotNull("DocumentClass should not be null", MOfficeServiceImpl.DocumentsClass);
                } catch (ClassNotFoundException e) {
                    Log.e(MOfficeServiceImpl.TAG, "ClassNotFoundException", e);
                }
                if (cls == null) {
                    return null;
                }
                Constructor ctor = null;
                try {
                    // The constructor must match (Context, InnerOfficeService) exactly, because
                    // getConstructor finds public constructors only.
                    ctor = cls.getConstructor(new Class[]{Context.class, InnerOfficeService.class});
                } catch (SecurityException e) {
                    Log.e(MOfficeServiceImpl.TAG, "SecurityException", e);
                } catch (NoSuchMethodException e) {
                    Log.e(MOfficeServiceImpl.TAG, "NoSuchMethodException", e);
                }
                if (ctor == null) {
                    return null;
                }
                try {
                    // Passes the application context and mInnerBinder, so the created manager can
                    // call the register and unregister methods on this object directly.
                    Object document = ctor.newInstance(new Object[]{MOfficeServiceImpl.this.getContext(), MOfficeServiceImpl.this.mInnerBinder});
                    if (document != null) {
                        MOfficeServiceImpl.this.mDocuments = (Documents) document;
                    }
                } catch (IllegalArgumentException e) {
                    Log.e(MOfficeServiceImpl.TAG, "IllegalArgumentException", e);
                } catch (InstantiationException e) {
                    Log.e(MOfficeServiceImpl.TAG, "InstantiationException", e);
                } catch (IllegalAccessException e) {
                    Log.e(MOfficeServiceImpl.TAG, "IllegalAccessException", e);
                } catch (InvocationTargetException e) {
                    Log.e(MOfficeServiceImpl.TAG, "InvocationTargetException", e);
                }
            }
            // Runs on every call, not only right after creation, and adds every registered writer
            // document to the manager each time.
            if (MOfficeServiceImpl.this.mDocuments != null) {
                synchronized (MOfficeServiceImpl.this.mWriterCallBacks) {
                    for (WriterCallBack writerCallback : MOfficeServiceImpl.this.mWriterCallBacks.values()) {
                        MOfficeServiceImpl.this.mDocuments.add(writerCallback.getDocument());
                    }
                }
            }
            return MOfficeServiceImpl.this.mDocuments;
        }

        // Copies the blank template from assets over the target path, then opens it through
        // openWordDocument with the start intent. If the asset cannot be opened or the copy fails,
        // it returns null and nothing is opened.
        public Document newDocument(String path, Intent startIntent) throws RemoteException {
            AssetManager am = MOfficeServiceImpl.this.mService.getAssets();
            try (InputStream is = am.open("template/zh-CN/word/blank.doc")) {
                FileUtil.copyFile(is, path);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            return openWordDocument(path, "", startIntent);
        }

        // Same lazy, uncached-on-failure pattern as getDocuments, but it uses the spreadsheet
        // loader alone. It also catches linkage and initializer errors thrown while loading or
        // constructing the class.
        public Workbooks getWorkbooks() throws RemoteException {
            if (MOfficeServiceImpl.this.workbooks == null) {
                ClassLoader cl;
                if (Platform.getMultiDexConfig() && !ArtMode.IS_VM_MULTIDEX_CAPABLE) {
                    cl = IClassLoaderManager.getInstance().getSsClassLoader(MOfficeServiceImpl.this.mMoServiceCL);
                } else {
                    cl = MOfficeServiceImpl.class.getClassLoader();
                }
                Class<?> cls = null;
                try {
                    cls = cl.loadClass(MOfficeServiceImpl.WorkbooksClass);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (ExceptionInInitializerError e) {
                    e.printStackTrace();
                } catch (LinkageError e) {
                    e.printStackTrace();
                }
                if (cls == null) {
                    return null;
                }
                Constructor ctor = null;
                try {
                    ctor = cls.getConstructor(new Class[]{Context.class, InnerOfficeService.class});
                } catch (SecurityException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
                if (ctor == null) {
                    return null;
                }
                try {
                    Object workbook = ctor.newInstance(new Object[]{MOfficeServiceImpl.this.getContext(), MOfficeServiceImpl.this.mInnerBinder});
                    if (workbook != null) {
                        MOfficeServiceImpl.this.workbooks = (Workbooks) workbook;
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (ExceptionInInitializerError e) {
                    e.printStackTrace();
                }
            }
            return MOfficeServiceImpl.this.workbooks;
        }

        // Clears mDisplayView around openBookEx so spreadsheet registrations arriving during the
        // open are skipped, then restores the saved value after the call returns.
        public Workbook openWorkbook(String src, String tag) throws RemoteException {
            boolean disDisplayVal = MOfficeServiceImpl.this.mDisplayView;
            MOfficeServiceImpl.this.mDisplayView = false;
            Workbook workbook = getWorkbooks().openBookEx(src, tag, null);
            MOfficeServiceImpl.this.mDisplayView = disDisplayVal;
            return workbook;
        }

        // Leaves mDisplayView as it is, so callbacks registered during this open are recorded, and
        // passes the start intent through.
        public Workbook openSpreadsheet(String src, String tag, Intent startIntent) throws RemoteException {
            return getWorkbooks().openBookEx(src, tag, startIntent);
        }

        // Creates the file first when it does not exist, then copies the blank spreadsheet
        // template into it and opens it with an empty tag.
        public Workbook newWorkbook(String path, Intent startIntent) throws RemoteException {
            AssetManager am = MOfficeServiceImpl.this.mService.getAssets();
            try (InputStream is = am.open("template/zh-CN/xls/blank.xls")) {
                if (!new File(path).exists()) {
                    FileUtil.newFile(path);
                }
                FileUtil.copyFile(is, path);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            return getWorkbooks().openBookEx(path, "", startIntent);
        }

        // Same create-then-copy steps as newWorkbook, using the presentation template and
        // openPresentation.
        public Presentation newPresentation(String path, Intent startIntent) throws RemoteException {
            AssetManager am = MOfficeServiceImpl.this.mService.getAssets();
            try (InputStream is = am.open("template/zh-CN/ppt/blank.pptx")) {
                if (!new File(path).exists()) {
                    FileUtil.newFile(path);
                }
                FileUtil.copyFile(is, path);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            return openPresentation(path, "", startIntent);
        }

        // Loads PdfDocumentsClass through the PDF loader and constructs it with only the
        // application context, so this manager receives no inner binder.
        public PdfDocuments getPdfDocuments() throws RemoteException {
            if (MOfficeServiceImpl.this.mPdfDocuments == null) {
                ClassLoader cl;
                if (Platform.getMultiDexConfig() && !ArtMode.IS_VM_MULTIDEX_CAPABLE) {
                    cl = IClassLoaderManager.getInstance().getPdfClassLoader(MOfficeServiceImpl.this.mMoServiceCL);
                } else {
                    cl = MOfficeServiceImpl.class.getClassLoader();
                }
                Class<?> cls = null;
                try {
                    cls = cl.loadClass(MOfficeServiceImpl.PdfDocumentsClass);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (ExceptionInInitializerError e) {
                    e.printStackTrace();
                } catch (LinkageError e) {
                    e.printStackTrace();
                }
                if (cls == null) {
                    return null;
                }
                Constructor ctor = null;
                try {
                    ctor = cls.getConstructor(new Class[]{Context.class});
                } catch (SecurityException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
                if (ctor == null) {
                    return null;
                }
                try {
                    Object pdfDocuments = ctor.newInstance(new Object[]{MOfficeServiceImpl.this.getContext()});
                    if (pdfDocuments != null) {
                        MOfficeServiceImpl.this.mPdfDocuments = (PdfDocuments) pdfDocuments;
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (ExceptionInInitializerError e) {
                    e.printStackTrace();
                }
            }
            return MOfficeServiceImpl.this.mPdfDocuments;
        }

        // Returns null when the PDF documents manager could not be created, instead of calling
        // into it.
        public PdfDocument openPdfDocument(String filePath, String tag) throws RemoteException {
            PdfDocuments mgr = getPdfDocuments();
            return mgr != null ? mgr.open(filePath, tag) : null;
        }

        // Same as mInnerBinder.openDocument: mDisplayView is false for the length of the open and
        // restored in finally.
        public Document openDocument(String src, String tag) throws RemoteException {
            boolean disDisplayVal = MOfficeServiceImpl.this.mDisplayView;
            MOfficeServiceImpl.this.mDisplayView = false;
            try {
                Documents documents = MOfficeServiceImpl.this.mBinder.getDocuments();
                return documents != null ? documents.openDocument(src, tag, null) : null;
            } finally {
                MOfficeServiceImpl.this.mDisplayView = disDisplayVal;
            }
        }

        // Opens with the given start intent and leaves mDisplayView unchanged, so writer callbacks
        // registered during this open are recorded.
        public Document openWordDocument(String src, String tag, Intent startIntent) throws RemoteException {
            return getDocuments().openDocument(src, tag, startIntent);
        }

        // Uses the same PDF class loader as getPdfDocuments but loads PdfReaderClass and passes
        // mInnerBinder to its constructor.
        public PDFReaders getPDFReaders() throws RemoteException {
            if (MOfficeServiceImpl.this.mPDFReaders == null) {
                ClassLoader cl;
                if (Platform.getMultiDexConfig() && !ArtMode.IS_VM_MULTIDEX_CAPABLE) {
                    cl = IClassLoaderManager.getInstance().getPdfClassLoader(MOfficeServiceImpl.this.mMoServiceCL);
                } else {
                    cl = MOfficeServiceImpl.class.getClassLoader();
                }
                Class<?> cls = null;
                try {
                    cls = cl.loadClass(MOfficeServiceImpl.PdfReaderClass);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (ExceptionInInitializerError e) {
                    e.printStackTrace();
                } catch (LinkageError e) {
                    e.printStackTrace();
                }
                if (cls == null) {
                    return null;
                }
                Constructor ctor = null;
                try {
                    ctor = cls.getConstructor(new Class[]{Context.class, InnerOfficeService.class});
                } catch (SecurityException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
                if (ctor == null) {
                    return null;
                }
                try {
                    Object readers = ctor.newInstance(new Object[]{MOfficeServiceImpl.this.getContext(), MOfficeServiceImpl.this.mInnerBinder});
                    if (readers != null) {
                        MOfficeServiceImpl.this.mPDFReaders = (PDFReaders) readers;
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (ExceptionInInitializerError e) {
                    e.printStackTrace();
                }
            }
            return MOfficeServiceImpl.this.mPDFReaders;
        }

        public PDFReader openPDFReader(String src, String tag, Intent startIntent) throws RemoteException {
            return getPDFReaders().openPDFReader(src, tag, startIntent);
        }

        // Same lazy loading pattern, using the presentation class loader and PresentationsClass.
        public Presentations getPresentations() throws RemoteException {
            if (MOfficeServiceImpl.this.mPresentations == null) {
                ClassLoader cl;
                if (Platform.getMultiDexConfig() && !ArtMode.IS_VM_MULTIDEX_CAPABLE) {
                    cl = IClassLoaderManager.getInstance().getPptClassLoader(MOfficeServiceImpl.this.mMoServiceCL);
                } else {
                    cl = MOfficeServiceImpl.class.getClassLoader();
                }
                Class<?> cls = null;
                try {
                    cls = cl.loadClass(MOfficeServiceImpl.PresentationsClass);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (ExceptionInInitializerError e) {
                    e.printStackTrace();
                } catch (LinkageError e) {
                    e.printStackTrace();
                }
                if (cls == null) {
                    return null;
                }
                Constructor ctor = null;
                try {
                    ctor = cls.getConstructor(new Class[]{Context.class, InnerOfficeService.class});
                } catch (SecurityException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
                if (ctor == null) {
                    return null;
                }
                try {
                    Object presentation = ctor.newInstance(new Object[]{MOfficeServiceImpl.this.getContext(), MOfficeServiceImpl.this.mInnerBinder});
                    if (presentation != null) {
                        MOfficeServiceImpl.this.mPresentations = (Presentations) presentation;
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (ExceptionInInitializerError e) {
                    e.printStackTrace();
                }
            }
            return MOfficeServiceImpl.this.mPresentations;
        }

        public Presentation openPresentation(String src, String tag, Intent startIntent) throws RemoteException {
            return getPresentations().openPresentation(src, tag, startIntent);
        }

        // Calls getDocuments, which can create the manager and re-add every registered writer
        // document just before they are cleared. Only the writer callback map is emptied; the PDF,
        // presentation and spreadsheet maps keep their entries.
        public void disconnect() throws RemoteException {
            Documents documents = getDocuments();
            if (documents != null) {
                documents.clear();
            }
            synchronized (MOfficeServiceImpl.this.mWriterCallBacks) {
                MOfficeServiceImpl.this.mWriterCallBacks.clear();
            }
        }

        public Document getActiveDocument() throws RemoteException {
            // A direct Java call into the inner stub in the same process, so it does not pass
            // through onTransact and checkCaller does not run a second time.
            return MOfficeServiceImpl.this.mInnerBinder != null ? MOfficeServiceImpl.this.mInnerBinder.getActiveDocument() : null;
        }

        // Returns null when no writer callback reports itself active; otherwise asks that document
        // for its selection.
        public Selection getSelection() throws RemoteException {
            Document document = getActiveDocument();
            if (document != null) {
                return document.getSelection();
            }
            return null;
        }

        public String getVersion() throws RemoteException {
            return MOfficeServiceImpl.this.mInnerBinder != null ? MOfficeServiceImpl.this.mInnerBinder.getVersion() : null;
        }

        // The flag picks the horizontal or vertical pixel-to-point conversion, since the two axes
        // are converted by separate MetricsUtil methods.
        public float pixelsToPoints(float pixels, boolean horizontal) throws RemoteException {
            return horizontal ? MetricsUtil.pixel2point_x(pixels) : MetricsUtil.pixel2point_y(pixels);
        }

        // These three forwards call mInnerBinder without a null check, unlike the getActive
        // methods above.
        public boolean registerOleControlAddOn(String path, String progid) throws RemoteException {
            return MOfficeServiceImpl.this.mInnerBinder.registerOleControlAddOn(path, progid);
        }

        public boolean unregisterOleControlAddOn(String progid) throws RemoteException {
            return MOfficeServiceImpl.this.mInnerBinder.unregisterOleControlAddOn(progid);
        }

        public boolean dismissWriterDialog(DialogItem dialog) throws RemoteException {
            return MOfficeServiceImpl.this.mInnerBinder.dismissWriterDialog(dialog);
        }

        public void setSecurityKey(byte[] key) {
            MOfficeServiceImpl.this.mKey = key;
        }

        public void setFileId(String fileId) {
            MOfficeServiceImpl.this.mFileId = fileId;
        }

        public Workbook getActiveWorkbook() throws RemoteException {
            return MOfficeServiceImpl.this.mInnerBinder != null ? MOfficeServiceImpl.this.mInnerBinder.getActiveWorkbook() : null;
        }

        public Presentation getActivePresentation() throws RemoteException {
            return MOfficeServiceImpl.this.mInnerBinder != null ? MOfficeServiceImpl.this.mInnerBinder.getActivePresentation() : null;
        }
    };

    /**
     * The hosting Service supplies the asset manager for the blank templates and the application
     * context handed to the engine managers.
     */
    public MOfficeServiceImpl(Service service) {
        this.mService = service;
    }

    /**
     * Returns mBinder when the intent is null. Otherwise the encrypted caller name is checked
     * first, and then the action, BindFrom and external AIDL support choose the stub or null.
     */
    public IBinder onBind(Intent intent) {
        Log.i(TAG, "onBind(): " + hashCode() + ", " + intent);
        // The loader is fetched on the first bind only and reused for every later manager load.
        if (mMoServiceCL == null) {
            mMoServiceCL = IClassLoaderManager.getInstance().getMoServiceClassLoader();
        }
        if (intent != null) {
            String callerPkgName = intent.getStringExtra(EXTRA_CALLER_PKGNAME);
            // The caller must pass its encrypted package name; only the demo package may bind, and each call
            // is taken only from the demo package by the caller's real uid (checkCaller)
            try {
                Log.e(TAG, "callerPkgName=" + callerPkgName);
                // A missing or empty caller extra refuses the bind by returning null.
                if (TextUtils.isEmpty(callerPkgName)) {
                    return null;
                }
                // The decrypted text must contain '#', and the package name is the part before the
                // first '#'; for example, "a.b#x" gives "a.b". Without a '#', indexOf returns -1
                // and substring throws, which the catch below turns into null.
                String result = AesUtil.decrypt("YOUR_AES_KEY", callerPkgName);
                Log.e(TAG, "result=" + result);
                String callerPkgName2 = result.substring(0, result.indexOf("#"));
                Log.e(TAG, "pkgName=" + callerPkgName2);
                if (TextUtils.isEmpty(callerPkgName2)) {
                    return null;
                }
                if (!"cn.norvavio.moffice.demo".equals(callerPkgName2)) {
                    return null;
                }
            } catch (Exception e) {
                Log.e(TAG, "Exception_e=" + e.getMessage());
                return null;
            }
            boolean startFrom = false;
            String action = intent.getAction();
            String bindFrom = intent.getStringExtra(BindFrom);
            boolean isSupportExternalAidlCall = VersionManager.isSupportExternalAidlCall();
            Log.i(TAG, "onBind()-isSupportExternalAidlCall: " + isSupportExternalAidlCall);
            // With external AIDL support, the OEM action gets the read-only app service stub.
            if (OemAction.equals(action) && isSupportExternalAidlCall) {
                return this.mAppServiceBinder;
            }
            // This branch is taken unless the action is the OEM inner action with external AIDL
            // support. Inside it, any action other than the OEM one is refused when external AIDL
            // is supported. When external AIDL is not supported, the enterprise action is routed
            // and any other action falls through to mBinder at the end.
            if (!OemInnerAction.equals(action) || !isSupportExternalAidlCall) {
                if (!isSupportExternalAidlCall) {
                    if (EnterpriseAction.equals(action)) {
                        Log.i(TAG, "onBind(): " + hashCode() + ", " + intent.toString());
                        // The BindFrom extra is compared with InnerBindStr; a match returns
                        // mInnerBinder and skips the DisplayView update.
                        if (InnerBindStr.equals(intent.getStringExtra(BindFrom))) {
                            startFrom = true;
                        }
                        if (startFrom) {
                            return this.mInnerBinder;
                        }
                        // A missing DisplayView extra reads as false. Because mDisplayView is
                        // shared, this bind changes whether callbacks are recorded for every
                        // client of this instance.
                        this.mDisplayView = intent.getBooleanExtra("DisplayView", false);
                        return this.mBinder;
                    }
                } else {
                    return null;
                }
            } else if (InnerBindStr.equals(bindFrom)) {
                return this.mAppInnerServiceBinder;
            } else {
                return null;
            }
        }
        // Reached when the intent is null, or when external AIDL is unsupported and the action is
        // not the enterprise action.
        return this.mBinder;
    }

    /**
     * The application context is used, not the Service itself, both for package manager lookups
     * and for the engine manager constructors.
     */
    private Context getContext() {
        return this.mService.getApplicationContext();
    }

    /** Refuses a binder call whose calling uid (not what its intent said) holds no demo package. */
    private void checkCaller() {
        // A uid can map to several packages when they share a user id, and the call passes if any
        // one of them is the allowed package. A null result, for a uid with no packages, is
        // refused.
        String[] packages = getContext().getPackageManager().getPackagesForUid(Binder.getCallingUid());
        if (packages == null || !Arrays.asList(packages).contains("cn.norvavio.moffice.demo")) {
            throw new SecurityException("caller is not cn.norvavio.moffice.demo");
        }
    }
}
