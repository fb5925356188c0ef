package cn.norvavio.moffice.service.doc.table;

interface Cell {
}
