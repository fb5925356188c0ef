package cn.norvavio.moffice.service.spreadsheet;

interface Workbook {
}
