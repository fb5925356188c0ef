package cn.norvavio.moffice.service.spreadsheet;

import cn.norvavio.moffice.service.spreadsheet.Workbook;

interface Workbooks {
    void add(Workbook workbook);
    void remove(String path);
    Workbook openBookEx(String path, String tag, in Intent startIntent);
}
