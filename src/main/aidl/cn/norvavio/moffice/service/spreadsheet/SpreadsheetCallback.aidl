package cn.norvavio.moffice.service.spreadsheet;

import cn.norvavio.moffice.service.spreadsheet.Workbook;

interface SpreadsheetCallback {
    String getPath();
    Workbook getWorkbook();
    boolean isActive();
}
