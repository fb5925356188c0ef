package cn.norvavio.moffice.spreadsheet.service.impl;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import cn.norvavio.moffice.OpenFiles;
import cn.norvavio.moffice.service.InnerOfficeService;
import cn.norvavio.moffice.service.spreadsheet.SpreadsheetCallback;
import cn.norvavio.moffice.service.spreadsheet.Workbook;
import cn.norvavio.moffice.service.spreadsheet.Workbooks;

/**
 * Stand-in of the office program's spreadsheet engine (not in these sources; the office service
 * loads it by name): a workbook opens when its file exists and is registered with the service.
 */
public class WorkbooksImpl extends Workbooks.Stub {
    private final InnerOfficeService mService;
    private final OpenFiles<Workbook> mWorkbooks = new OpenFiles<>();

    public WorkbooksImpl(Context context, InnerOfficeService service) {
        mService = service;
    }

    @Override
    public Workbook openBookEx(final String path, String tag, Intent startIntent) throws RemoteException {
        if (!OpenFiles.exists(path)) {
            return null;
        }
        final Workbook workbook = mWorkbooks.opened(path, new Workbook.Stub() {
        });
        mService.registerSpreadsheetCallback(new SpreadsheetCallback.Stub() {
            @Override
            public String getPath() {
                return path;
            }

            @Override
            public Workbook getWorkbook() {
                return workbook;
            }

            @Override
            public boolean isActive() {
                return mWorkbooks.isActive(path);
            }
        });
        return workbook;
    }

    @Override
    public void add(Workbook workbook) {
        mWorkbooks.add(workbook);
    }

    @Override
    public void remove(String path) {
        mWorkbooks.remove(path);
    }
}
