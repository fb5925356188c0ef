package cn.norvavio.moffice.pdf.aidlservices;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import cn.norvavio.moffice.OpenFiles;
import cn.norvavio.moffice.service.InnerOfficeService;
import cn.norvavio.moffice.service.pdf.PDFReader;
import cn.norvavio.moffice.service.pdf.PDFReaderCallback;
import cn.norvavio.moffice.service.pdf.PDFReaders;

/**
 * Stand-in of the office program's PDF reader (not in these sources; the office service loads it by
 * name): a reader opens when its file exists and is registered with the service.
 */
public class MPDFReadersImpl extends PDFReaders.Stub {
    private final InnerOfficeService mService;

    public MPDFReadersImpl(Context context, InnerOfficeService service) {
        mService = service;
    }

    @Override
    public PDFReader openPDFReader(final String path, String tag, Intent startIntent) throws RemoteException {
        if (!OpenFiles.exists(path)) {
            return null;
        }
        final PDFReader reader = new PDFReader.Stub() {
        };
        mService.registerPDFReaderCallback(new PDFReaderCallback.Stub() {
            @Override
            public String getPath() {
                return path;
            }

            @Override
            public PDFReader getPDFReader() {
                return reader;
            }
        });
        return reader;
    }
}
