package cn.norvavio.moffice.service.doc;

interface TextColumn2 {
}
